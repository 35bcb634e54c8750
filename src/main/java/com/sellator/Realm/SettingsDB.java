/*
 * Stores the app settings in a single Realm row with two alphabet flags and a sound flag, which
 * start as true, false and true. initDefault creates that row only when getData finds none.
 * setProperty writes one flag, chosen by the Properties enum, inside a transaction. When no row
 * exists yet, setProperty creates the default row instead and does not apply the given value.
 */
package com.sellator.Realm;

import io.realm.Realm;
import io.realm.RealmObject;

public class SettingsDB extends RealmObject {

    public boolean basicAlpabet;
    public boolean extendedAlpabet;
    public boolean isPlaySound;

    /**
     * Names the flags setProperty can change; the value passed with any of them is cast to
     * Boolean, so any other type throws ClassCastException.
     */
    public enum Properties {
        basicAlpabet,
        extendedAlpabet,
        isPlaySound
    }

    public SettingsDB () {
        basicAlpabet = true;
        extendedAlpabet = false;
        isPlaySound = true;
    }

    public void initDefault(){
        if (getData() == null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.createObject(SettingsDB.class);
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Returns null when the table is empty; if several rows exist, whichever one findFirst yields
     * is used. The shared RealmModel.realm keeps this thread's realm open, so the row stays valid
     * after this instance is closed.
     */
    public SettingsDB getData() {
        Realm realm = Realm.getDefaultInstance();
        SettingsDB data = realm.where(SettingsDB.class).findFirst();
        realm.close();
        return data;
    }

    public void setProperty(Properties property, Object value) {
        SettingsDB data = getData();
        if (data != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Only the chosen field changes; the other two flags keep their stored values.
            switch (property) {
                case basicAlpabet:
                    data.basicAlpabet = (Boolean) value;
                    break;
                case extendedAlpabet:
                    data.extendedAlpabet = (Boolean) value;
                    break;
                case isPlaySound:
                    data.isPlaySound = (Boolean) value;
                    break;
            }
            realm.commitTransaction();
            realm.close();
        }
        else {
            initDefault();
        }
    }

}
