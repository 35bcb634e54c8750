/*
 * Holds an error message text, defaulting to an empty string.
 */
package com.sellator.ServerAPI.Dto;

public class ErrorsDto {
    // default value
    public String message;

    public ErrorsDto() {
        message = "";
    }
}
