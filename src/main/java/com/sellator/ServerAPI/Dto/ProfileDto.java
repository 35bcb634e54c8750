/*
 * Profile returned by the server: identity, access and refresh tokens, premium expiry string and
 * nested trainer data, all defaulting to empty or zero values.
 */
package com.sellator.ServerAPI.Dto;

public class ProfileDto extends BaseDto {
    // profile data from server
    public String uuid;
    public String name;
    public String email;
    public String accessToken;
    public Integer accessTokenExpiration;
    public String refreshToken;
    public String premiumDateExpiration;
    /**
     * Created eagerly, so trainers is non-null on a freshly built instance.
     */
    public TrainersDto trainers;

    public ProfileDto() {
        uuid = "";
        name = "";
        email = "";
        accessToken = "";
        accessTokenExpiration = 0;
        refreshToken = "";
        premiumDateExpiration = "";
        trainers = new TrainersDto();
    }
}
