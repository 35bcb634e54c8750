/*
 * Response with its own message field, separate from errors.message.
 */
package com.sellator.ServerAPI.Dto;

public class MessageDto extends BaseDto {
    // default value
    public  String message;

    public MessageDto() {
        message = "";
    }
}
