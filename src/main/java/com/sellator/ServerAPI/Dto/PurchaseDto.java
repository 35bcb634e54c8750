/*
 * Purchase response with the premium expiry and popup date as strings, defaulting to empty.
 */
package com.sellator.ServerAPI.Dto;

public class PurchaseDto extends BaseDto {
    // default value
    public String premiumDateExpiration;
    public String showPremiumPopupOnDate;

    public PurchaseDto() {
        premiumDateExpiration = "";
        showPremiumPopupOnDate = "";
    }
}
