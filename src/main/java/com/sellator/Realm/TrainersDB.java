/*
 * Keeps per-user trainer quotas and answer statistics in Realm rows keyed by user ID, with a
 * "guest" row used when no user is authorized. Every method works through the shared
 * RealmModel.realm, finding a row with getData and wrapping each change in a begin/commit
 * transaction pair. Local changes (saveStatistics, resetTrainers and the count setters) set
 * isStoredOnServer to false, while updateDataFromServer writes the server's values and sets it to
 * true. Methods that touch the guest row expect initDefault to have created it first. Field values
 * are read and written through the realmGet$/realmSet$ accessors at the end.
 */
package com.sellator.Realm;

import com.sellator.Models.CommonModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingModel;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.Utils.Utils;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.com_sellator_Realm_TrainersDBRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class TrainersDB extends RealmObject implements com_sellator_Realm_TrainersDBRealmProxyInterface {

    /**
     * "guest" for the unauthorized row, otherwise a user ID such as profileDto.uuid;
     * copyToRealmOrUpdate uses this key to replace an existing row instead of adding a second one.
     */
    @PrimaryKey
    public String userID;

    /**
     * Set to the current date by the constructor and resetTrainers, or to the server's date by
     * updateDataFromServer.
     */
    public Date dateTrainersResetCount;

    /**
     * Remaining uses per trainer type; both the constructor and resetTrainers set them to 50, 10
     * and 20.
     */
    public Integer testTrainersCount;
    public Integer gameTrainersCount;
    public Integer constructorTrainersCount;

    /**
     * Answer totals per trainer type; saveStatistics adds one to exactly one of these six counters
     * per answer.
     */
    public Integer testStatCorrectCount;
    public Integer testStatInCorrectCount;

    public Integer gameStatCorrectCount;
    public Integer gameStatInCorrectCount;

    public Integer constructorStatCorrectCount;
    public Integer constructorStatInCorrectCount;

    /**
     * Set to false by each local change that has not been sent yet, and to true by the constructor
     * and by server updates.
     */
    public boolean isStoredOnServer;

    /**
     * Sets the defaults every new row starts from: the guest ID, the current date, quotas of 50,
     * 10 and 20, zero statistics and isStoredOnServer true.
     */
    public TrainersDB() {
        // Gives a managed subclass its object context before the setters below run on it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$userID("guest");

        realmSet$dateTrainersResetCount(Utils.shared().getCurrentDate());

        realmSet$testTrainersCount(50);
        realmSet$gameTrainersCount(10);
        realmSet$constructorTrainersCount(20);

        realmSet$testStatCorrectCount(0);
        realmSet$testStatInCorrectCount(0);

        realmSet$gameStatCorrectCount(0);
        realmSet$gameStatInCorrectCount(0);

        realmSet$constructorStatCorrectCount(0);
        realmSet$constructorStatInCorrectCount(0);

        realmSet$isStoredOnServer(true);
    }

    /**
     * Creates the guest row only when it is missing, so repeated calls leave a single guest row;
     * createObject takes the key explicitly because the class has a primary key.
     */
    public void initDefault() {
        TrainersDB data = getData("guest");
        if (data == null) {

            RealmModel.realm.beginTransaction();
            RealmModel.realm.createObject(TrainersDB.class, "guest");
            RealmModel.realm.commitTransaction();
        }
    }

    /**
     * Filters on the primary key, so at most one row matches; returns null when there is none,
     * otherwise a live row tied to RealmModel.realm.
     */
    public TrainersDB getData(String userID) {
        RealmResults<TrainersDB> trainersDB = RealmModel.realm.where(TrainersDB.class).equalTo("userID", userID).findAll();
        if (trainersDB.size() > 0) {
            return trainersDB.first();
        }
        return null;
    }

    /**
     * Adds one to the correct or incorrect counter for the trainer type, then marks the row
     * unsynced. For example, a correct game answer turns gameStatCorrectCount 4 into 5. Nothing
     * happens when the authorized user's row is missing.
     */
    public void saveStatistics(TrainersModel.Answer answer, TrainingModel.TrainingType type) {
        TrainersDB data = getData(CommonModel.shared().authorizedUserID(null));
        if (data != null) {
            RealmModel.realm.beginTransaction();
            switch (type) {
                case test:
                    if (answer == TrainersModel.Answer.correct) {
                        data.realmSet$testStatCorrectCount(data.realmGet$testStatCorrectCount() + 1);
                    }
                    else {
                        data.realmSet$testStatInCorrectCount(data.realmGet$testStatInCorrectCount() + 1);
                    }
                    break;
                case game:
                    if (answer == TrainersModel.Answer.correct) {
                        data.realmSet$gameStatCorrectCount(data.realmGet$gameStatCorrectCount() + 1);
                    }
                    else {
                        data.realmSet$gameStatInCorrectCount(data.realmGet$gameStatInCorrectCount() + 1);
                    }
                    break;
                case constructor:
                    if (answer == TrainersModel.Answer.correct) {
                        data.realmSet$constructorStatCorrectCount(data.realmGet$constructorStatCorrectCount() + 1);
                    }
                    else {
                        data.realmSet$constructorStatInCorrectCount(data.realmGet$constructorStatInCorrectCount() + 1);
                    }
                    break;
            }
            // Cleared for every answer inside the same transaction, so the count and the flag
            // commit together.
            data.realmSet$isStoredOnServer(false);
            RealmModel.realm.commitTransaction();
        }
    }

    /**
     * Restores the quotas to 50, 10 and 20 and stamps the current date, leaving the statistics as
     * they are. The argument must be a row managed by RealmModel.realm, because it is changed
     * inside that realm's transaction.
     */
    public void resetTrainers(TrainersDB trainersDB) {

        RealmModel.realm.beginTransaction();

        trainersDB.realmSet$dateTrainersResetCount(Utils.shared().getCurrentDate());
        trainersDB.realmSet$testTrainersCount(50);
        trainersDB.realmSet$gameTrainersCount(10);
        trainersDB.realmSet$constructorTrainersCount(20);
        trainersDB.realmSet$isStoredOnServer(false);

        RealmModel.realm.commitTransaction();
    }

    /**
     * Overwrites all of the trainer fields of the row for profileDto.uuid with the server's values
     * and marks the row synced; when no such row exists, it inserts a new one filled the same way.
     */
    public void updateDataFromServer(ProfileDto profileDto) {
        TrainersDB trainersDBCheck = getData(profileDto.uuid);
        if (trainersDBCheck != null) {
            RealmModel.realm.beginTransaction();
            // The server's reset date goes through dateFromServer before it is stored.
            trainersDBCheck.realmSet$dateTrainersResetCount(Utils.shared().dateFromServer(profileDto.trainers.dateTrainersResetCount));
            trainersDBCheck.realmSet$testTrainersCount(profileDto.trainers.testTrainersCount);
            trainersDBCheck.realmSet$gameTrainersCount(profileDto.trainers.gameTrainersCount);
            trainersDBCheck.realmSet$constructorTrainersCount(profileDto.trainers.constructorTrainersCount);

            trainersDBCheck.realmSet$testStatCorrectCount(profileDto.trainers.testStatCorrectCount);
            trainersDBCheck.realmSet$testStatInCorrectCount(profileDto.trainers.testStatInCorrectCount);
            trainersDBCheck.realmSet$gameStatCorrectCount(profileDto.trainers.gameStatCorrectCount);
            trainersDBCheck.realmSet$gameStatInCorrectCount(profileDto.trainers.gameStatInCorrectCount);
            trainersDBCheck.realmSet$constructorStatCorrectCount(profileDto.trainers.constructorStatCorrectCount);
            trainersDBCheck.realmSet$constructorStatInCorrectCount(profileDto.trainers.constructorStatInCorrectCount);

            trainersDBCheck.realmSet$isStoredOnServer(true);
            RealmModel.realm.commitTransaction();
        }
        else {
            // Created with new, outside a transaction, so the setters fill a plain object that
            // copyToRealmOrUpdate then stores under its userID.
            TrainersDB trainersDB         = new TrainersDB();

            trainersDB.realmSet$userID(profileDto.uuid);
            trainersDB.realmSet$dateTrainersResetCount(Utils.shared().dateFromServer(profileDto.trainers.dateTrainersResetCount));

            trainersDB.realmSet$testTrainersCount(profileDto.trainers.testTrainersCount);
            trainersDB.realmSet$gameTrainersCount(profileDto.trainers.gameTrainersCount);
            trainersDB.realmSet$constructorTrainersCount(profileDto.trainers.constructorTrainersCount);

            trainersDB.realmSet$testStatCorrectCount(profileDto.trainers.testStatCorrectCount);
            trainersDB.realmSet$testStatInCorrectCount(profileDto.trainers.testStatInCorrectCount);
            trainersDB.realmSet$gameStatCorrectCount(profileDto.trainers.gameStatCorrectCount);
            trainersDB.realmSet$gameStatInCorrectCount(profileDto.trainers.gameStatInCorrectCount);
            trainersDB.realmSet$constructorStatCorrectCount(profileDto.trainers.constructorStatCorrectCount);
            trainersDB.realmSet$constructorStatInCorrectCount(profileDto.trainers.constructorStatInCorrectCount);

            trainersDB.realmSet$isStoredOnServer(true);

            RealmModel.realm.beginTransaction();
            RealmModel.realm.copyToRealmOrUpdate(trainersDB);
            RealmModel.realm.commitTransaction();
        }
    }

    /**
     * Acts on the authorized user's row, or on the guest row otherwise; nothing happens when that
     * row is missing.
     */
    public void setIsStoredOnServer(boolean value) {
        // This instance is replaced in both branches below by the row getData finds.
        TrainersDB trainersDBPerform = new TrainersDB();
        if (CommonModel.shared().authorized()) {
            trainersDBPerform = getData(CommonModel.shared().authorizedUserID(null));
        }
        else {
            trainersDBPerform = getData("guest");
        }
        if (trainersDBPerform == null) {
            return;
        }
        RealmModel.realm.beginTransaction();
        trainersDBPerform.realmSet$isStoredOnServer(value);
        RealmModel.realm.commitTransaction();
    }

    /**
     * Stores a new remaining test count for the authorized user's row, or for the guest row, and
     * marks that row unsynced. The row must exist, because getData returns null for a missing one
     * and the setter is then called on null.
     */
    public void setTestTrainersCount(Integer count) {
        TrainersDB trainersDBPerform = new TrainersDB();
        if (CommonModel.shared().authorized()) {
            trainersDBPerform = getData(CommonModel.shared().authorizedUserID(null));
        }
        else {
            trainersDBPerform = getData("guest");
        }
        RealmModel.realm.beginTransaction();
        trainersDBPerform.realmSet$testTrainersCount(count);
        trainersDBPerform.realmSet$isStoredOnServer(false);
        RealmModel.realm.commitTransaction();
    }

    /**
     * Same lookup and rule as setTestTrainersCount, applied to the game count.
     */
    public void setGameTrainersCount(Integer count) {
        TrainersDB trainersDBPerform = new TrainersDB();
        if (CommonModel.shared().authorized()) {
            trainersDBPerform = getData(CommonModel.shared().authorizedUserID(null));
        }
        else {
            trainersDBPerform = getData("guest");
        }
        RealmModel.realm.beginTransaction();
        trainersDBPerform.realmSet$gameTrainersCount(count);
        trainersDBPerform.realmSet$isStoredOnServer(false);
        RealmModel.realm.commitTransaction();
    }

    /**
     * Same lookup and rule as setTestTrainersCount, applied to the constructor count.
     */
    public void setConstructorTrainersCount(Integer count) {
        TrainersDB trainersDBPerform = new TrainersDB();
        if (CommonModel.shared().authorized()) {
            trainersDBPerform = getData(CommonModel.shared().authorizedUserID(null));
        }
        else {
            trainersDBPerform = getData("guest");
        }
        RealmModel.realm.beginTransaction();
        trainersDBPerform.realmSet$constructorTrainersCount(count);
        trainersDBPerform.realmSet$isStoredOnServer(false);
        RealmModel.realm.commitTransaction();
    }

    /**
     * Copies the given user's reset date and three quotas onto the guest row, leaving the guest
     * statistics and sync flag unchanged. Nothing happens when that user has no row, and the guest
     * row must already exist.
     */
    public void updateGuestTrainersBy(String userID) {
        TrainersDB trainersDB = getData(userID);
        if (trainersDB != null) {
            TrainersDB trainersDBCurrentGuest = getData("guest");

            RealmModel.realm.beginTransaction();
            trainersDBCurrentGuest.realmSet$dateTrainersResetCount(trainersDB.realmGet$dateTrainersResetCount());
            trainersDBCurrentGuest.realmSet$testTrainersCount(trainersDB.realmGet$testTrainersCount());
            trainersDBCurrentGuest.realmSet$gameTrainersCount(trainersDB.realmGet$gameTrainersCount());
            trainersDBCurrentGuest.realmSet$constructorTrainersCount(trainersDB.realmGet$constructorTrainersCount());
            RealmModel.realm.commitTransaction();
        }
    }

    /**
     * Removes the row with this primary key, if there is one.
     */
    public void deleteData(String userID) {
        TrainersDB trainersDBResToDelete = getData(userID);
        if (trainersDBResToDelete == null) {
            return;
        }
        RealmModel.realm.beginTransaction();
        // deleteFromRealm needs the open transaction; after it, the row object can no longer be
        // used.
        trainersDBResToDelete.deleteFromRealm();
        RealmModel.realm.commitTransaction();
    }

    /**
     * Each accessor below reads or writes one field directly; the methods above go through them
     * for every value they read or write.
     */
    @Override
    public Integer realmGet$constructorStatCorrectCount() {
        return constructorStatCorrectCount;
    }

    @Override
    public Integer realmGet$constructorStatInCorrectCount() {
        return constructorStatInCorrectCount;
    }

    @Override
    public Integer realmGet$constructorTrainersCount() {
        return constructorTrainersCount;
    }

    @Override
    public Date realmGet$dateTrainersResetCount() {
        return dateTrainersResetCount;
    }

    @Override
    public Integer realmGet$gameStatCorrectCount() {
        return gameStatCorrectCount;
    }

    @Override
    public Integer realmGet$gameStatInCorrectCount() {
        return gameStatInCorrectCount;
    }

    @Override
    public Integer realmGet$gameTrainersCount() {
        return gameTrainersCount;
    }

    @Override
    public boolean realmGet$isStoredOnServer() {
        return isStoredOnServer;
    }

    @Override
    public Integer realmGet$testStatCorrectCount() {
        return testStatCorrectCount;
    }

    @Override
    public Integer realmGet$testStatInCorrectCount() {
        return testStatInCorrectCount;
    }

    @Override
    public Integer realmGet$testTrainersCount() {
        return testTrainersCount;
    }

    @Override
    public String realmGet$userID() {
        return userID;
    }

    @Override
    public void realmSet$constructorStatCorrectCount(Integer constructorStatCorrectCount) {
        this.constructorStatCorrectCount = constructorStatCorrectCount;
    }

    @Override
    public void realmSet$constructorStatInCorrectCount(Integer constructorStatInCorrectCount) {
        this.constructorStatInCorrectCount = constructorStatInCorrectCount;
    }

    @Override
    public void realmSet$constructorTrainersCount(Integer constructorTrainersCount) {
        this.constructorTrainersCount = constructorTrainersCount;
    }

    @Override
    public void realmSet$dateTrainersResetCount(Date dateTrainersResetCount) {
        this.dateTrainersResetCount = dateTrainersResetCount;
    }

    @Override
    public void realmSet$gameStatCorrectCount(Integer gameStatCorrectCount) {
        this.gameStatCorrectCount = gameStatCorrectCount;
    }

    @Override
    public void realmSet$gameStatInCorrectCount(Integer gameStatInCorrectCount) {
        this.gameStatInCorrectCount = gameStatInCorrectCount;
    }

    @Override
    public void realmSet$gameTrainersCount(Integer gameTrainersCount) {
        this.gameTrainersCount = gameTrainersCount;
    }

    @Override
    public void realmSet$isStoredOnServer(boolean isStoredOnServer) {
        this.isStoredOnServer = isStoredOnServer;
    }

    @Override
    public void realmSet$testStatCorrectCount(Integer testStatCorrectCount) {
        this.testStatCorrectCount = testStatCorrectCount;
    }

    @Override
    public void realmSet$testStatInCorrectCount(Integer testStatInCorrectCount) {
        this.testStatInCorrectCount = testStatInCorrectCount;
    }

    @Override
    public void realmSet$testTrainersCount(Integer testTrainersCount) {
        this.testTrainersCount = testTrainersCount;
    }

    @Override
    public void realmSet$userID(String userID) {
        this.userID = userID;
    }

}
