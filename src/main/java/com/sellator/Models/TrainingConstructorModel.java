package com.sellator.Models;

import com.sellator.Utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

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
    public String questionTitle;                                            // word from translate
    public String questionTranslate;                                        // question word for translate
    public Map<Integer, Integer> answersIndex = new HashMap<>();            // array of correct answers
    public String correctAnswer;                                            // correct answer
    public Integer questionIndex;                                           // question index

    // training params
    private TrainingModel.GameType questionType;                    // question type

    // internal vars model
    private Map<Integer, Map<Integer, String>> hiraganaData = new HashMap<>();  // hiragana questions data
    private Map<Integer, Map<Integer, String>> katakanaData = new HashMap<>();   // list of katakana
    private Map<Integer, Map<Integer, String>> latinData = new HashMap<>();     // list of romaji
    public Map<Integer, String> translateData = new HashMap<>();    // list of translate

    // hiragana syllables of each word, keyed by word index
    private Map<Integer, Map<Integer, String>> hiragana = new HashMap<Integer, Map<Integer, String>>() {
        {
            put(0, new HashMap<Integer, String>() {{put(0, "い"); put(1, "か"); put(2, "だ"); put(3, "い"); put(4, "が"); put(5, "く");}});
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
            put(199, new HashMap<Integer, String>() {{put(0, "にょ"); put(1, "に"); put(2, "ん");}});
        }
    };

    /**
     * Holds a fixed list of katakana words split into syllables. The field initializer runs on every
     * construction, so each TrainingConstructorModel instance builds and keeps its own copy of the
     * whole table rather than sharing one.
     */

    // Katakana words: word index -> (position in word -> katakana syllable)
    private Map<Integer, Map<Integer, String>> katakana = new HashMap<Integer, Map<Integer, String>>() {{
        // Each put(...) followed by a {{ }} block creates an anonymous HashMap subclass whose
        // instance initializer performs the inner puts. Every such inner map holds a reference to
        // the enclosing outer map, and the outer map holds one to this model. That makes 201 map
        // objects (200 words plus the outer map), all reachable from one model instance.
        put(0, new HashMap<Integer, String>(){{
            // Within every word the position keys run from 0 upward with no gaps, so a word's
            // size() equals its number of positions. Order comes only from these keys, because
            // HashMap does not promise any iteration order. Read a word with get(0) through
            // get(size()-1) rather than by iterating values(). This word also shows that a
            // syllable can repeat: イ sits at both 0 and 3.
            put(0, "イ");   put(1, "カ");   put(2, "ダ");   put(3, "イ");   put(4, "ガ");   put(5, "ク");
        }});
        put(1, new HashMap<Integer, String>(){{
            // A position can hold more than one character. Small kana and the long-vowel mark ー
            // stay attached to the syllable they modify. Here the 5 positions add up to 9
            // characters (1+1+3+1+3), so the character length of the joined word is not the
            // position count.
            put(0, "カ");   put(1, "ン");   put(2, "ジョー");   put(3, "イ");   put(4, "ニュー");
        }});

        put(2, new HashMap<Integer, String>(){{
            put(0, "ハ");   put(1, "ジ");   put(2, "メ");   put(3, "ル");
        }});
        put(3, new HashMap<Integer, String>(){{
            put(0, "エ");   put(1, "キ");   put(2, "ビ");   put(3, "ル");
        }});
        put(4, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "ヌ");
        }});
        put(5, new HashMap<Integer, String>(){{
            // The small ッ is stored at the front of the syllable that follows it, not as a
            // position of its own. This word is therefore ロ | ッピャ | ク: 3 positions and 5
            // characters (1+3+1). Words 10, 16, 33, 34, 59, 61, 86, 87, 92, 102, 112, 115, 128,
            // 147, 154, 161 and 191 follow the same rule. Splitting ッ off would change their
            // position counts.
            put(0, "ロ");   put(1, "ッピャ");   put(2, "ク");
        }});

        put(6, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "イ");   put(2, "ニュー");
        }});
        put(7, new HashMap<Integer, String>(){{
            put(0, "ネ");   put(1, "ン");   put(2, "ジ");   put(3, "ホー");   put(4, "コ");   put(5, "ク");
        }});

        put(8, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "イ");   put(2, "ジョー");
        }});
        put(9, new HashMap<Integer, String>(){{
            put(0, "クー");   put(1, "キ");   put(2, "ヌ");   put(3, "キ");
        }});
        put(10, new HashMap<Integer, String>(){{
            put(0, "ド");   put(1, "ッピュ");
        }});

        put(11, new HashMap<Integer, String>(){{
            put(0, "ヒュー");   put(1, "マ");   put(2, "ン");
        }});
        put(12, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "ミ");   put(2, "ボー");   put(3, "ズ");
        }});
        put(13, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "カ");   put(2, "チャ");   put(3, "ン");
        }});
        put(14, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ン");   put(2, "ペ");   put(3, "キ");
        }});
        put(15, new HashMap<Integer, String>(){{
            put(0, "シ");   put(1, "ア");   put(2, "ワ");   put(3, "セ");   put(4, "モ");   put(5, "ノ");
        }});
        put(16, new HashMap<Integer, String>(){{
            put(0, "キ");   put(1, "ップ");
        }});
        put(17, new HashMap<Integer, String>(){{
            put(0, "ギュー");   put(1, "ニュー");
        }});
        put(18, new HashMap<Integer, String>(){{
            put(0, "ワ");   put(1, "タ");   put(2, "シ");
        }});
        put(19, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ン");   put(2, "パ");   put(3, "イ");
        }});
        put(20, new HashMap<Integer, String>(){{
            put(0, "ネ");   put(1, "カ");   put(2, "タ");
        }});
        put(21, new HashMap<Integer, String>(){{
            put(0, "エ");   put(1, "ン");   put(2, "ジャ");
        }});
        put(22, new HashMap<Integer, String>(){{
            put(0, "ム");   put(1, "カ");   put(2, "シ");
        }});
        put(23, new HashMap<Integer, String>(){{
            put(0, "キョー");   put(1, "リュー");
        }});
        put(24, new HashMap<Integer, String>(){{
            // ヲ takes a position of its own in this word, as it does in words 24, 66 and 170. Like
            // every other entry, it is compared as an exact string.
            put(0, "イ");   put(1, "ノ");   put(2, "リ");   put(3, "ヲ");   put(4, "サ");   put(5, "サ");   put(6, "ゲ");   put(7, "ル");
        }});

        put(25, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "イ");   put(2, "ビャ");   put(3, "ク");   put(4, "イ");   put(5, "ラ");   put(6, "イ");
        }});
        put(26, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ン");   put(2, "ソ");   put(3, "ク");
        }});
        put(27, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "ラ");   put(2, "ベ");
        }});
        put(28, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "チ");   put(2, "ホ");   put(3, "ロ");   put(4, "ボ");   put(5, "ス");
        }});
        put(29, new HashMap<Integer, String>(){{
            put(0, "イー");   put(1, "ヤ");   put(2, "ブ");   put(3, "ル");
        }});
        put(30, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ズ");   put(2, "ケ");   put(3, "イ");   put(4, "レ");
        }});
        put(31, new HashMap<Integer, String>(){{
            put(0, "コー");   put(1, "チャ");
        }});

        put(32, new HashMap<Integer, String>(){{
            put(0, "ロ");   put(1, "ン");   put(2, "ピョー");
        }});
        put(33, new HashMap<Integer, String>(){{
            put(0, "ダ");   put(1, "イ");   put(2, "ヒャ");   put(3, "ッカ");
        }});
        put(34, new HashMap<Integer, String>(){{
            put(0, "ゼ");  put(1, "ッタ");   put(2, "イ");
        }});
        put(35, new HashMap<Integer, String>(){{
            put(0, "ギュー");   put(1, "ニ");   put(2, "ク");
        }});
        put(36, new HashMap<Integer, String>(){{
            put(0, "オ");   put(1, "ヤ");   put(2, "ユ");   put(3, "ビ");
        }});
        put(37, new HashMap<Integer, String>(){{
            put(0, "ヘ");   put(1, "ヤ");
        }});
        put(38, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ン");   put(2, "ジャ");
        }});
        put(39, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "リ");   put(2, "バ");
        }});
        put(40, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "チュー");   put(2, "サ");   put(3, "ン");   put(4, "ギョー");
        }});

        put(41, new HashMap<Integer, String>(){{
            put(0, "エ");   put(1, "ゾー");
        }});
        put(42, new HashMap<Integer, String>(){{
            put(0, "オ");   put(1, "ン");   put(2, "ピョー");
        }});
        put(43, new HashMap<Integer, String>(){{
            // This is the longest word, with 9 positions (0 to 8). Every other word has between 2
            // and 8 positions, and the shortest, such as word 4, have 2. Anything that assigns one
            // slot per position has to allow for 9.
            put(0, "ア");   put(1, "リ");   put(2, "ガ");   put(3, "トー");   put(4, "ゴ");   put(5, "ザ");   put(6, "イ");   put(7, "マ");   put(8, "ス");
        }});
        put(44, new HashMap<Integer, String>(){{
            put(0, "ドー");   put(1, "ミャ");   put(2, "ク");
        }});
        put(45, new HashMap<Integer, String>(){{
            put(0, "グ");   put(1, "ン");   put(2, "ゼ");   put(3, "イ");
        }});
        put(46, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ブ");   put(2, "ラ");   put(3, "エ");
        }});
        put(47, new HashMap<Integer, String>(){{
            put(0, "ム");   put(1, "ズ");   put(2, "カ");   put(3, "シー");
        }});
        put(48, new HashMap<Integer, String>(){{
            put(0, "オ");   put(1, "ハ");   put(2, "ヨー");   put(3, "ゴ");   put(4, "ザ");   put(5, "イ");   put(6, "マ");   put(7, "ス");
        }});
        put(49, new HashMap<Integer, String>(){{
            put(0, "ギャ");   put(1, "ク");   put(2, "セ");   put(3, "ツ");
        }});
        put(50, new HashMap<Integer, String>(){{
            put(0, "ナ");   put(1, "ン");   put(2, "ビャ");   put(3, "ク");
        }});

        put(51, new HashMap<Integer, String>(){{
            put(0, "シュ");   put(1, "ジ");   put(2, "ツ");   put(3, "ル");   put(4, "イ");
        }});
        put(52, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "チ");   put(2, "ク");   put(3, "ビョー");   put(4, "イ");   put(5, "ン");
        }});
        put(53, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "マ");   put(2, "グ");   put(3, "モ");
        }});
        put(54, new HashMap<Integer, String>(){{
            put(0, "ヘ");   put(1, "タ");
        }});
        put(55, new HashMap<Integer, String>(){{
            put(0, "メ");   put(1, "キ");   put(2, "キ");
        }});
        put(56, new HashMap<Integer, String>(){{
            put(0, "コ");   put(1, "ン");   put(2, "ミョー");   put(3, "ニ");   put(4, "チ");
        }});
        put(57, new HashMap<Integer, String>(){{
            put(0, "ハ");   put(1, "コ");
        }});
        put(58, new HashMap<Integer, String>(){{
            put(0, "グ");   put(1, "ニャ");   put(2, "リ");
        }});
        put(59, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "ッカ");   put(2, "ノ");   put(3, "チョー");
        }});

        put(60, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ン");   put(2, "ソー");   put(3, "ギュー");   put(4, "ニュー");
        }});
        put(61, new HashMap<Integer, String>(){{
            put(0, "ブ");   put(1, "ッシ");   put(2, "ン");   put(3, "イ");   put(4, "チ");   put(5, "ニョ");
        }});
        put(62, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "イ");   put(2, "チュー");
        }});
        put(63, new HashMap<Integer, String>(){{
            put(0, "ヒョー");   put(1, "キュー");
        }});
        put(64, new HashMap<Integer, String>(){{
            put(0, "キ");   put(1, "ン");   put(2, "ピ");   put(3, "ン");
        }});
        put(65, new HashMap<Integer, String>(){{
            put(0, "フ");   put(1, "ユ");   put(2, "ム");   put(3, "キ");
        }});
        put(66, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "イ");   put(2, "サ");   put(3, "ツ");   put(4, "ヲ");   put(5, "カ");   put(6, "ワ");   put(7, "ス");
        }});
        put(67, new HashMap<Integer, String>(){{
            put(0, "マ");   put(1, "ヂ");   put(2, "カ");   put(3, "イ");
        }});
        put(68, new HashMap<Integer, String>(){{
            // The same string may fill several positions in one word. ピュー appears twice here, サ
            // twice in word 24, キ twice in word 55 and カ twice in word 99. A syllable therefore
            // does not identify its position, and only the position key says where a syllable
            // belongs. Matching by value alone would accept either slot.
            put(0, "ピュー");   put(1, "ピュー");
        }});
        put(69, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "タ");   put(2, "イ");   put(3, "ハ");   put(4, "ジ");   put(5, "メ");   put(6, "ル");
        }});
        put(70, new HashMap<Integer, String>(){{
            put(0, "シ");   put(1, "ン");   put(2, "パ");   put(3, "イ");
        }});
        put(71, new HashMap<Integer, String>(){{
            put(0, "ス");   put(1, "ズ");   put(2, "シー");
        }});
        put(72, new HashMap<Integer, String>(){{
            put(0, "オ");   put(1, "ド");   put(2, "ル");
        }});
        put(73, new HashMap<Integer, String>(){{
            put(0, "オ");   put(1, "シ");   put(2, "カ");   put(3, "ケ");   put(4, "キャ");   put(5, "ク");
        }});
        put(74, new HashMap<Integer, String>(){{
            put(0, "ヒャ");   put(1, "ク");   put(2, "エ");   put(3, "ン");
        }});
        put(75, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "イ");   put(2, "ダ");   put(3, "ジュー");
        }});
        put(76, new HashMap<Integer, String>(){{
            put(0, "ガ");   put(1, "ン");   put(2, "ジョー");
        }});
        put(77, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "カ");   put(2, "ジ");
        }});
        put(78, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ン");   put(2, "コー");   put(3, "キャ");   put(4, "ク");
        }});
        put(79, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ル");   put(2, "キ");   put(3, "ツ");   put(4, "ヅ");   put(5, "ケ");   put(6, "ル");
        }});
        put(80, new HashMap<Integer, String>(){{
            put(0, "チ");   put(1, "リャ");   put(2, "ク");
        }});
        put(81, new HashMap<Integer, String>(){{
            put(0, "オ");   put(1, "ン");   put(2, "ガ");   put(3, "ク");   put(4, "ヒョー");   put(5, "ロ");   put(6, "ン");   put(7, "カ");
        }});
        put(82, new HashMap<Integer, String>(){{
            put(0, "ゲ");   put(1, "ン");   put(2, "キ");
        }});
        put(83, new HashMap<Integer, String>(){{
            put(0, "エ");   put(1, "イ");   put(2, "ジュ");
        }});
        put(84, new HashMap<Integer, String>(){{
            put(0, "ギャ");   put(1, "クー");   put(2, "ン");
        }});
        put(85, new HashMap<Integer, String>(){{
            put(0, "シ");   put(1, "ゼ");   put(2, "ン");   put(3, "ビョー");   put(4, "シャ");
        }});
        put(86, new HashMap<Integer, String>(){{
            // Two geminate syllables can follow each other. ッパ and ッピャ occupy positions 2 and 3,
            // each carrying its own leading ッ. The word has 5 positions and 9 characters
            // (1+1+2+3+2).
            put(0, "ウ");   put(1, "ソ");   put(2, "ッパ");   put(3, "ッピャ");   put(4, "ク");
        }});
        put(87, new HashMap<Integer, String>(){{
            put(0, "ブ");   put(1, "ッタ");   put(2, "イ");
        }});
        put(88, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "タ");   put(2, "リ");   put(3, "ヲ");   put(4, "ツ");   put(5, "ケ");   put(6, "ル");
        }});
        put(89, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "ノ");   put(2, "リ");   put(3, "モ");   put(4, "ト");   put(5, "メ");   put(6, "ル");
        }});
        put(90, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ゲ");   put(2, "ル");
        }});
        put(91, new HashMap<Integer, String>(){{
            put(0, "ドー");   put(1, "キ");   put(2, "ヅ");   put(3, "ケ");
        }});
        put(92, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ッパ");   put(2, "ン");
        }});
        put(93, new HashMap<Integer, String>(){{
            put(0, "ビュー");   put(1, "ケ");   put(2, "ン");
        }});
        put(94, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ソ");   put(2, "ブ");
        }});
        put(95, new HashMap<Integer, String>(){{
            put(0, "ケ");   put(1, "イ");   put(2, "リャ");   put(3, "ク");
        }});
        put(96, new HashMap<Integer, String>(){{
            put(0, "ズ");   put(1, "ア");   put(2, "ン");   put(3, "カ");
        }});
        put(97, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "ジュー");
        }});
        put(98, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ン");   put(2, "ビョー");   put(3, "ニ");   put(4, "ン");
        }});
        put(99, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "カ");   put(2, "ク");   put(3, "ヒョー");
        }});
        put(100, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "イ");   put(2, "タ");   put(3, "シュ");   put(4, "ギ");
        }});
        put(101, new HashMap<Integer, String>(){{
            put(0, "ツ");   put(1, "ラ");   put(2, "ヌ");   put(3, "ク");
        }});
        put(102, new HashMap<Integer, String>(){{
            put(0, "ハ");   put(1, "ッピャ");   put(2, "ク");   put(3, "マ");   put(4, "ン");
        }});
        put(103, new HashMap<Integer, String>(){{
            // A word may contain several multi-character positions in a row. Here ジョー and キョー sit
            // at positions 4 and 5, giving 6 positions and 10 characters (1+1+1+1+3+3).
            put(0, "ゲ");   put(1, "ン");   put(2, "カ");   put(3, "イ");   put(4, "ジョー");   put(5, "キョー");
        }});
        put(104, new HashMap<Integer, String>(){{
            put(0, "ショ");   put(1, "ク");   put(2, "ドー");
        }});
        put(105, new HashMap<Integer, String>(){{
            put(0, "コー");   put(1, "ベ");
        }});
        put(106, new HashMap<Integer, String>(){{
            put(0, "エ");   put(1, "ン");   put(2, "ピ");   put(3, "ツ");
        }});
        put(107, new HashMap<Integer, String>(){{
            put(0, "ユー");   put(1, "マ");   put(2, "グ");   put(3, "レ");
        }});
        put(108, new HashMap<Integer, String>(){{
            put(0, "オー");   put(1, "ザ");   put(2, "ラ");
        }});
        put(109, new HashMap<Integer, String>(){{
            put(0, "タ");   put(1, "ヂ");   put(2, "カ");   put(3, "ラ");
        }});
        put(110, new HashMap<Integer, String>(){{
            put(0, "タ");   put(1, "テ");   put(2, "モ");   put(3, "ノ");
        }});
        put(111, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "イ");   put(2, "ボ");   put(3, "レ");
        }});
        put(112, new HashMap<Integer, String>(){{
            put(0, "ネ");   put(1, "ン");   put(2, "ガ");   put(3, "ッピ");
        }});
        put(113, new HashMap<Integer, String>(){{
            put(0, "ヒュ");   put(1, "ド");   put(2, "ラ");
        }});
        put(114, new HashMap<Integer, String>(){{
            put(0, "オ");   put(1, "ギ");   put(2, "ナ");   put(3, "イ");   put(4, "ア");   put(5, "ウ");
        }});
        put(115, new HashMap<Integer, String>(){{
            put(0, "コ");   put(1, "ニャ");   put(2, "ック");
        }});
        put(116, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "ラ");   put(2, "ザ");   put(3, "ト");
        }});
        put(117, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "ン");   put(2, "チョー");
        }});
        put(118, new HashMap<Integer, String>(){{
            put(0, "リャ");   put(1, "ク");   put(2, "ショ");
        }});
        put(119, new HashMap<Integer, String>(){{
            put(0, "サ");   put(1, "ン");   put(2, "ポ");
        }});
        put(120, new HashMap<Integer, String>(){{
            put(0, "ギャ");   put(1, "ク");   put(2, "ソー");
        }});
        put(121, new HashMap<Integer, String>(){{
            put(0, "コ");   put(1, "ド");   put(2, "モ");   put(3, "ベ");   put(4, "ヤ");
        }});
        put(122, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "チ");   put(2, "バ");   put(3, "ン");
        }});
        put(123, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "ヒョー");
        }});
        put(124, new HashMap<Integer, String>(){{
            put(0, "ゴ");   put(1, "ビュー");
        }});
        put(125, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "シ");   put(2, "ナ");   put(3, "ミ");
        }});
        put(126, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "デ");   put(2, "ク");   put(3, "ビ");
        }});
        put(127, new HashMap<Integer, String>(){{
            put(0, "グ");   put(1, "ン");   put(2, "ジ");   put(3, "ホー");   put(4, "テ");   put(5, "イ");
        }});
        put(128, new HashMap<Integer, String>(){{
            put(0, "ミュー");   put(1, "ジ");   put(2, "ック");
        }});
        put(129, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ラ");   put(2, "ン");   put(3, "ニャ");
        }});
        put(130, new HashMap<Integer, String>(){{
            put(0, "ゲ");   put(1, "ン");   put(2, "ピョー");
        }});
        put(131, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "フ");   put(2, "ン");
        }});
        put(132, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ゾ");   put(2, "ク");
        }});
        put(133, new HashMap<Integer, String>(){{
            put(0, "シ");   put(1, "ゴ");   put(2, "ト");
        }});
        put(134, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "マ");   put(2, "ギ");
        }});
        put(135, new HashMap<Integer, String>(){{
            put(0, "エ");   put(1, "ン");   put(2, "ポ");   put(3, "ン");
        }});
        put(136, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "オ");   put(2, "ゾ");   put(3, "ラ");
        }});
        put(137, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ブ");   put(2, "ラ");
        }});
        put(138, new HashMap<Integer, String>(){{
            put(0, "モ");   put(1, "ク");   put(2, "テ");   put(3, "キー");   put(4, "シ");   put(5, "キ");
        }});
        put(139, new HashMap<Integer, String>(){{
            put(0, "チャ");   put(1, "ク");   put(2, "イ");
        }});
        put(140, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ツ");   put(2, "イ");
        }});
        put(141, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "チ");   put(2, "ド");   put(3, "ダ");   put(4, "ケ");
        }});
        put(142, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ヨー");   put(2, "ビ");
        }});
        put(143, new HashMap<Integer, String>(){{
            put(0, "ビョー");   put(1, "キ");
        }});
        put(144, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "チョー");
        }});
        put(145, new HashMap<Integer, String>(){{
            put(0, "シ");   put(1, "ゲ");   put(2, "ク");
        }});
        put(146, new HashMap<Integer, String>(){{
            put(0, "ニ");   put(1, "ヒャ");   put(2, "ク");
        }});
        put(147, new HashMap<Integer, String>(){{
            put(0, "キ");   put(1, "ッポー");
        }});
        put(148, new HashMap<Integer, String>(){{
            put(0, "ブ");   put(1, "ン");   put(2, "ミャ");   put(3, "ク");
        }});
        put(149, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "イ");   put(2, "チョー");
        }});
        put(150, new HashMap<Integer, String>(){{
            put(0, "セ");   put(1, "イ");   put(2, "シー");   put(3, "チ");   put(4, "ニョ");
        }});
        put(151, new HashMap<Integer, String>(){{
            put(0, "ガ");   put(1, "ク");   put(2, "ギョ");
        }});
        put(152, new HashMap<Integer, String>(){{
            put(0, "コ");   put(1, "ク");   put(2, "リュー");
        }});
        put(153, new HashMap<Integer, String>(){{
            put(0, "フ");   put(1, "リ");
        }});
        put(154, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ネ");   put(2, "ッタ");   put(3, "イ");
        }});
        put(155, new HashMap<Integer, String>(){{
            put(0, "キ");   put(1, "ヘ");   put(2, "イ");   put(3, "タ");   put(4, "イ");
        }});
        put(156, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "チュー");   put(2, "ゾー");
        }});
        put(157, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ゼ");
        }});
        put(158, new HashMap<Integer, String>(){{
            put(0, "タ");   put(1, "メ");   put(2, "ル");
        }});
        put(159, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "イ");   put(2, "ナ");   put(3, "ン");   put(4, "プー");
        }});
        put(160, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "ン");   put(2, "ユ");   put(3, "ギョー");   put(4, "シャ");
        }});
        put(161, new HashMap<Integer, String>(){{
            put(0, "シ");   put(1, "ッペ");   put(2, "イ");
        }});
        put(162, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ン");   put(2, "リョ");   put(3, "ク");   put(4, "ショ");   put(5, "ク");
        }});
        put(163, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "オ");   put(2, "テ");   put(3, "ン");   put(4, "ジョー");   put(5, "ヨ");   put(6, "サ");   put(7, "ン");
        }});
        put(164, new HashMap<Integer, String>(){{
            put(0, "ジュ");   put(1, "ミョー");
        }});
        put(165, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "タ");   put(2, "ダ");   put(3, "ケ");   put(4, "ナ");   put(5, "イ");
        }});
        put(166, new HashMap<Integer, String>(){{
            put(0, "ツ");   put(1, "ヅ");   put(2, "リ");   put(3, "ジ");
        }});
        put(167, new HashMap<Integer, String>(){{
            put(0, "ジ");   put(1, "ン");   put(2, "ミャ");   put(3, "ク");
        }});
        put(168, new HashMap<Integer, String>(){{
            put(0, "エ");   put(1, "ミュ");   put(2, "レー");   put(3, "ショ");   put(4, "ン");
        }});
        put(169, new HashMap<Integer, String>(){{
            put(0, "クー");   put(1, "キ");   put(2, "レ");   put(3, "イ");   put(4, "キャ");   put(5, "ク");
        }});
        put(170, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "シ");   put(2, "ツ");   put(3, "ヲ");   put(4, "ユ");   put(5, "ル");   put(6, "ス");
        }});
        put(171, new HashMap<Integer, String>(){{
            put(0, "キョー");   put(1, "ジャ");   put(2, "ク");   put(3, "ホー");
        }});
        put(172, new HashMap<Integer, String>(){{
            put(0, "ギュー");   put(1, "ラ");   put(2, "ク");
        }});
        put(173, new HashMap<Integer, String>(){{
            // ピュ here and ピュー in word 68 are different strings, because the trailing ー is part of
            // the stored value. Likewise ヒュ in word 113 differs from ヒュー in word 11, and キョ in
            // word 195 differs from キョー in word 23. Comparing values must include the mark.
            // Trimming it would merge entries that the table keeps apart.
            put(0, "ピュ");   put(1, "ピュ");
        }});
        put(174, new HashMap<Integer, String>(){{
            put(0, "ヒュー");   put(1, "モ");   put(2, "ア");
        }});
        put(175, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "ン");   put(2, "ヨー");   put(3, "ゴ");
        }});
        put(176, new HashMap<Integer, String>(){{
            put(0, "ミョー");   put(1, "キョー");
        }});
        put(177, new HashMap<Integer, String>(){{
            put(0, "キュー");   put(1, "コー");
        }});
        put(178, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "チ");   put(2, "リョー");   put(3, "ネ");   put(4, "ン");
        }});
        put(179, new HashMap<Integer, String>(){{
            put(0, "ショー");   put(1, "カ");   put(2, "イ");
        }});
        put(180, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "ケ");
        }});
        put(181, new HashMap<Integer, String>(){{
            put(0, "ヒ");   put(1, "ト");   put(2, "コ");   put(3, "キュー");
        }});
        put(182, new HashMap<Integer, String>(){{
            put(0, "エ");   put(1, "フ");   put(2, "デ");
        }});
        put(183, new HashMap<Integer, String>(){{
            put(0, "キ");   put(1, "ン");   put(2, "ペ");   put(3, "ン");
        }});
        put(184, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "イ");   put(2, "ホー");
        }});
        put(185, new HashMap<Integer, String>(){{
            put(0, "ビャ");   put(1, "ク");   put(2, "ダ");   put(3, "ン");   put(4, "ユ");
        }});
        put(186, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "イ");   put(2, "ワ");
        }});
        put(187, new HashMap<Integer, String>(){{
            put(0, "ソー");   put(1, "シ");   put(2, "ン");   put(3, "シャ");
        }});
        put(188, new HashMap<Integer, String>(){{
            put(0, "ミュー");   put(1, "ト");
        }});
        put(189, new HashMap<Integer, String>(){{
            put(0, "ソー");   put(1, "ゴ");
        }});
        put(190, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "チ");   put(2, "リョー");   put(3, "ジ");   put(4, "ツ");
        }});
        put(191, new HashMap<Integer, String>(){{
            put(0, "イ");   put(1, "ップ");   put(2, "ン");
        }});
        put(192, new HashMap<Integer, String>(){{
            put(0, "コ");   put(1, "ン");   put(2, "シュー");
        }});
        put(193, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "ト");   put(2, "デ");
        }});
        put(194, new HashMap<Integer, String>(){{
            // ヂ (also in words 67 and 109) and ヅ (in words 79, 91 and 166) are separate Unicode
            // code points from ジ and ズ. An exact String.equals between them is always false, even
            // where the sound is the same.
            put(0, "ク");   put(1, "ソ");   put(2, "ヂ");   put(3, "カ");   put(4, "ラ");
        }});
        put(195, new HashMap<Integer, String>(){{
            put(0, "キョ");   put(1, "リュー");   put(2, "ミ");   put(3, "ン");
        }});
        put(196, new HashMap<Integer, String>(){{
            put(0, "ウ");   put(1, "ス");   put(2, "ビ");
        }});
        put(197, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "オ");   put(2, "バ");
        }});
        put(198, new HashMap<Integer, String>(){{
            put(0, "グ");   put(1, "ン");   put(2, "リャ");   put(3, "ク");   put(4, "カ");
        }});
        put(199, new HashMap<Integer, String>(){{
            // Word indices run without gaps from 0 to 199, 200 words in all. A valid index lies in
            // 0..size()-1, and HashMap.get returns null for any other key, so callers must handle
            // that or stay in range. A new word belongs at the next free index (200) with
            // positions starting at 0. put with a key already in use replaces the earlier word
            // without any error.
            put(0, "ニョ");   put(1, "ニ");   put(2, "ン");
        }});
    }};

    /**
     * Holds the word list for training as a fixed table of syllable readings, built once per instance
     * when the field initializer runs. Nothing here copies or freezes the maps, so a caller holding a
     * reference can change the table for that instance. The maps are plain HashMaps with no
     * synchronization.
     */
    // Latin reading of each word, keyed by word index, then by syllable position.
    private Map<Integer, Map<Integer, String>> latin = new HashMap<>() {{
        // Word 0 has six positions, 0 to 5, joined as "ikadaigaku". Position 3 is "i" as a
        // separate vowel, distinct from the "i" at position 0.
        put(0, new HashMap<>() {{
            put(0, "i");
            put(1, "ka");
            put(2, "da");
            put(3, "i");
            put(4, "ga");
            put(5, "ku");
        }});
        // The whole word is the syllables concatenated in position order. Here 0..4 give "ka" +
        // "n" + "joo" + "i" + "nyuu" = "kanjooinyuu", five positions. A standalone "n" takes a
        // position of its own, so the syllable count is not the vowel count.
        put(1, new HashMap<>() {{
            put(0, "ka");
            // "n" is stored as its own syllable in many words, for example words 1, 7, 14 and 19.
            // Word 64 uses it twice, "ki" + "n" + "pi" + "n".
            put(1, "n");
            put(2, "joo");
            put(3, "i");
            put(4, "nyuu");
        }});
        put(2, new HashMap<>() {{
            put(0, "ha");
            put(1, "ji");
            put(2, "me");
            put(3, "ru");
        }});
        put(3, new HashMap<>() {{
            put(0, "e");
            put(1, "ki");
            put(2, "bi");
            put(3, "ru");
        }});
        // Word 4 has the fewest syllables of any entry, two. No word here has fewer than two
        // positions, so get(0) and get(1) are both non-null for every word index 0 to 199.
        put(4, new HashMap<>() {{
            put(0, "i");
            put(1, "nu");
        }});
        put(5, new HashMap<>() {{
            put(0, "ro");
            // A doubled consonant is written on the syllable after it, as in "ppya" at position 1.
            // It is never written as a separate position. Joining 0..2 gives "ro" + "ppya" + "ku"
            // = "roppyaku" in three positions. Splitting or matching by syllable must keep "ppya"
            // as one unit.
            put(1, "ppya");
            put(2, "ku");
        }});
        put(6, new HashMap<>() {{
            put(0, "ka");
            put(1, "i");
            put(2, "nyuu");
        }});
        put(7, new HashMap<>() {{
            put(0, "ne");
            put(1, "n");
            put(2, "ji");
            put(3, "hou");
            put(4, "ko");
            put(5, "ku");
        }});
        put(8, new HashMap<>() {{
            put(0, "a");
            put(1, "i");
            put(2, "joo");
        }});
        put(9, new HashMap<>() {{
            put(0, "kuu");
            put(1, "ki");
            put(2, "nu");
            put(3, "ki");
        }});
        put(10, new HashMap<>() {{
            put(0, "do");
            put(1, "ppyu");
        }});
        put(11, new HashMap<>() {{
            put(0, "hyuu");
            put(1, "ma");
            put(2, "n");
        }});
        put(12, new HashMap<>() {{
            put(0, "u");
            put(1, "mi");
            put(2, "boo");
            put(3, "zu");
        }});
        put(13, new HashMap<>() {{
            put(0, "a");
            put(1, "ka");
            put(2, "cha");
            put(3, "n");
        }});
        put(14, new HashMap<>() {{
            put(0, "ka");
            put(1, "n");
            put(2, "pe");
            put(3, "ki");
        }});
        put(15, new HashMap<>() {{
            // Spelling is not one uniform scheme. "si" appears here and elsewhere, while other
            // words use "shu", "sha", "sho" and "chi", "ji", "tsu". Long vowels are written both
            // doubled ("joo", "nyuu", "kii") and as "ou" ("hou", "kou", "you"). Text compared
            // against these strings must use exactly the spelling stored for that word.
            put(0, "si");
            put(1, "a");
            put(2, "wa");
            put(3, "se");
            put(4, "mo");
            put(5, "no");
        }});
        put(16, new HashMap<>() {{
            put(0, "ki");
            put(1, "ppu");
        }});
        put(17, new HashMap<>() {{
            put(0, "gyuu");
            put(1, "nyuu");
        }});
        put(18, new HashMap<>() {{
            put(0, "wa");
            put(1, "ta");
            put(2, "si");
        }});
        put(19, new HashMap<>() {{
            put(0, "ka");
            put(1, "n");
            put(2, "pa");
            put(3, "i");
        }});
        put(20, new HashMap<>() {{
            put(0, "ne");
            put(1, "ka");
            put(2, "ta");
        }});
        put(21, new HashMap<>() {{
            put(0, "e");
            put(1, "n");
            put(2, "ja");
        }});
        put(22, new HashMap<>() {{
            put(0, "mu");
            put(1, "ka");
            put(2, "si");
        }});
        put(23, new HashMap<>() {{
            put(0, "kyou");
            put(1, "ryuu");
        }});
        // Repeated syllables are kept because the keys are positions, not syllables. Here
        // positions 4 and 5 are both "sa", so the word has eight syllables. Joining gives
        // "inoriwosasageru". Putting the same position twice would overwrite the earlier value and
        // shorten the word silently.
        put(24, new HashMap<>() {{
            put(0, "i");
            put(1, "no");
            put(2, "ri");
            put(3, "wo");
            put(4, "sa");
            put(5, "sa");
            put(6, "ge");
            put(7, "ru");
        }});
        put(25, new HashMap<>() {{
            put(0, "ka");
            put(1, "i");
            put(2, "bya");
            put(3, "ku");
            put(4, "i");
            put(5, "ra");
            put(6, "i");
        }});
        put(26, new HashMap<>() {{
            put(0, "a");
            put(1, "n");
            put(2, "so");
            put(3, "ku");
        }});
        put(27, new HashMap<>() {{
            put(0, "u");
            put(1, "ra");
            put(2, "be");
        }});
        put(28, new HashMap<>() {{
            put(0, "u");
            put(1, "chi");
            put(2, "ho");
            put(3, "ro");
            put(4, "bo");
            put(5, "su");
        }});
        put(29, new HashMap<>() {{
            put(0, "ii");
            put(1, "ya");
            put(2, "bu");
            put(3, "ru");
        }});
        put(30, new HashMap<>() {{
            put(0, "a");
            put(1, "zu");
            put(2, "ke");
            put(3, "i");
            put(4, "re");
        }});
        put(31, new HashMap<>() {{
            put(0, "kou");
            put(1, "cha");
        }});
        put(32, new HashMap<>() {{
            put(0, "ro");
            put(1, "n");
            put(2, "pyoo");
        }});
        put(33, new HashMap<>() {{
            put(0, "da");
            put(1, "i");
            put(2, "hya");
            put(3, "kka");
        }});
        put(34, new HashMap<>() {{
            put(0, "ze");
            put(1, "tta");
            put(2, "i");
        }});
        put(35, new HashMap<>() {{
            put(0, "gyuu");
            put(1, "ni");
            put(2, "ku");
        }});
        put(36, new HashMap<>() {{
            put(0, "o");
            put(1, "ya");
            put(2, "yu");
            put(3, "bi");
        }});
        put(37, new HashMap<>() {{
            put(0, "he");
            put(1, "ya");
        }});
        put(38, new HashMap<>() {{
            put(0, "ka");
            put(1, "n");
            put(2, "ja");
        }});
        put(39, new HashMap<>() {{
            put(0, "u");
            put(1, "ri");
            put(2, "ba");
        }});
        put(40, new HashMap<>() {{
            put(0, "u");
            put(1, "chuu");
            put(2, "sa");
            put(3, "n");
            put(4, "gyoo");
        }});
        put(41, new HashMap<>() {{
            put(0, "e");
            put(1, "zoo");
        }});
        put(42, new HashMap<>() {{
            put(0, "o");
            put(1, "n");
            put(2, "pyoo");
        }});
        // Word 43 has the most positions, nine, from 0 to 8. A buffer or per-syllable list sized
        // from this table must hold at least nine entries. It should take the count from each
        // inner map's size() instead of a fixed number.
        put(43, new HashMap<>() {{
            put(0, "a");
            put(1, "ri");
            put(2, "ga");
            put(3, "tou");
            put(4, "go");
            put(5, "za");
            put(6, "i");
            put(7, "ma");
            put(8, "su");
        }});
        put(44, new HashMap<>() {{
            put(0, "doo");
            put(1, "mya");
            put(2, "ku");
        }});
        put(45, new HashMap<>() {{
            put(0, "gu");
            put(1, "n");
            put(2, "ze");
            put(3, "i");
        }});
        put(46, new HashMap<>() {{
            put(0, "a");
            put(1, "bu");
            put(2, "ra");
            put(3, "e");
        }});
        put(47, new HashMap<>() {{
            put(0, "mu");
            put(1, "zu");
            put(2, "ka");
            put(3, "sii");
        }});
        put(48, new HashMap<>() {{
            put(0, "o");
            put(1, "ha");
            put(2, "you");
            put(3, "go");
            put(4, "za");
            put(5, "i");
            put(6, "ma");
            put(7, "su");
        }});
        put(49, new HashMap<>() {{
            put(0, "gya");
            put(1, "ku");
            put(2, "se");
            put(3, "tsu");
        }});
        put(50, new HashMap<>() {{
            put(0, "na");
            put(1, "n");
            put(2, "bya");
            put(3, "ku");
        }});
        put(51, new HashMap<>() {{
            put(0, "shu");
            put(1, "ji");
            put(2, "tsu");
            put(3, "ru");
            put(4, "i");
        }});
        put(52, new HashMap<>() {{
            put(0, "ka");
            put(1, "chi");
            put(2, "ku");
            put(3, "byoo");
            put(4, "i");
            put(5, "n");
        }});
        put(53, new HashMap<>() {{
            put(0, "a");
            put(1, "ma");
            put(2, "gu");
            put(3, "mo");
        }});
        put(54, new HashMap<>() {{
            put(0, "he");
            put(1, "ta");
        }});
        put(55, new HashMap<>() {{
            put(0, "me");
            put(1, "ki");
            put(2, "ki");
        }});
        put(56, new HashMap<>() {{
            put(0, "ko");
            put(1, "n");
            put(2, "myou");
            put(3, "ni");
            put(4, "chi");
        }});
        put(57, new HashMap<>() {{
            put(0, "ha");
            put(1, "ko");
        }});
        put(58, new HashMap<>() {{
            put(0, "gu");
            put(1, "nya");
            put(2, "ri");
        }});
        put(59, new HashMap<>() {{
            put(0, "i");
            put(1, "kka");
            put(2, "no");
            put(3, "chou");
        }});
        put(60, new HashMap<>() {{
            put(0, "ka");
            put(1, "n");
            put(2, "sou");
            put(3, "gyuu");
            put(4, "nyuu");
        }});
        put(61, new HashMap<>() {{
            put(0, "bu");
            put(1, "ssi");
            put(2, "n");
            put(3, "i");
            put(4, "chi");
            put(5, "nyo");
        }});
        put(62, new HashMap<>() {{
            put(0, "ka");
            put(1, "i");
            put(2, "chuu");
        }});
        put(63, new HashMap<>() {{
            put(0, "hyou");
            put(1, "kyuu");
        }});
        put(64, new HashMap<>() {{
            put(0, "ki");
            put(1, "n");
            put(2, "pi");
            put(3, "n");
        }});
        put(65, new HashMap<>() {{
            put(0, "fu");
            put(1, "yu");
            put(2, "mu");
            put(3, "ki");
        }});
        put(66, new HashMap<>() {{
            put(0, "a");
            put(1, "i");
            put(2, "sa");
            put(3, "tsu");
            put(4, "wo");
            put(5, "ka");
            put(6, "wa");
            put(7, "su");
        }});
        put(67, new HashMap<>() {{
            put(0, "ma");
            put(1, "ji");
            put(2, "ka");
            put(3, "i");
        }});
        put(68, new HashMap<>() {{
            // Both positions hold "pyuu", so size() is 2 and the joined reading is "pyuupyuu".
            // Word 173 repeats "pyu" the same way.
            put(0, "pyuu");
            put(1, "pyuu");
        }});
        put(69, new HashMap<>() {{
            put(0, "u");
            put(1, "ta");
            put(2, "i");
            put(3, "ha");
            put(4, "ji");
            put(5, "me");
            put(6, "ru");
        }});
        put(70, new HashMap<>() {{
            put(0, "si");
            put(1, "n");
            put(2, "pa");
            put(3, "i");
        }});
        put(71, new HashMap<>() {{
            put(0, "su");
            put(1, "zu");
            put(2, "sii");
        }});
        put(72, new HashMap<>() {{
            put(0, "o");
            put(1, "do");
            put(2, "ru");
        }});
        put(73, new HashMap<>() {{
            put(0, "o");
            put(1, "si");
            put(2, "ka");
            put(3, "ke");
            put(4, "kya");
            put(5, "ku");
        }});
        put(74, new HashMap<>() {{
            put(0, "hya");
            put(1, "ku");
            put(2, "e");
            put(3, "n");
        }});
        put(75, new HashMap<>() {{
            put(0, "a");
            put(1, "i");
            put(2, "da");
            put(3, "juu");
        }});
        put(76, new HashMap<>() {{
            put(0, "ga");
            put(1, "n");
            put(2, "joo");
        }});
        put(77, new HashMap<>() {{
            put(0, "a");
            put(1, "ka");
            put(2, "ji");
        }});
        put(78, new HashMap<>() {{
            put(0, "ka");
            put(1, "n");
            put(2, "kou");
            put(3, "kya");
            put(4, "ku");
        }});
        put(79, new HashMap<>() {{
            put(0, "a");
            put(1, "ru");
            put(2, "ki");
            put(3, "tsu");
            put(4, "zu");
            put(5, "ke");
            put(6, "ru");
        }});
        put(80, new HashMap<>() {{
            put(0, "chi");
            put(1, "rya");
            put(2, "ku");
        }});
        put(81, new HashMap<>() {{
            put(0, "o");
            put(1, "n");
            put(2, "ga");
            put(3, "ku");
            put(4, "hyou");
            put(5, "ro");
            put(6, "n");
            put(7, "ka");
        }});
        put(82, new HashMap<>() {{
            put(0, "ge");
            put(1, "n");
            put(2, "ki");
        }});
        put(83, new HashMap<>() {{
            put(0, "e");
            put(1, "i");
            put(2, "ju");
        }});
        put(84, new HashMap<>() {{
            put(0, "gya");
            put(1, "kuu");
            put(2, "n");
        }});
        put(85, new HashMap<>() {{
            put(0, "si");
            put(1, "ze");
            put(2, "n");
            put(3, "byoo");
            put(4, "sha");
        }});
        put(86, new HashMap<>() {{
            put(0, "u");
            put(1, "so");
            put(2, "ppa");
            put(3, "ppya");
            put(4, "ku");
        }});
        put(87, new HashMap<>() {{
            put(0, "bu");
            put(1, "tta");
            put(2, "i");
        }});
        put(88, new HashMap<>() {{
            put(0, "a");
            put(1, "ta");
            put(2, "ri");
            put(3, "wo");
            put(4, "tsu");
            put(5, "ke");
            put(6, "ru");
        }});
        put(89, new HashMap<>() {{
            put(0, "i");
            put(1, "no");
            put(2, "ri");
            put(3, "mo");
            put(4, "to");
            put(5, "me");
            put(6, "ru");
        }});
        put(90, new HashMap<>() {{
            put(0, "a");
            put(1, "ge");
            put(2, "ru");
        }});
        put(91, new HashMap<>() {{
            put(0, "doo");
            put(1, "ki");
            put(2, "zu");
            put(3, "ke");
        }});
        put(92, new HashMap<>() {{
            put(0, "ka");
            put(1, "ppa");
            put(2, "n");
        }});
        put(93, new HashMap<>() {{
            put(0, "byuu");
            put(1, "ke");
            put(2, "n");
        }});
        put(94, new HashMap<>() {{
            put(0, "a");
            put(1, "so");
            put(2, "bu");
        }});
        put(95, new HashMap<>() {{
            put(0, "ke");
            put(1, "i");
            put(2, "rya");
            put(3, "ku");
        }});
        put(96, new HashMap<>() {{
            put(0, "zu");
            put(1, "a");
            put(2, "n");
            put(3, "ka");
        }});
        put(97, new HashMap<>() {{
            put(0, "i");
            put(1, "juu");
        }});
        put(98, new HashMap<>() {{
            put(0, "ka");
            put(1, "n");
            put(2, "byoo");
            put(3, "ni");
            put(4, "n");
        }});
        put(99, new HashMap<>() {{
            put(0, "ka");
            put(1, "ka");
            put(2, "ku");
            put(3, "hyou");
        }});
        put(100, new HashMap<>() {{
            put(0, "a");
            put(1, "i");
            put(2, "ta");
            put(3, "shu");
            put(4, "gi");
        }});
        put(101, new HashMap<>() {{
            put(0, "tsu");
            put(1, "ra");
            put(2, "nu");
            put(3, "ku");
        }});
        put(102, new HashMap<>() {{
            put(0, "ha");
            put(1, "ppya");
            put(2, "ku");
            put(3, "ma");
            put(4, "n");
        }});
        put(103, new HashMap<>() {{
            put(0, "ge");
            put(1, "n");
            put(2, "ka");
            put(3, "i");
            put(4, "joo");
            put(5, "kyou");
        }});
        put(104, new HashMap<>() {{
            put(0, "sho");
            put(1, "ku");
            put(2, "doo");
        }});
        put(105, new HashMap<>() {{
            put(0, "kou");
            put(1, "be");
        }});
        put(106, new HashMap<>() {{
            put(0, "e");
            put(1, "n");
            put(2, "pi");
            put(3, "tsu");
        }});
        put(107, new HashMap<>() {{
            put(0, "yuu");
            put(1, "ma");
            put(2, "gu");
            put(3, "re");
        }});
        put(108, new HashMap<>() {{
            put(0, "oo");
            put(1, "za");
            put(2, "ra");
        }});
        put(109, new HashMap<>() {{
            put(0, "ta");
            put(1, "ji");
            put(2, "ka");
            put(3, "ra");
        }});
        put(110, new HashMap<>() {{
            put(0, "ta");
            put(1, "te");
            put(2, "mo");
            put(3, "no");
        }});
        put(111, new HashMap<>() {{
            put(0, "a");
            put(1, "i");
            put(2, "bo");
            put(3, "re");
        }});
        put(112, new HashMap<>() {{
            put(0, "ne");
            put(1, "n");
            put(2, "ga");
            put(3, "ppi");
        }});
        put(113, new HashMap<>() {{
            put(0, "hyu");
            put(1, "do");
            put(2, "ra");
        }});
        put(114, new HashMap<>() {{
            put(0, "o");
            put(1, "gi");
            put(2, "na");
            put(3, "i");
            put(4, "a");
            put(5, "u");
        }});
        put(115, new HashMap<>() {{
            put(0, "ko");
            put(1, "nya");
            put(2, "kku");
        }});
        put(116, new HashMap<>() {{
            put(0, "u");
            put(1, "ra");
            put(2, "za");
            put(3, "to");
        }});
        put(117, new HashMap<>() {{
            put(0, "i");
            put(1, "n");
            put(2, "chou");
        }});
        put(118, new HashMap<>() {{
            put(0, "rya");
            put(1, "ku");
            put(2, "sho");
        }});
        put(119, new HashMap<>() {{
            put(0, "sa");
            put(1, "n");
            put(2, "po");
        }});
        put(120, new HashMap<>() {{
            put(0, "gya");
            put(1, "ku");
            put(2, "sou");
        }});
        put(121, new HashMap<>() {{
            put(0, "ko");
            put(1, "do");
            put(2, "mo");
            put(3, "be");
            put(4, "ya");
        }});
        put(122, new HashMap<>() {{
            put(0, "i");
            put(1, "chi");
            put(2, "ba");
            put(3, "n");
        }});
        put(123, new HashMap<>() {{
            put(0, "u");
            put(1, "hyou");
        }});
        put(124, new HashMap<>() {{
            put(0, "go");
            put(1, "byuu");
        }});
        put(125, new HashMap<>() {{
            put(0, "a");
            put(1, "si");
            put(2, "na");
            put(3, "mi");
        }});
        put(126, new HashMap<>() {{
            put(0, "u");
            put(1, "de");
            put(2, "ku");
            put(3, "bi");
        }});
        put(127, new HashMap<>() {{
            put(0, "gu");
            put(1, "n");
            put(2, "ji");
            put(3, "hou");
            put(4, "te");
            put(5, "i");
        }});
        put(128, new HashMap<>() {{
            put(0, "myuu");
            put(1, "ji");
            put(2, "kku");
        }});
        put(129, new HashMap<>() {{
            put(0, "a");
            put(1, "ra");
            put(2, "n");
            put(3, "nya");
        }});
        put(130, new HashMap<>() {{
            put(0, "ge");
            put(1, "n");
            put(2, "pyoo");
        }});
        put(131, new HashMap<>() {{
            put(0, "ka");
            put(1, "fu");
            put(2, "n");
        }});
        put(132, new HashMap<>() {{
            put(0, "ka");
            put(1, "zo");
            put(2, "ku");
        }});
        put(133, new HashMap<>() {{
            put(0, "si");
            put(1, "go");
            put(2, "to");
        }});
        put(134, new HashMap<>() {{
            put(0, "a");
            put(1, "ma");
            put(2, "gi");
        }});
        put(135, new HashMap<>() {{
            put(0, "e");
            put(1, "n");
            put(2, "po");
            put(3, "n");
        }});
        put(136, new HashMap<>() {{
            put(0, "a");
            put(1, "o");
            put(2, "zo");
            put(3, "ra");
        }});
        put(137, new HashMap<>() {{
            put(0, "a");
            put(1, "bu");
            put(2, "ra");
        }});
        put(138, new HashMap<>() {{
            put(0, "mo");
            put(1, "ku");
            put(2, "te");
            put(3, "kii");
            put(4, "si");
            put(5, "ki");
        }});
        put(139, new HashMap<>() {{
            put(0, "cha");
            put(1, "ku");
            put(2, "i");
        }});
        put(140, new HashMap<>() {{
            put(0, "a");
            put(1, "tsu");
            put(2, "i");
        }});
        put(141, new HashMap<>() {{
            put(0, "i");
            put(1, "chi");
            put(2, "do");
            put(3, "da");
            put(4, "ke");
        }});
        put(142, new HashMap<>() {{
            put(0, "ka");
            put(1, "you");
            put(2, "bi");
        }});
        put(143, new HashMap<>() {{
            put(0, "byoo");
            put(1, "ki");
        }});
        put(144, new HashMap<>() {{
            put(0, "i");
            put(1, "chou");
        }});
        put(145, new HashMap<>() {{
            put(0, "si");
            put(1, "ge");
            put(2, "ku");
        }});
        put(146, new HashMap<>() {{
            put(0, "ni");
            put(1, "hya");
            put(2, "ku");
        }});
        put(147, new HashMap<>() {{
            put(0, "ki");
            put(1, "ppoo");
        }});
        put(148, new HashMap<>() {{
            put(0, "bu");
            put(1, "n");
            put(2, "mya");
            put(3, "ku");
        }});
        put(149, new HashMap<>() {{
            put(0, "a");
            put(1, "i");
            put(2, "chou");
        }});
        put(150, new HashMap<>() {{
            put(0, "se");
            put(1, "i");
            put(2, "sii");
            put(3, "chi");
            put(4, "nyo");
        }});
        put(151, new HashMap<>() {{
            put(0, "ga");
            put(1, "ku");
            put(2, "gyo");
        }});
        put(152, new HashMap<>() {{
            put(0, "ko");
            put(1, "ku");
            put(2, "ryuu");
        }});
        put(153, new HashMap<>() {{
            put(0, "fu");
            put(1, "ri");
        }});
        put(154, new HashMap<>() {{
            put(0, "a");
            put(1, "ne");
            put(2, "tta");
            put(3, "i");
        }});
        put(155, new HashMap<>() {{
            put(0, "ki");
            put(1, "he");
            put(2, "i");
            put(3, "ta");
            put(4, "i");
        }});
        put(156, new HashMap<>() {{
            put(0, "u");
            put(1, "chuu");
            put(2, "zoo");
        }});
        put(157, new HashMap<>() {{
            put(0, "ka");
            put(1, "ze");
        }});
        put(158, new HashMap<>() {{
            put(0, "ta");
            put(1, "me");
            put(2, "ru");
        }});
        put(159, new HashMap<>() {{
            put(0, "ka");
            put(1, "i");
            put(2, "na");
            put(3, "n");
            put(4, "puu");
        }});
        put(160, new HashMap<>() {{
            put(0, "u");
            put(1, "n");
            put(2, "yu");
            put(3, "gyoo");
            put(4, "sha");
        }});
        put(161, new HashMap<>() {{
            put(0, "si");
            put(1, "ppe");
            put(2, "i");
        }});
        put(162, new HashMap<>() {{
            put(0, "a");
            put(1, "n");
            put(2, "ryo");
            put(3, "ku");
            put(4, "sho");
            put(5, "ku");
        }});
        put(163, new HashMap<>() {{
            put(0, "a");
            put(1, "o");
            put(2, "te");
            put(3, "n");
            put(4, "joo");
            put(5, "yo");
            put(6, "sa");
            put(7, "n");
        }});
        put(164, new HashMap<>() {{
            put(0, "ju");
            put(1, "myou");
        }});
        put(165, new HashMap<>() {{
            put(0, "i");
            put(1, "ta");
            put(2, "da");
            put(3, "ke");
            put(4, "na");
            put(5, "i");
        }});
        put(166, new HashMap<>() {{
            put(0, "tsu");
            put(1, "zu");
            put(2, "ri");
            put(3, "ji");
        }});
        put(167, new HashMap<>() {{
            put(0, "ji");
            put(1, "n");
            put(2, "mya");
            put(3, "ku");
        }});
        put(168, new HashMap<>() {{
            put(0, "e");
            put(1, "myu");
            put(2, "ree");
            put(3, "sho");
            put(4, "n");
        }});
        put(169, new HashMap<>() {{
            // Both long-vowel forms can sit in one word. Here "kuu" at position 0 is followed by
            // ordinary short syllables, giving "kuukireikyaku" over six positions.
            put(0, "kuu");
            put(1, "ki");
            put(2, "re");
            put(3, "i");
            put(4, "kya");
            put(5, "ku");
        }});
        put(170, new HashMap<>() {{
            put(0, "ka");
            put(1, "si");
            put(2, "tsu");
            put(3, "wo");
            put(4, "yu");
            put(5, "ru");
            put(6, "su");
        }});
        put(171, new HashMap<>() {{
            put(0, "kyou");
            put(1, "ja");
            put(2, "ku");
            put(3, "hou");
        }});
        put(172, new HashMap<>() {{
            put(0, "gyuu");
            put(1, "ra");
            put(2, "ku");
        }});
        put(173, new HashMap<>() {{
            put(0, "pyu");
            put(1, "pyu");
        }});
        put(174, new HashMap<>() {{
            put(0, "hyuu");
            put(1, "mo");
            put(2, "a");
        }});
        put(175, new HashMap<>() {{
            put(0, "ka");
            put(1, "n");
            put(2, "you");
            put(3, "go");
        }});
        put(176, new HashMap<>() {{
            put(0, "myou");
            put(1, "kyou");
        }});
        put(177, new HashMap<>() {{
            put(0, "kyuu");
            put(1, "kou");
        }});
        put(178, new HashMap<>() {{
            put(0, "i");
            put(1, "chi");
            put(2, "ryou");
            put(3, "ne");
            put(4, "n");
        }});
        put(179, new HashMap<>() {{
            put(0, "shou");
            put(1, "ka");
            put(2, "i");
        }});
        put(180, new HashMap<>() {{
            put(0, "i");
            put(1, "ke");
        }});
        put(181, new HashMap<>() {{
            put(0, "hi");
            put(1, "to");
            put(2, "ko");
            put(3, "kyuu");
        }});
        put(182, new HashMap<>() {{
            put(0, "e");
            put(1, "fu");
            put(2, "de");
        }});
        put(183, new HashMap<>() {{
            put(0, "ki");
            put(1, "n");
            put(2, "pe");
            put(3, "n");
        }});
        put(184, new HashMap<>() {{
            put(0, "ka");
            put(1, "i");
            put(2, "hou");
        }});
        put(185, new HashMap<>() {{
            put(0, "bya");
            put(1, "ku");
            put(2, "da");
            put(3, "n");
            put(4, "yu");
        }});
        put(186, new HashMap<>() {{
            put(0, "a");
            put(1, "i");
            put(2, "wa");
        }});
        put(187, new HashMap<>() {{
            put(0, "sou");
            put(1, "si");
            put(2, "n");
            put(3, "sha");
        }});
        put(188, new HashMap<>() {{
            put(0, "myuu");
            put(1, "to");
        }});
        put(189, new HashMap<>() {{
            put(0, "sou");
            put(1, "go");
        }});
        put(190, new HashMap<>() {{
            put(0, "i");
            put(1, "chi");
            put(2, "ryou");
            put(3, "ji");
            put(4, "tsu");
        }});
        put(191, new HashMap<>() {{
            put(0, "i");
            put(1, "ppu");
            put(2, "n");
        }});
        put(192, new HashMap<>() {{
            put(0, "ko");
            put(1, "n");
            put(2, "shuu");
        }});
        put(193, new HashMap<>() {{
            put(0, "a");
            put(1, "to");
            put(2, "de");
        }});
        put(194, new HashMap<>() {{
            put(0, "ku");
            put(1, "so");
            put(2, "ji");
            put(3, "ka");
            put(4, "ra");
        }});
        put(195, new HashMap<>() {{
            put(0, "kyo");
            put(1, "ryuu");
            put(2, "mi");
            put(3, "n");
        }});
        put(196, new HashMap<>() {{
            put(0, "u");
            put(1, "su");
            put(2, "bi");
        }});
        put(197, new HashMap<>() {{
            put(0, "a");
            put(1, "o");
            put(2, "ba");
        }});
        put(198, new HashMap<>() {{
            put(0, "gu");
            put(1, "n");
            put(2, "rya");
            put(3, "ku");
            put(4, "ka");
        }});
        // The last key is 199, so the table holds 200 words and size() of the outer map is 200.
        // Adding a word means using key 200 so the index range stays contiguous. Reusing an
        // existing key replaces that word instead of adding one.
        put(199, new HashMap<>() {{
            put(0, "nyo");
            put(1, "ni");
            put(2, "n");
        }});
    }};

    /**
     * The table is an instance field built by double-brace initialization, so each new model fills its
     * own 200-entry map. The anonymous HashMap subclass this creates also keeps a reference to the
     * enclosing model.
     */
    // Russian translation strings keyed by integer index.
    private Map<Integer,String> translateRus = new HashMap<Integer, String>(){{
        // Keys run contiguously from 0 to 199 with no gaps, so any index in that range finds an
        // entry and get returns null for anything outside it. Each key is put only once, so no
        // later line overwrites an earlier one; reusing a key would replace the earlier text
        // without any error.
        put(0,"медицинский университет");
        put(1,"эмпатия");
        put(2,"начинать");
        put(3,"здание станции");
        put(4,"собака");
        put(5,"шестьсот");
        put(6,"вмешательство");
        put(7,"хронологический отчет");
        put(8,"грусть");
        put(9,"вентилятор");
        put(10,"звук чего-то сильно выбрасываемого");
        put(11,"человек");
        put(12,"морской монстр");
        put(13,"младенец");
        put(14,"вспыльчивость");
        put(15,"счастливчик");
        put(16,"билет");
        put(17,"коровье молоко");
        put(18,"я");
        put(19,"ваше здоровье (тост)");
        put(20,"корень");
        put(21,"родственник");
        put(22,"прежние времена");
        put(23,"динозавр");
        put(24,"молиться, возносить молитву");
        put(25,"с момента сотворения мира");
        put(26,"отдых");
        put(27,"морское побережье");
        put(28,"разрушать");
        put(29,"опровергать");
        put(30,"депозит");
        put(31,"черный чай");
        put(32,"комментарий, критика");
        put(33,"большая энциклопедия");
        put(34,"определенно, абсолютно");
        put(35,"говядина");
        put(36,"большой палец");
        put(37,"комната");
        put(38,"пациент");
        put(39,"торговый зал, отдел в магазине");
        put(40,"космическая индустрия");
        put(41,"портрет");
        put(42,"фонетический знак");
        put(43,"спасибо");
        put(44,"артерия");
        put(45,"военные силы");
        put(46,"картина маслом");
        put(47,"трудный, сложный");
        put(48,"доброе утро");
        put(49,"парадокс");
        put(50,"сотни");
        put(51,"орешки");
        put(52,"ветеринарная больница");
        put(53,"дождевое облако");
        put(54,"неумелый");
        put(55,"суждение");
        put(56,"сегодня и (или) завтра");
        put(57,"коробка, ящик");
        put(58,"мягко");
        put(59,"глава семьи");
        put(60,"сухое молоко");
        put(61,"материя и разум - одно целое");
        put(62,"в море");
        put(63,"хоккей");
        put(64,"деньги и товары");
        put(65,"для зимнего использования");
        put(66,"обмениваться приветствиями");
        put(67,"под рукой");
        put(68,"свист, звук ветра");
        put(69,"начать петь");
        put(70,"беспокойство");
        put(71,"прохладный");
        put(72,"танцевать");
        put(73,"незваный гость");
        put(74,"сто иен");
        put(75,"в течение");
        put(76,"письменный запрос");
        put(77,"красный фон");
        put(78,"турист");
        put(79,"продолжать идти");
        put(80,"управление");
        put(81,"музыкальный критик");
        put(82,"здоровый, бодрый");
        put(83,"вечная жизнь");
        put(84,"ирония судьбы");
        put(85,"описание природы");
        put(86,"полный лжи");
        put(87,"объект");
        put(88,"думать, оценивать");
        put(89,"молиться");
        put(90,"подниматься");
        put(91,"мотивация");
        put(92,"типография");
        put(93,"заблуждение");
        put(94,"играть, веселиться");
        put(95,"правило");
        put(96,"дизайнер");
        put(97,"миграция, иммиграция");
        put(98,"медсестра");
        put(99,"прайс-лист");
        put(100,"альтруизм");
        put(101,"проходить, проникать");
        put(102,"8 миллионов");
        put(103,"критическая ситуация");
        put(104,"столовая");
        put(105,"Кобе (город)");
        put(106,"карандаш");
        put(107,"вечерние сумерки");
        put(108,"большая тарелка, блюдо");
        put(109,"сила руки");
        put(110,"здание");
        put(111,"взаимная любовь");
        put(112, "дата");
        put(113, "гидра");
        put(114, "дополнять");
        put(115, "коньяк");
        put(116, "деревня у моря");
        put(117, "директор");
        put(118, "аббревиатура");
        put(119, "прогулка");
        put(120, "идти в противоположном направлении");
        put(121, "детская комната");
        put(122, "самый первый, самый лучший");
        put(123, "ледяной дождь");
        put(124, "ошибка");
        put(125, "темп, шаг");
        put(126, "запястье");
        put(127, "военный трибунал");
        put(128, "музыка");
        put(129, "изолированное место, скит");
        put(130, "вербальное выражение");
        put(131, "цветочная пыльца");
        put(132, "семья, члены семьи");
        put(133, "работа");
        put(134, "плащ-дождевик");
        put(135, "книга за одну иену");
        put(136, "голубое небо");
        put(137, "масло, нефть");
        put(138, "целеустремленность");
        put(139, "осторожность");
        put(140, "жаркий, горячий");
        put(141, "только один раз");
        put(142, "вторник");
        put(143, "болезнь");
        put(144, "штора");
        put(145, "часто");
        put(146, "двести");
        put(147, "хорошие новости");
        put(148, "контекст");
        put(149, "птица домашний питомец");
        // This text is the same as key 143, so two indices share one translation and a reverse
        // lookup from text to key has no single answer.
        put(150, "жизнь и смерть - две стороны одной медали");
        put(151, "крокодил");
        put(152, "черный дракон");
        put(153, "осадки, снегопад");
        put(154, "субтропики");
        put(155, "кавалерия");
        put(156, "космология");
        put(157, "ветер");
        put(158, "сохранять (деньги)");
        put(159, "морской бриз");
        put(160, "перевозчик");
        put(161, "болезнь");
        put(162, "темно-зеленый");
        put(163, "безлимитный бюджет");
        put(164, "срок жизни");
        put(165, "неприемлемый");
        put(166, "орфографія");
        put(167, "личные связи");
        put(168, "эмуляция");
        put(169, "воздушное охлаждение");
        put(170, "простить человека за его ошибку");
        put(171, "динамика");
        put(172, "говяжий сыр");
        // Same text as key 147; as with 143 and 161, values are not unique even though keys are.
        put(173, "свист ветра");
        put(174, "юмор");
        put(175, "идиома");
        put(176, "красивое место");
        put(177, "старая дружба");
        put(178, "год или два");
        put(179, "компания, фирма");
        put(180, "пруд");
        put(181, "короткая пауза");
        put(182, "кисть (для рисования)");
        put(183, "окрестности");
        put(184, "хорошие новости");
        put(185, "масло сандалового дерева");
        put(186, "грустная история");
        put(187, "отправитель");
        // Last key; the map holds 200 entries, and an index drawn for it must stay below 200 to
        // get a translation.
        put(188, "беззвучный");
        put(189, "взаимный");
        put(190, "день или два");
        put(191, "минута");
        put(192, "эта неделя");
        put(193, "после");
        put(194, "необычайная сила");
        put(195, "резидент");
        put(196, "мягкий свет");
        put(197, "свежие листья");
        put(198, "стратег");
        put(199, "женщина");
    }};

    /**
     * Holds one map from index to Ukrainian text. It has no methods, so the field is only reachable
     * from inside this class.
     */
    // Ukrainian translations, keyed by index
    private Map<Integer, String> translateUkr = new HashMap<Integer, String>(){{
        // Keys run from 0 to 199 with no gaps, so any index in that range finds an entry. An index
        // outside it makes get return null. Each key is put exactly once, so no entry overwrites
        // another.
        this.put(0, "медичний університет");
        this.put(1, "емпатія");
        this.put(2, "починати");
        this.put(3, "будівля станції");
        this.put(4, "собака");
        this.put(5, "шістсот");
        this.put(6, "втручання");
        this.put(7, "хронологічний звіт");
        this.put(8, "смуток");
        // The trailing count is the number of entries so far, which is the key plus one. Here key
        // 9 is the 10th entry.
        this.put(9, "вентилятор");      //10
        this.put(10, "звук сильного виштовхування");
        this.put(11, "людина");
        this.put(12, "морський монстр");
        this.put(13, "немовля");
        this.put(14, "запальний характер");
        this.put(15, "щасливчик");
        this.put(16, "квиток");
        this.put(17, "коров’яче молоко");
        this.put(18, "я");
        this.put(19, "будьмо! (тост)");       //20
        this.put(20, "корінь");
        this.put(21, "родич");
        this.put(22, "давні часи");
        this.put(23, "динозавр");
        this.put(24, "молитися, возносити молитву");
        this.put(25, "з часів створення світу");
        this.put(26, "відпочинок");
        this.put(27, "морське узбережжя");
        this.put(28, "руйнувати");
        this.put(29, "спростовувати");
        this.put(30, "депозит");
        this.put(31, "чорний чай");
        this.put(32, "коментар, критика");
        this.put(33, "велика енциклопедія");
        this.put(34, "безумовно, абсолютно");
        this.put(35, "яловичина");
        this.put(36, "великий палець");
        this.put(37, "кімната");
        this.put(38, "пацієнт");
        this.put(39, "торговий майданчик, відділ в магазині");
        this.put(40, "космічна індустрія");
        this.put(41, "портрет");
        this.put(42, "фонетичний знак");
        this.put(43, "дякую");
        this.put(44, "артерія");
        this.put(45, "військові сили");
        this.put(46, "живопис маслом");
        this.put(47, "складний");
        this.put(48, "добрий ранок");
        this.put(49, "парадокс");
        this.put(50, "сотні");
        this.put(51, "горіхи");
        this.put(52, "ветеринарний шпиталь");
        this.put(53, "дощова хмара");
        this.put(54, "невмілий");
        this.put(55, "судження");
        this.put(56, "сьогодні та (або) завтра");
        this.put(57, "коробка, ящик");
        this.put(58, "м’яко");
        this.put(59, "голова сім’ї");
        this.put(60, "сухе молоко");
        this.put(61, "матерія та розум - одне ціле");
        this.put(62, "в морі");
        this.put(63, "хокей");
        this.put(64, "гроші та товари");
        this.put(65, "для зимового використання");
        this.put(66, "обмінюватися привітаннями");
        this.put(67, "під рукою");
        this.put(68, "свист, звук вітру");
        this.put(69, "почати співати");
        this.put(70, "занепокоєння");
        this.put(71, "прохолодний");
        this.put(72, "танцювати");
        this.put(73, "непроханий гість");
        this.put(74, "сто єн");
        this.put(75, "протягом");
        this.put(76, "письмовий запит");
        this.put(77, "червоний фон");
        this.put(78, "турист");
        this.put(79, "продовжувати йти");
        this.put(80, "управління");
        this.put(81, "музичний критик");
        this.put(82, "здоровий, бадьорий");
        this.put(83, "вічне життя");
        this.put(84, "поворот долі");
        this.put(85, "опис природи");
        this.put(86, "сповнений брехні");
        this.put(87, "об’єкт");
        this.put(88, "гадати, оцінювати");
        this.put(89, "молитися");
        this.put(90, "підійматися");
        this.put(91, "мотивація");
        this.put(92, "типографія");
        this.put(93, "омана, хибність");
        this.put(94, "грати, розважатися");
        this.put(95, "правило");
        this.put(96, "дизайнер");
        this.put(97, "міграція, імміграція");
        this.put(98, "медсестра");
        this.put(99, "прайс-лист");
        this.put(100, "альтруїзм");
        this.put(101, "пройти, проникнути");
        this.put(102, "8 мільйонів");
        this.put(103, "критична ситуація");
        this.put(104, "їдальня");
        this.put(105, "Кобе (місто)");
        this.put(106, "олівець");
        this.put(107, "вечірні сутінки");
        this.put(108, "велика тарілка, блюдо");
        this.put(109, "сила руки");
        this.put(110, "будівля");
        this.put(111, "взаємне кохання");
        this.put(112, "дата");
        this.put(113, "гідра");
        this.put(114, "доповнювати");
        this.put(115, "коньяк");
        this.put(116, "село біля моря");
        this.put(117, "директор");
        this.put(118, "абревіатура");
        this.put(119, "прогулянка");
        this.put(120, "йти в протилежному напрямку");
        this.put(121, "дитяча кімната");
        this.put(122, "найперший, найкращий");
        this.put(123, "крижаний дощ");
        this.put(124, "помилка");
        this.put(125, "темп, крок");
        this.put(126, "зап’ястя");
        this.put(127, "військовий трибунал");
        this.put(128, "музика");
        this.put(129, "ізольоване місце, скіт");
        this.put(130, "вербальний вираз");
        this.put(131, "квітковий пилок");
        this.put(132, "родина, члени родини");
        // The same text appears again at key 161. A reverse lookup from text to key cannot tell
        // these two apart.
        this.put(133, "робота");
        this.put(134, "плащ-дощовик");
        this.put(135, "книга за одну єну");
        this.put(136, "блакитне небо");
        // The same text appears again at key 184. Matching by value returns whichever key the
        // search reaches first, and HashMap iteration order is not guaranteed.
        this.put(137, "масло, нафта");
        this.put(138, "цілеспрямованість");
        this.put(139, "обережність");
        this.put(140, "спекотний, гарячий");
        this.put(141, "лише один раз");
        this.put(142, "вівторок");
        this.put(143, "хвороба");
        this.put(144, "завіса");
        this.put(145, "часто");
        this.put(146, "двісті");
        this.put(147, "гарні новини");
        this.put(148, "контекст");
        this.put(149, "птах домашній улюбленець");
        this.put(150, "життя та смерть - дві сторони однієї монети");
        // This repeats the text at key 143. Editing one entry leaves the other unchanged.
        this.put(151, "крокодил");
        this.put(152, "чорний дракон");
        this.put(153, "опади, снігопад");
        this.put(154, "субтропіки");
        this.put(155, "кавалерія");
        this.put(156, "космологія");
        this.put(157, "вітер");
        this.put(158, "зберігати (гроші)");
        this.put(159, "морський бриз");
        this.put(160, "перевізник");
        this.put(161, "хвороба");
        this.put(162, "темно-зелений");
        this.put(163, "необмежений бюджет");
        this.put(164, "тривалість життя");
        this.put(165, "неприйнятний");
        this.put(166, "орфографія");
        this.put(167, "особисті зв’язки");
        this.put(168, "емуляція");
        this.put(169, "повітряне охолодження");
        this.put(170, "пробачити людину за її помилку");
        this.put(171, "динаміка");
        this.put(172, "яловичий сир");
        this.put(173, "свист вітру");
        // This repeats the text at key 147, so the two keys carry identical strings.
        this.put(174, "гумор");
        this.put(175, "ідиома");
        this.put(176, "красиве місце");
        this.put(177, "стара дружба");
        this.put(178, "рік чи два");
        this.put(179, "компанія, фірма");
        this.put(180, "ставок");
        this.put(181, "коротка пауза");
        this.put(182, "пензлик");
        this.put(183, "околиця");
        this.put(184, "гарні новини");
        this.put(185, "олія сандалового дерева");
        this.put(186, "сумна історія");
        this.put(187, "відправник");
        this.put(188, "без звуку");
        this.put(189, "взаємний");
        this.put(190, "день чи два");
        this.put(191, "хвилина");
        this.put(192, "цей тиждень");
        this.put(193, "після");
        this.put(194, "надзвичайна сила");
        this.put(195, "резидент");
        this.put(196, "м’яке світло");
        this.put(197, "свіже листя");
        this.put(198, "стратег");
        // This is the highest key. Adding an entry means using key 200 to keep the range
        // contiguous. Reusing an existing key would silently replace that text, because the later
        // put wins.
        this.put(199, "жінка");
    }};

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
