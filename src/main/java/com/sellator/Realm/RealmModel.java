/*
 * initConfig registers the sellator.realm configuration as default and compacts the file before
 * any instance is open. It then fills the static realm that the DB classes read and write through.
 */
package com.sellator.Realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmModel {

    public static Realm realm;
    public static RealmConfiguration config;

    public void initConfig(Context context) {
        Realm.init(context);
        // Schema version 4 sends older files through MigrationRealm.
        config = new RealmConfiguration.Builder()
                .name("sellator.realm")
                .schemaVersion(4)
                .migration(new MigrationRealm())
                .build();
        Realm.setDefaultConfiguration(config);
        Realm.compactRealm(config);
        initInstance();
    }

    public static void initInstance() {
        realm = Realm.getDefaultInstance();
    }

}
