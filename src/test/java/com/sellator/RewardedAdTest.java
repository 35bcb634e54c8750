/*
 * Runs the rewarded ad flow from the Study screen once no test trainers are left. The class
 * extends AppHost, so each test starts its own server or runs without one. outOfTestTrainers sets
 * the count to zero between the tile tap and the alphabet pick, so picking the alphabet brings up
 * the ad offer.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.sellator.Activities.MainActivity;
import com.sellator.Models.CommonModel;
import com.sellator.Models.TrainersModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.AppServer;

/** More trainers for a watched rewarded ad. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RewardedAdTest extends AppHost {

    /** Study > test trainer with no trainers left: the offer to watch an ad appears. */
    private static View outOfTestTrainers(MainActivity main) {
        // The count is set to zero only after the tile tap, so the offer appears when the alphabet
        // is picked.
        tap(shown(main).getView(), R.id.trainerTestView);
        TrainersModel.shared().setTestTrainersCount(0);
        tap(shown(main).getView(), R.id.hiraganaTouch);
        View offer = popup(R.string.get_more_trainers_title);
        assertNotNull(offer);
        assertNotNull(popup(R.string.get_more_trainers_popup_second_for_test));
        return offer;
    }

    @Test
    public void watchedAdAddsTrainersReportsAndSyncs() throws Exception {
        // The server is stopped in finally, so it does not outlive a failed assertion.
        AppServer server = startServer();
        try {
            MainActivity main = launch();
            signIn(main, "viewer@example.com");
            tab(main, R.id.study);
            tap(outOfTestTrainers(main), R.id.actionButton);

            int added = TrainersModel.shared().testTrainersCount();
            // The number added varies but must fall between 10 and 25 inclusive. The same number
            // appears in the count label, the success title and the server report.
            assertTrue("test trainers added: " + added, added >= 10 && added <= 25);
            assertEquals(String.valueOf(added), text(shown(main).getView(), R.id.trainersCountLabel));
            assertNull(popup(R.string.get_more_trainers_title));
            View success = popup(main.getString(R.string.rewarded_ad_watched_success_title) + ": " + added);
            assertNotNull(success);
            JsonObject report = lastReceived(server, "rewardedAds");
            assertEquals("test", report.get("trainersType").getAsString());
            assertEquals(added, report.get("trainersCount").getAsInt());
            // After the ad, the server receives a rewardedAds report with the type "test" and the
            // count added, and the trainer statistics are marked as stored on the server.
            assertTrue("stats synced", TrainersModel.shared().isStoredOnServer());

            tap(success, R.id.actionButton);
            assertNull(popup(main.getString(R.string.rewarded_ad_watched_success_title) + ": " + added));
        } finally {
            server.stop();
        }
    }

    /** No ad loaded (the stand-in loads at first open, skipped here) and no server: nothing added, then no-internet. */
    @Test
    public void adNotLoadedAddsNothingAndChecksConnection() throws Exception {
        // With isFirstOpen false no ad is loaded, and no server is started, so the action leads to
        // the not-loaded popup.
        CommonModel.shared().isFirstOpen = false;
        MainActivity main = launch();
        tap(outOfTestTrainers(main), R.id.actionButton);

        View notLoaded = popup(R.string.rewarded_ad_not_load_text);
        assertNotNull(notLoaded);
        // Nothing is added, so the count stays at 0.
        assertEquals(0, (int) TrainersModel.shared().testTrainersCount());
        tap(notLoaded, R.id.actionButton);
        assertNull(popup(R.string.rewarded_ad_not_load_text));
        // Closing the not-loaded popup brings up the no-internet popup, because no server answers.
        assertNotNull(popup(R.string.no_internet_connection));
    }
}
