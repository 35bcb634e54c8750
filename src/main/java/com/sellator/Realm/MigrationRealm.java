/*
 * Upgrades an on-disk Realm schema step by step toward version 4, the schema version RealmModel
 * configures. Each if-block handles one jump and increments oldVersion, so an old file runs every
 * later block in turn. From version 1, the first block lifts it to 2, which then passes the
 * version-3 check, and so on. The class and field definitions added here must line up with the
 * RealmObject classes, and transform callbacks fill values into rows that already exist.
 */
package com.sellator.Realm;

import com.sellator.Utils.Utils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.UUID;

public class MigrationRealm implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Creates CommonDB holding only disabledAds; the version-4 block later reads and removes
        // that field.
        if (oldVersion < 2) {
            schema.create("CommonDB")
                    .addField("disabledAds", boolean.class);
            // Incrementing here lets an old file fall through to the next check instead of
            // stopping.
            oldVersion++;
        }

        if (oldVersion < 3) {
            // schema.get expects SettingsDB to already exist in the file.
            schema.get("SettingsDB").addField("isPlaySound", boolean.class);

            // Existing rows would otherwise read the new field as false; this sets it to true for
            // each.
            schema.get("SettingsDB").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setBoolean("isPlaySound", true);
                }
            });
            oldVersion++;
        }

        // Adds the current CommonDB fields. The transform runs before removeField because it still
        // needs disabledAds to copy into showGiftPremiumOldUsersPopup.
        if (oldVersion < 4) {
            schema.get("CommonDB")
                    .addField("isFirstRun", boolean.class)
                    .addField("authorized", boolean.class)
                    .addField("authorizedUserID", String.class)
                    .addField("deviceUuid", String.class)
                    .addField("showExplainDailyTrainersPopup", boolean.class)
                    .addField("showGiftPremiumOldUsersPopup", boolean.class)
                    .addField("showCatIntroducePopup", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Rows converted from older versions start as not authorized, with an
                            // empty user id.
                            obj.setBoolean("isFirstRun", false);
                            obj.setBoolean("authorized", false);
                            obj.setString("authorizedUserID", "");
                            // Each existing row gets its own random UUID.
                            obj.setString("deviceUuid", UUID.randomUUID().toString());
                            obj.setBoolean("showExplainDailyTrainersPopup", true);
                            // Example: a row with disabledAds true ends with
                            // showGiftPremiumOldUsersPopup true.
                            obj.setBoolean("showGiftPremiumOldUsersPopup", obj.getBoolean("disabledAds"));
                            obj.setBoolean("showCatIntroducePopup", true);
                        }
                    })
                    .removeField("disabledAds");

            // Integer.class makes accessTokenExpiration nullable, matching the boxed Integer in
            // ProfileDB; uuid becomes the primary key to match its @PrimaryKey.
            schema.create("ProfileDB")
                    .addField("uuid", String.class)
                    .addField("name", String.class)
                    .addField("email", String.class)
                    .addField("accessToken", String.class)
                    .addField("refreshToken", String.class)
                    .addField("accessTokenExpiration", Integer.class)
                    .addField("firebaseTokenWasSend", boolean.class);
            schema.get("ProfileDB").addPrimaryKey("uuid");

            // Values mirror the PremiumDB constructor defaults; premiumDateExpiration is left
            // unset.
            schema.create("PremiumDB")
                    .addField("showPremiumPopupOnDate", Date.class)
                    .addField("showContinueUseAppPopupOnDate", Date.class)
                    .addField("premiumDateExpiration", Date.class)
                    .addField("premiumExpiredPopupWasShown", boolean.class)
                    .addField("isPremiumActive", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setDate("showPremiumPopupOnDate", Utils.shared().getCurrentDate());
                            obj.setDate("showContinueUseAppPopupOnDate", Utils.shared().getCurrentDate());
                            obj.setBoolean("premiumExpiredPopupWasShown", true);
                            obj.setBoolean("isPremiumActive", false);
                        }
                    });

            // No primary key is declared, matching PremiumOfflineDaysDB, whose addNew inserts
            // without one.
            schema.create("PremiumOfflineDaysDB")
                    .addField("date", Date.class)
                    .addField("days", Integer.class)
                    .addField("type", String.class)
                    .addField("isPurchase", boolean.class);

            schema.create("TrainersDB")
                    .addField("userID", String.class)
                    .addField("dateTrainersResetCount", Date.class)
                    .addField("testTrainersCount", Integer.class)
                    .addField("gameTrainersCount", Integer.class)
                    .addField("constructorTrainersCount", Integer.class)
                    .addField("testStatCorrectCount", Integer.class)
                    .addField("testStatInCorrectCount", Integer.class)
                    .addField("gameStatCorrectCount", Integer.class)
                    .addField("gameStatInCorrectCount", Integer.class)
                    .addField("constructorStatCorrectCount", Integer.class)
                    .addField("constructorStatInCorrectCount", Integer.class)
                    .addField("isStoredOnServer", boolean.class);
            // userID becomes the primary key, so there is at most one row per user.
            schema.get("TrainersDB").addPrimaryKey("userID");
            // Any existing rows get the guest userID, the given starting counts and zeroed
            // statistics.
            schema.get("TrainersDB").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setString("userID", "guest");
                    obj.setInt("testTrainersCount", 50);
                    obj.setInt("gameTrainersCount", 10);
                    obj.setInt("constructorTrainersCount", 20);
                    obj.setInt("testStatCorrectCount", 0);
                    obj.setInt("testStatInCorrectCount", 0);
                    obj.setInt("gameStatCorrectCount", 0);
                    obj.setInt("gameStatInCorrectCount", 0);
                    obj.setInt("constructorStatCorrectCount", 0);
                    obj.setInt("constructorStatInCorrectCount", 0);
                    obj.setBoolean("isStoredOnServer", true);
                }
            });
        }
    }
}
