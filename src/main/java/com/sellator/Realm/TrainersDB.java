package com.sellator.Realm;

import com.sellator.Models.CommonModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingModel;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.Utils.Utils;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * One row of trainer allowances and answer tallies per user, keyed by userID; the row with the id
 * "guest" holds the values for a user who is not authorized.
 */
public class TrainersDB extends RealmObject {

    /**
     * Primary key: createObject must be given it explicitly, and copyToRealmOrUpdate replaces the
     * row that already has the same id.
     */
    @PrimaryKey
    public String userID;

    public Date dateTrainersResetCount;

    /**
     * Remaining uses per trainer; the constructor and resetTrainers both refill them to 50, 10 and
     * 20.
     */
    public Integer testTrainersCount;
    public Integer gameTrainersCount;
    public Integer constructorTrainersCount;

    /**
     * Cumulative answer tallies per mode; locally they only ever grow by one, and the server copy
     * overwrites them wholesale.
     */
    public Integer testStatCorrectCount;
    public Integer testStatInCorrectCount;

    public Integer gameStatCorrectCount;
    public Integer gameStatInCorrectCount;

    public Integer constructorStatCorrectCount;
    public Integer constructorStatInCorrectCount;

    /**
     * Cleared by every local change below and set again only when values come from the server or
     * through setIsStoredOnServer.
     */
    public boolean isStoredOnServer;

    /**
     * A new row starts with the sync flag set, so only a later local change clears it.
     */
    public TrainersDB() {
        userID = "guest";

        dateTrainersResetCount = Utils.shared().getCurrentDate();

        // Keep these three values equal to the ones in resetTrainers, or a fresh row and a reset
        // row would differ.
        testTrainersCount = 50;
        gameTrainersCount = 10;
        constructorTrainersCount = 20;

        testStatCorrectCount = 0;
        testStatInCorrectCount = 0;

        gameStatCorrectCount = 0;
        gameStatInCorrectCount = 0;

        constructorStatCorrectCount = 0;
        constructorStatInCorrectCount = 0;

        isStoredOnServer = true;
    }

    /**
     * Creates the guest row only when it is absent, so repeated calls never add a duplicate.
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
     * userID is the primary key, so the query yields at most one row; returns null when there is
     * none.
     */
    public TrainersDB getData(String userID) {
        RealmResults<TrainersDB> trainersDB = RealmModel.realm.where(TrainersDB.class).equalTo("userID", userID).findAll();
        if (trainersDB.size() > 0) {
            return trainersDB.first();
        }
        return null;
    }

    /**
     * When the authorized user has no row, no transaction is opened and the answer is not
     * recorded. Any answer other than correct counts as incorrect; a correct test answer takes
     * testStatCorrectCount from 4 to 5.
     */
    public void saveStatistics(TrainersModel.Answer answer, TrainingModel.TrainingType type) {
        TrainersDB data = getData(CommonModel.shared().authorizedUserID(null));
        if (data != null) {
            RealmModel.realm.beginTransaction();
            switch (type) {
                case test:
                    if (answer == TrainersModel.Answer.correct) {
                        data.testStatCorrectCount = data.testStatCorrectCount + 1;
                    }
                    else {
                        data.testStatInCorrectCount = data.testStatInCorrectCount + 1;
                    }
                    break;
                case game:
                    if (answer == TrainersModel.Answer.correct) {
                        data.gameStatCorrectCount = data.gameStatCorrectCount + 1;
                    }
                    else {
                        data.gameStatInCorrectCount = data.gameStatInCorrectCount + 1;
                    }
                    break;
                case constructor:
                    if (answer == TrainersModel.Answer.correct) {
                        data.constructorStatCorrectCount = data.constructorStatCorrectCount + 1;
                    }
                    else {
                        data.constructorStatInCorrectCount = data.constructorStatInCorrectCount + 1;
                    }
                    break;
            }
            // Every recorded answer leaves the row marked as changed since the last server load.
            data.isStoredOnServer = false;
            RealmModel.realm.commitTransaction();
        }
    }

    /**
     * The caller must pass a managed row, since the writes happen inside this realm's transaction.
     * Only the allowances and the reset date change; the tallies are kept.
     */
    public void resetTrainers(TrainersDB trainersDB) {

        RealmModel.realm.beginTransaction();

        trainersDB.dateTrainersResetCount = Utils.shared().getCurrentDate();
        trainersDB.testTrainersCount = 50;
        trainersDB.gameTrainersCount = 10;
        trainersDB.constructorTrainersCount = 20;
        trainersDB.isStoredOnServer = false;

        RealmModel.realm.commitTransaction();
    }

    /**
     * Server values overwrite every counter and the reset date, and the row is then marked as
     * matching the server.
     */
    public void updateDataFromServer(ProfileDto profileDto) {
        TrainersDB trainersDBCheck = getData(profileDto.uuid);
        if (trainersDBCheck != null) {
            RealmModel.realm.beginTransaction();
            trainersDBCheck.dateTrainersResetCount = Utils.shared().dateFromServer(profileDto.trainers.dateTrainersResetCount);
            trainersDBCheck.testTrainersCount = profileDto.trainers.testTrainersCount;
            trainersDBCheck.gameTrainersCount = profileDto.trainers.gameTrainersCount;
            trainersDBCheck.constructorTrainersCount = profileDto.trainers.constructorTrainersCount;

            trainersDBCheck.testStatCorrectCount = profileDto.trainers.testStatCorrectCount;
            trainersDBCheck.testStatInCorrectCount = profileDto.trainers.testStatInCorrectCount;
            trainersDBCheck.gameStatCorrectCount = profileDto.trainers.gameStatCorrectCount;
            trainersDBCheck.gameStatInCorrectCount = profileDto.trainers.gameStatInCorrectCount;
            trainersDBCheck.constructorStatCorrectCount = profileDto.trainers.constructorStatCorrectCount;
            trainersDBCheck.constructorStatInCorrectCount = profileDto.trainers.constructorStatInCorrectCount;

            trainersDBCheck.isStoredOnServer = true;
            RealmModel.realm.commitTransaction();
        }
        else {
            // Built unmanaged, so these assignments only fill plain fields and need no transaction;
            // the transaction is opened just for the copy into the realm.
            TrainersDB trainersDB         = new TrainersDB();

            trainersDB.userID = profileDto.uuid;
            trainersDB.dateTrainersResetCount = Utils.shared().dateFromServer(profileDto.trainers.dateTrainersResetCount);

            trainersDB.testTrainersCount = profileDto.trainers.testTrainersCount;
            trainersDB.gameTrainersCount = profileDto.trainers.gameTrainersCount;
            trainersDB.constructorTrainersCount = profileDto.trainers.constructorTrainersCount;

            trainersDB.testStatCorrectCount = profileDto.trainers.testStatCorrectCount;
            trainersDB.testStatInCorrectCount = profileDto.trainers.testStatInCorrectCount;
            trainersDB.gameStatCorrectCount = profileDto.trainers.gameStatCorrectCount;
            trainersDB.gameStatInCorrectCount = profileDto.trainers.gameStatInCorrectCount;
            trainersDB.constructorStatCorrectCount = profileDto.trainers.constructorStatCorrectCount;
            trainersDB.constructorStatInCorrectCount = profileDto.trainers.constructorStatInCorrectCount;

            trainersDB.isStoredOnServer = true;

            RealmModel.realm.beginTransaction();
            // Inserts the row, or replaces one with the same userID.
            RealmModel.realm.copyToRealmOrUpdate(trainersDB);
            RealmModel.realm.commitTransaction();
        }
    }

    /**
     * Acts on the authorized user's row, or on the guest row otherwise; nothing happens when that
     * row is missing.
     */
    public void setIsStoredOnServer(boolean value) {
        TrainersDB trainersDBPerform;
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
        trainersDBPerform.isStoredOnServer = value;
        RealmModel.realm.commitTransaction();
    }

    /**
     * Like the other allowance setters, this also clears the sync flag in the same transaction.
     */
    public void setTestTrainersCount(Integer count) {
        TrainersDB trainersDBPerform;
        if (CommonModel.shared().authorized()) {
            trainersDBPerform = getData(CommonModel.shared().authorizedUserID(null));
        }
        else {
            trainersDBPerform = getData("guest");
        }
        RealmModel.realm.beginTransaction();
        trainersDBPerform.testTrainersCount = count;
        trainersDBPerform.isStoredOnServer = false;
        RealmModel.realm.commitTransaction();
    }

    public void setGameTrainersCount(Integer count) {
        TrainersDB trainersDBPerform;
        if (CommonModel.shared().authorized()) {
            trainersDBPerform = getData(CommonModel.shared().authorizedUserID(null));
        }
        else {
            trainersDBPerform = getData("guest");
        }
        RealmModel.realm.beginTransaction();
        trainersDBPerform.gameTrainersCount = count;
        trainersDBPerform.isStoredOnServer = false;
        RealmModel.realm.commitTransaction();
    }

    public void setConstructorTrainersCount(Integer count) {
        TrainersDB trainersDBPerform;
        if (CommonModel.shared().authorized()) {
            trainersDBPerform = getData(CommonModel.shared().authorizedUserID(null));
        }
        else {
            trainersDBPerform = getData("guest");
        }
        RealmModel.realm.beginTransaction();
        trainersDBPerform.constructorTrainersCount = count;
        trainersDBPerform.isStoredOnServer = false;
        RealmModel.realm.commitTransaction();
    }

    /**
     * Copies only the allowances and reset date onto the guest row; the guest's tallies and sync
     * flag stay as they are. Nothing happens when userID has no row.
     */
    public void updateGuestTrainersBy(String userID) {
        TrainersDB trainersDB = getData(userID);
        if (trainersDB != null) {
            TrainersDB trainersDBCurrentGuest = getData("guest");

            RealmModel.realm.beginTransaction();
            trainersDBCurrentGuest.dateTrainersResetCount = trainersDB.dateTrainersResetCount;
            trainersDBCurrentGuest.testTrainersCount = trainersDB.testTrainersCount;
            trainersDBCurrentGuest.gameTrainersCount = trainersDB.gameTrainersCount;
            trainersDBCurrentGuest.constructorTrainersCount = trainersDB.constructorTrainersCount;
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
        trainersDBResToDelete.deleteFromRealm();
        RealmModel.realm.commitTransaction();
    }

}
