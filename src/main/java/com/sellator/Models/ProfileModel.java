/*
 * Singleton over ProfileDB for the signed-in user's profile. user() looks up the profile by the
 * authorized user ID held in CommonModel. save and updateToken persist through ProfileDB and then
 * copy the new access token into the static RetrofitClient.ACCESS_TOKEN, so the static field
 * matches the stored token.
 */
package com.sellator.Models;

import com.sellator.Realm.ProfileDB;
import com.sellator.ServerAPI.Dto.AccessTokenDto;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;

public class ProfileModel {

    private static ProfileModel instance;
    public ProfileDB profileDB = new ProfileDB();

    public static ProfileModel shared() {
        if (instance == null) {
            instance = new ProfileModel();
        }
        return instance;
    }

    private ProfileModel() { }

    public ProfileDB user() {
        // The lookup key comes from CommonModel, so this returns the profile of whichever user ID
        // is currently stored there.
        ProfileDB profileDB = this.profileDB.getData(CommonModel.shared().authorizedUserID(null), null);
        return profileDB;
    }

    /**
     * Returns an empty string when no profile is found; otherwise returns the stored token as is.
     */
    public String accessToken() {
        String accessToken = "";
        ProfileDB user = user();
        if (user != null) {
            accessToken = user.accessToken;
        }
        return accessToken;
    }

    /**
     * Persists first, then updates the static token field from the same DTO.
     */
    public void save(ProfileDto profileDto) {
        profileDB.save(profileDto);
        RetrofitClient.ACCESS_TOKEN = profileDto.accessToken;
    }

    public void updateToken(AccessTokenDto accessTokenDto) {
        profileDB.updateToken(accessTokenDto);
        RetrofitClient.ACCESS_TOKEN = accessTokenDto.accessToken;
    }

    public void updateFirebaseToken(boolean wasSent) {
        profileDB.updateFirebaseToken(wasSent);
    }

    public ProfileDB getDataBy(String uuid) {
        return profileDB.getDataBy(uuid);
    }

    public void deleteData(String uuid) {
        profileDB.deleteData(uuid);
    }
}
