/*
 * Singleton that keeps premium-subscription state in a PremiumDB record: an expiration date, an
 * active flag, an expired-popup-shown flag, and next-show dates for two popups. Every method that
 * changes the expiration also moves the premium popup date to 7 days and the continue-use popup
 * date to 14 days after a base date. After changing the expiration, savePurchase,
 * updatePremiumDateExpiration and addOfflineDaysToPremium call checkPremium, which recomputes and
 * stores the active flag from the stored date. premiumDeactivate instead writes the active flag
 * false itself.
 */
package com.sellator.Models;

import com.sellator.Realm.PremiumDB;
import com.sellator.ServerAPI.Dto.PurchaseDto;
import com.sellator.Utils.Utils;

import java.util.Calendar;
import java.util.Date;

public class PremiumModel {

    private static PremiumModel instance;
    private PremiumDB premiumDB = new PremiumDB();

    public static PremiumModel shared() {
        if (instance == null) {
            instance = new PremiumModel();
        }
        return instance;
    }

    private PremiumModel() {}

    public void initDefault() {
        premiumDB.initDefault();
    }

    public Date showPremiumPopupOnDate() {
        PremiumDB premiumDB = this.premiumDB.getData(null);
        return premiumDB.showPremiumPopupOnDate;
    }

    public void setShowPremiumPopupOnDate(Date date) {
        premiumDB.setProperty(PremiumDB.Properties.showPremiumPopupOnDate, date);
    }

    public Date showContinueUseAppPopupOnDate() {
        PremiumDB premiumDB = this.premiumDB.getData(null);
        return premiumDB.showContinueUseAppPopupOnDate;
    }

    public void setShowContinueUseAppPopupOnDate(Date date) {
        premiumDB.setProperty(PremiumDB.Properties.showContinueUseAppPopupOnDate, date);
    }

    public Date premiumDateExpiration() {
        PremiumDB premiumDB = this.premiumDB.getData(null);
        return premiumDB.premiumDateExpiration;
    }

    public void setPremiumDateExpiration(Date date) {
        premiumDB.setProperty(PremiumDB.Properties.premiumDateExpiration, date);
    }

    public boolean premiumExpiredPopupWasShown() {
        PremiumDB premiumDB = this.premiumDB.getData(null);
        return premiumDB.premiumExpiredPopupWasShown;
    }

    public void setPremiumExpiredPopupWasShown(boolean premiumExpiredPopupWasShown) {
        premiumDB.setProperty(PremiumDB.Properties.premiumExpiredPopupWasShown, premiumExpiredPopupWasShown);
    }

    public boolean isPremiumActive() {
        PremiumDB premiumDB = this.premiumDB.getData(null);
        return premiumDB.isPremiumActive;
    }

    public void setIsPremiumActive(boolean isPremiumActive) {
        premiumDB.setProperty(PremiumDB.Properties.isPremiumActive, isPremiumActive);
    }

    /**
     * Schedules the premium popup 7 days after the given date: a base date D stores D plus 7 days.
     * Calendar rolls over month and year ends.
     */
    public void addDaysToShowPremiumPopupOnDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 7);
        setShowPremiumPopupOnDate(c.getTime());
    }

    /**
     * Same as above with 14 days: a base date D stores D plus 14 days.
     */
    public void addDaysToShowContinueUseAppPopupOnDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 14);
        setShowContinueUseAppPopupOnDate(c.getTime());
    }

    /**
     * The stored expiration is read back after saving, so both popup dates are based on the parsed
     * server value. The expired-popup flag is reset whether or not that date is in the future.
     */
    public void savePurchase(PurchaseDto dto) {
        setPremiumDateExpiration(Utils.shared().dateFromServer(dto.premiumDateExpiration));
        setPremiumExpiredPopupWasShown(false);
        addDaysToShowPremiumPopupOnDate(premiumDateExpiration());
        addDaysToShowContinueUseAppPopupOnDate(premiumDateExpiration());
        checkPremium();
    }

    /**
     * The argument must be non-null, since isEmpty is called on it. A non-empty string is parsed
     * and stored, and both popup dates count from it. An empty string clears the expiration.
     */
    public void updatePremiumDateExpiration(String premiumDateExpiration) {
        if (!premiumDateExpiration.isEmpty()) {
            Date date = Utils.shared().dateFromServer(premiumDateExpiration);
            setPremiumDateExpiration(date);

            addDaysToShowPremiumPopupOnDate(date);
            addDaysToShowContinueUseAppPopupOnDate(date);

            // The expired popup is re-armed only when compareDate reports the new date as after
            // the current date. A past date leaves the flag unchanged.
            if (Utils.shared().compareDate(date, Utils.shared().getCurrentDate()) > 0) {
                setPremiumExpiredPopupWasShown(false);
            }
        } else {
            // An empty value means there is no premium. The expired popup is marked as shown, and
            // both popup dates count from now.
            setPremiumDateExpiration(null);
            setPremiumExpiredPopupWasShown(true);

            addDaysToShowPremiumPopupOnDate(Utils.shared().getCurrentDate());
            addDaysToShowContinueUseAppPopupOnDate(Utils.shared().getCurrentDate());
        }
        checkPremium();
    }

    /**
     * Premium is active only when an expiration exists and getDatesBetween from now to it is
     * positive. The result is also written to the stored flag, so calling this method always
     * updates the database.
     */
    public boolean checkPremium() {
        Date premiumDateExpiration = premiumDateExpiration();
        boolean isActivePremium = (premiumDateExpiration != null && Utils.shared().getDatesBetween(Utils.shared().getCurrentDate(), premiumDateExpiration) > 0);
        setIsPremiumActive(isActivePremium);
        return isActivePremium;
    }

    /**
     * Moves the expiration 3 days before the current date, so the stored date lies behind now. The
     * active flag is set false directly rather than through checkPremium.
     */
    public void premiumDeactivate() {
        Calendar c = Calendar.getInstance();
        c.setTime(Utils.shared().getCurrentDate());
        c.add(Calendar.DATE, -3);
        setPremiumDateExpiration(c.getTime());
        setIsPremiumActive(false);

        addDaysToShowPremiumPopupOnDate(Utils.shared().getCurrentDate());
        addDaysToShowContinueUseAppPopupOnDate(Utils.shared().getCurrentDate());
    }

    /**
     * countDays is unboxed, so null throws NullPointerException. Days stack onto an active premium
     * and start from now otherwise. For example, with expiration at now plus 5 days and 3 days
     * added, the new expiration is now plus 8; with no active premium it is now plus 3.
     */
    public void addOfflineDaysToPremium(Integer countDays) {
        Date currentDate = Utils.shared().getCurrentDate();
        // checkPremium here also refreshes the stored active flag before the new date is computed.
        Date startDate = checkPremium() ? premiumDateExpiration() : currentDate;
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        c.add(Calendar.DATE, countDays);
        Date newDate = c.getTime();
        setPremiumDateExpiration(newDate);

        addDaysToShowPremiumPopupOnDate(newDate);
        addDaysToShowContinueUseAppPopupOnDate(newDate);

        // Same re-arming rule as in updatePremiumDateExpiration. The final checkPremium then
        // stores the active flag for the new date.
        if (Utils.shared().compareDate(newDate, Utils.shared().getCurrentDate()) > 0) {
            setPremiumExpiredPopupWasShown(false);
        }
        checkPremium();
    }
}
