/*
 * Singleton that records granted offline premium days in PremiumOfflineDaysDB and exposes them as
 * lists of maps. addNew stores a record and immediately extends the premium expiration through
 * PremiumModel. getPurchases and getAds read two result sets from the database. Each row becomes a
 * map whose "id" is the record's type and whose "date" is the date formatted by dateToServer.
 */
package com.sellator.Models;

import com.sellator.Realm.PremiumOfflineDaysDB;
import com.sellator.Utils.Utils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PremiumOfflineDaysModel {

    private static PremiumOfflineDaysModel instance;
    private PremiumOfflineDaysDB premiumOfflineDaysDB = new PremiumOfflineDaysDB();

    public static PremiumOfflineDaysModel shared() {
        if (instance == null) {
            instance = new PremiumOfflineDaysModel();
        }
        return instance;
    }

    private PremiumOfflineDaysModel() {}

    /**
     * Maps each ID constant to the type string that is stored. The enum has one constant,
     * rewarded, which maps to "rewarded".
     */
    public static class Types {

        public enum ID {
            rewarded
        }

        public static String value(ID value) {
            // An empty string is returned when no case matches. A null argument throws
            // NullPointerException at the switch.
            String str = "";

            switch (value) {
                case rewarded:
                    str = "rewarded";
                    break;
            }
            return str;
        }
    }

    /**
     * The record is stored first, then the same countDays extends the premium expiration, so the
     * two stay in step. deleteAll later does not undo this extension.
     */
    public void addNew(Date date, Integer countDays, String type, boolean sync) {
        premiumOfflineDaysDB.addNew(date, countDays, type, sync);
        PremiumModel.shared().addOfflineDaysToPremium(countDays);
    }

    public ArrayList<Map<String, Object>> getPurchases() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        RealmResults<PremiumOfflineDaysDB> purchases = premiumOfflineDaysDB.getPurchases();
        // An empty result set yields an empty list, never null.
        if (purchases.size() > 0) {
            for (PremiumOfflineDaysDB item: purchases) {
                // Double-brace initialization creates an anonymous HashMap subclass per row and
                // captures item from the loop.
                Map<String, Object> map = new HashMap<String, Object>() {
                    {
                        put("id", item.type);
                        put("date", Utils.shared().dateToServer(item.date));
                    }
                };
                list.add(map);
            }
        }
        return list;
    }

    public ArrayList<Map<String, Object>> getAds() {
        ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // Same conversion as getPurchases, applied to the ads result set.
        RealmResults<PremiumOfflineDaysDB> ads = premiumOfflineDaysDB.getAds();
        if (ads.size() > 0) {
            for (PremiumOfflineDaysDB item: ads) {
                Map<String, Object> map = new HashMap<String, Object>() {
                    {
                        put("id", item.type);
                        put("date", Utils.shared().dateToServer(item.date));
                    }
                };
                list.add(map);
            }
        }
        return list;
    }

    public void deleteAll() {
        premiumOfflineDaysDB.deleteAll();
    }
}
