/*
 * Holds fixed lookup tables that pair each Japanese kana with its katakana twin and a Latin
 * reading, built once in static initialisers and read directly through the public fields. Two
 * layouts exist side by side: flat maps with one integer key per sound, shared across the
 * hiragana, katakana and Latin variants so that one key picks the same sound in every script, and
 * nested row maps whose outer key is a consonant row and inner key a vowel column. Nothing links
 * the two layouts at run time, so any edit to one table must be repeated in its two sibling
 * scripts and in the matching layout to keep them aligned.
 */
package com.sellator.Models;

import java.util.HashMap;
import java.util.Map;

/**
 * All fields are public, static and not final, so any code can reassign a table or put into it,
 * and every later reader sees the change. Each table is built with double-brace initialisation,
 * which makes an anonymous HashMap subclass, and each nested row map is a separate instance.
 * Lookups use plain Map.get, which returns null for a key a table does not hold; for example, the
 * flat tables return null for 46 and the extended ones return null for 0.
 */
public class AbcModel {

    /**
     * Keys 0 to 45 cover the basic sounds, grouped by vowel rather than by consonant. For keys 0
     * to 29 the key equals column*10 + row, using the row and column numbers of hiraganaRows, so
     * 12 is row 2, column 1, which is し. The ya and wa rows have only three sounds, so their
     * second and third members fill columns 1 and 2 of that formula.
     */
    public static Map<Integer, String> hiraganaStored = new HashMap<Integer, String>() {{
        put(0, "あ");
        put(1, "か");
        put(2, "さ");
        put(3, "た");
        put(4, "な");
        put(5, "は");
        put(6, "ま");
        put(7, "や");
        put(8, "ら");
        // を sits in the i-group slot of the wa row because that row has no i sound; it is column 1
        // of row 9 in hiraganaRows.
        put(9, "わ");

        put(10, "い");
        put(11, "き");
        put(12, "し");
        put(13, "ち");
        put(14, "に");
        put(15, "ひ");
        put(16, "み");
        put(17, "ゆ");
        // ん closes the u group as column 2 of the wa row, which ends the stretch where key =
        // column*10 + row holds.
        put(18, "り");
        // From here the ya and wa rows have no members, so the e group has only eight keys (30 to
        // 37) and skips rows 7 and 9. The formula no longer holds: 37 is れ, which is row 8, column
        // 3 in the row tables.
        put(19, "を");

        put(20, "う");
        put(21, "く");
        put(22, "す");
        put(23, "つ");
        put(24, "ぬ");
        put(25, "ふ");
        // The o group, keys 38 to 45, skips rows 7 and 9 the same way, so 45 is ろ, which is row 8,
        // column 4.
        put(26, "む");
        put(27, "よ");
        put(28, "る");
        put(29, "ん");

        put(30, "え");
        put(31, "け");
        put(32, "せ");
        put(33, "て");
        put(34, "ね");
        put(35, "へ");
        put(36, "め");
        put(37, "れ");

        put(38, "お");
        put(39, "こ");
        put(40, "そ");
        put(41, "と");
        put(42, "の");
        put(43, "ほ");
        put(44, "も");
        put(45, "ろ");
    }};

    /**
     * Same keys as hiraganaStored, holding the katakana form of each sound, so
     * katakanaStored.get(k) and hiraganaStored.get(k) are always the same sound for k from 0 to
     * 45.
     */
    public static Map<Integer, String> katakanaStored = new HashMap<Integer, String>() {{
        put(0, "ア");
        put(1, "カ");
        put(2, "サ");
        put(3, "タ");
        put(4, "ナ");
        put(5, "ハ");
        put(6, "マ");
        put(7, "ヤ");
        put(8, "ラ");
        put(9, "ワ");

        put(10, "イ");
        put(11, "キ");
        put(12, "シ");
        put(13, "チ");
        put(14, "ニ");
        put(15, "ヒ");
        put(16, "ミ");
        put(17, "ユ");
        put(18, "リ");
        put(19, "ヲ");

        put(20, "ウ");
        put(21, "ク");
        put(22, "ス");
        put(23, "ツ");
        put(24, "ヌ");
        put(25, "フ");
        put(26, "ム");
        put(27, "ヨ");
        put(28, "ル");
        put(29, "ン");

        put(30, "エ");
        put(31, "ケ");
        put(32, "セ");
        put(33, "テ");
        put(34, "ネ");
        put(35, "ヘ");
        put(36, "メ");
        put(37, "レ");

        put(38, "オ");
        put(39, "コ");
        put(40, "ソ");
        put(41, "ト");
        put(42, "ノ");
        put(43, "ホ");
        put(44, "モ");
        put(45, "ロ");
    }};

    /**
     * Latin readings for the same keys 0 to 45. Some readings do not follow the consonant of their
     * row, such as shi at 12, chi at 13, tsu at 23 and fu at 25, so code cannot build a key's
     * Latin text from row and vowel letters alone.
     */
    public static Map<Integer, String> latinStored = new HashMap<Integer, String>() {{
        put(0, "a");
        put(1, "ka");
        put(2, "sa");
        put(3, "ta");
        put(4, "na");
        put(5, "ha");
        put(6, "ma");
        put(7, "ya");
        put(8, "ra");
        put(9, "wa");

        put(10, "i");
        put(11, "ki");
        put(12, "shi");
        put(13, "chi");
        put(14, "ni");
        put(15, "hi");
        put(16, "mi");
        put(17, "yu");
        put(18, "ri");
        put(19, "wo");

        put(20, "u");
        put(21, "ku");
        put(22, "su");
        put(23, "tsu");
        put(24, "nu");
        put(25, "fu");
        put(26, "mu");
        put(27, "yo");
        put(28, "ru");
        put(29, "n");

        put(30, "e");
        put(31, "ke");
        put(32, "se");
        put(33, "te");
        put(34, "ne");
        put(35, "he");
        put(36, "me");
        put(37, "re");

        put(38, "o");
        put(39, "ko");
        put(40, "so");
        put(41, "to");
        put(42, "no");
        put(43, "ho");
        put(44, "mo");
        put(45, "ro");
    }};

    /**
     * Continues the numbering of the basic tables from 46 to 103 so that the two key ranges never
     * overlap. Keys 46 to 66 are the ya/yu/yo combinations of the ki, shi, chi, ni, hi, mi and ri
     * rows, three keys per row in that order.
     */
    public static Map<Integer, String> hiraganaExtendedStored = new HashMap<Integer, String>() {{
        put(46, "きゃ");
        put(47, "きゅ");
        put(48, "きょ");
        put(49, "しゃ");
        put(50, "しゅ");
        put(51, "しょ");
        put(52, "ちゃ");
        put(53, "ちゅ");
        put(54, "ちょ");
        put(55, "にゃ");
        put(56, "にゅ");
        put(57, "にょ");
        put(58, "ひゃ");
        put(59, "ひゅ");
        put(60, "ひょ");
        put(61, "みゃ");
        put(62, "みゅ");
        put(63, "みょ");
        put(64, "りゃ");
        put(65, "りゅ");
        put(66, "りょ");
        // Keys 67 to 91 are the voiced and half-voiced rows ga, za, da, ba and pa, five keys each,
        // so the key is 67 + row*5 + column with the row order of hiraganaExtendedVoicedDeafRows.
        // For example, row 3, column 2 gives 67 + 15 + 2 = 84, which is ぶ.
        put(67, "が");
        put(68, "ぎ");
        put(69, "ぐ");
        put(70, "げ");
        put(71, "ご");
        put(72, "ざ");
        put(73, "じ");
        put(74, "ず");
        put(75, "ぜ");
        put(76, "ぞ");
        put(77, "だ");
        // ぢ and づ at 78 and 79 keep their own keys even though their Latin readings repeat those
        // of じ and ず.
        put(78, "ぢ");
        put(79, "づ");
        put(80, "で");
        put(81, "ど");
        put(82, "ば");
        put(83, "び");
        put(84, "ぶ");
        put(85, "べ");
        put(86, "ぼ");
        put(87, "ぱ");
        put(88, "ぴ");
        put(89, "ぷ");
        put(90, "ぺ");
        put(91, "ぽ");
        // Keys 92 to 103 are the ya/yu/yo combinations of the gi, ji, bi and pi rows. The dji
        // combination row that hiraganaExtendedSoftRows holds at index 5 has no key in these flat
        // tables.
        put(92, "ぎゃ");
        put(93, "ぎゅ");
        put(94, "ぎょ");
        put(95, "じゃ");
        put(96, "じゅ");
        put(97, "じょ");
        put(98, "びゃ");
        put(99, "びゅ");
        put(100, "びょ");
        put(101, "ぴゃ");
        put(102, "ぴゅ");
        put(103, "ぴょ");
    }};

    /**
     * Katakana counterpart of hiraganaExtendedStored with the same keys 46 to 103, kept one to one
     * with the hiragana entries.
     */
    public static Map<Integer, String> katakanaExtendedStored = new HashMap<Integer, String>() {{
        put(46, "キャ");
        put(47, "キュ");
        put(48, "キョ");
        put(49, "シャ");
        put(50, "シュ");
        put(51, "ショ");
        put(52, "チャ");
        put(53, "チュ");
        put(54, "チョ");
        put(55, "ニャ");
        put(56, "ニュ");
        put(57, "ニョ");
        put(58, "ヒャ");
        put(59, "ヒュ");
        put(60, "ヒョ");
        put(61, "ミャ");
        put(62, "ミュ");
        put(63, "ミョ");
        put(64, "リャ");
        put(65, "リュ");
        put(66, "リョ");
        put(67, "ガ");
        put(68, "ギ");
        put(69, "グ");
        put(70, "ゲ");
        put(71, "ゴ");
        put(72, "ザ");
        put(73, "ジ");
        put(74, "ズ");
        put(75, "ゼ");
        put(76, "ゾ");
        put(77, "ダ");
        put(78, "ヂ");
        put(79, "ヅ");
        put(80, "デ");
        put(81, "ド");
        put(82, "バ");
        put(83, "ビ");
        put(84, "ブ");
        put(85, "ベ");
        put(86, "ボ");
        put(87, "パ");
        put(88, "ピ");
        put(89, "プ");
        put(90, "ペ");
        put(91, "ポ");
        put(92, "ギャ");
        put(93, "ギュ");
        put(94, "ギョ");
        put(95, "ジャ");
        put(96, "ジュ");
        put(97, "ジョ");
        put(98, "ビャ");
        put(99, "ビュ");
        put(100, "ビョ");
        put(101, "ピャ");
        put(102, "ピュ");
        put(103, "ピョ");
    }};

    /**
     * Latin readings for keys 46 to 103. The values are not unique (ji appears at 73 and 78, and
     * zu at 74 and 79), so looking up a key from Latin text cannot tell じ from ぢ or ず from づ.
     */
    public static Map<Integer, String> latinExtendedStored = new HashMap<Integer, String>() {{
        put(46, "kya");
        put(47, "kyu");
        put(48, "kyo");
        put(49, "sha");
        put(50, "shu");
        put(51, "sho");
        put(52, "cha");
        put(53, "chu");
        put(54, "cho");
        put(55, "nya");
        put(56, "nyu");
        put(57, "nyo");
        put(58, "hya");
        put(59, "hyu");
        put(60, "hyo");
        put(61, "mya");
        put(62, "myu");
        put(63, "myo");
        put(64, "rya");
        put(65, "ryu");
        put(66, "ryo");
        put(67, "ga");
        put(68, "gi");
        put(69, "gu");
        put(70, "ge");
        put(71, "go");
        put(72, "za");
        put(73, "ji");
        put(74, "zu");
        put(75, "ze");
        put(76, "zo");
        put(77, "da");
        // Same reading as key 73, so this is the second ji value in this map.
        put(78, "ji");
        put(79, "zu");
        put(80, "de");
        put(81, "do");
        put(82, "ba");
        put(83, "bi");
        put(84, "bu");
        put(85, "be");
        put(86, "bo");
        put(87, "pa");
        put(88, "pi");
        put(89, "pu");
        put(90, "pe");
        put(91, "po");
        put(92, "gya");
        put(93, "gyu");
        put(94, "gyo");
        put(95, "ja");
        put(96, "ju");
        put(97, "jo");
        put(98, "bya");
        put(99, "byu");
        put(100, "byo");
        put(101, "pya");
        put(102, "pyu");
        put(103, "pyo");
    }};

    /**
     * Second layout of the basic sounds as a grid: the outer key is the consonant row (0 is the
     * vowel row, 9 is the wa row) and the inner key is the vowel column 0 to 4. Columns match the
     * flat key formula for keys below 30, so row 3, column 1 is ち, just like flat key 13.
     */
    public static Map<Integer, Map<Integer, String>> hiraganaRows = new HashMap<Integer, Map<Integer, String>>() {{
        put(0,  new HashMap<Integer, String>() {{ put(0, "あ"); put(1, "い"); put(2, "う"); put(3, "え"); put(4, "お"); }});
        put(1,  new HashMap<Integer, String>() {{ put(0, "か"); put(1, "き"); put(2, "く"); put(3, "け"); put(4, "こ"); }});
        put(2,  new HashMap<Integer, String>() {{ put(0, "さ"); put(1, "し"); put(2, "す"); put(3, "せ"); put(4, "そ"); }});
        put(3,  new HashMap<Integer, String>() {{ put(0, "た"); put(1, "ち"); put(2, "つ"); put(3, "て"); put(4, "と"); }});
        put(4,  new HashMap<Integer, String>() {{ put(0, "な"); put(1, "に"); put(2, "ぬ"); put(3, "ね"); put(4, "の"); }});
        put(5,  new HashMap<Integer, String>() {{ put(0, "は"); put(1, "ひ"); put(2, "ふ"); put(3, "へ"); put(4, "ほ"); }});
        put(6,  new HashMap<Integer, String>() {{ put(0, "ま"); put(1, "み"); put(2, "む"); put(3, "め"); put(4, "も"); }});
        // The ya row has only three inner keys, so column 2 is よ rather than the u position.
        // Asking this row for column 3 or 4 returns null.
        put(7,  new HashMap<Integer, String>() {{ put(0, "や"); put(1, "ゆ"); put(2, "よ"); }});
        put(8,  new HashMap<Integer, String>() {{ put(0, "ら"); put(1, "り"); put(2, "る"); put(3, "れ"); put(4, "ろ"); }});
        // The wa row also stops at column 2, and ん is placed as its third member even though it is
        // not a wa-row syllable.
        put(9,  new HashMap<Integer, String>() {{ put(0, "わ"); put(1, "を"); put(2, "ん"); }});
    }};

    /**
     * Katakana copy of the row grid, with the same row and column keys, including the short ya and
     * wa rows.
     */
    public static Map<Integer, Map<Integer, String>> katakanaRows = new HashMap<Integer, Map<Integer, String>>() {{
        put(0,  new HashMap<Integer, String>() {{ put(0, "ア"); put(1, "イ"); put(2, "ウ"); put(3, "エ"); put(4, "オ"); }});
        put(1,  new HashMap<Integer, String>() {{ put(0, "カ"); put(1, "キ"); put(2, "ク"); put(3, "ケ"); put(4, "コ"); }});
        put(2,  new HashMap<Integer, String>() {{ put(0, "サ"); put(1, "シ"); put(2, "ス"); put(3, "セ"); put(4, "ソ"); }});
        put(3,  new HashMap<Integer, String>() {{ put(0, "タ"); put(1, "チ"); put(2, "ツ"); put(3, "テ"); put(4, "ト"); }});
        put(4,  new HashMap<Integer, String>() {{ put(0, "ナ"); put(1, "ニ"); put(2, "ヌ"); put(3, "ネ"); put(4, "ノ"); }});
        put(5,  new HashMap<Integer, String>() {{ put(0, "ハ"); put(1, "ヒ"); put(2, "フ"); put(3, "ヘ"); put(4, "ホ"); }});
        put(6,  new HashMap<Integer, String>() {{ put(0, "マ"); put(1, "ミ"); put(2, "ム"); put(3, "メ"); put(4, "モ"); }});
        put(7,  new HashMap<Integer, String>() {{ put(0, "ヤ"); put(1, "ユ"); put(2, "ヨ"); }});
        put(8,  new HashMap<Integer, String>() {{ put(0, "ラ"); put(1, "リ"); put(2, "ル"); put(3, "レ"); put(4, "ロ"); }});
        put(9,  new HashMap<Integer, String>() {{ put(0, "ワ"); put(1, "ヲ"); put(2, "ン"); }});
    }};

    /**
     * Latin copy of the row grid, with the same short rows 7 and 9; readings such as shi, chi, tsu
     * and fu appear where the grid column alone would not predict them.
     */
    public static Map<Integer, Map<Integer, String>> latinRows = new HashMap<Integer, Map<Integer, String>>() {{
        put(0,  new HashMap<Integer, String>() {{ put(0, "a"); put(1, "i"); put(2, "u"); put(3, "e"); put(4, "o"); }});
        put(1,  new HashMap<Integer, String>() {{ put(0, "ka"); put(1, "ki"); put(2, "ku"); put(3, "ke"); put(4, "ko"); }});
        put(2,  new HashMap<Integer, String>() {{ put(0, "sa"); put(1, "shi"); put(2, "su"); put(3, "se"); put(4, "so"); }});
        put(3,  new HashMap<Integer, String>() {{ put(0, "ta"); put(1, "chi"); put(2, "tsu"); put(3, "te"); put(4, "to"); }});
        put(4,  new HashMap<Integer, String>() {{ put(0, "na"); put(1, "ni"); put(2, "nu"); put(3, "ne"); put(4, "no"); }});
        put(5,  new HashMap<Integer, String>() {{ put(0, "ha"); put(1, "hi"); put(2, "fu"); put(3, "he"); put(4, "ho"); }});
        put(6,  new HashMap<Integer, String>() {{ put(0, "ma"); put(1, "mi"); put(2, "mu"); put(3, "me"); put(4, "mo"); }});
        put(7,  new HashMap<Integer, String>() {{ put(0, "ya"); put(1, "yu"); put(2, "yo"); }});
        put(8,  new HashMap<Integer, String>() {{ put(0, "ra"); put(1, "ri"); put(2, "ru"); put(3, "re"); put(4, "ro"); }});
        put(9,  new HashMap<Integer, String>() {{ put(0, "wa"); put(1, "wo"); put(2, "n"); }});
    }};

    /**
     * Voiced and half-voiced rows in the order ga, za, da, ba, pa, five columns each. This is the
     * same order as flat keys 67 to 91, so the flat key is 67 + row*5 + column.
     */
    public static Map<Integer, Map<Integer, String>> hiraganaExtendedVoicedDeafRows = new HashMap<Integer, Map<Integer, String>>() {{
        put(0,  new HashMap<Integer, String>() {{ put(0, "が"); put(1, "ぎ"); put(2, "ぐ"); put(3, "げ"); put(4, "ご"); }});
        put(1,  new HashMap<Integer, String>() {{ put(0, "ざ"); put(1, "じ"); put(2, "ず"); put(3, "ぜ"); put(4, "ぞ"); }});
        put(2,  new HashMap<Integer, String>() {{ put(0, "だ"); put(1, "ぢ"); put(2, "づ"); put(3, "で"); put(4, "ど"); }});
        put(3,  new HashMap<Integer, String>() {{ put(0, "ば"); put(1, "び"); put(2, "ぶ"); put(3, "べ"); put(4, "ぼ"); }});
        put(4,  new HashMap<Integer, String>() {{ put(0, "ぱ"); put(1, "ぴ"); put(2, "ぷ"); put(3, "ぺ"); put(4, "ぽ"); }});
    }};

    /**
     * Katakana version of the voiced grid, with the same row order and five columns in every row.
     */
    public static Map<Integer, Map<Integer, String>> katakanaExtendedVoicedDeafRows = new HashMap<Integer, Map<Integer, String>>() {{
        put(0,  new HashMap<Integer, String>() {{ put(0, "ガ"); put(1, "ギ"); put(2, "グ"); put(3, "ゲ"); put(4, "ゴ"); }});
        put(1,  new HashMap<Integer, String>() {{ put(0, "ザ"); put(1, "ジ"); put(2, "ズ"); put(3, "ゼ"); put(4, "ゾ"); }});
        put(2,  new HashMap<Integer, String>() {{ put(0, "ダ"); put(1, "ヂ"); put(2, "ヅ"); put(3, "デ"); put(4, "ド"); }});
        put(3,  new HashMap<Integer, String>() {{ put(0, "バ"); put(1, "ビ"); put(2, "ブ"); put(3, "ベ"); put(4, "ボ"); }});
        put(4,  new HashMap<Integer, String>() {{ put(0, "パ"); put(1, "ピ"); put(2, "プ"); put(3, "ペ"); put(4, "ポ"); }});
    }};

    public static Map<Integer, Map<Integer, String>> latinExtendedVoicedDeafRows = new HashMap<Integer, Map<Integer, String>>() {{
        put(0,  new HashMap<Integer, String>() {{ put(0, "ga"); put(1, "gi"); put(2, "gu"); put(3, "ge"); put(4, "go"); }});
        put(1,  new HashMap<Integer, String>() {{ put(0, "za"); put(1, "ji"); put(2, "zu"); put(3, "ze"); put(4, "zo"); }});
        // The da row repeats ji and zu from the za row above, so the Latin text alone does not
        // tell which row a reading came from.
        put(2,  new HashMap<Integer, String>() {{ put(0, "da"); put(1, "ji"); put(2, "zu"); put(3, "de"); put(4, "do"); }});
        put(3,  new HashMap<Integer, String>() {{ put(0, "ba"); put(1, "bi"); put(2, "bu"); put(3, "be"); put(4, "bo"); }});
        put(4,  new HashMap<Integer, String>() {{ put(0, "pa"); put(1, "pi"); put(2, "pu"); put(3, "pe"); put(4, "po"); }});
    }};

    /**
     * Ya/yu/yo combinations as twelve rows of three columns: ya at 0, yu at 1, yo at 2. The row
     * order interleaves plain and voiced consonants (ki, gi, shi, ji, chi, dji, ni, hi, bi, pi,
     * mi, ri), which differs from the flat key order, so the flat key has to be looked up rather
     * than computed. For example, row 1, column 0 is ぎゃ, which is flat key 92.
     */
    public static Map<Integer, Map<Integer, String>> hiraganaExtendedSoftRows = new HashMap<Integer, Map<Integer, String>>() {{
        put(0,  new HashMap<Integer, String>() {{ put(0, "きゃ"); put(1, "きゅ"); put(2, "きょ"); }});
        put(1,  new HashMap<Integer, String>() {{ put(0, "ぎゃ"); put(1, "ぎゅ"); put(2, "ぎょ"); }});
        put(2,  new HashMap<Integer, String>() {{ put(0, "しゃ"); put(1, "しゅ"); put(2, "しょ"); }});
        put(3,  new HashMap<Integer, String>() {{ put(0, "じゃ"); put(1, "じゅ"); put(2, "じょ"); }});
        put(4,  new HashMap<Integer, String>() {{ put(0, "ちゃ"); put(1, "ちゅ"); put(2, "ちょ"); }});
        // The dji row exists only in the soft-row grids and has no matching key in the flat
        // extended tables.
        put(5,  new HashMap<Integer, String>() {{ put(0, "ぢゃ"); put(1, "ぢゅ"); put(2, "ぢょ"); }});
        put(6,  new HashMap<Integer, String>() {{ put(0, "にゃ"); put(1, "にゅ"); put(2, "にょ"); }});
        put(7,  new HashMap<Integer, String>() {{ put(0, "ひゃ"); put(1, "ひゅ"); put(2, "ひょ"); }});
        put(8,  new HashMap<Integer, String>() {{ put(0, "びゃ"); put(1, "びゅ"); put(2, "びょ"); }});
        put(9,  new HashMap<Integer, String>() {{ put(0, "ぴゃ"); put(1, "ぴゅ"); put(2, "ぴょ"); }});
        put(10,  new HashMap<Integer, String>() {{ put(0, "みゃ"); put(1, "みゅ"); put(2, "みょ"); }});
        put(11,  new HashMap<Integer, String>() {{ put(0, "りゃ"); put(1, "りゅ"); put(2, "りょ"); }});
    }};

    /**
     * Katakana version of the soft-row grid, with the same twelve rows in the same interleaved
     * order.
     */
    public static Map<Integer, Map<Integer, String>> katakanaExtendedSoftRows = new HashMap<Integer, Map<Integer, String>>() {{
        put(0,  new HashMap<Integer, String>() {{ put(0, "キャ"); put(1, "キュ"); put(2, "キョ"); }});
        put(1,  new HashMap<Integer, String>() {{ put(0, "ギャ"); put(1, "ギュ"); put(2, "ギョ"); }});
        put(2,  new HashMap<Integer, String>() {{ put(0, "シャ"); put(1, "シュ"); put(2, "ショ"); }});
        put(3,  new HashMap<Integer, String>() {{ put(0, "ジャ"); put(1, "ジュ"); put(2, "ジョ"); }});
        put(4,  new HashMap<Integer, String>() {{ put(0, "チャ"); put(1, "チュ"); put(2, "チョ"); }});
        put(5,  new HashMap<Integer, String>() {{ put(0, "ヂャ"); put(1, "ヂュ"); put(2, "ヂョ"); }});
        put(6,  new HashMap<Integer, String>() {{ put(0, "ニャ"); put(1, "ニュ"); put(2, "ニョ"); }});
        put(7,  new HashMap<Integer, String>() {{ put(0, "ヒャ"); put(1, "ヒュ"); put(2, "ヒョ"); }});
        put(8,  new HashMap<Integer, String>() {{ put(0, "ビャ"); put(1, "ビュ"); put(2, "ビョ"); }});
        put(9,  new HashMap<Integer, String>() {{ put(0, "ピャ"); put(1, "ピュ"); put(2, "ピョ"); }});
        put(10,  new HashMap<Integer, String>() {{ put(0, "ミャ"); put(1, "ミュ"); put(2, "ミョ"); }});
        put(11,  new HashMap<Integer, String>() {{ put(0, "リャ"); put(1, "リュ"); put(2, "リョ"); }});
    }};

    /**
     * Latin version of the soft-row grid, with the same row and column keys as the two kana grids.
     */
    public static Map<Integer, Map<Integer, String>> latinExtendedSoftRows = new HashMap<Integer, Map<Integer, String>>() {{
        put(0,  new HashMap<Integer, String>() {{ put(0, "kya"); put(1, "kyu"); put(2, "kyo"); }});
        put(1,  new HashMap<Integer, String>() {{ put(0, "gya"); put(1, "gyu"); put(2, "gyo"); }});
        put(2,  new HashMap<Integer, String>() {{ put(0, "sha"); put(1, "shu"); put(2, "sho"); }});
        put(3,  new HashMap<Integer, String>() {{ put(0, "ja"); put(1, "ju"); put(2, "jo"); }});
        put(4,  new HashMap<Integer, String>() {{ put(0, "cha"); put(1, "chu"); put(2, "cho"); }});
        // Row 5 holds the same readings as row 3, so ja, ju and jo each appear twice in this grid.
        put(5,  new HashMap<Integer, String>() {{ put(0, "ja"); put(1, "ju"); put(2, "jo"); }});
        put(6,  new HashMap<Integer, String>() {{ put(0, "nya"); put(1, "nyu"); put(2, "nyo"); }});
        put(7,  new HashMap<Integer, String>() {{ put(0, "hya"); put(1, "hyu"); put(2, "hyo"); }});
        put(8,  new HashMap<Integer, String>() {{ put(0, "bya"); put(1, "byu"); put(2, "byo"); }});
        put(9,  new HashMap<Integer, String>() {{ put(0, "pya"); put(1, "pyu"); put(2, "pyo"); }});
        put(10,  new HashMap<Integer, String>() {{ put(0, "mya"); put(1, "myu"); put(2, "myo"); }});
        put(11,  new HashMap<Integer, String>() {{ put(0, "rya"); put(1, "ryu"); put(2, "ryo"); }});
    }};
}
