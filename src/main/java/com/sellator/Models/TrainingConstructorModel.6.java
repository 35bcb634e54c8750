package com.sellator.Models;

import com.sellator.Utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class TrainingConstructorModel {

    public String questionTitle;
    public Integer questionIndex;
    public String questionTranslate;
    private TrainingModel.GameType questionType;
    public String correctAnswer;
    /**
     * Keyed by letter position 0..n-1, holding the letters of the answer script for the current
     * question.
     */
    public Map<Integer, String> variantsTitle = new HashMap<Integer, String>();
    /**
     * Same keys as variantsTitle. Each value is a distinct slot in 0..n-1.
     */
    public Map<Integer, Integer> variantsIndex = new HashMap<Integer, Integer>();
    public Map<Integer, Integer> answersIndex = new HashMap<Integer, Integer>();

    private Map<Integer, Map<Integer, String>> hiraganaData = new HashMap<Integer, Map<Integer, String>>();
    private Map<Integer, Map<Integer, String>> katakanaData = new HashMap<Integer, Map<Integer, String>>();
    private Map<Integer, Map<Integer, String>> latinData = new HashMap<Integer, Map<Integer, String>>();
    public Map<Integer, String> translateData = new HashMap<Integer, String>();
    /**
     * Keys are question indices, looked up by questionIndex through translateData.
     */
    private Map<Integer, String> translateEng = new HashMap<Integer, String>() {
        {
            put(0, "medical school");
            put(1, "empathy");
            put(2, "to start, to begin");
            put(3, "station building");
            put(4, "dog");
            put(5, "six hundred");
            put(6, "intervention");
            put(7, "chronological report, chronicle");
            put(8, "sadness");
            put(9, "ventilator");
            put(10, "sound of something being powerfully ejected");
            put(11, "human");
            put(12, "sea monster");
            put(13, "baby, infant");
            put(14, "short temper");
            put(15, "fortunate person");
            put(16, "ticket");
            put(17, "cow's milk");
            put(18, "I, me");
            put(19, "cheers");
            put(20, "root, lower part");
            put(21, "relative");
            put(22, "olden days, former");
            put(23, "dinosaur");
            put(24, "to pray, to say a prayer");
            put(25, "since the creation (of the world)");
            put(26, "rest, repose");
            put(27, "seacoast");
            put(28, "to destroy");
            put(29, "to argue down, to confute");
            put(30, "deposit");
            put(31, "black tea");
            put(32, "comment, criticism");
            put(33, "large encyclopedia");
            put(34, "definitely, absolutely");
            put(35, "beef");
            put(36, "thumb");
            put(37, "room");
            put(38, "patient");
            put(39, "selling area, counter");
            put(40, "space industry");
            put(41, "portrait");
            put(42, "phonetic sign");
            put(43, "thank you");
            put(44, "artery");
            put(45, "military forces");
            put(46, "oil painting");
            put(47, "difficult, hard");
            put(48, "good morning");
            put(49, "paradox");
            put(50, "hundreds");
            put(51, "nuts");
            put(52, "veterinary hospital");
            put(53, "rain cloud");
            put(54, "unskillful");
            put(55, "judgement");
            put(56, "today and (or) tomorrow");
            put(57, "box, case");
            put(58, "flabbily, softly");
            put(59, "head of a family");
            put(60, "powdered milk");
            put(61, "Matter and mind are one");
            put(62, "in the sea");
            put(63, "ice hockey");
            put(64, "money and goods");
            put(65, "for winter use");
            put(66, "to exchange greetings");
            put(67, "near at hand");
            put(68, "whistling sound, sound of the wind");
            put(69, "to start singing");
            put(70, "worry, concern, anxiety");
            put(71, "cool, refreshing");
            put(72, "to dance");
            put(73, "uninvited guest");
            put(74, "100 yen");
            put(75, "during");
            put(76, "written request");
            put(77, "red cloth, red background");
            put(78, "tourist");
            put(79, "to keep walking");
            put(80, "governance");
            put(81, "music critic");
            put(82, "lively, full of spirit, energetic");
            put(83, "long life, longevity");
            put(84, "a twist of fate");
            put(85, "description of nature");
            put(86, "full of lies");
            put(87, "body, object");
            put(88, "to guess, to estimate");
            put(89, "to pray for");
            put(90, "to raise, to elevate");
            put(91, "motivation");
            put(92, "printing;typography");
            put(93, "fallacy");
            put(94, "to play, to have a good time");
            put(95, "administration, rule");
            put(96, "designer");
            put(97, "migration, immigration");
            put(98, "nurse");
            put(99, "price list");
            put(100, "altruism");
            put(101, "to go through, to pierce");
            put(102, "eight million");
            put(103, "critical situation");
            put(104, "dining room");
            put(105, "Kobe (city)");
            put(106, "pencil");
            put(107, "evening twilight");
            put(108, "large plate, platter");
            put(109, "arm strength");
            put(110, "building");
            put(111, "mutual love");
            put(112, "date");
            put(113, "hydra");
            put(114, "to complement");
            put(115, "cognac");
            put(116, "village by the sea");
            put(117, "director");
            put(118, "abbreviation");
            put(119, "walk, stroll");
            put(120, "going in the opposite direction");
            put(121, "child's room, nursery");
            put(122, "number one, first");
            put(123, "freezing rain");
            put(124, "mistake, error");
            put(125, "pace, step");
            put(126, "wrist");
            put(127, "military tribunal");
            put(128, "music");
            put(129, "isolated place, hermitage");
            put(130, "verbal expression");
            put(131, "pollen");
            put(132, "family;members of a family");
            put(133, "work, job, business");
            put(134, "raincoat");
            put(135, "one-yen book");
            put(136, "blue sky");
            put(137, "oil");
            put(138, "sense of purpose");
            put(139, "caution");
            put(140, "hot, warm");
            put(141, "only once");
            put(142, "Tuesday");
            put(143, "illness");
            put(144, "curtain");
            put(145, "frequently");
            put(146, "two hundred");
            put(147, "good news");
            put(148, "context");
            put(149, "pet bird");
            put(150, "Life and death are the two faces of the same coin");
            put(151, "crocodile");
            put(152, "black dragon");
            put(153, "rainfall, snowfall");
            put(154, "subtropics");
            put(155, "cavalry");
            put(156, "cosmology");
            put(157, "wind, breeze");
            put(158, "to save up (money)");
            put(159, "sea breeze");
            put(160, "carrier");
            put(161, "illness, disease");
            put(162, "dark green");
            put(163, "limitless budget");
            put(164, "life span");
            put(165, "unacceptable");
            put(166, "spelling");
            put(167, "personal connections");
            put(168, "emulation");
            put(169, "air cooling");
            put(170, "to forgive a person for their error");
            put(171, "dynamics");
            put(172, "butter");
            put(173, "whistling of wind");
            put(174, "humour");
            put(175, "idiom");
            put(176, "beautiful place");
            put(177, "old friendship");
            put(178, "a year or two");
            put(179, "firm, company");
            put(180, "pond");
            put(181, "short pause");
            put(182, "paintbrush");
            put(183, "neighborhood, vicinity");
            put(184, "good news");
            put(185, "sandalwood oil");
            put(186, "sad story");
            put(187, "sender");
            put(188, "mute");
            put(189, "mutual");
            put(190, "a day or two");
            put(191, "a minute");
            put(192, "this week");
            put(193, "afterwards");
            put(194, "extraordinary strength");
            put(195, "a resident");
            put(196, "soft light");
            put(197, "fresh leaves");
            put(198, "strategist");
            put(199, "women");
        }
    };

    private TrainingModel.AlphabetType alphabetType;

    public TrainingConstructorModel(TrainingModel.AlphabetType alphabetType) {
        this.alphabetType = alphabetType;
        // Generation reads the data maps, so they must be filled first.
        this.prepareData();
        this.startGenerate();
    }

    public void startGenerate() {

        // When this check fails, nothing is regenerated. Public fields keep their previous values,
        // or null and empty maps after construction.
        boolean canCreate = TrainingModel.checkTrainersCount(TrainingModel.TrainingType.constructor);
        if(canCreate) {
            // Order matters: type and index come before the title and translation, and
            // variantsTitle comes before the maps and answer derived from it.
            this.setQuestionType();
            this.setQuestionIndex();
            this.setQuestionTitle();
            this.setQuestionTranslate();
            this.setVariantsTitle();
            this.setVariantsIndex();
            this.setAnswersIndex();
            this.setCorrectAnswer();
        }

    }

    private void prepareData() {

        Map<Integer, String> translateTarget = new HashMap<Integer, String>();

        hiraganaData = new HashMap<Integer, Map<Integer, String>>();
        katakanaData = new HashMap<Integer, Map<Integer, String>>();
        latinData = new HashMap<Integer, Map<Integer, String>>();

        String currentLanguage = Utils.shared().currentLanguage();
        // Any language other than ru or uk falls back to the English translations.
        switch (currentLanguage) {
            case "en":
                translateTarget = translateEng;
                break;
            case "ru":
                translateTarget = translateRus;
                break;
            case "uk":
                translateTarget = translateUkr;
                break;
            default:
                translateTarget = translateEng;
                break;
        }

        // Bound comes from hiragana, so katakana and latin need at least as many entries at the
        // same indices, or the later maps get null values.
        for(int i = 0; i <= (hiragana.size() - 1); i++) {
            hiraganaData.put(i, hiragana.get(i));
            katakanaData.put(i, katakana.get(i));
            latinData.put(i, latin.get(i));
            // Same assignment on every pass. If hiragana is empty, translateData keeps its
            // previous value.
            translateData = translateTarget;
        }
    }

    private void setQuestionType() {
        Integer rand = getRandomFrom0(1);
        if(rand == 1) {
            questionType = TrainingModel.GameType.latin;
        } else {
            questionType = TrainingModel.GameType.japan;
        }
    }

    private void setQuestionIndex() {
        questionIndex = getRandomIndex();
    }

    private void setQuestionTitle() {
        Map<Integer, Map<Integer, String>> target = new HashMap<Integer, Map<Integer, String>>();
        if(questionType == TrainingModel.GameType.latin) {
            target = latinData;
        } else {
            switch (alphabetType) {
                case hiragana:
                    target = hiraganaData;
                    break;
                case katakana:
                    target = katakanaData;
                    break;
                case both:
                    Integer rand1 =  getRandomFrom0(1);
                    if(rand1 ==1) {
                        target = hiraganaData;
                    } else {
                        target = katakanaData;
                    }
                    break;
            }
        }

        // Concatenates the parts of the word in key order. Parts {0:"ka", 1:"sa"} give "kasa". An
        // index with no entry throws NullPointerException here.
        Integer count = target.get(questionIndex).size();
        String result = "";
        for(int i = 0; i <= (count - 1); i++) {
            result += target.get(questionIndex).get(i);
        }
        questionTitle = result;
    }

    private void setQuestionTranslate() {
        // translateData keys must line up with the indices of the letter data. A missing key
        // leaves questionTranslate null.
        questionTranslate = translateData.get(questionIndex);
    }

    private void setVariantsTitle() {
        Map<Integer, Map<Integer, String>> target = new HashMap<Integer, Map<Integer, String>>();
        variantsTitle = new HashMap<Integer, String>();
        // Variants use the opposite script to the question. A latin title gets Japanese letters,
        // and a Japanese title gets latin letters.
        if(questionType == TrainingModel.GameType.latin) {
            switch (alphabetType) {
                case hiragana:
                    target = hiraganaData;
                    break;
                case katakana:
                    target = katakanaData;
                    break;
                // This draw is separate from the one in setQuestionTitle, so with both alphabets
                // the script is picked again here.
                case both:
                    Integer rand1 =  getRandomFrom0(1);
                    if(rand1 ==1) {
                        target = hiraganaData;
                    } else {
                        target = katakanaData;
                    }
                    break;
            }
        } else {
            target = latinData;
        }

        // Keys are copied as 0..count-1, and setCorrectAnswer depends on that order.
        Integer count = target.get(questionIndex).size();
        for(int i = 0; i <= (count - 1); i++) {
            variantsTitle.put(i , target.get(questionIndex).get(i));
        }
    }

    private void setVariantsIndex() {
        // Gives each letter position a distinct shuffled slot. Must run after setVariantsTitle,
        // which sets the size of the range and the keys iterated.
        variantsIndex = new HashMap<Integer, Integer>();
        for (Map.Entry<Integer, String> variant: variantsTitle.entrySet()) {
            variantsIndex.put(variant.getKey(), getRandomIndexWithOutDublicate());
        }
    }

    private void setAnswersIndex() {
        // One entry per key of variantsTitle, each starting at -1. Must run after setVariantsTitle
        // so the keys match.
        answersIndex = new HashMap<Integer, Integer>();
        for (Map.Entry<Integer, String> variant: variantsTitle.entrySet()) {
            answersIndex.put(variant.getKey(), -1);
        }
    }

    private void setCorrectAnswer() {
        String result = "";
        // Joins variantsTitle in key order 0..size-1. This relies on setVariantsTitle storing keys
        // contiguously from 0, so the result is the unshuffled word in the answer script.
        for(int i = 0; i <= (variantsTitle.size() - 1); i++) {
            result += variantsTitle.get(i);
        }
        correctAnswer = result;
    }

    public Integer getRandomFrom0(Integer maxNumber) {
        Random rand = new Random();
        // Inclusive upper bound: getRandomFrom0(1) yields 0 or 1. maxNumber below 0 makes nextInt
        // throw.
        Integer n = rand.nextInt(maxNumber + 1);
        return n;
    }

    public Integer getRandomIndex() {
        Random rand = new Random();
        // Range is 0..latinData.size()-1. Empty data makes nextInt throw IllegalArgumentException.
        Integer n = rand.nextInt(latinData.size());
        return n;
    }

    // Draws again until the index is not yet used in variantsIndex
    private Integer getRandomIndexWithOutDublicate(){
        // Bound is size - 1, so draws fall in 0..size-1. With 4 letters, each draw is 0..3 and the
        // four results end up a permutation of 0..3.
        Integer rand = getRandomFrom0(variantsTitle.size() - 1);
        boolean dbl = false;
        // Scans only the slots filled so far in this pass, so setVariantsIndex must reset
        // variantsIndex before it starts drawing.
        for (Map.Entry<Integer, Integer> variant: variantsIndex.entrySet()) {
            if (variant.getValue() == rand) {
                dbl = true;
                break;
            }
        }
        if(!dbl) {
            return rand;
        } else {
            // Redraws until the value is unused. The last slot can take several tries, since only
            // one value out of size is still free.
            return getRandomIndexWithOutDublicate();
        }
    }

}
