/*
 * Response carrying a new access token, its expiration and a refresh token, defaulting to empty
 * strings and 0.
 */
package com.sellator.ServerAPI.Dto;

public class AccessTokenDto extends BaseDto {
    // new access/refresh tokens
    public String accessToken;
    public Integer accessTokenExpiration;
    public String refreshToken;

    public AccessTokenDto() {
        accessToken = "";
        accessTokenExpiration = 0;
        refreshToken = "";
    }
}
