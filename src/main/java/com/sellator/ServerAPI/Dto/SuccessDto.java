/*
 * Response with an integer success field defaulting to 0.
 */
package com.sellator.ServerAPI.Dto;

public class SuccessDto extends BaseDto {
    // default value
    public int success;

    public SuccessDto() {
        success = 0;
    }
}
