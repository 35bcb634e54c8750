/*
 * Keeps a log of rows in RealmModel's shared realm, each with a date, a day count, a type string
 * and an isPurchase flag. addNew appends, getPurchases and getAds split the rows by isPurchase,
 * and deleteAll empties the log.
 */
package com.sellator.Realm;

import com.sellator.Utils.Utils;

import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Date;

import static com.sellator.Realm.RealmModel.realm;

public class PremiumOfflineDaysDB extends RealmObject {
    public Date date;
    public Integer days;
    public String type;
    public boolean isPurchase;

    public PremiumOfflineDaysDB() {
        date = Utils.shared().getCurrentDate();
        days = 0;
        type = "";
        isPurchase = false;
    }

    /**
     * Inserts an unmanaged copy; with no primary key, identical calls add duplicate rows.
     */
    public void addNew(Date date, Integer days, String type, boolean isPurchase) {

        PremiumOfflineDaysDB obj = new PremiumOfflineDaysDB();
        obj.date = date;
        obj.days = days;
        obj.type = type;
        obj.isPurchase = isPurchase;

        realm.beginTransaction();
        realm.insert(obj);
        realm.commitTransaction();
    }

    /**
     * The returned results are live and follow later writes to the realm.
     */
    public RealmResults<PremiumOfflineDaysDB> getPurchases(){
        RealmResults<PremiumOfflineDaysDB> list = realm.where(PremiumOfflineDaysDB.class)
                .and()
                .equalTo("isPurchase", true)
                .findAll();
        return list;
    }

    public RealmResults<PremiumOfflineDaysDB> getAds(){
        RealmResults<PremiumOfflineDaysDB> list = realm.where(PremiumOfflineDaysDB.class)
                .and()
                .equalTo("isPurchase", false)
                .findAll();
        return list;
    }

    /**
     * Removes every row regardless of isPurchase.
     */
    public void deleteAll(){
        RealmResults<PremiumOfflineDaysDB> data = realm.where(PremiumOfflineDaysDB.class).findAll();
        realm.beginTransaction();
        data.deleteAllFromRealm();
        realm.commitTransaction();
    }

}
