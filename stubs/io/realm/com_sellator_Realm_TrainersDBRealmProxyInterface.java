// Stand-in for the accessor interface Realm Java's annotation processor generates for TrainersDB.
package io.realm;

import java.util.Date;

public interface com_sellator_Realm_TrainersDBRealmProxyInterface {
    String realmGet$userID();
    Date realmGet$dateTrainersResetCount();
    Integer realmGet$testTrainersCount();
    Integer realmGet$gameTrainersCount();
    Integer realmGet$constructorTrainersCount();
    Integer realmGet$testStatCorrectCount();
    Integer realmGet$testStatInCorrectCount();
    Integer realmGet$gameStatCorrectCount();
    Integer realmGet$gameStatInCorrectCount();
    Integer realmGet$constructorStatCorrectCount();
    Integer realmGet$constructorStatInCorrectCount();
    boolean realmGet$isStoredOnServer();
    void realmSet$userID(String value);
    void realmSet$dateTrainersResetCount(Date value);
    void realmSet$testTrainersCount(Integer value);
    void realmSet$gameTrainersCount(Integer value);
    void realmSet$constructorTrainersCount(Integer value);
    void realmSet$testStatCorrectCount(Integer value);
    void realmSet$testStatInCorrectCount(Integer value);
    void realmSet$gameStatCorrectCount(Integer value);
    void realmSet$gameStatInCorrectCount(Integer value);
    void realmSet$constructorStatCorrectCount(Integer value);
    void realmSet$constructorStatInCorrectCount(Integer value);
    void realmSet$isStoredOnServer(boolean value);
}
