/*
 * Lazily created singleton that fronts one CommonDB record of app-wide flags and the signed-in
 * user ID. Each getter fetches the record with getData and reads one field. Each setter passes a
 * CommonDB.Properties key and the new value to setProperty. Every getter passes null for the Realm
 * argument except authorizedUserID, which forwards a caller-supplied Realm. initDefault forwards
 * to CommonDB.initDefault.
 */
package com.sellator.Models;

import com.sellator.Realm.CommonDB;

import io.realm.Realm;

public class CommonModel {

    private static CommonModel instance;
    public boolean isFirstOpen = true;
    public boolean isFromFirebaseMessage = false;
    /**
     * Public CommonDB instance used as the accessor for reads and writes, not as the stored record
     * itself; getData returns the record.
     */
    public CommonDB commonDB = new CommonDB();

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static CommonModel shared() {
        if (instance == null) {
            instance = new CommonModel();
        }
        return instance;
    }

    private CommonModel() { }

    public void initDefault() {
        commonDB.initDefault();
    }

    public boolean getIsFirstRun() {
        // The local variable shadows the field: it holds the freshly fetched record, so each call
        // reads the currently stored value rather than a cached copy.
        CommonDB commonDB = this.commonDB.getData(null);
        return commonDB.isFirstRun;
    }

    public void setIsFirstRun(boolean isFirstRun) {
        commonDB.setProperty(CommonDB.Properties.isFirstRun, isFirstRun);
    }

    public Boolean authorized() {
        CommonDB commonDB = this.commonDB.getData(null);
        return commonDB.authorized;
    }

    public void setAuthorized(Boolean authorized) {
        commonDB.setProperty(CommonDB.Properties.authorized, authorized);
    }

    /**
     * The only getter that takes a Realm and forwards it to getData; the others pass null.
     */
    public String authorizedUserID(Realm realm) {
        CommonDB commonDB = this.commonDB.getData(realm);
        return commonDB.authorizedUserID;
    }

    public void setAuthorizedUserID(String authorizedUserID) {
        commonDB.setProperty(CommonDB.Properties.authorizedUserID, authorizedUserID);
    }

    /**
     * Only a getter is provided for deviceUuid; this class never writes it.
     */
    public String deviceUuid() {
        CommonDB commonDB = this.commonDB.getData(null);
        return commonDB.deviceUuid;
    }

    public boolean showExplainDailyTrainersPopup() {
        CommonDB commonDB = this.commonDB.getData(null);
        return commonDB.showExplainDailyTrainersPopup;
    }

    public void setShowExplainDailyTrainersPopup(boolean showExplainDailyTrainersPopup) {
        commonDB.setProperty(CommonDB.Properties.showExplainDailyTrainersPopup, showExplainDailyTrainersPopup);
    }

    public boolean showGiftPremiumOldUsersPopup() {
        CommonDB commonDB = this.commonDB.getData(null);
        return commonDB.showGiftPremiumOldUsersPopup;
    }

    public void setShowGiftPremiumOldUsersPopup(boolean showGiftPremiumOldUsersPopup) {
        commonDB.setProperty(CommonDB.Properties.showGiftPremiumOldUsersPopup, showGiftPremiumOldUsersPopup);
    }

    public boolean showCatIntroducePopup() {
        CommonDB commonDB = this.commonDB.getData(null);
        return commonDB.showCatIntroducePopup;
    }

    public void setShowCatIntroducePopup(boolean showCatIntroducePopup) {
        commonDB.setProperty(CommonDB.Properties.showCatIntroducePopup, showCatIntroducePopup);
    }

}
