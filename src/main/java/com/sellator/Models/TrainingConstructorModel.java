/*
 * Builds one question for a word-assembly exercise. It picks a random word index and shows that
 * word in one writing system, either latin or a Japanese script, with a translation taken from the
 * table that matches Utils' current language. The same word's parts in the other writing system
 * are handed out as answer pieces, each with a unique random slot. The constructor fills per-index
 * working maps from built-in tables and then generates a first question, and startGenerate can be
 * called again to replace it, gated by a count check in TrainingModel. The generation steps share
 * state through fields: questionType and questionIndex choose the tables, variantsTitle holds the
 * answer-script parts by position, variantsIndex and answersIndex are derived from its keys, and
 * correctAnswer joins its parts in order. Every table is keyed by the same word index, so the
 * hiragana, katakana, latin and translation maps must stay aligned.
 */
package com.sellator.Models;

import com.sellator.Utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The hiragana and English tables are rebuilt for every instance through anonymous HashMap
 * subclasses with instance initializers. The other tables are read from helper objects created
 * during field initialization, before the constructor body runs prepareData.
 */
public class TrainingConstructorModel {

    // question data
    /**
     * Keyed by letter position 0..n-1, holding the letters of the answer script for the current
     * question.
     */
    public Map<Integer, String> variantsTitle = new HashMap<>();            // variants title
    /**
     * Same keys as variantsTitle. Each value is a distinct slot in 0..n-1.
     */
    public Map<Integer, Integer> variantsIndex = new HashMap<>();           // variants index
    /**
     * Whole question word in the script picked for this question, made by joining the parts of one
     * table entry in key order. It stays null until the first generation that passes the count
     * check.
     */
    public String questionTitle;                                            // word from translate
    /**
     * Text found in translateData under questionIndex. The same word index keys both the letter
     * tables and this text, so the translation always belongs to the shown word as long as the
     * tables are aligned.
     */
    public String questionTranslate;                                        // question word for translate
    /**
     * After generation its keys match the positions in variantsTitle and every value is -1. No
     * method shown here writes any other value into it.
     */
    public Map<Integer, Integer> answersIndex = new HashMap<>();            // array of correct answers
    /**
     * The answer-script parts joined in position order, that is, the word before shuffling. It
     * does not depend on variantsIndex.
     */
    public String correctAnswer;                                            // correct answer
    /**
     * Random word index used for every lookup: latinData, hiraganaData, katakanaData and
     * translateData are all read with it. Its range is 0..latinData.size()-1. prepareData makes
     * that size equal to hiragana's entry count, which is 200 with the table below, so the index
     * lies in 0..199.
     */
    public Integer questionIndex;                                           // question index

    // training params
    private TrainingModel.GameType questionType;                    // question type

    // internal vars model
    private Map<Integer, Map<Integer, String>> hiraganaData = new HashMap<>();  // hiragana questions data
    /**
     * Filled by prepareData with the katakana entry at each hiragana index. Where katakana lacks
     * that index, the key is still added, but with a null value.
     */
    private Map<Integer, Map<Integer, String>> katakanaData = new HashMap<>();   // list of katakana
    /**
     * Filled the same way from latin. Because put adds every key 0..hiragana.size()-1, its size
     * matches hiragana even if latin has fewer entries, and getRandomIndex uses that size as its
     * range.
     */
    private Map<Integer, Map<Integer, String>> latinData = new HashMap<>();     // list of romaji
    /**
     * Assigned the chosen translation table itself, not a copy, so it is the same object as
     * translateEng, translateRus or translateUkr. Changes made through this public field would
     * change that table as well.
     */
    public Map<Integer, String> translateData = new HashMap<>();    // list of translate

    // hiragana syllables of each word, keyed by word index
    private Map<Integer, Map<Integer, String>> hiragana = new HashMap<Integer, Map<Integer, String>>() {
        {
            // Each inner map holds one word split into parts, keyed 0..n-1 with no gaps.
            // setQuestionTitle, setVariantsTitle and setCorrectAnswer loop from 0 to size-1 and
            // look up each key, so a gap would add a null. Word 0 has six parts, so a question on
            // it yields six variant slots, 0..5.
            put(0, new HashMap<Integer, String>() {{put(0, "い"); put(1, "か"); put(2, "だ"); put(3, "い"); put(4, "が"); put(5, "く");}});
            // A part may be longer than one character, so a single variant can carry a
            // multi-character piece. The code counts parts, never characters, so this word gives
            // five slots.
            put(1, new HashMap<Integer, String>() {{put(0, "か"); put(1, "ん"); put(2, "じょう"); put(3, "い"); put(4, "にゅう");}});
            put(2, new HashMap<Integer, String>() {{put(0, "は"); put(1, "じ"); put(2, "め"); put(3, "る");}});
            put(3, new HashMap<Integer, String>() {{put(0, "え"); put(1, "き"); put(2, "び"); put(3, "る");}});
            put(4, new HashMap<Integer, String>() {{put(0, "い"); put(1, "ぬ");}});
            put(5, new HashMap<Integer, String>() {{put(0, "ろ"); put(1, "っぴゃ"); put(2, "く");}});
            put(6, new HashMap<Integer, String>() {{put(0, "か"); put(1, "い"); put(2, "にゅう");}});
            put(7, new HashMap<Integer, String>() {{put(0, "ね"); put(1, "ん"); put(2, "じ"); put(3, "ほう"); put(4, "こ"); put(5, "く");}});
            put(8, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "い"); put(2, "じょう");}});
            put(9, new HashMap<Integer, String>() {{put(0, "くう"); put(1, "き"); put(2, "ぬ"); put(3, "き");}});
            put(10, new HashMap<Integer, String>() {{put(0, "ど"); put(1, "っぴゅ");}});
            put(11, new HashMap<Integer, String>() {{put(0, "ひゅう"); put(1, "ま"); put(2, "ん");}});
            put(12, new HashMap<Integer, String>() {{put(0, "う"); put(1, "み"); put(2, "ぼう"); put(3, "ず");}});
            put(13, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "か"); put(2, "ちゃ"); put(3, "ん");}});
            put(14, new HashMap<Integer, String>() {{put(0, "か"); put(1, "ん"); put(2, "ぺ"); put(3, "き");}});
            put(15, new HashMap<Integer, String>() {{put(0, "し"); put(1, "あ"); put(2, "わ"); put(3, "せ"); put(4, "も"); put(5, "の");}});
            put(16, new HashMap<Integer, String>() {{put(0, "き"); put(1, "っぷ");}});
            // A two-part word gives the smallest shuffle here: variantsIndex ends up either {0:0,
            // 1:1} or {0:1, 1:0}, so half the time the pieces keep their original order.
            put(17, new HashMap<Integer, String>() {{put(0, "ぎゅう"); put(1, "にゅう");}});
            put(18, new HashMap<Integer, String>() {{put(0, "わ"); put(1, "た"); put(2, "し");}});
            put(19, new HashMap<Integer, String>() {{put(0, "か"); put(1, "ん"); put(2, "ぱ"); put(3, "い");}});
            put(20, new HashMap<Integer, String>() {{put(0, "ね"); put(1, "か"); put(2, "た");}});
            put(21, new HashMap<Integer, String>() {{put(0, "え"); put(1, "ん"); put(2, "じゃ");}});
            put(22, new HashMap<Integer, String>() {{put(0, "む"); put(1, "か"); put(2, "し");}});
            put(23, new HashMap<Integer, String>() {{put(0, "きょう"); put(1, "りゅう");}});
            put(24, new HashMap<Integer, String>() {{put(0, "い"); put(1, "の"); put(2, "り"); put(3, "を"); put(4, "さ"); put(5, "さ"); put(6, "げ"); put(7, "る");}});
            put(25, new HashMap<Integer, String>() {{put(0, "か"); put(1, "い"); put(2, "びゃ"); put(3, "く"); put(4, "い"); put(5, "ら"); put(6, "い");}});
            put(26, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "ん"); put(2, "そ"); put(3, "く");}});
            put(27, new HashMap<Integer, String>() {{put(0, "う"); put(1, "ら"); put(2, "べ");}});
            put(28, new HashMap<Integer, String>() {{put(0, "う"); put(1, "ち"); put(2, "ほ"); put(3, "ろ"); put(4, "ぼ"); put(5, "す");}});
            put(29, new HashMap<Integer, String>() {{put(0, "いい"); put(1, "や"); put(2, "ぶ"); put(3, "る");}});
            put(30, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "ず"); put(2, "け"); put(3, "い"); put(4, "れ");}});
            put(31, new HashMap<Integer, String>() {{put(0, "こう"); put(1, "ちゃ");}});
            put(32, new HashMap<Integer, String>() {{put(0, "ろ"); put(1, "ん"); put(2, "ぴょう");}});
            put(33, new HashMap<Integer,String>() {{put(0, "だ"); put(1, "い"); put(2, "ひゃ"); put(3, "っか");}});
            put(34, new HashMap<Integer, String>() {{put(0, "ぜ"); put(1, "った"); put(2, "い");}});
            put(35, new HashMap<Integer, String>() {{put(0, "ぎゅう"); put(1, "に"); put(2, "く");}});
            put(36, new HashMap<Integer, String>() {{put(0, "お"); put(1, "や"); put(2, "ゆ"); put(3, "び");}});
            put(37, new HashMap<Integer, String>() {{put(0, "へ"); put(1, "や");}});
            put(38, new HashMap<Integer, String>() {{put(0, "か"); put(1, "ん"); put(2, "じゃ");}});
            put(39, new HashMap<Integer, String>() {{put(0, "う"); put(1, "り"); put(2, "ば");}});
            put(40, new HashMap<Integer, String>() {{put(0, "う"); put(1, "ちゅう"); put(2, "さ"); put(3, "ん"); put(4, "ぎょう");}});
            put(41, new HashMap<Integer, String>() {{put(0, "え"); put(1, "ぞう");}});
            put(42, new HashMap<Integer, String>() {{put(0, "お"); put(1, "ん"); put(2, "ぴょう");}});
            put(43, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "り"); put(2, "が"); put(3, "とう"); put(4, "ご"); put(5, "ざ"); put(6, "い"); put(7, "ま"); put(8, "す");}});
            put(44, new HashMap<Integer, String>() {{put(0, "どう"); put(1, "みゃ"); put(2, "く");}});
            put(45, new HashMap<Integer, String>() {{put(0, "ぐ"); put(1, "ん"); put(2, "ぜ"); put(3, "い");}});
            put(46, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "ぶ"); put(2, "ら"); put(3, "え");}});
            put(47, new HashMap<Integer, String>() {{put(0, "む"); put(1, "ず"); put(2, "か"); put(3, "しい");}});
            put(48, new HashMap<Integer, String>() {{put(0, "お"); put(1, "は"); put(2, "よう"); put(3, "ご"); put(4, "ざ"); put(5, "い"); put(6, "ま"); put(7, "す");}});
            put(49, new HashMap<Integer, String>() {{put(0, "ぎゃ"); put(1, "く"); put(2, "せ"); put(3, "つ");}});
            put(50, new HashMap<Integer, String>() {{put(0, "な"); put(1, "ん"); put(2, "びゃ"); put(3, "く");}});
            put(51, new HashMap<Integer, String>() {{put(0, "しゅ"); put(1, "じ"); put(2, "つ"); put(3, "る"); put(4, "い");}});
            put(52, new HashMap<Integer, String>() {{put(0, "か"); put(1, "ち"); put(2, "く"); put(3, "びょう"); put(4, "い"); put(5, "ん");}});
            put(53, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "ま"); put(2, "ぐ"); put(3, "も");}});
            put(54, new HashMap<Integer, String>() {{put(0, "へ"); put(1, "た");}});
            put(55, new HashMap<Integer, String>() {{put(0, "め"); put(1, "き"); put(2, "き");}});
            put(56, new HashMap<Integer, String>() {{put(0, "こ"); put(1, "ん"); put(2, "みょう"); put(3, "に"); put(4, "ち");}});
            put(57, new HashMap<Integer, String>() {{put(0, "は"); put(1, "こ");}});
            put(58, new HashMap<Integer, String>() {{put(0, "ぐ"); put(1, "にゃ"); put(2, "り");}});
            put(59, new HashMap<Integer, String>() {{put(0, "い"); put(1, "っか"); put(2, "の"); put(3, "ちょう");}});
            put(60, new HashMap<Integer, String>() {{put(0, "か"); put(1, "ん"); put(2, "そう"); put(3, "ぎゅう"); put(4, "にゅう");}});
            put(61, new HashMap<Integer, String>() {{put(0, "ぶ"); put(1, "っし"); put(2, "ん"); put(3, "い"); put(4, "ち"); put(5, "にょ");}});
            put(62, new HashMap<Integer, String>() {{put(0, "か"); put(1, "い"); put(2, "ちゅう");}});
            put(63, new HashMap<Integer, String>() {{put(0, "ひょう"); put(1, "きゅう");}});
            put(64, new HashMap<Integer, String>() {{put(0, "き"); put(1, "ん"); put(2, "ぴ"); put(3, "ん");}});
            put(65, new HashMap<Integer, String>() {{put(0, "ふ"); put(1, "ゆ"); put(2, "む"); put(3, "き");}});
            put(66, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "い"); put(2, "さ"); put(3, "つ"); put(4, "を"); put(5, "か"); put(6, "わ"); put(7, "す");}});
            put(67, new HashMap<Integer, String>() {{put(0, "ま"); put(1, "ぢ"); put(2, "か"); put(3, "い");}});
            // Both parts here are the same string. They remain separate keys, so variantsIndex
            // gives each its own slot and answersIndex its own -1 entry, and correctAnswer repeats
            // the piece twice.
            put(68, new HashMap<Integer, String>() {{put(0, "ぴゅう"); put(1, "ぴゅう");}});
            put(69, new HashMap<Integer, String>() {{put(0, "う"); put(1, "た"); put(2, "い"); put(3, "は"); put(4, "じ"); put(5, "め"); put(6, "る");}});
            put(70, new HashMap<Integer, String>() {{put(0, "し"); put(1, "ん"); put(2, "ぱ"); put(3, "い");}});
            put(71, new HashMap<Integer, String>() {{put(0, "す"); put(1, "ず"); put(2, "しい");}});
            put(72, new HashMap<Integer, String>() {{put(0, "お"); put(1, "ど"); put(2, "る");}});
            put(73, new HashMap<Integer, String>() {{put(0, "お"); put(1, "し"); put(2, "か"); put(3, "け"); put(4, "きゃ"); put(5, "く");}});
            put(74, new HashMap<Integer, String>() {{put(0, "ひゃ"); put(1, "く"); put(2, "え"); put(3, "ん");}});
            put(75, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "い"); put(2, "だ"); put(3, "じゅう");}});
            put(76, new HashMap<Integer, String>() {{put(0, "が"); put(1, "ん"); put(2, "じょう");}});
            put(77, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "か"); put(2, "じ");}});
            put(78, new HashMap<Integer, String>() {{put(0, "か"); put(1, "ん"); put(2, "こう"); put(3, "きゃ"); put(4, "く");}});
            put(79, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "る"); put(2, "き"); put(3, "つ"); put(4, "づ"); put(5, "け"); put(6, "る");}});
            put(80, new HashMap<Integer, String>() {{put(0, "ち"); put(1, "りゃ"); put(2, "く");}});
            put(81, new HashMap<Integer, String>() {{put(0, "お"); put(1, "ん"); put(2, "が"); put(3, "く"); put(4, "ひょう"); put(5, "ろ"); put(6, "ん"); put(7, "か");}});
            put(82, new HashMap<Integer, String>() {{put(0, "げ"); put(1, "ん"); put(2, "き");}});
            put(83, new HashMap<Integer, String>() {{put(0, "え"); put(1, "い"); put(2, "じゅ");}});
            put(84, new HashMap<Integer, String>() {{put(0, "ぎゃ"); put(1, "くう"); put(2, "ん");}});
            put(85, new HashMap<Integer, String>() {{put(0, "し"); put(1, "ぜ"); put(2, "ん"); put(3, "びょう"); put(4, "しゃ");}});
            put(86, new HashMap<Integer, String>() {{put(0, "う"); put(1, "そ"); put(2, "っぱ"); put(3, "っぴゃ"); put(4, "く");}});
            put(87, new HashMap<Integer, String>() {{put(0, "ぶ"); put(1, "った"); put(2, "い");}});
            put(88, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "た"); put(2, "り"); put(3, "を"); put(4, "つ"); put(5, "け"); put(6, "る");}});
            put(89, new HashMap<Integer, String>() {{put(0, "い"); put(1, "の"); put(2, "り"); put(3, "も"); put(4, "と"); put(5, "め"); put(6, "る");}});
            put(90, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "げ"); put(2, "る");}});
            put(91, new HashMap<Integer, String>() {{put(0, "どう"); put(1, "き"); put(2, "づ"); put(3, "け");}});
            put(92, new HashMap<Integer, String>() {{put(0, "か"); put(1, "っぱ"); put(2, "ん");}});
            put(93, new HashMap<Integer, String>() {{put(0, "びゅう"); put(1, "け"); put(2, "ん");}});
            put(94, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "そ"); put(2, "ぶ");}});
            put(95, new HashMap<Integer, String>() {{put(0, "け"); put(1, "い"); put(2, "りゃ"); put(3, "く");}});
            put(96, new HashMap<Integer, String>() {{put(0, "ず"); put(1, "あ"); put(2, "ん"); put(3, "か");}});
            put(97, new HashMap<Integer, String>() {{put(0, "い"); put(1, "じゅう");}});
            put(98, new HashMap<Integer, String>() {{put(0, "か"); put(1, "ん"); put(2, "びょう"); put(3, "に"); put(4, "ん");}});
            put(99, new HashMap<Integer, String>() {{put(0, "か"); put(1, "か"); put(2, "く"); put(3, "ひょう");}});
            put(100, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "い"); put(2, "た"); put(3, "しゅ"); put(4, "ぎ");}});
            put(101, new HashMap<Integer, String>() {{put(0, "つ"); put(1, "ら"); put(2, "ぬ"); put(3, "く");}});
            put(102, new HashMap<Integer, String>() {{put(0, "は"); put(1, "っぴゃ"); put(2, "く"); put(3, "ま"); put(4, "ん");}});
            put(103, new HashMap<Integer, String>() {{put(0, "げ"); put(1, "ん"); put(2, "か"); put(3, "い"); put(4, "じょう"); put(5, "きょう");}});
            put(104, new HashMap<Integer, String>() {{put(0, "しょ"); put(1, "く"); put(2, "どう");}});
            put(105, new HashMap<Integer, String>() {{put(0, "こう"); put(1, "べ");}});
            put(106, new HashMap<Integer, String>() {{put(0, "え"); put(1, "ん"); put(2, "ぴ"); put(3, "つ");}});
            put(107, new HashMap<Integer, String>() {{put(0, "ゆう"); put(1, "ま"); put(2, "ぐ"); put(3, "れ");}});
            put(108, new HashMap<Integer, String>() {{put(0, "おお"); put(1, "ざ"); put(2, "ら");}});
            put(109, new HashMap<Integer, String>() {{put(0, "た"); put(1, "ぢ"); put(2, "か"); put(3, "ら");}});
            put(110, new HashMap<Integer, String>() {{put(0, "た"); put(1, "て"); put(2, "も"); put(3, "の");}});
            put(111, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "い"); put(2, "ぼ"); put(3, "れ");}});
            put(112, new HashMap<Integer, String>() {{put(0, "ね"); put(1, "ん"); put(2, "が"); put(3, "っぴ");}});
            put(113, new HashMap<Integer, String>() {{put(0, "ひゅ"); put(1, "ど"); put(2, "ら");}});
            put(114, new HashMap<Integer, String>() {{put(0, "お"); put(1, "ぎ"); put(2, "な"); put(3, "い"); put(4, "あ"); put(5, "う");}});
            put(115, new HashMap<Integer, String>() {{put(0, "こ"); put(1, "にゃ"); put(2, "っく");}});
            put(116, new HashMap<Integer, String>() {{put(0, "う"); put(1, "ら"); put(2, "ざ"); put(3, "と");}});
            put(117, new HashMap<Integer, String>() {{put(0, "い"); put(1, "ん"); put(2, "ちょう");}});
            put(118, new HashMap<Integer, String>() {{put(0, "りゃ"); put(1, "く"); put(2, "しょ");}});
            put(119, new HashMap<Integer, String>() {{put(0, "さ"); put(1, "ん"); put(2, "ぽ");}});
            put(120, new HashMap<Integer, String>() {{put(0, "ぎゃ"); put(1, "く"); put(2, "そう");}});
            put(121, new HashMap<Integer, String>() {{put(0, "こ"); put(1, "ど"); put(2, "も"); put(3, "べ"); put(4, "や");}});
            put(122, new HashMap<Integer, String>() {{put(0, "い"); put(1, "ち"); put(2, "ば"); put(3, "ん");}});
            put(123, new HashMap<Integer, String>() {{put(0, "う"); put(1, "ひょう");}});
            put(124, new HashMap<Integer, String>() {{put(0, "ご"); put(1, "びゅう");}});
            put(125, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "し"); put(2, "な"); put(3, "み");}});
            put(126, new HashMap<Integer, String>() {{put(0, "う"); put(1, "で"); put(2, "く"); put(3, "び");}});
            put(127, new HashMap<Integer, String>() {{put(0,"ぐ"); put(1,"ん"); put(2,"じ"); put(3,"ほう"); put(4,"て"); put(5,"い");}});
            put(128, new HashMap<Integer, String>() {{put(0,"みゅう"); put(1,"じ"); put(2,"っく");}});
            put(129, new HashMap<Integer, String>() {{put(0,"あ"); put(1,"ら"); put(2,"ん"); put(3,"にゃ");}});
            put(130, new HashMap<Integer, String>() {{put(0,"げ"); put(1,"ん"); put(2,"ぴょう");}});
            put(131, new HashMap<Integer, String>() {{put(0,"か"); put(1,"ふ"); put(2,"ん");}});
            put(132, new HashMap<Integer, String>() {{put(0,"か"); put(1,"ぞ"); put(2,"く");}});
            put(133, new HashMap<Integer, String>() {{put(0,"し"); put(1,"ご"); put(2,"と");}});
            put(134, new HashMap<Integer, String>() {{put(0,"あ"); put(1,"ま"); put(2,"ぎ");}});
            put(135, new HashMap<Integer, String>() {{put(0,"え"); put(1,"ん"); put(2,"ぽ"); put(3,"ん");}});
            put(136, new HashMap<Integer, String>() {{put(0,"あ"); put(1,"お"); put(2,"ぞ"); put(3,"ら");}});
            put(137, new HashMap<Integer, String>() {{put(0,"あ"); put(1,"ぶ"); put(2,"ら");}});
            put(138, new HashMap<Integer, String>() {{put(0,"も"); put(1,"く"); put(2,"て"); put(3,"きい"); put(4,"し"); put(5,"き");}});
            put(139, new HashMap<Integer, String>() {{put(0,"ちゃ"); put(1,"く"); put(2,"い");}});
            put(140, new HashMap<Integer, String>() {{put(0,"あ"); put(1,"つ"); put(2,"い");}});
            put(141, new HashMap<Integer, String>() {{put(0,"い"); put(1,"ち"); put(2,"ど"); put(3,"だ"); put(4,"け");}});
            put(142, new HashMap<Integer, String>() {{put(0,"か"); put(1,"よう"); put(2,"び");}});
            put(143, new HashMap<Integer, String>() {{put(0,"びょう"); put(1,"き");}});
            put(144, new HashMap<Integer, String>() {{put(0,"い"); put(1,"ちょう");}});
            put(145, new HashMap<Integer, String>() {{put(0,"し"); put(1,"げ"); put(2,"く");}});
            put(146, new HashMap<Integer, String>() {{put(0,"に"); put(1,"ひゃ"); put(2,"く");}});
            put(147, new HashMap<Integer, String>() {{put(0,"き"); put(1,"っぽう");}});
            put(148, new HashMap<Integer, String>() {{put(0,"ぶ"); put(1,"ん"); put(2,"みゃ"); put(3,"く");}});
            put(149, new HashMap<Integer, String>() {{put(0,"あ"); put(1,"い"); put(2,"ちょう");}});
            put(150, new HashMap<Integer, String>() {{put(0,"せ"); put(1,"い"); put(2,"しい"); put(3,"ち"); put(4,"にょ");}});
            put(151, new HashMap<Integer, String>() {{put(0,"が"); put(1,"く"); put(2,"ぎょ");}});
            put(152, new HashMap<Integer, String>() {{put(0,"こ"); put(1,"く"); put(2,"りゅう");}});
            put(153, new HashMap<Integer, String>() {{put(0,"ふ"); put(1,"り");}});
            put(154, new HashMap<Integer, String>() {{put(0,"あ"); put(1,"ね"); put(2,"った"); put(3,"い");}});
            put(155, new HashMap<Integer, String>() {{put(0,"き"); put(1,"へ"); put(2,"い"); put(3,"た"); put(4,"い");}});
            put(156, new HashMap<Integer, String>() {{put(0,"う"); put(1,"ちゅう"); put(2,"ぞう");}});
            put(157, new HashMap<Integer, String>() {{put(0,"か"); put(1,"ぜ");}});
            put(158, new HashMap<Integer, String>() {{put(0,"た"); put(1,"め"); put(2,"る");}});
            put(159, new HashMap<Integer, String>() {{put(0,"か"); put(1,"い"); put(2,"な"); put(3,"ん"); put(4,"ぷう");}});
            put(160, new HashMap<Integer, String>() {{put(0,"う"); put(1,"ん"); put(2,"ゆ"); put(3,"ぎょう"); put(4,"しゃ");}});
            put(161, new HashMap<Integer, String>() {{put(0,"し"); put(1,"っぺ"); put(2,"い");}});
            put(162, new HashMap<Integer, String>() {{put(0,"あ"); put(1,"ん"); put(2,"りょ"); put(3,"く"); put(4,"しょ"); put(5,"く");}});
            put(163, new HashMap<Integer, String>() {{put(0,"あ"); put(1,"お"); put(2,"て"); put(3,"ん"); put(4, "じょう"); put(5,"よ"); put(6,"さ"); put(7,"ん");}});
            put(164, new HashMap<Integer, String>() {{put(0,"じゅ"); put(1,"みょう");}});
            put(165, new HashMap<Integer, String>() {{put(0,"い"); put(1,"た"); put(2,"だ"); put(3,"け"); put(4,"な"); put(5,"い");}});
            put(166, new HashMap<Integer, String>() {{put(0,"つ"); put(1,"づ"); put(2,"り"); put(3,"じ");}});
            put(167, new HashMap<Integer, String>() {{put(0,"じ"); put(1,"ん"); put(2,"みゃ"); put(3,"く");}});
            put(168, new HashMap<Integer, String>() {{put(0,"え"); put(1,"みゅ"); put(2,"れえ"); put(3,"しょ"); put(4,"ん");}});
            put(169, new HashMap<Integer, String>() {{put(0,"くう"); put(1,"き"); put(2,"れ"); put(3,"い"); put(4,"きゃ"); put(5,"く");}});
            put(170, new HashMap<Integer, String>() {{put(0,"か"); put(1,"し"); put(2,"つ"); put(3,"を"); put(4,"ゆ"); put(5,"る"); put(6,"す");}});
            put(171, new HashMap<Integer, String>() {{put(0,"きょう"); put(1,"じゃ"); put(2,"く"); put(3,"ほう");}});
            put(172, new HashMap<Integer, String>() {{put(0,"ぎゅう"); put(1,"ら"); put(2,"く");}});
            put(173, new HashMap<Integer, String>() {{put(0,"ぴゅ"); put(1,"ぴゅ");}});
            put(174, new HashMap<Integer, String>() {{put(0,"ひゅう"); put(1,"も"); put(2,"あ");}});
            put(175, new HashMap<Integer, String>() {{put(0,"か"); put(1,"ん"); put(2,"よう"); put(3,"ご");}});
            put(176, new HashMap<Integer, String>() {{put(0,"みょう"); put(1,"きょう");}});
            put(177, new HashMap<Integer, String>() {{put(0,"きゅう"); put(1,"こう");}});
            put(178, new HashMap<Integer, String>() {{put(0,"い"); put(1,"ち"); put(2,"りょう"); put(3,"ね"); put(4,"ん");}});
            put(179, new HashMap<Integer, String>() {{put(0,"しょう"); put(1,"か"); put(2,"い");}});
            put(180, new HashMap<Integer, String>() {{put(0,"い"); put(1,"け");}});
            put(181, new HashMap<Integer, String>() {{put(0, "ひ"); put(1, "と"); put(2, "こ"); put(3, "きゅう");}});
            put(182, new HashMap<Integer, String>() {{put(0, "え"); put(1, "ふ"); put(2, "で");}});
            put(183, new HashMap<Integer, String>() {{put(0, "き"); put(1, "ん"); put(2, "ぺ"); put(3, "ん");}});
            put(184, new HashMap<Integer, String>() {{put(0, "か"); put(1, "い"); put(2, "ほう");}});
            put(185, new HashMap<Integer, String>() {{put(0, "びゃ"); put(1, "く"); put(2, "だ"); put(3, "ん"); put(4, "ゆ");}});
            put(186, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "い"); put(2, "わ");}});
            put(187, new HashMap<Integer, String>() {{put(0, "そう"); put(1, "し"); put(2, "ん"); put(3, "しゃ");}});
            put(188, new HashMap<Integer, String>() {{put(0, "みゅう"); put(1, "と");}});
            put(189, new HashMap<Integer, String>() {{put(0, "そう"); put(1, "ご");}});
            put(190, new HashMap<Integer, String>() {{put(0, "い"); put(1, "ち"); put(2, "りょう"); put(3, "じ"); put(4, "つ");}});
            put(191, new HashMap<Integer, String>() {{put(0, "い"); put(1, "っぷ"); put(2, "ん");}});
            put(192, new HashMap<Integer, String>() {{put(0, "こ"); put(1, "ん"); put(2, "しゅう");}});
            put(193, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "と"); put(2, "で");}});
            put(194, new HashMap<Integer, String>() {{put(0, "く"); put(1, "そ"); put(2, "ぢ"); put(3, "か"); put(4, "ら");}});
            put(195, new HashMap<Integer, String>() {{put(0, "きょ"); put(1, "りゅう"); put(2, "み"); put(3, "ん");}});
            put(196, new HashMap<Integer, String>() {{put(0, "う"); put(1, "す"); put(2, "び");}});
            put(197, new HashMap<Integer, String>() {{put(0, "あ"); put(1, "お"); put(2, "ば");}});
            put(198, new HashMap<Integer, String>() {{put(0, "ぐ"); put(1, "ん"); put(2, "りゃ"); put(3, "く"); put(4, "か");}});
            // Last entry is key 199, giving 200 words. The prepareData loop runs over exactly
            // these keys, so every other table is read at 0..199.
            put(199, new HashMap<Integer, String>() {{put(0, "にょ"); put(1, "に"); put(2, "ん");}});
        }
    };

    /**
     * Read from a helper object at field initialization. prepareData expects its keys to match
     * hiragana's 0..199, and a word missing here makes katakanaData hold null for that index.
     */
    private Map<Integer, Map<Integer, String>> katakana = new TrainingConstructorKatakanaWords().katakana;

    /**
     * Indexed like hiragana. Its parts serve as the title for latin questions and as the variants
     * for Japanese ones, so every word needs a latin entry.
     */
    private Map<Integer, Map<Integer, String>> latin = new TrainingConstructorLatinWords().latin;

    /**
     * Becomes translateData when the language code is ru.
     */
    private Map<Integer, String> translateRus = new TrainingConstructorRusTranslations().translateRus;

    /**
     * Becomes translateData when the language code is uk.
     */
    private Map<Integer, String> translateUkr = new TrainingConstructorUkrTranslations().translateUkr;

    /**
     * Keys are question indices, looked up by questionIndex through translateData.
     */
    private Map<Integer, String> translateEng = new HashMap<Integer, String>() {
        {
            // Key 0 is the meaning of hiragana word 0, and each key pairs with the hiragana entry
            // of the same number. This table is also the fallback for en and any code without its
            // own case.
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
            // Last key 199 matches the last hiragana entry, so every word index drawn has an
            // English text.
            put(199, "women");
        }
    };

    /**
     * Set once in the constructor. It decides whether the Japanese side of a question comes from
     * hiragana, from katakana, or, with both, from a script drawn at random on each use.
     */
    private TrainingModel.AlphabetType alphabetType;

    /**
     * Setup runs in a fixed order: store the script choice, build the working maps and pick the
     * translation table, then try to generate the first question. If the count check fails, the
     * object is still created, but its question fields stay null or empty.
     */
    public TrainingConstructorModel(TrainingModel.AlphabetType alphabetType) {
        this.alphabetType = alphabetType;
        // Generation reads the data maps, so they must be filled first.
        this.prepareData();
        // Later questions come from calling startGenerate again. prepareData does not run again,
        // so the language read during construction stays in effect for this instance.
        this.startGenerate();
    }

    /**
     * On success, replaces the whole question. Each setter assigns new maps, so maps a caller
     * fetched earlier keep the previous question's content instead of being cleared or refilled.
     */
    public void startGenerate() {

        // When this check fails, nothing is regenerated. Public fields keep their previous values,
        // or null and empty maps after construction.
        boolean canCreate = TrainingModel.checkTrainersCount(TrainingModel.TrainingType.constructor);
        if(canCreate) {
            // Order matters: type and index come before the title and translation, and
            // variantsTitle comes before the maps and answer derived from it.
            this.setQuestionType();
            // Runs before any title or variant setter, since each of them looks up this index in
            // the working maps.
            this.setQuestionIndex();
            this.setQuestionTitle();
            this.setQuestionTranslate();
            this.setVariantsTitle();
            // Slots are drawn from 0..variantsTitle.size()-1. For a three-part word the result is
            // some ordering of 0, 1 and 2 spread over keys 0, 1 and 2.
            this.setVariantsIndex();
            this.setAnswersIndex();
            // Last step, because it only reads variantsTitle, which is already complete at this
            // point.
            this.setCorrectAnswer();
        }

    }

    /**
     * Builds the three working letter maps from the source tables and selects one translation
     * table. It runs once per instance, from the constructor, before the first question.
     */
    private void prepareData() {

        // This empty map is always replaced, because the switch below has a default branch.
        Map<Integer, String> translateTarget = new HashMap<Integer, String>();

        // Fresh maps replace the empty ones from the field initializers. The values stored later
        // are the inner word maps themselves, so hiraganaData and hiragana share the same part
        // maps.
        hiraganaData = new HashMap<Integer, Map<Integer, String>>();
        katakanaData = new HashMap<Integer, Map<Integer, String>>();
        latinData = new HashMap<Integer, Map<Integer, String>>();

        // A null code would make the string switch throw NullPointerException, because a switch on
        // a String dereferences it.
        String currentLanguage = Utils.shared().currentLanguage();
        // Any language other than ru or uk falls back to the English translations.
        switch (currentLanguage) {
            // The en case and the default branch pick the same table, so listing en separately
            // does not change the result.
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
            // Keys run 0..size-1, matching hiragana's own keys. If hiragana had a gap, get would
            // return null, and a null word would be stored under that key.
            hiraganaData.put(i, hiragana.get(i));
            katakanaData.put(i, katakana.get(i));
            latinData.put(i, latin.get(i));
            // Same assignment on every pass. If hiragana is empty, translateData keeps its
            // previous value.
            translateData = translateTarget;
        }
    }

    /**
     * nextInt(2) gives 0 or 1 with equal chance, so about half the questions show the latin word
     * and half show the Japanese one.
     */
    private void setQuestionType() {
        Integer rand = getRandomFrom0(1);
        // rand is unboxed for the comparison with 1, and 0 takes the else branch.
        if(rand == 1) {
            questionType = TrainingModel.GameType.latin;
        } else {
            // Japanese here means the script is resolved later from alphabetType, separately in
            // setQuestionTitle and in setVariantsTitle.
            questionType = TrainingModel.GameType.japan;
        }
    }

    /**
     * The index is drawn once per question and then read by every later setter, so all of them
     * refer to the same word.
     */
    private void setQuestionIndex() {
        questionIndex = getRandomIndex();
    }

    /**
     * Builds the question word. A latin question uses latinData, and a Japanese one uses the
     * script that alphabetType allows.
     */
    private void setQuestionTitle() {
        // Placeholder that each branch below replaces.
        Map<Integer, Map<Integer, String>> target = new HashMap<Integer, Map<Integer, String>>();
        if(questionType == TrainingModel.GameType.latin) {
            target = latinData;
        } else {
            // A null alphabetType makes this enum switch throw NullPointerException.
            switch (alphabetType) {
                case hiragana:
                    target = hiraganaData;
                    break;
                case katakana:
                    target = katakanaData;
                    break;
                case both:
                    // With both scripts, 1 picks hiragana and 0 picks katakana, each equally
                    // likely. Only the title is affected here.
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
        // Starts empty, so a word with zero parts gives an empty title rather than null.
        String result = "";
        for(int i = 0; i <= (count - 1); i++) {
            result += target.get(questionIndex).get(i);
        }
        // Assigned only after the whole word is joined, so readers never see a partly built title.
        questionTitle = result;
    }

    /**
     * Reads the translation for the word just chosen. It does not depend on questionType, so the
     * same text appears whichever script is shown.
     */
    private void setQuestionTranslate() {
        // translateData keys must line up with the indices of the letter data. A missing key
        // leaves questionTranslate null.
        questionTranslate = translateData.get(questionIndex);
    }

    /**
     * Fills variantsTitle with the answer-script parts of the same word chosen in
     * setQuestionIndex.
     */
    private void setVariantsTitle() {
        Map<Integer, Map<Integer, String>> target = new HashMap<Integer, Map<Integer, String>>();
        // A new map on each call keeps a shorter word from inheriting leftover keys from a longer
        // previous one.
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
                    // With both scripts, a latin question can get hiragana or katakana pieces,
                    // chosen here with equal odds.
                    Integer rand1 =  getRandomFrom0(1);
                    if(rand1 ==1) {
                        target = hiraganaData;
                    } else {
                        target = katakanaData;
                    }
                    break;
            }
        } else {
            // For a Japanese question the variants are always latin, whatever alphabetType is set.
            target = latinData;
        }

        // Keys are copied as 0..count-1, and setCorrectAnswer depends on that order.
        Integer count = target.get(questionIndex).size();
        for(int i = 0; i <= (count - 1); i++) {
            // The stored value is the part string itself. Position i in variantsTitle is therefore
            // part i of the word.
            variantsTitle.put(i , target.get(questionIndex).get(i));
        }
    }

    /**
     * Maps each position in variantsTitle to a display slot, so the pieces can be shown in an
     * order that differs from the word.
     */
    private void setVariantsIndex() {
        // Gives each letter position a distinct shuffled slot. Must run after setVariantsTitle,
        // which sets the size of the range and the keys iterated.
        variantsIndex = new HashMap<Integer, Integer>();
        // Iteration order of the HashMap does not affect correctness here. Every key gets one
        // slot, and the duplicate check keeps slots distinct.
        for (Map.Entry<Integer, String> variant: variantsTitle.entrySet()) {
            // Example with three parts: the draws might give 2, then 2 again (redrawn), then 0,
            // then 1, ending as {0:2, 1:0, 2:1}.
            variantsIndex.put(variant.getKey(), getRandomIndexWithOutDublicate());
        }
    }

    /**
     * Initializes the answer map with one entry per letter position of the current variants.
     */
    private void setAnswersIndex() {
        // One entry per key of variantsTitle, each starting at -1. Must run after setVariantsTitle
        // so the keys match.
        answersIndex = new HashMap<Integer, Integer>();
        for (Map.Entry<Integer, String> variant: variantsTitle.entrySet()) {
            // -1 lies outside the slot range 0..size-1, so it cannot be mistaken for a real slot
            // number.
            answersIndex.put(variant.getKey(), -1);
        }
    }

    /**
     * Example: variantsTitle {0:"a", 1:"b", 2:"c"} gives "abc", whatever shuffled slots
     * variantsIndex holds.
     */
    private void setCorrectAnswer() {
        String result = "";
        // Joins variantsTitle in key order 0..size-1. This relies on setVariantsTitle storing keys
        // contiguously from 0, so the result is the unshuffled word in the answer script.
        for(int i = 0; i <= (variantsTitle.size() - 1); i++) {
            // Reads by key rather than by iterating the map, so HashMap ordering cannot scramble
            // the answer.
            result += variantsTitle.get(i);
        }
        correctAnswer = result;
    }

    /**
     * Creates a new Random on each call. Results are uniform over 0..maxNumber, both ends
     * included.
     */
    public Integer getRandomFrom0(Integer maxNumber) {
        Random rand = new Random();
        // Inclusive upper bound: getRandomFrom0(1) yields 0 or 1. maxNumber below 0 makes nextInt
        // throw.
        Integer n = rand.nextInt(maxNumber + 1);
        return n;
    }

    /**
     * Uses latinData's size as the range, and after prepareData that size equals hiragana's entry
     * count.
     */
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
        // Set when the scan below finds that rand is already assigned to another position.
        boolean dbl = false;
        // Scans only the slots filled so far in this pass, so setVariantsIndex must reset
        // variantsIndex before it starts drawing.
        for (Map.Entry<Integer, Integer> variant: variantsIndex.entrySet()) {
            // A single match is enough to reject rand, so the scan stops there.
            if (variant.getValue() == rand) {
                dbl = true;
                break;
            }
        }
        // An unused value is returned at once and becomes the slot for the key that
        // setVariantsIndex is currently filling.
        if(!dbl) {
            return rand;
        } else {
            // Redraws until the value is unused. The last slot can take several tries, since only
            // one value out of size is still free.
            return getRandomIndexWithOutDublicate();
        }
    }

}
