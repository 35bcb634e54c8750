/*
 * Drives the test trainer screen and checks what each tap changes: the asked, right and wrong
 * counters, button backgrounds and text colours, the last sound in played, the stored statistics
 * and the trainers left in the toolbar. The first test signs in, and its profile grants 50 test
 * trainers, so answers reach the statistics. The second stays a guest with the count cut to 2, to
 * reach the point where none are left. Both tests pick buttons through answer, which compares each
 * of the four labels with what partner gives for the shown question.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.Button;

import com.google.gson.Gson;
import com.sellator.Models.CommonModel;
import com.sellator.Models.ProfileModel;
import com.sellator.Models.TrainersModel;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.util.DataSource;

import java.util.Date;

/** The test trainer, its marks, counters, sound, restart, trainers used and statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrainerTestTest extends RunningAppHost {

    @Test
    public void answerQuestionsSignedIn() {
        // Signing in first makes TrainersModel take its counts from the profile, which gives 50
        // test trainers.
        signIn();
        openTrainer(R.id.trainerTestView, R.id.hiraganaTouch);
        // Opening the trainer already uses one trainer: 50 becomes 49 before any answer.
        assertEquals("49", toolbarCount());
        assertEquals("0", text(R.id.questionsCountLabel));

        Button right = answer(true);
        tap(right);
        assertEquals("1", text(R.id.questionsCountLabel));
        assertEquals("1", text(R.id.correctAnswersCountLabel));
        assertEquals("0", text(R.id.inCorrectAnswersCountLabel));
        assertEquals(R.drawable.test_radius_btn_correct, shadowOf(right.getBackground()).getCreatedFromResId());
        // answer(false) gives the first wrong button in order, and its text is colorSilver once
        // the question is answered.
        assertEquals(main.getColor(R.color.colorSilver), answer(false).getCurrentTextColor());
        assertEquals(sound(R.raw.ok), played.get(played.size() - 1));
        assertEquals(1, (int) TrainersModel.shared().testStatCorrectCount());

        // A second tap on the answered question moves to the next one, using another trainer (49
        // to 48) and setting the wrong labels back to colorTungsten.
        tap(right);
        assertEquals("48", toolbarCount());
        assertEquals(main.getColor(R.color.colorTungsten), answer(false).getCurrentTextColor());
        // The question has changed, so both buttons are looked up again.
        right = answer(true);
        Button wrong = answer(false);
        tap(wrong);
        assertEquals("2", text(R.id.questionsCountLabel));
        assertEquals("1", text(R.id.inCorrectAnswersCountLabel));
        assertEquals(R.drawable.test_radius_btn_incorrect, shadowOf(wrong.getBackground()).getCreatedFromResId());
        // A wrong tap marks both buttons: the tapped one as incorrect and the right one as
        // correct.
        assertEquals(R.drawable.test_radius_btn_correct, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals(sound(R.raw.wrong), played.get(played.size() - 1));
        assertEquals(1, (int) TrainersModel.shared().testStatInCorrectCount());

        // Restart from the menu clears both counters and uses another trainer, 48 to 47.
        shown(main).onOptionsItemSelected(new RoboMenuItem(R.id.navigation_restart));
        idle();
        assertEquals("0", text(R.id.questionsCountLabel));
        assertEquals("0", text(R.id.inCorrectAnswersCountLabel));
        assertEquals("47", toolbarCount());
        // Answering still works after the restart, and counting starts again at 1.
        tap(answer(true));
        assertEquals("1", text(R.id.questionsCountLabel));
    }

    @Test
    public void lastTrainerUsedOffersMore() {
        // With two trainers left, opening takes the first and moving on from the first question
        // takes the second, so the count then reads 0.
        TrainersModel.shared().setTestTrainersCount(2);
        openTrainer(R.id.trainerTestView, R.id.hiraganaTouch);
        tap(answer(true));
        tap(answer(true));
        assertEquals(0, (int) TrainersModel.shared().testTrainersCount());
        // The second question can still be answered with no trainer left, and no offer appears
        // yet.
        tap(answer(false));
        String question = text(R.id.questionLabel);
        assertNull(popup(R.string.get_more_trainers_popup_second_for_test));

        // Moving on needs a trainer, so the offer popup appears instead, and both the question and
        // the count of 2 stay.
        tap(answer(true));
        assertNotNull(popup(R.string.get_more_trainers_popup_second_for_test));
        assertEquals(question, text(R.id.questionLabel));
        assertEquals("2", text(R.id.questionsCountLabel));
        // A guest's answers are not kept.
        assertEquals(0, (int) TrainersModel.shared().testStatAllCount());
    }

    /** Signs in as the server's login answer would, the way the sign-in screen stores it. */
    private void signIn() {
        // Gson reads this relaxed JSON, with unquoted names and single quotes. The token expiry
        // lies 3600 past getCurrentTimeStamp and the reset date is today, so the 50/10/20 counts
        // stand as given.
        String json = "{uuid:'u1', name:'Ann', email:'ann@example.com', accessToken:'a', refreshToken:'r',"
                + " accessTokenExpiration:" + (Utils.shared().getCurrentTimeStamp() + 3600) + ", premiumDateExpiration:'',"
                + " trainers:{dateTrainersResetCount:'" + Utils.shared().dateToServer(new Date()) + "',"
                + " testTrainersCount:50, gameTrainersCount:10, constructorTrainersCount:20}}";
        ProfileDto profile = new Gson().fromJson(json, ProfileDto.class);
        CommonModel.shared().setAuthorized(true);
        CommonModel.shared().setAuthorizedUserID(profile.uuid);
        ProfileModel.shared().save(profile);
        TrainersModel.shared().updateDataFromServer(profile);
    }

    private DataSource sound(int id) {
        // Builds the android.resource URI of a raw resource from its id, in the form compared with
        // entries of played.
        return DataSource.toDataSource(main, Uri.parse("android.resource://" + main.getPackageName() + "/" + id));
    }

    /** The right answer to the question shown, or a wrong one. */
    private Button answer(boolean right) {
        // The question label is read on every call, so a call made after the question changes
        // finds that question's buttons.
        String question = text(R.id.questionLabel);
        String expected = partner(question);
        for (int i = 0; i < 4; i++) {
            // The four answer buttons are looked up by resource name, answer0 to answer3.
            Button button = (Button) find(main.getResources().getIdentifier("answer" + i, "id", main.getPackageName()));
            // Returns the first button whose match with the expected text equals right.
            if (button.getText().toString().equals(expected) == right) return button;
        }
        // If no button of the asked kind is among the four, the test fails and names the question
        // shown.
        throw new AssertionError("no such answer to " + question);
    }
}
