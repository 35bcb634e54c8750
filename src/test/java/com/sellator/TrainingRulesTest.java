/*
 * Checks the trainer models directly, without screens: the constructor's word tables and
 * syllables, the test's four answers, and the game's twenty titles in pairs. It also covers how
 * trainer counts are used and reset each day, and premium expiry dates. The helpers tie titles
 * back to the basic alphabet tables in AbcModel through key, tell romaji from kana with isLatin,
 * and read the constructor's private tables by reflection. Tests that build more models than there
 * are trainers add premium first.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sellator.Models.AbcModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingConstructorModel;
import com.sellator.Models.TrainingGameModel;
import com.sellator.Models.TrainingModel.AlphabetType;
import com.sellator.Models.TrainingTestModel;
import com.sellator.Realm.RealmModel;
import com.sellator.Realm.TrainersDB;
import com.sellator.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The rules the trainers rest on: words and translations, scoring, trainer counts, premium dates. */
@RunWith(RobolectricTestRunner.class)
public class TrainingRulesTest extends AppHost {

    /**
     * 24 × 60 × 60 × 1000 ms, which is one day.
     */
    private static final long DAY = 86400000L;

    @Test
    public void constructorWordsAndTranslations() throws Exception {
        // The test builds 53 constructor models against a default of 20 trainers, and premium
        // keeps every one of them filled.
        PremiumModel.shared().addOfflineDaysToPremium(1);
        String[][] languages = {{"en", "medical school"}, {"ru", "медицинский университет"}, {"uk", "медичний університет"}};
        for (String[] language : languages) {
            RuntimeEnvironment.setQualifiers(language[0]);
            TrainingConstructorModel model = new TrainingConstructorModel(AlphabetType.both);
            assertEquals(language[1], model.translateData.get(0));
            Map<Integer, Map<Integer, String>> hiragana = table(model, "hiragana");
            // Word keys are taken to run from 0 to size − 1. Each word must have the same syllable
            // count in all three tables, between 2 and 10.
            for (int i = 0; i < hiragana.size(); i++) {
                int syllables = hiragana.get(i).size();
                assertEquals("word " + i, syllables, table(model, "katakana").get(i).size());
                assertEquals("word " + i, syllables, table(model, "latin").get(i).size());
                assertTrue("word " + i, syllables >= 2 && syllables <= 10);
                assertTrue("word " + i, model.translateData.get(i) != null);
            }
        }
        for (int n = 0; n < 50; n++) {
            TrainingConstructorModel model = new TrainingConstructorModel(AlphabetType.both);
            StringBuilder word = new StringBuilder();
            Set<Integer> places = new HashSet<>();
            // variantsTitle holds the syllables in word order, so joining them rebuilds
            // correctAnswer. The variantsIndex values must all differ and include both ends, and
            // every answersIndex entry starts at -1.
            for (int i = 0; i < model.variantsTitle.size(); i++) {
                word.append(model.variantsTitle.get(i));
                places.add(model.variantsIndex.get(i));
                assertEquals(-1, (int) model.answersIndex.get(i));
            }
            assertEquals(model.correctAnswer, word.toString());
            assertEquals(model.variantsTitle.size(), places.size());
            assertTrue(places.contains(0) && places.contains(model.variantsTitle.size() - 1));
        }
    }

    @Test
    public void testAndGameScoring() {
        PremiumModel.shared().addOfflineDaysToPremium(1);
        for (AlphabetType type : AlphabetType.values()) {
            for (int n = 0; n < 20; n++) {
                TrainingTestModel test = new TrainingTestModel(type);
                // The four answer slots must point at distinct entries, one of which is the
                // question's own.
                Set<Integer> shown = new HashSet<>(test.answersIndex.values());
                assertEquals(4, shown.size());
                assertTrue(shown.contains(test.questionIndex));
                for (Integer index : shown) {
                    String title = test.answersTitle.get(index);
                    // Only the question's own entry counts as right. A romaji question gets kana
                    // answers, and a kana question gets romaji ones.
                    assertEquals(index.equals(test.questionIndex), test.isRightAnswer(title));
                    assertEquals(isLatin(test.questionTitle), !isLatin(title));
                }
                // The answer as a button's label gives it: equal text, another string.
                assertTrue(test.isRightAnswer(new String(test.answersTitle.get(test.questionIndex))));
                assertTrue(key(test.questionTitle, type) >= 0);
                // The question and its right answer name the same basic-table entry: one syllable
                // in two scripts.
                assertEquals(key(test.questionTitle, type), key(test.answersTitle.get(test.questionIndex), type));

                TrainingGameModel game = new TrainingGameModel(type);
                // The twenty titles form ten pairs. Each shares its pairsIndex with exactly one
                // other title that has the same key, with one of the two romaji and the other
                // kana.
                assertEquals(20, game.pairsIndex.size());
                for (int a = 0; a < 20; a++) {
                    int partners = 0;
                    for (int b = 0; b < 20; b++) {
                        if (a != b && game.pairsIndex.get(a).equals(game.pairsIndex.get(b))) {
                            partners++;
                            String title = game.pairsTitle.get(a);
                            assertTrue(key(title, type) >= 0);
                            assertEquals(key(title, type), key(game.pairsTitle.get(b), type));
                            assertEquals(isLatin(title), !isLatin(game.pairsTitle.get(b)));
                        }
                    }
                    assertEquals(1, partners);
                }
            }
        }
    }

    @Test
    public void trainerCountsAndDailyReset() {
        // Building a model uses one trainer of its kind, taking 50/10/20 to 49/9/19.
        new TrainingTestModel(AlphabetType.hiragana);
        new TrainingGameModel(AlphabetType.katakana);
        new TrainingConstructorModel(AlphabetType.both);
        TrainersModel trainers = TrainersModel.shared();
        assertEquals(49, (int) trainers.testTrainersCount());
        assertEquals(9, (int) trainers.gameTrainersCount());
        assertEquals(19, (int) trainers.constructorTrainersCount());

        trainers.setTestTrainersCount(1);
        // With one trainer left, the first model gets a question and the second gets a null
        // question.
        assertTrue(new TrainingTestModel(AlphabetType.hiragana).questionTitle != null);
        assertNull(new TrainingTestModel(AlphabetType.hiragana).questionTitle);
        assertEquals(0, (int) trainers.testTrainersCount());

        // Premium plays on without trainers and skips the daily reset.
        PremiumModel.shared().addOfflineDaysToPremium(1);
        assertTrue(new TrainingTestModel(AlphabetType.hiragana).questionTitle != null);
        assertEquals(0, (int) trainers.testTrainersCount());
        TrainersDB row = trainers.getData();
        RealmModel.realm.beginTransaction();
        // Two days back is past the one-day mark, so premium is the only thing that can stop the
        // reset here.
        row.dateTrainersResetCount = new Date(new Date().getTime() - 2 * DAY);
        RealmModel.realm.commitTransaction();
        trainers.checkIfNeedResetCount();
        assertEquals(0, (int) trainers.testTrainersCount());

        PremiumModel.shared().premiumDeactivate();
        // Without premium, the same check restores all three defaults.
        trainers.checkIfNeedResetCount();
        assertEquals(50, (int) trainers.testTrainersCount());
        assertEquals(10, (int) trainers.gameTrainersCount());
        assertEquals(20, (int) trainers.constructorTrainersCount());
        trainers.setTestTrainersCount(3);
        // A second check right after the reset leaves the count at 3, so the check does not reset
        // again at once.
        trainers.checkIfNeedResetCount();
        assertEquals(3, (int) trainers.testTrainersCount());
    }

    @Test
    public void premiumDates() {
        PremiumModel premium = PremiumModel.shared();
        // A fresh app has no premium, and added days stack on the current expiry: 10, then 15.
        assertFalse(premium.checkPremium());
        premium.addOfflineDaysToPremium(10);
        assertTrue(premium.isPremiumActive());
        assertEquals(10, daysLeft());
        premium.addOfflineDaysToPremium(5);
        assertEquals(15, daysLeft());

        // Dates go through dateToServer as the server would send them. Yesterday counts as
        // expired, and tomorrow is active with 1 day left.
        premium.updatePremiumDateExpiration(Utils.shared().dateToServer(new Date(new Date().getTime() - DAY)));
        assertFalse(premium.isPremiumActive());
        premium.updatePremiumDateExpiration(Utils.shared().dateToServer(new Date(new Date().getTime() + DAY)));
        assertTrue(premium.isPremiumActive());
        assertEquals(1, daysLeft());
        // An expiry of right now already counts as inactive, and an empty date clears the expiry
        // to null.
        premium.updatePremiumDateExpiration(Utils.shared().dateToServer(new Date()));
        assertFalse(premium.isPremiumActive());
        premium.updatePremiumDateExpiration("");
        assertFalse(premium.isPremiumActive());
        assertNull(premium.premiumDateExpiration());
    }

    private static int daysLeft() {
        // Counts whole days from the current date to the stored expiry, as getDatesBetween counts
        // them.
        return Utils.shared().getDatesBetween(Utils.shared().getCurrentDate(), PremiumModel.shared().premiumDateExpiration());
    }

    private static boolean isLatin(String title) {
        // True only for a nonempty run of lowercase a–z, so any kana title gives false.
        return title.matches("[a-z]+");
    }

    /** The basic-table key of romaji, or of kana of the alphabet type; -1 for anything else. */
    private static int key(String title, AlphabetType type) {
        // Kana of the other alphabet are not accepted: with the katakana type a hiragana title
        // gives -1, while the both type accepts either kana.
        for (Map.Entry<Integer, String> latin : AbcModel.latinStored.entrySet()) {
            if (title.equals(latin.getValue())
                    || type != AlphabetType.katakana && title.equals(AbcModel.hiraganaStored.get(latin.getKey()))
                    || type != AlphabetType.hiragana && title.equals(AbcModel.katakanaStored.get(latin.getKey()))) {
                return latin.getKey();
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, Map<Integer, String>> table(TrainingConstructorModel model, String name) throws Exception {
        // Reads a private field of the constructor model by name. The cast is unchecked, so the
        // field must hold Integer-keyed maps of strings.
        Field field = TrainingConstructorModel.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Map<Integer, Map<Integer, String>>) field.get(model);
    }
}
