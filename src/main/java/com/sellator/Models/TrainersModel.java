/*
 * Keeps one shared instance that fronts the per-user trainer record store, reading the signed-in
 * user's record or else the "guest" record, depending on CommonModel's authorization state.
 * Getters read the remaining attempts for the test, game and constructor trainers and their
 * correct and incorrect answer tallies, and they derive totals by summing these. Setters and the
 * sync, reset and delete calls pass straight through to the store. dataForExport builds a flat map
 * of counts and tallies for the server. checkIfNeedResetCount resets a non-premium record once its
 * reset date is past and posts a notification so observers can refresh.
 */
package com.sellator.Models;

import com.sellator.MyApplication;
import com.sellator.Realm.ProfileDB;
import com.sellator.Realm.TrainersDB;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.Services.NotificationCenter;
import com.sellator.Utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class TrainersModel {

    public enum Answer {
        correct, incorrect;
    }

    private static TrainersModel instance = null;
    /**
     * Root store object. Reads go through getData() to pick the user's record, while the setters
     * call this object directly and leave the choice of record to TrainersDB.
     */
    public TrainersDB trainersDB = new TrainersDB();

    public static TrainersModel shared() {
        if (instance == null) {
            instance = new TrainersModel();
        }
        return instance;
    }

    private TrainersModel() {
    }

    public void initDefault() {
        trainersDB.initDefault();
    }

    /**
     * Picks the record by authorization state: a signed-in user's ID, otherwise the fixed "guest"
     * key, so guest usage has its own record.
     */
    public TrainersDB getData() {
        if (CommonModel.shared().authorized()) {
            return trainersDB.getData(CommonModel.shared().authorizedUserID(null));
        }
        return trainersDB.getData("guest");
    }

    public boolean isStoredOnServer() {
        return getData().realmGet$isStoredOnServer();
    }

    public void setIsStoredOnServer(boolean isStoredOnServer) {
        trainersDB.setIsStoredOnServer(isStoredOnServer);
    }

    /**
     * Each getter resolves the record again through getData(), so a sign-in or sign-out between
     * calls changes which record is read.
     */
    public Integer testTrainersCount() {
        return getData().realmGet$testTrainersCount();
    }

    public void setTestTrainersCount(Integer testTrainersCount) {
        trainersDB.setTestTrainersCount(testTrainersCount);
    }

    public Integer gameTrainersCount() {
        return getData().realmGet$gameTrainersCount();
    }

    public void setGameTrainersCount(Integer gameTrainersCount) {
        trainersDB.setGameTrainersCount(gameTrainersCount);
    }

    public Integer constructorTrainersCount() {
        return getData().realmGet$constructorTrainersCount();
    }

    public void setConstructorTrainersCount(Integer constructorTrainersCount) {
        trainersDB.setConstructorTrainersCount(constructorTrainersCount);
    }

    public Integer testStatCorrectCount() {
        return getData().realmGet$testStatCorrectCount();
    }

    public Integer testStatInCorrectCount() {
        return getData().realmGet$testStatInCorrectCount();
    }

    /**
     * Total answered test questions, e.g. 7 correct plus 3 incorrect gives 10.
     */
    public Integer testStatAllCount() {
        return getData().realmGet$testStatCorrectCount() + getData().realmGet$testStatInCorrectCount();
    }

    public Integer gameStatCorrectCount() {
        return getData().realmGet$gameStatCorrectCount();
    }

    public Integer gameStatInCorrectCount() {
        return getData().realmGet$gameStatInCorrectCount();
    }

    public Integer gameStatAllCount() {
        return getData().realmGet$gameStatCorrectCount() + getData().realmGet$gameStatInCorrectCount();
    }

    public Integer constructorStatCorrectCount() {
        return getData().realmGet$constructorStatCorrectCount();
    }

    public Integer constructorStatInCorrectCount() {
        return getData().realmGet$constructorStatInCorrectCount();
    }

    public Integer constructorStatAllCount() {
        return getData().realmGet$constructorStatCorrectCount() + getData().realmGet$constructorStatInCorrectCount();
    }

    /**
     * Sums one tally across all three trainer kinds; allStatAllCount below equals
     * allStatCorrectCount plus allStatInCorrectCount.
     */
    public Integer allStatCorrectCount() {
        return getData().realmGet$testStatCorrectCount() + getData().realmGet$gameStatCorrectCount() + getData().realmGet$constructorStatCorrectCount();
    }

    public Integer allStatInCorrectCount() {
        return getData().realmGet$testStatInCorrectCount() + getData().realmGet$gameStatInCorrectCount() + getData().realmGet$constructorStatInCorrectCount();
    }

    public Integer allStatAllCount() {
        return testStatAllCount() + gameStatAllCount() + constructorStatAllCount();
    }

    /**
     * With withPartner null, both counts and tallies come from the signed-in user's record. With a
     * partner key, tallies come from that partner profile's record, or from the guest record if
     * ProfileModel has no such profile, while counts come from the guest record. The TrainersDB
     * objects created first are replaced in every branch.
     */
    public Map<String, Object> dataForExport(String withPartner) {
        TrainersDB trainersForCounts = new TrainersDB();
        TrainersDB trainersForStatistics = new TrainersDB();
        if (withPartner == null) {
            trainersForStatistics = trainersDB.getData(CommonModel.shared().authorizedUserID(null));
            trainersForCounts = trainersForStatistics;
        } else {
            ProfileDB partner = ProfileModel.shared().getDataBy(withPartner);
            if (partner != null) {
                trainersForStatistics = trainersDB.getData(partner.uuid);
            } else {
                trainersForStatistics = trainersDB.getData("guest");
            }
            // trainer counts are taken from the guest record in this case
            trainersForCounts = trainersDB.getData("guest");
        }
        // These copies are effectively final because the anonymous HashMap subclass below reads
        // them in its initializer block, and Java only lets it capture effectively final locals.
        TrainersDB finalTrainersForCounts = trainersForCounts;
        TrainersDB finalTrainersForStatistics = trainersForStatistics;
        Map<String, Object> result = new HashMap<String, Object>() {{
            put("dateTrainersResetCount", Utils.shared().dateToServer(finalTrainersForCounts.realmGet$dateTrainersResetCount()));
            put("testTrainersCount", finalTrainersForCounts.realmGet$testTrainersCount());
            put("gameTrainersCount", finalTrainersForCounts.realmGet$gameTrainersCount());
            put("constructorTrainersCount", finalTrainersForCounts.realmGet$constructorTrainersCount());
            put("testStatCorrectCount", finalTrainersForStatistics.realmGet$testStatCorrectCount());
            put("testStatInCorrectCount", finalTrainersForStatistics.realmGet$testStatInCorrectCount());
            put("gameStatCorrectCount", finalTrainersForStatistics.realmGet$gameStatCorrectCount());
            put("gameStatInCorrectCount", finalTrainersForStatistics.realmGet$gameStatInCorrectCount());
            put("constructorStatCorrectCount", finalTrainersForStatistics.realmGet$constructorStatCorrectCount());
            put("constructorStatInCorrectCount", finalTrainersForStatistics.realmGet$constructorStatInCorrectCount());
        }};
        return result;
    }

    public void updateDataFromServer(ProfileDto dto) {
        trainersDB.updateDataFromServer(dto);
    }

    /**
     * Premium users skip this entirely. Otherwise the signed-in or guest record is checked. If
     * Utils counts more than zero dates between its reset date and now, the store resets that
     * record and setResetCountObserver is posted so views showing remaining attempts can refresh.
     */
    public void checkIfNeedResetCount() {
        if (PremiumModel.shared().isPremiumActive()) {
            return;
        }
        TrainersDB trainersDB = new TrainersDB();
        if (CommonModel.shared().authorized()) {
            trainersDB = this.trainersDB.getData(CommonModel.shared().authorizedUserID(null));
        } else {
            trainersDB = this.trainersDB.getData("guest");
        }
        // getData can yield no record, for example for a user with nothing stored yet, and then
        // there is nothing to reset.
        if (trainersDB == null) {
            return;
        }
        if (Utils.shared().getDatesBetween(trainersDB.realmGet$dateTrainersResetCount(), Utils.shared().getCurrentDate()) > 0) {
            this.trainersDB.resetTrainers(trainersDB);
            NotificationCenter.postNotification(MyApplication.context, NotificationCenter.NotificationType.setResetCountObserver, null);
        }

    }

    /**
     * Tallies are recorded only for signed-in users, so guest answers are not counted through this
     * path.
     */
    public void saveStatistics(Answer answer, TrainingModel.TrainingType type) {
        if (CommonModel.shared().authorized()) {
            trainersDB.saveStatistics(answer, type);
        }
    }

    public void updateGuestTrainersBy(String authorizedUserID) {
        trainersDB.updateGuestTrainersBy(authorizedUserID);
    }

    public void deleteData(String authorizedUserID) {
        trainersDB.deleteData(authorizedUserID);
    }
}
