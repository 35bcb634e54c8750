package com.sellator.ServerAPI.Dto;

/**
 * Trainer counts and statistics for the test, game and constructor trainers. The reset date is
 * kept as a string.
 */
public class TrainersDto {
    // dates
    public String dateTrainersResetCount;

    // trainers
    public Integer testTrainersCount;
    public Integer gameTrainersCount;
    public Integer constructorTrainersCount;

    // test stat
    public Integer testStatCorrectCount;
    public Integer testStatInCorrectCount;

    // game stat
    public Integer gameStatCorrectCount;
    public Integer gameStatInCorrectCount;

    // constructor stat
    public Integer constructorStatCorrectCount;
    public Integer constructorStatInCorrectCount;

    /**
     * Every count starts at 0 and the date starts empty, so no field is null by default.
     */
    public TrainersDto() {
        // default values - date
        dateTrainersResetCount = "";

        // default values - trainers
        testTrainersCount = 0;
        gameTrainersCount = 0;
        constructorTrainersCount = 0;

        // default values - test stat
        testStatCorrectCount = 0;
        testStatInCorrectCount = 0;

        // default values - game stat
        gameStatCorrectCount = 0;
        gameStatInCorrectCount = 0;

        // constructor stat
        constructorStatCorrectCount = 0;
        constructorStatInCorrectCount = 0;
    }
}
