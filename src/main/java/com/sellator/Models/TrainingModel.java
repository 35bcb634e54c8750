/*
 * Base class for the trainers. On construction it copies the alphabet sets enabled in settings
 * into three parallel maps keyed by the same index, so one index gives a character's hiragana,
 * katakana and Latin forms. Subclasses override startGenerate and draw random indices from these
 * maps. The static checkTrainersCount spends one remaining attempt of a trainer kind and decides
 * whether a session may start.
 */
package com.sellator.Models;

import com.sellator.MyApplication;
import com.sellator.Services.NotificationCenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class TrainingModel {
    public enum TrainingType {
        test, game, constructor
    }

    public enum AlphabetType {
        hiragana, katakana, both
    }

    public enum GameType {
        latin, hiragana, katakana, japan
    }

    /**
     * True when both alphabet settings are off, meaning prepareData would add nothing.
     */
    public static boolean checkDataEmpty() {
        return !SettingsModel.shared().getBasicAlpabet() && !SettingsModel.shared().getExtendedAlpabet();
    }

    /**
     * Starts from premium status. If attempts remain, one is subtracted even for premium users and
     * the result becomes true. E.g. 3 game attempts become 2 and true is returned; 0 attempts
     * without premium returns false and posts nothing.
     */
    public static boolean checkTrainersCount(TrainingType type) {
        boolean response = PremiumModel.shared().isPremiumActive();
        switch (type) {
            case test:
                if (TrainersModel.shared().testTrainersCount() > 0) {
                    TrainersModel.shared().setTestTrainersCount(TrainersModel.shared().testTrainersCount() - 1);
                    response = true;
                }
                break;
            case game:
                if (TrainersModel.shared().gameTrainersCount() > 0) {
                    TrainersModel.shared().setGameTrainersCount(TrainersModel.shared().gameTrainersCount() - 1);
                    response = true;
                }
                break;
            case constructor:
                if (TrainersModel.shared().constructorTrainersCount() > 0) {
                    TrainersModel.shared().setConstructorTrainersCount(TrainersModel.shared().constructorTrainersCount() - 1);
                    response = true;
                }
                break;
        }
        if (response) {
            NotificationCenter.postNotification(MyApplication.context, NotificationCenter.NotificationType.setResetCountObserver, null);
        }
        return response;
    }

    Map<Integer, String> hiraganaData = new HashMap<>();
    Map<Integer, String> katakanaData = new HashMap<>();
    Map<Integer, String> latinData = new HashMap<>();

    public AlphabetType type;

    public TrainingModel(AlphabetType type) {
        this.type = type;
        prepareData();
    }

    public void startGenerate() {
    }

    public boolean isDataEmpty() {
        return hiraganaData.size() <= 0;
    }

    /**
     * max is inclusive: getRandomFrom0(3) yields 0 to 3.
     */
    public Integer getRandomFrom0(Integer max) {
        return new Random().nextInt(max + 1);
    }

    /**
     * Yields 0 to size-1. Random.nextInt throws on a bound of zero, which is why the constructors
     * check isDataEmpty before generating.
     */
    public Integer getRandomIndex() {
        return new Random().nextInt(latinData.size());
    }

    /**
     * Keys run 0, 1, 2 and so on across both sets. If the basic set has 3 entries, they take keys
     * 0 to 2 and the extended set continues at 3. The katakana and Latin forms are looked up with
     * the hiragana map's key, so the stored maps are expected to share keys.
     */
    private void prepareData() {
        Integer key = 0;
        if (SettingsModel.shared().getBasicAlpabet()) {
            for (Map.Entry<Integer, String> entry : AbcModel.hiraganaStored.entrySet()) {
                hiraganaData.put(key, entry.getValue());
                katakanaData.put(key, AbcModel.katakanaStored.get(entry.getKey()));
                latinData.put(key, AbcModel.latinStored.get(entry.getKey()));
                key = key + 1;
            }
        }
        if (SettingsModel.shared().getExtendedAlpabet()) {
            for (Map.Entry<Integer, String> entry : AbcModel.hiraganaExtendedStored.entrySet()) {
                hiraganaData.put(key, entry.getValue());
                katakanaData.put(key, AbcModel.katakanaExtendedStored.get(entry.getKey()));
                latinData.put(key, AbcModel.latinExtendedStored.get(entry.getKey()));
                key = key + 1;
            }
        }
    }

    public static String TrainingTypeRawValue(TrainingType type) {
        switch (type) {
            case test:
                return "test";
            case game:
                return "game";
            case constructor:
                return "constructor";
        }
        return "";
    }


}
