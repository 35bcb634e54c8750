/*
 * Base of every response DTO, holding an error message container, a status code and an Error kind,
 * with defaults none and 0.
 */
package com.sellator.ServerAPI.Dto;

public class BaseDto {
    // errors
    public ErrorsDto errors;
    public enum Error {
        none,               // without errors - success
        noInternetConnection,
        api                 // directly from api
    }
    public Integer statusCode;
    public Error errorCode;

    public BaseDto() {
        errors = new ErrorsDto();
        statusCode = 0;
        errorCode = Error.none;
    }
}
