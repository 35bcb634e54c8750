/*
 * Checks the trainer-type screen reached from the main screen: which screen each trainer and
 * alphabet lead to, and the trainers-left label for a plain user and for premium. It also checks
 * the empty state when settings turn off both alphabets, and the daily reset of the count. The
 * steps run in order on shared state, so each part starts from what the previous part left.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sellator.Models.PremiumModel;
import com.sellator.Models.SettingsModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingModel;
import com.sellator.Realm.RealmModel;
import com.sellator.Realm.TrainersDB;
import com.sellator.Screens.TrainerConstructor.TrainerConstructorVC;
import com.sellator.Screens.TrainerGameVC;
import com.sellator.Screens.TrainerTestVC;
import com.sellator.Screens.TrainerTypeVC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

/** Choosing a trainer and an alphabet, the count left or "unlimited", the empty state, the daily reset. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrainerTypeTest extends RunningAppHost {

    @Test
    public void chooseTrainerAndAlphabet() {
        int[] kinds = {R.id.trainerTestView, R.id.trainerGameView, R.id.trainerConstructorView};
        int[] alphabets = {R.id.hiraganaTouch, R.id.katakanaTouch, R.id.bothTouch};
        Class<?>[] screens = {TrainerTestVC.class, TrainerGameVC.class, TrainerConstructorVC.class};
        // These are the default counts for the test, game and constructor trainers.
        String[] left = {"50", "10", "20"};
        for (int i = 0; i < 3; i++) {
            tap(main, kinds[i]);
            assertTrue(shown(main) instanceof TrainerTypeVC);
            assertEquals(left[i], text(R.id.trainersCountLabel));
            tap(find(alphabets[i]));
            passAdWindow();
            assertTrue(screens[i].isInstance(shown(main)));
            back();
            back();
        }
        // Each trainer screen keeps its last chosen alphabet in a static field, which is read here
        // after the screens are closed.
        assertEquals(TrainingModel.AlphabetType.hiragana, TrainerTestVC.alphabetType);
        assertEquals(TrainingModel.AlphabetType.katakana, TrainerGameVC.alphabetType);
        assertEquals(TrainingModel.AlphabetType.both, TrainerConstructorVC.alphabetType);

        // Premium is added only after the loop, so the labels above show the plain 50/10/20.
        PremiumModel.shared().addOfflineDaysToPremium(3);
        tap(main, R.id.trainerTestView);
        assertEquals(main.getString(R.string.unlimited), text(R.id.trainersCountLabel));
        assertEquals(View.GONE, find(R.id.trainersView).getVisibility());
        back();

        // Settings turn both alphabets off: nothing to train, the alphabets lead nowhere.
        SettingsModel.shared().setBasicAlpabet(false);
        SettingsModel.shared().setExtendedAlpabet(false);
        tap(main, R.id.trainerTestView);
        assertEquals(View.VISIBLE, find(R.id.emptyStateView).getVisibility());
        tap(find(R.id.hiraganaTouch));
        assertTrue(shown(main) instanceof TrainerTypeVC);
        back();

        // A day after the last reset, a user without premium has the full count again.
        SettingsModel.shared().setBasicAlpabet(true);
        // Premium must end first, because an active premium skips the daily reset.
        PremiumModel.shared().premiumDeactivate();
        // With zero trainers left, the 50 seen after reopening can only come from the reset.
        TrainersModel.shared().setTestTrainersCount(0);
        TrainersDB row = TrainersModel.shared().getData();
        // The stored row may only be changed inside a Realm write transaction.
        RealmModel.realm.beginTransaction();
        // 86400000 ms is 24 hours, so the last reset lies exactly one day back.
        row.dateTrainersResetCount = new Date(new Date().getTime() - 86400000L);
        RealmModel.realm.commitTransaction();
        tap(main, R.id.trainerTestView);
        assertEquals("50", text(R.id.trainersCountLabel));
        assertEquals(View.VISIBLE, find(R.id.trainersView).getVisibility());
    }
}
