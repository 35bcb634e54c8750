/*
 * Builds, for each instance, a table of 200 words split into katakana syllables. The outer HashMap
 * has keys 0–199, and each value is an inner HashMap from a position to the text at that position.
 * Positions start at 0 and run without gaps. There is no constructor and there are no methods, so
 * the whole table comes from field initialization when an object is created. A word is rebuilt by
 * concatenating get(0), get(1), and so on up to size() - 1 of its inner map, and a single position
 * may carry more than one character.
 */
package com.sellator.Models;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has no constructor or methods, so all of its state comes from the field initializer
 * below, which runs when an instance is created. A second instance builds its own independent copy
 * of every map rather than sharing the first one. Neither the class nor the field is public, so
 * only code in com.sellator.Models can reach the table. The field is not final, so that code can
 * also replace the table.
 */
class TrainingConstructorKatakanaWords {
    // Katakana words: word index -> (position in word -> katakana syllable)
    Map<Integer, Map<Integer, String>> katakana = new HashMap<Integer, Map<Integer, String>>() {{
        // Each put(...) followed by a {{ }} block creates an anonymous HashMap subclass whose
        // instance initializer performs the inner puts. Every such inner map holds a reference to
        // the enclosing outer map, and the outer map holds one to this object. That makes 201 map
        // objects (200 words plus the outer map), all reachable from one model instance.
        put(0, new HashMap<Integer, String>(){{
            // Java evaluates the argument first, so the inner map is filled by its own initializer
            // before the outer put runs, and a word is stored already complete. Word 0 has six
            // positions, each a single kana, so size() is 6 and the joined string is also six
            // characters long.
            put(0, "イ");   put(1, "カ");   put(2, "ダ");   put(3, "イ");   put(4, "ガ");   put(5, "ク");
        }});
        put(1, new HashMap<Integer, String>(){{
            // Here the position count and the character count differ. The five positions join to
            // カンジョーイニュー, which is nine characters, because positions 2 and 4 each carry a small
            // kana plus a long-vowel mark. Code that works by position must use the map keys, not
            // String offsets into the joined word.
            put(0, "カ");   put(1, "ン");   put(2, "ジョー");   put(3, "イ");   put(4, "ニュー");
        }});

        put(2, new HashMap<Integer, String>(){{
            // Words 2 and 3 both have four positions, keyed 0–3. In every inner map the keys start
            // at 0 and run without gaps, so size() - 1 is the last valid position and get(size())
            // returns null.
            put(0, "ハ");   put(1, "ジ");   put(2, "メ");   put(3, "ル");
        }});
        put(3, new HashMap<Integer, String>(){{
            put(0, "エ");   put(1, "キ");   put(2, "ビ");   put(3, "ル");
        }});
        put(4, new HashMap<Integer, String>(){{
            // This word has two positions, keys 0 and 1, which is the smallest word size in the
            // table. No inner map has fewer than two entries, so code that splits a word must
            // handle a two-slot word but will not meet a one-slot or empty one.
            put(0, "イ");   put(1, "ヌ");
        }});
        put(5, new HashMap<Integer, String>(){{
            // Position 1 holds three characters as one slot: ッピャ, a small ッ, a full kana and a
            // small ャ. Joined, this three-position word is five characters long.
            put(0, "ロ");   put(1, "ッピャ");   put(2, "ク");
        }});

        put(6, new HashMap<Integer, String>(){{
            put(0, "カ");   put(1, "イ");   put(2, "ニュー");
        }});
        put(7, new HashMap<Integer, String>(){{
            // This six-position word stores ホー at position 3, where the long-vowel mark sits in
            // the same slot as the kana before it rather than in a position of its own.
            put(0, "ネ");   put(1, "ン");   put(2, "ジ");   put(3, "ホー");   put(4, "コ");   put(5, "ク");
        }});

        put(8, new HashMap<Integer, String>(){{
            put(0, "ア");   put(1, "イ");   put(2, "ジョー");
        }});
        put(9, new HashMap<Integer, String>(){{
            // Values need not be distinct within a word: キ appears at both position 1 and position
            // 3. A reverse lookup from text to position is therefore ambiguous, so the position
            // has to come from the key.
            put(0, "クー");   put(1, "キ");   put(2, "ヌ");   put(3, "キ");
        }});
        put(10, new HashMap<Integer, String>(){{
            // Two positions join to four characters, ドッピュ, because position 1 carries a small ッ, a
            // kana and a small ュ together.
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
            // ップ at position 1 keeps the small ッ with the following kana, so word 16 has two
            // positions but three characters.
            put(0, "キ");   put(1, "ップ");
        }});
        put(17, new HashMap<Integer, String>(){{
            // Both positions carry three characters, so the two positions join to a six-character
            // string.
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
            // This word has eight positions, keys 0–7. The same value サ sits at the adjacent
            // positions 4 and 5, so a check that compares neighbouring slots cannot assume they
            // differ.
            put(0, "イ");   put(1, "ノ");   put(2, "リ");   put(3, "ヲ");   put(4, "サ");   put(5, "サ");   put(6, "ゲ");   put(7, "ル");
        }});

        put(25, new HashMap<Integer, String>(){{
            // イ appears three times in this seven-position word, at positions 1, 4 and 6. Counting
            // how often that syllable occurs in the word gives 3.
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
            // ッカ at the last position puts the small ッ at the start of a slot instead of in a slot
            // of its own. The word has four positions and five characters.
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
            // With nine positions, keys 0 through 8, this is the largest inner map in the table.
            // Anything sized per word, such as a fixed buffer or a row of cells, needs at least
            // nine slots to hold it.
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
            // This is another eight-position word. Its positions 3 through 7 (ゴ, ザ, イ, マ, ス) equal
            // positions 4 through 8 of word 43, so identical endings occur under different outer
            // keys.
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
            // キ repeats at the adjacent positions 1 and 2, so the word has three positions but
            // only two distinct values.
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
            // ン occurs at positions 1 and 3, so a search for the first ン by text would never reach
            // position 3.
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
            // Both positions hold the identical value ピュー. The inner map still has two entries,
            // because only keys must be unique, so size() is 2.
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
            // This eight-position word has ン at positions 1 and 6. ヒョー at position 4 carries a
            // small kana and a long-vowel mark in one slot, so the joined word is ten characters.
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
            // Positions 2 and 3 each begin with a small ッ, so two consecutive slots start with the
            // same mark. Joined, the five positions give eight characters: ウソッパッピャク.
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
            // カ sits at positions 0 and 1, so the first two slots are equal. With ヒョー at position
            // 3, the four positions join to six characters.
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
            // Positions 4 and 5 are both three-character slots, ジョー and キョー. The six positions
            // therefore join to ten characters.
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
            // Position 1 carries ニャ and position 2 carries ック, so three positions join to five
            // characters.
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
            // Two of the three slots are multi-character, ミュー and ック, so the joined word is six
            // characters long.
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
            // This eight-position word has ン at both position 3 and position 7. With ジョー at
            // position 4, the joined text is ten characters.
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
            // Three of the five positions hold more than one character: ミュ, レー and ショ. The joined
            // word is therefore eight characters long.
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
            // Both slots hold the same two-character value ピュ, so the joined word is one slot
            // written twice.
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
            // The first three positions, イ, チ and リョー, are the same as the first three of word
            // 178. Words that share a prefix can sit under unrelated outer keys.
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
        // Key 199 is the last outer entry, so the table holds 200 words under keys 0–199 with no
        // gaps. outer.get(200), or any negative index, returns null, so code that picks a random
        // or next word has to bound the index by size().
        put(199, new HashMap<Integer, String>(){{
            put(0, "ニョ");   put(1, "ニ");   put(2, "ン");
        }});
    }};
}
