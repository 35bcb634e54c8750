/*
 * Supplies the romanized side of a two-level word table. The outer map takes a word index from 0
 * to 199 and returns an inner map from syllable position to a lowercase Latin reading. A whole
 * reading is rebuilt by calling get(0) through get(size()-1) on the inner map and concatenating
 * the results. Every map is filled inside the instance initializer of an anonymous HashMap
 * subclass, so the table is complete once the field initializer finishes and no call is needed
 * first. The katakana table in the same package uses the same word indices; word 5, for example,
 * holds ro, ppya, ku at the positions where that table holds ロ, ッピャ, ク.
 */
package com.sellator.Models;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the word list for training as a fixed table of syllable readings, built once per instance
 * when the field initializer runs. Nothing here copies or freezes the maps, so a caller holding a
 * reference can change the table for that instance. The maps are plain HashMaps with no
 * synchronization.
 */
class TrainingConstructorLatinWords {
    // Latin reading of each word, keyed by word index, then by syllable position.
    Map<Integer, Map<Integer, String>> latin = new HashMap<>() {{
        // Word 0 has six positions, 0 to 5, joined as "ikadaigaku". Position 3 is "i" as a
        // separate vowel, distinct from the "i" at position 0.
        put(0, new HashMap<>() {{
            // The double braces create an anonymous subclass of HashMap whose instance initializer
            // runs these puts, so this inner map is complete before the outer put stores it. Keys
            // are autoboxed Integer values, so lookups must pass an int or an Integer. get(0L)
            // boxes to Long and returns null even though position 0 exists. Writing <> on an
            // anonymous class needs Java 9 or later.
            put(0, "i");
            put(1, "ka");
            put(2, "da");
            // Because values repeat within a word, a value cannot be turned back into its
            // position. A search over values() for "i" would find position 0 or position 3,
            // depending on HashMap iteration order.
            put(3, "i");
            put(4, "ga");
            // Word 0 spans six positions but ten letters (1+2+2+1+2+2), so the letter count of a
            // joined reading says nothing about its syllable count.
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
            // The katakana table stores ジョー at this same index and position, and its long-vowel
            // mark becomes a doubled o here. In word 7 the same mark becomes "ou" (ホー to "hou"),
            // so one table cannot be converted into the other by a fixed rule.
            put(2, "joo");
            put(3, "i");
            // Word 1 therefore has five positions and eleven letters (2+1+3+1+4), and "nyuu" alone
            // holds four letters in one slot.
            put(4, "nyuu");
        }});
        put(2, new HashMap<>() {{
            put(0, "ha");
            put(1, "ji");
            put(2, "me");
            put(3, "ru");
        }});
        put(3, new HashMap<>() {{
            // A position can be a single bare vowel, as "e" is here, so a stored syllable may be
            // one letter long and no minimum length can be assumed when validating entries.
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
            // The same string "nyuu" ends both word 1 and this word. Each word still has its own
            // inner map, so putting a new value into one word leaves the other untouched.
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
            // "kuu" keeps a long vowel inside one position. Word 9 joins to "kuukinuki", four
            // positions and nine letters, with "ki" at both 1 and 3.
            put(0, "kuu");
            put(1, "ki");
            put(2, "nu");
            put(3, "ki");
        }});
        put(10, new HashMap<>() {{
            put(0, "do");
            // The geminate is folded into the syllable even at the last position. "do" + "ppyu"
            // gives "doppyu" in two positions, matching ド and ッピュ in the katakana table.
            put(1, "ppyu");
        }});
        put(11, new HashMap<>() {{
            // "hyuu" here and "hyu" in word 113 differ only in the final u. A prefix test would
            // take "hyu" as matching the start of this slot, so whole strings have to be compared.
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
            // A lone "n" ends this word, so a joined reading can finish on a consonant: word 13
            // joins to "akachan" across four positions.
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
            // Position 1 is a lone vowel right after "si", so the joined form "siawasemono" hides
            // the boundary between positions 0 and 1. Only the keys record it.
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
            // Both positions are long syllables, giving "gyuunyuu": two positions and eight
            // letters (4+4).
            put(1, "nyuu");
        }});
        put(18, new HashMap<>() {{
            put(0, "wa");
            put(1, "ta");
            // Word 18 joins to "watasi". シ is spelled "si" here while シュ in word 51 is "shu", so a
            // Latin reading has to come from this table rather than from a rule applied to the
            // katakana.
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
            // "kyou" here and "kyo" in word 195 are separate strings of different lengths.
            // Trimming a trailing u would merge them.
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
            // ヲ in the katakana table is stored as "wo", not "o", so this slot never equals the
            // "o" used in words such as 36 and 72.
            put(3, "wo");
            put(4, "sa");
            put(5, "sa");
            put(6, "ge");
            put(7, "ru");
        }});
        put(25, new HashMap<>() {{
            put(0, "ka");
            put(1, "i");
            // "bya" keeps the y glide inside the syllable. Word 25 reads "kaibyakuirai" over seven
            // positions, with "i" repeated at 1, 4 and 6.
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
            // "ii" is a long vowel with no consonant, stored as one position (katakana イー), so
            // word 29 has four positions.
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
            // "kou" is the "ou" spelling of a long o. Compare "doo" in word 44, whose katakana ドー
            // carries the same mark as コー here.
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
            // "kka" puts the doubled consonant on the final syllable, matching ッカ, so "daihyakka"
            // has four positions.
            put(3, "kka");
        }});
        put(34, new HashMap<>() {{
            put(0, "ze");
            // Words 34 and 87 both end in "tta" + "i", and in each the geminate belongs to
            // position 1.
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
            // "gyoo" is four letters long, so word 40 joins to "uchuusangyoo", twelve letters
            // across five positions.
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
            // "tou" at position 3 corresponds to トー in the katakana table, another "ou" spelling.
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
            // "sii" doubles the vowel of "si". Word 47 reads "muzukasii", and word 71 ("suzusii")
            // ends with the same slot string.
            put(3, "sii");
        }});
        put(48, new HashMap<>() {{
            put(0, "o");
            put(1, "ha");
            // Words 48 and 43 end with the same run "go", "za", "i", "ma", "su", but at positions
            // 3 to 7 here and 4 to 8 there. Position numbers differ even where syllable runs
            // match.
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
            // "tsu" is one position of three letters. Splitting Latin input by letter count or
            // into consonant-vowel pairs would not recover this table's positions.
            put(3, "tsu");
        }});
        put(50, new HashMap<>() {{
            put(0, "na");
            put(1, "n");
            put(2, "bya");
            put(3, "ku");
        }});
        put(51, new HashMap<>() {{
            // シュ is spelled "shu" here, while シ in word 15 is "si". Both spellings sit side by
            // side in the one table.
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
            // Word 52 ends on a lone "n" after "i" and joins to "kachikubyooin" over six
            // positions.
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
            // "myou" carries the y glide and the "ou" long vowel in one four-letter slot.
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
            // Here "kka" sits mid-word, so "ikkanochou" splits as i | kka | no | chou.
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
            // "ssi" adds the doubled s in front of "si" (katakana ッシ), so word 61 is bu | ssi | n
            // | i | chi | nyo, six positions.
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
            // ヂ here and ジ in word 2 are both stored as "ji". Two different katakana entries share
            // one Latin string, so the Latin reading alone cannot tell which katakana applies.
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
            // "zu" here comes from ヅ, while "zu" at position 1 of word 30 comes from ズ. The Latin
            // table merges the two.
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
            // With two geminate syllables in a row, word 86 joins to "usoppappyaku": five
            // positions and twelve letters (1+2+3+4+2).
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
            // Word 88 reuses the "wo" slot, and its joined form is "atariwotsukeru" over seven
            // positions.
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
            // "zu" again stands for ヅ, one more case where the Latin string does not show which
            // katakana it came from.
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
            // Word 98 has "n" at positions 1 and 4. As in word 64, the two equal values stay
            // separate because their keys differ.
            put(4, "n");
        }});
        put(99, new HashMap<>() {{
            put(0, "ka");
            // Positions 0 and 1 both hold "ka", so "kakakuhyou" opens with a doubled syllable that
            // a value-based lookup could not tell apart.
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
            // "oo" is a bare long vowel with no consonant, the o counterpart of "ii" in word 29.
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
            // A geminate sits at the last position here: "ppi" closes "nengappi".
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
            // Word 114 ends with three one-letter vowel slots, "i", "a" and "u", so the joined
            // "oginaiau" gives no sign of where each slot starts.
            put(5, "u");
        }});
        put(115, new HashMap<>() {{
            put(0, "ko");
            put(1, "nya");
            // "kku" ends the word with a doubled k, matching ック, and word 128 ends the same way.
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
            // "hyou" is a four-letter slot, so word 123 has two positions and five letters.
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
            // Positions 2 and 3 are "n" and "nya", so the double n in the joined "arannya" belongs
            // to two different slots.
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
            // Word 136 opens with two vowel slots, "a" and "o", each a position of its own.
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
            // "you" could also be read as y followed by "ou", but the table keeps it whole at
            // position 1 of "kayoubi".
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
            // "ppoo" combines a geminate and a long vowel in one slot (katakana ッポー), so word 147
            // has two positions and six letters.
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
            // "n" at position 1 followed by "yu" at position 2 joins to "unyu", which could also
            // be cut as u | nyu. Only these keys keep the n on its own.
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
            // Word 163 has eight positions, with "n" at 3 and 7, and joins to "aotenjooyosan".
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
            // "ree" spells the long e with a doubled e (katakana レー), giving "emyureeshon" across
            // five positions.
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
            // "pyu" twice gives "pyupyu", six letters, while word 68 gives "pyuupyuu", eight
            // letters. Both have size() 2.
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
            // Word 176 has two long syllables, "myou" and "kyou", and both use the "ou" spelling.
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
            // Here "da", "n", "yu" join to "danyu", the same pattern as word 160, so the n has to
            // stay a separate slot.
            put(4, "yu");
        }});
        put(186, new HashMap<>() {{
            put(0, "a");
            put(1, "i");
            put(2, "wa");
        }});
        put(187, new HashMap<>() {{
            // Words 187 and 189 both open with "sou". A new word that starts the same way still
            // needs its own inner map under a new key.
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
            // Word 194 stores ヂ as "ji" too, as words 67 and 109 do.
            put(2, "ji");
            put(3, "ka");
            put(4, "ra");
        }});
        put(195, new HashMap<>() {{
            // "kyo" has no long vowel here, unlike "kyou" in word 23, even though "ryuu" follows
            // in both words.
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
            // "nyo", "ni" and "n" all begin with n, and "n" is a prefix of the other two. Matching
            // typed input slot by slot has to compare full strings, or "n" would accept the start
            // of either neighbour.
            put(0, "nyo");
            put(1, "ni");
            put(2, "n");
        }});
    }};
}
