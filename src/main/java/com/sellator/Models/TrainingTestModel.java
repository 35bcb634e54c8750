/*
 * Builds one multiple-choice question. The prompt is a character in Latin or Japanese script
 * chosen at random. Four answers in the other script fill slots 0 to 3, with the correct one on a
 * random slot. Generation runs only when alphabet data exists and a test attempt can be spent;
 * isRightAnswer then compares a chosen answer's text with the correct one.
 */
package com.sellator.Models;

import java.util.HashMap;
import java.util.Map;

public class TrainingTestModel extends TrainingModel {
    public Integer questionIndex;
    public String questionTitle;
    /**
     * Keyed by character index, not by slot, so a slot's text is found through answersIndex first.
     */
    public Map<Integer, String> answersTitle = new HashMap<>();
    /**
     * Maps slot (0 to 3) to character index; the four indices are kept distinct.
     */
    public Map<Integer, Integer> answersIndex = new HashMap<>();
    private GameType questionType;

    public TrainingTestModel(AlphabetType type) {
        super(type);
        if (!isDataEmpty()) {
            startGenerate();
        }
    }

    @Override
    public void startGenerate() {
        if (!checkTrainersCount(TrainingType.test)) {
            return;
        }
        setQuestionType();
        setQuestionIndex();
        setQuestionTitle();
        setAnswers();
    }

    public boolean isRightAnswer(String answer) {
        // Matches on text: the answer must equal the exact string stored for questionIndex,
        // including whichever script was drawn for it when type is both.
        return answersTitle.get(questionIndex).equals(answer);
    }

    private void setQuestionType() {
        if (getRandomFrom0(1) == 1) {
            questionType = GameType.latin;
        } else {
            questionType = GameType.japan;
        }
    }

    private void setQuestionIndex() {
        questionIndex = getRandomIndex();
    }

    private void setQuestionTitle() {
        if (questionType == GameType.latin) {
            questionTitle = latinData.get(questionIndex);
        } else {
            switch (type) {
                case hiragana:
                    questionTitle = hiraganaData.get(questionIndex);
                    break;
                case katakana:
                    questionTitle = katakanaData.get(questionIndex);
                    break;
                case both:
                    if (getRandomFrom0(1) == 1) {
                        questionTitle = hiraganaData.get(questionIndex);
                    } else {
                        questionTitle = katakanaData.get(questionIndex);
                    }
                    break;
            }
        }
    }

    private void setAnswers() {
        answersTitle = new HashMap<>();
        answersIndex = new HashMap<>();
        // E.g. rightAnswerKey 2 stores the question index at slot 2. The loop then fills slots 0,
        // 1 and 3 with other indices and skips slot 2 because it is already set.
        Integer rightAnswerKey = getRandomFrom0(3);
        answersIndex.put(rightAnswerKey, questionIndex);
        fillAnswersTitle(questionIndex);
        for (int i = 0; i <= 3; i++) {
            if (answersIndex.get(i) == null) {
                Integer index = getRandomIndexWithOutDublicate();
                answersIndex.put(i, index);
                fillAnswersTitle(index);
            }
        }
    }

    private void fillAnswersTitle(Integer index) {
        if (questionType == GameType.latin) {
            switch (type) {
                case hiragana:
                    answersTitle.put(index, hiraganaData.get(index));
                    break;
                case katakana:
                    answersTitle.put(index, katakanaData.get(index));
                    break;
                case both:
                    // For type both each answer draws its script separately, so the four answers
                    // may mix hiragana and katakana.
                    if (getRandomFrom0(1) == 1) {
                        answersTitle.put(index, hiraganaData.get(index));
                    } else {
                        answersTitle.put(index, katakanaData.get(index));
                    }
                    break;
            }
        } else {
            answersTitle.put(index, latinData.get(index));
        }
    }

    /**
     * Draws again recursively until the index is not already on an answer slot, which keeps the
     * four answers distinct.
     */
    private Integer getRandomIndexWithOutDublicate() {
        boolean checkDublicate = false;
        Integer index = getRandomIndex();
        for (Map.Entry<Integer, Integer> entry : answersIndex.entrySet()) {
            if (entry.getValue() == index) {
                checkDublicate = true;
                break;
            }
        }
        if (checkDublicate) {
            return getRandomIndexWithOutDublicate();
        }
        return index;
    }
}
