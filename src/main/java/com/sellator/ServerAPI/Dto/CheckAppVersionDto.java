/*
 * Version-check response: an availability flag plus a title and message, defaulting to false and
 * empty strings.
 */
package com.sellator.ServerAPI.Dto;

public class CheckAppVersionDto extends BaseDto {
    // default value
    public boolean available;
    public String title;
    public String message;

    public CheckAppVersionDto() {
        available = false;
        title = "";
        message = "";
    }
}
