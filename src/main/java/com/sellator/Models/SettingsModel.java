/*
 * Singleton over SettingsDB for three boolean settings: basic alphabet, extended alphabet and
 * sound playback. Getters fetch the record with getData and read one field. Setters pass a
 * SettingsDB.Properties key to setProperty. initDefault forwards to SettingsDB.initDefault.
 */
package com.sellator.Models;

import com.sellator.Realm.SettingsDB;

public class SettingsModel {

    private static SettingsModel instance;
    public SettingsDB settingsDB = new SettingsDB();

    public static SettingsModel shared() {
        if (instance == null) {
            instance = new SettingsModel();
        }
        return instance;
    }

    private SettingsModel() {}

    public void initDefault() {
        settingsDB.initDefault();
    }

    /**
     * Returns the whole record, for callers that need several fields from one fetch.
     */
    public SettingsDB getData() {
        return settingsDB.getData();
    }

    public void setBasicAlpabet(boolean basicAlpabet) {
        settingsDB.setProperty(SettingsDB.Properties.basicAlpabet, basicAlpabet);
    }

    public boolean getBasicAlpabet() {
        // Fetches the record on each call, so the value reflects the latest setProperty write.
        SettingsDB settingsDB = this.settingsDB.getData();
        return settingsDB.basicAlpabet;
    }

    public void setExtendedAlpabet(boolean extendedAlpabet) {
        settingsDB.setProperty(SettingsDB.Properties.extendedAlpabet, extendedAlpabet);
    }

    public boolean getExtendedAlpabet() {
        SettingsDB settingsDB = this.settingsDB.getData();
        return settingsDB.extendedAlpabet;
    }

    public void setIsPlaySound(boolean isPlaySound) {
        settingsDB.setProperty(SettingsDB.Properties.isPlaySound, isPlaySound);
    }

    public boolean getIsPlaySound() {
        SettingsDB settingsDB = this.settingsDB.getData();
        return settingsDB.isPlaySound;
    }
}
