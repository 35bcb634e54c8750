/*
 * Keeps app-wide flags and identifiers in one Realm row of this class, reached through the static
 * realm RealmModel opens, so RealmModel.initInstance must run first. initDefault creates the row
 * if absent, getData fetches it, and setProperty writes one field of it in a transaction. These
 * methods act on the stored row, not on the instance they are called on.
 */
package com.sellator.Realm;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.UUID;

import static com.sellator.Realm.RealmModel.realm;

public class CommonDB extends RealmObject {

    public boolean isFirstRun;
    public boolean authorized;
    public String authorizedUserID;
    public String deviceUuid;

    public boolean showExplainDailyTrainersPopup;
    public boolean showGiftPremiumOldUsersPopup;
    public boolean showCatIntroducePopup;

    /**
     * Defaults for a new row; deviceUuid gets a fresh random UUID on every construction.
     */
    public CommonDB() {
        isFirstRun = false;
        authorized = false;
        authorizedUserID = "";
        deviceUuid = UUID.randomUUID().toString();
        showExplainDailyTrainersPopup = true;
        showGiftPremiumOldUsersPopup = false;
        showCatIntroducePopup = true;
    }

    /**
     * deviceUuid has no entry, so setProperty cannot change it.
     */
    public enum Properties {
        isFirstRun,
        authorized,
        authorizedUserID,
        showExplainDailyTrainersPopup,
        showGiftPremiumOldUsersPopup,
        showCatIntroducePopup
    }

    public void initDefault(){
        CommonDB database = getData(null);
        if (database == null) {
            realm.beginTransaction();
            realm.createObject(CommonDB.class);
            realm.commitTransaction();
        }
    }

    /**
     * A non-null dbRealm queries the caller's own instance, and null queries the shared one; a
     * null result means no row exists.
     */
    public CommonDB getData(Realm dbRealm) {
        Realm currentRealm;
        if (dbRealm != null) {
            currentRealm = dbRealm;
        } else {
            currentRealm = realm;
        }
        return currentRealm.where(CommonDB.class).findFirst();
    }

    /**
     * newValue must match the field, Boolean for the flags and String for authorizedUserID, or the
     * cast throws; a null for a flag fails on unboxing.
     */
    public void setProperty(Properties property, Object newValue) {
        CommonDB database = getData(null);
        if (database != null) {
            realm.beginTransaction();
            switch (property) {
                case isFirstRun:
                    database.isFirstRun = (boolean)newValue;
                    break;
                case authorized:
                    database.authorized = (boolean)newValue;
                    break;
                case authorizedUserID:
                    database.authorizedUserID = (String)newValue;
                    break;
                case showExplainDailyTrainersPopup:
                    database.showExplainDailyTrainersPopup = (boolean)newValue;
                    break;
                case showGiftPremiumOldUsersPopup:
                    database.showGiftPremiumOldUsersPopup = (boolean)newValue;
                    break;
                case showCatIntroducePopup:
                    database.showCatIntroducePopup = (boolean)newValue;
                default:
                    break;
            }
            realm.commitTransaction();
        } else {
            initDefault();
        }
    }
}
