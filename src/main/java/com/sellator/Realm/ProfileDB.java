/*
 * Stores user profiles in Realm keyed by uuid, through RealmModel's shared realm unless a caller
 * passes its own instance. save upserts from a ProfileDto, and updateToken and updateFirebaseToken
 * change the row whose uuid equals the authorized user id from CommonModel. deleteData removes a
 * row, and each write runs in its own transaction. Lookups return null instead of throwing when
 * nothing matches.
 */
package com.sellator.Realm;

import com.sellator.Models.CommonModel;
import com.sellator.ServerAPI.Dto.AccessTokenDto;
import com.sellator.ServerAPI.Dto.ProfileDto;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import static com.sellator.Realm.RealmModel.realm;

public class ProfileDB extends RealmObject {
    @PrimaryKey
    public String uuid;
    public String name;
    public String email;
    public String accessToken;
    public String refreshToken;
    public Integer accessTokenExpiration;

    public boolean firebaseTokenWasSend;

    public ProfileDB() {
        uuid = "";
        name = "";
        email = "";
        accessToken = "";
        refreshToken = "";
        accessTokenExpiration = 0;

        firebaseTokenWasSend = false;
    }

    /**
     * uuid is the primary key, so at most one row matches; a non-null dbRealm is queried in place
     * of the shared realm.
     */
    public ProfileDB getData(String dataUUID, Realm dbRealm) {
        Realm currentRealm;
        if (dbRealm != null) {
            currentRealm = dbRealm;
        } else {
            currentRealm = realm;
        }
        RealmResults<ProfileDB> data = currentRealm.where(ProfileDB.class)
                .equalTo("uuid", dataUUID)
                .findAll();

        if (data.size() > 0) {
            return data.first();
        } else {
            return null;
        }
    }

    /**
     * email carries no uniqueness rule, so with several matches the first is returned.
     */
    public ProfileDB getDataBy(String email) {
        RealmResults<ProfileDB> data = realm.where(ProfileDB.class)
                .equalTo("email", email)
                .findAll();

        if (data.size() > 0) {
            return data.first();
        } else {
            return null;
        }
    }

    /**
     * An existing row keeps its uuid and firebaseTokenWasSend; a new row starts with
     * firebaseTokenWasSend false.
     */
    public void save(ProfileDto profile) {
        ProfileDB data = getData(profile.uuid, null);

        if (data != null) {
            update(data, profile);
        } else {
            add(profile);
        }
    }

    /**
     * Does nothing when no profile matches the authorized user id.
     */
    public void updateToken(AccessTokenDto tokenData) {
        String userID = CommonModel.shared().authorizedUserID(null);
        ProfileDB data = getData(userID, null);

        if (data != null) {
            realm.beginTransaction();
            data.accessToken = tokenData.accessToken;
            data.refreshToken = tokenData.refreshToken;
            data.accessTokenExpiration = tokenData.accessTokenExpiration;
            realm.commitTransaction();
        }
    }

    public void updateFirebaseToken(boolean status) {
        // Uses its own default instance, closed at the end, instead of the shared realm; Realm
        // instances are bound to the thread that opened them.
        Realm realm = RealmModel.realm.getDefaultInstance();

        String userID = CommonModel.shared().authorizedUserID(realm);
        ProfileDB data = getData(userID, realm);

        if (data != null) {
            realm.beginTransaction();
            data.firebaseTokenWasSend = status;
            realm.commitTransaction();
        }

        realm.close();
    }

    /**
     * copyToRealmOrUpdate overwrites any row already holding this uuid rather than failing on the
     * primary key.
     */
    private void add(ProfileDto profile) {
        ProfileDB newData = new ProfileDB();
        newData.uuid = profile.uuid;
        newData.name = profile.name;
        newData.email = profile.email;
        newData.accessToken = profile.accessToken;
        newData.refreshToken = profile.refreshToken;
        newData.accessTokenExpiration = profile.accessTokenExpiration;

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(newData);
        realm.commitTransaction();
    }

    /**
     * data must be a managed row, so its fields can only be set inside the transaction.
     */
    private void update(ProfileDB data, ProfileDto profile) {
        realm.beginTransaction();
        data.name = profile.name;
        data.email = profile.email;
        data.accessToken = profile.accessToken;
        data.refreshToken = profile.refreshToken;
        data.accessTokenExpiration = profile.accessTokenExpiration;
        realm.commitTransaction();
    }

    /**
     * Unknown uuids are ignored.
     */
    public void deleteData(String dataUUID) {
        ProfileDB data = getData(dataUUID, null);
        if (data == null) {
            return;
        }

        realm.beginTransaction();
        data.deleteFromRealm();
        realm.commitTransaction();
    }

}
