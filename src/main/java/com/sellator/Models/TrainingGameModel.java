/*
 * Builds a matching game of ten character pairs spread over twenty board positions. Each pair
 * takes a character index not used yet and picks hiragana or katakana for it. It then places the
 * Latin reading and the Japanese character at two free random positions. pairsIndex maps position
 * to character index, so two positions holding the same value form a pair, and pairsTitle maps the
 * same positions to the text shown. Generation runs only when alphabet data exists and a game
 * attempt can be spent.
 */
package com.sellator.Models;

import java.util.HashMap;
import java.util.Map;

public class TrainingGameModel extends TrainingModel {
    public Map<Integer, String> pairsTitle = new HashMap<>();
    public Map<Integer, Integer> pairsIndex = new HashMap<>();
    /**
     * For type both this is drawn again for each pair, so one board can mix scripts.
     */
    private AlphabetType japanType;
    private Map<Integer, String> japanData = new HashMap<>();

    public TrainingGameModel(AlphabetType type) {
        super(type);
        if (!isDataEmpty()) {
            startGenerate();
        }
    }

    @Override
    public void startGenerate() {
        if (!checkTrainersCount(TrainingType.game)) {
            return;
        }
        setPairs();
    }

    private void setJapanType() {
        switch (type) {
            case hiragana:
                japanType = AlphabetType.hiragana;
                break;
            case katakana:
                japanType = AlphabetType.katakana;
                break;
            case both:
                if (getRandomFrom0(1) == 1) {
                    japanType = AlphabetType.hiragana;
                } else {
                    japanType = AlphabetType.katakana;
                }
                break;
        }
    }

    private void setPairs () {
        // New maps on every call, so a restart does not keep the previous board.
        pairsTitle = new HashMap<>();
        pairsIndex = new HashMap<>();
        for (int i = 0; i <= 9; i++) {
            setNextPair ();
        }
    }

    private void setNextPair () {
        Integer index = getRandomIndexWithOutDublicate();
        setJapanType();
        if (japanType == AlphabetType.hiragana) {
            japanData = hiraganaData;
        } else {
            japanData = katakanaData;
        }
        addToPair(index, GameType.latin);
        addToPair(index, GameType.japan);
    }

    private void addToPair (Integer index, GameType gameType) {
        // Draws a position from 0 to 19 and draws again recursively while that position is taken.
        // With 20 positions and 20 placements, the last placement finds its single free slot with
        // probability 1/20 per draw.
        Integer pairPosition = getRandomFrom0(19);
        boolean checkDublicate = false;
        for (Map.Entry<Integer, Integer> entry : pairsIndex.entrySet()) {
            if (entry.getKey() == pairPosition) {
                checkDublicate = true;
                break;
            }
        }
        if (checkDublicate) {
            addToPair(index, gameType);
        } else {
            pairsIndex.put(pairPosition, index);
            if (gameType == GameType.latin) {
                pairsTitle.put(pairPosition, latinData.get(index));
            } else {
                pairsTitle.put(pairPosition, japanData.get(index));
            }
        }
    }

    private Integer getRandomIndexWithOutDublicate() {
        Integer index = getRandomIndex();
        boolean checkDublicate = false;
        for (Map.Entry<Integer, Integer> entry : pairsIndex.entrySet()) {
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
