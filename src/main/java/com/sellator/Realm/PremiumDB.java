/*
 * Stores premium state (popup schedule dates, an expiry date and flags) in one Realm row of this
 * class through RealmModel's static realm. It follows the same pattern as CommonDB: initDefault
 * creates the row if absent, getData returns it, and setProperty writes one field of the stored
 * row in a transaction.
 */
package com.sellator.Realm;

import com.sellator.Utils.Utils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Date;

import static com.sellator.Realm.RealmModel.realm;

public class PremiumDB extends RealmObject {

    public Date showPremiumPopupOnDate;
    public Date showContinueUseAppPopupOnDate;

    public Date premiumDateExpiration;
    public boolean premiumExpiredPopupWasShown;
    public boolean isPremiumActive;

    /**
     * New rows schedule both popups for the current date and have no expiry date.
     */
    public PremiumDB() {
        showPremiumPopupOnDate = Utils.shared().getCurrentDate();
        showContinueUseAppPopupOnDate = Utils.shared().getCurrentDate();
        premiumDateExpiration = null;
        premiumExpiredPopupWasShown = true;
        isPremiumActive = false;
    }

    public enum Properties {
        showPremiumPopupOnDate,
        showContinueUseAppPopupOnDate,
        premiumDateExpiration,
        premiumExpiredPopupWasShown,
        isPremiumActive
    }

    public void initDefault(){
        PremiumDB database = getData(null);
        if (database == null) {
            realm.beginTransaction();
            realm.createObject(PremiumDB.class);
            realm.commitTransaction();
        }
    }

    /**
     * A non-null dbRealm is queried instead of the shared one; returns null if no row exists.
     */
    public PremiumDB getData(Realm dbRealm) {
        Realm currentRealm;
        if (dbRealm != null) {
            currentRealm = dbRealm;
        } else {
            currentRealm = realm;
        }
        return currentRealm.where(PremiumDB.class).findFirst();
    }

    /**
     * Date fields take a Date or null; the two flags need a Boolean, since null or another type
     * throws on the cast.
     */
    public void setProperty(Properties property, Object newValue) {
        PremiumDB database = getData(null);
        if (database != null) {
            realm.beginTransaction();
            switch (property) {
                case showPremiumPopupOnDate:
                    database.showPremiumPopupOnDate = (Date)newValue;
                    break;
                case showContinueUseAppPopupOnDate:
                    database.showContinueUseAppPopupOnDate = (Date)newValue;
                    break;
                case premiumDateExpiration:
                    database.premiumDateExpiration = (Date)newValue;
                    break;
                case premiumExpiredPopupWasShown:
                    database.premiumExpiredPopupWasShown = (boolean)newValue;
                    break;
                case isPremiumActive:
                    database.isPremiumActive = (boolean)newValue;
                default:
                    break;
            }
            realm.commitTransaction();
        } else {
            initDefault();
        }
    }

}
