/*
 * Checks what the first launch does for a user stored as signed in whose day has already passed.
 * The test starts the local server, stores a profile, trainer data and a premium expiry dated
 * yesterday, and then launches MainActivity. It then checks four things. The Study tab is shown.
 * The first-run dates for the two popups are set. The expired premium is switched off, and the
 * trainers are reset to today. The push token is marked as sent. Last, it plays a rewarded ad and
 * checks that it adds trainers.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellator.Activities.MainActivity;
import com.sellator.Managers.AdMobManager;
import com.sellator.Models.CommonModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.ProfileModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingModel;
import com.sellator.Screens.Study.StudyVC;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

import server.AppServer;

/** The start, the first run and the first open of a signed-in user whose day has passed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppHost {

    /**
     * The server is started inside the test and stopped in the finally block, so a failed
     * assertion still frees its port for the next test.
     */
    @Test
    public void startShowsStudyAndRunsFirstRunAndFirstOpenChecks() throws Exception {
        AppServer server = startServer();
        try {
            // stored as after a sign-in: premium flag still on though it ended yesterday,
            // trainers used up and last reset yesterday, push token not sent yet
            Date yesterday = new Date(System.currentTimeMillis() - 86400000L);
            ProfileDto profile = new ProfileDto();
            profile.uuid = "user-1";
            // The reset date goes into the profile before updateDataFromServer reads it, so the
            // trainer model starts with a reset that is a day old.
            profile.trainers.dateTrainersResetCount = Utils.shared().dateToServer(yesterday);
            CommonModel.shared().setAuthorized(true);
            CommonModel.shared().setAuthorizedUserID(profile.uuid);
            ProfileModel.shared().save(profile);
            TrainersModel.shared().updateDataFromServer(profile);
            PremiumModel.shared().setPremiumDateExpiration(yesterday);
            // The flag is set to true together with an expiry in the past, so the assertion below
            // can only pass if the launch checks the date rather than the flag.
            PremiumModel.shared().setIsPremiumActive(true);

            MainActivity main = launch();

            assertTrue(shown(main) instanceof StudyVC);
            BottomNavigationView tabs = main.findViewById(R.id.bottomNavigation);
            assertEquals(R.id.study, tabs.getSelectedItemId());

            Date today = Utils.shared().getCurrentDate();
            assertTrue(CommonModel.shared().getIsFirstRun());
            // On the first run the premium reminder is scheduled 7 days after today and the
            // continue-use popup 14 days after today.
            assertEquals(7, (int) Utils.shared().getDatesBetween(today, PremiumModel.shared().showPremiumPopupOnDate()));
            assertEquals(14, (int) Utils.shared().getDatesBetween(today, PremiumModel.shared().showContinueUseAppPopupOnDate()));

            assertFalse(PremiumModel.shared().isPremiumActive());
            // The trainers used up yesterday are back at 50, and the reset date now compares equal
            // to today.
            assertEquals(50, (int) TrainersModel.shared().testTrainersCount());
            assertEquals(0, Utils.shared().compareDate(today, TrainersModel.shared().getData().dateTrainersResetCount));
            // The token is marked as sent only after the launch has talked to the running server.
            assertTrue(ProfileModel.shared().user().firebaseTokenWasSend);

            // the rewarded ad loaded at the start plays at once and adds trainers
            AdMobManager.shared().showRewardedAd(TrainingModel.TrainingType.test);
            idle();
            // The count only needs to rise above 50; the test does not fix the size of the reward.
            assertTrue(TrainersModel.shared().testTrainersCount() > 50);
        } finally {
            server.stop();
        }
    }
}
