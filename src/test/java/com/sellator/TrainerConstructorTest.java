/*
 * Runs the constructor trainer, in which syllables are put together into a word, on hiragana with
 * the Ukrainian locale. The test reads the word on screen from the screen's private model. It then
 * puts the last syllable in first, takes it back out, puts it in again and checks a wrong answer.
 * After moving to the next word, it taps every syllable in order and gets a correct answer. The
 * syllable buttons are found through the model's map from button tag to syllable position.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sellator.Models.TrainingConstructorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The word constructor: syllables into the answer, check, next, the translation in Ukrainian. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "uk-w360dp-h640dp-xhdpi")
public class TrainerConstructorTest extends RunningAppHost {

    @Test
    public void buildWords() throws Exception {
        openTrainer(R.id.trainerConstructorView, R.id.hiraganaTouch);
        // Opening the trainer leaves 19 trainers in the toolbar count, and moving to the next word
        // lowers it to 18.
        assertEquals("19", toolbarCount());
        TrainingConstructorModel word = word();
        assertEquals(word.questionTitle, text(R.id.questionLabel));
        assertEquals(word.translateData.get(word.questionIndex), text(R.id.translateLabel));
        // The uk locale in the qualifiers makes the translation Ukrainian, so it must contain at
        // least one Cyrillic letter.
        assertTrue(text(R.id.translateLabel).matches(".*\\p{IsCyrillic}.*"));

        // The last syllable first is wrong; it can be taken back out of the answer.
        View last = variant(word, word.variantsTitle.size() - 1);
        tap(last);
        assertEquals(View.GONE, find(R.id.answerLabel).getVisibility());
        assertEquals(word.variantsTitle.get(word.variantsTitle.size() - 1), text(R.id.answer0));
        assertFalse(last.isEnabled());
        tap(find(R.id.answer0));
        assertEquals(View.GONE, find(R.id.answer0).getVisibility());
        assertTrue(last.isEnabled());
        tap(last);
        // The answer holds only the last syllable, so the check shows the correct-answer label
        // with the right word and disables the syllable buttons.
        tap(find(R.id.checkButton));
        assertEquals(View.VISIBLE, find(R.id.checkView).getVisibility());
        assertEquals(main.getString(R.string.correct_answer), text(R.id.checkFirstLabel));
        assertEquals(word.correctAnswer, text(R.id.checkSecondLabel));
        assertFalse(variant(word, 0).isEnabled());

        tap(find(R.id.nextButton));
        assertEquals("1", text(R.id.countSecondLabel));
        assertEquals("18", toolbarCount());
        assertEquals(View.GONE, find(R.id.checkView).getVisibility());
        word = word();
        // Tapping the buttons in syllable order, 0 to size − 1, builds the right word. The check
        // then shows "correct" with no second label.
        for (int i = 0; i < word.variantsTitle.size(); i++) {
            tap(variant(word, i));
        }
        tap(find(R.id.checkButton));
        assertEquals(main.getString(R.string.correct), text(R.id.checkFirstLabel));
        assertEquals(View.GONE, find(R.id.checkSecondLabel).getVisibility());
    }

    /** The word on screen (read from the screen's model to know the syllables' order). */
    private TrainingConstructorModel word() throws Exception {
        // The field is looked up on the class of the fragment on screen, so this only works while
        // the constructor screen is shown.
        Field model = shown(main).getClass().getDeclaredField("constructorModel");
        model.setAccessible(true);
        return (TrainingConstructorModel) model.get(shown(main));
    }

    /** The syllable button that holds the word's syllable at this position. */
    private View variant(TrainingConstructorModel word, int position) {
        // The keys are button tags and the values are syllable positions. The button that holds a
        // position is the view whose id is "variant" followed by its tag.
        for (Integer tag : word.variantsIndex.keySet()) {
            if (word.variantsIndex.get(tag) == position) {
                return find(main.getResources().getIdentifier("variant" + tag, "id", main.getPackageName()));
            }
        }
        throw new AssertionError("no syllable at " + position);
    }
}
