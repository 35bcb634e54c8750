/*
 * Checks, one scenario per test, the popups that the Study screen raises when it is opened or
 * reopened. The scenarios are: the premium reminder and continue-use popups with their rescheduled
 * dates, the expired-premium popup, the cat's phrases, the one-time gift of premium, the update
 * dialog and the no-internet popup. Each test first sets dates or flags on the shared model
 * singletons. It then reopens Study so the screen runs its checks again, finds popups by their
 * text, and taps their buttons. Tests that do not start the server see it as unreachable.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.sellator.Activities.MainActivity;
import com.sellator.Models.CommonModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.PremiumOfflineDaysModel;
import com.sellator.Screens.Premium.PremiumVC;
import com.sellator.Utils.Utils;
import com.sellator.Views.CatPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import server.AppServer;

/** The popups of the Study screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyPopupsTest extends AppHost {

    /**
     * compareDate returning 0 counts as a match, so a rescheduled date can be checked against
     * daysFromNow without the time of day getting in the way.
     */
    private static boolean sameDay(Date expected, Date actual) {
        return Utils.shared().compareDate(expected, actual) == 0;
    }

    @Test
    public void dueReminderAndContinueUseLeadToPremium() throws Exception {
        AppServer server = startServer();
        try {
            MainActivity main = launch();
            // Right after a first launch the reminder is scheduled 7 days ahead, so it must not be
            // shown yet.
            assertNull("first run: reminder due in 7 days", popup(R.string.premium_opportunities));
            // Both dates are moved to now, and the screen is then reopened so it checks them
            // again.
            PremiumModel.shared().setShowPremiumPopupOnDate(new Date());
            PremiumModel.shared().setShowContinueUseAppPopupOnDate(new Date());
            reopenStudy(main);

            View reminder = popup(R.string.premium_opportunities);
            View continueUse = popup(R.string.continue_use_app_text);
            assertNotNull(reminder);
            assertNotNull(continueUse);
            // The server was started by this test, so the offline popup must stay hidden even
            // though the other two popups are shown.
            assertNull("server reachable", popup(R.string.no_internet_connection));
            // Showing the reminder moves its next date to 7 days from now.
            assertTrue(sameDay(daysFromNow(7), PremiumModel.shared().showPremiumPopupOnDate()));

            // Choosing the free option closes the continue-use popup, moves its date to 14 days
            // ahead and opens a second popup with the free text.
            tap(continueUse, R.id.freeButton);
            assertNull(popup(R.string.continue_use_app_text));
            assertTrue(sameDay(daysFromNow(14), PremiumModel.shared().showContinueUseAppPopupOnDate()));
            View free = popup(R.string.continue_use_app_free_text);
            assertNotNull(free);
            tap(free, R.id.okButton);
            assertNull(popup(R.string.continue_use_app_free_text));

            // The reminder popup is still open under the others; its action button leads to
            // PremiumVC, and the toolbar there shows the up arrow.
            tap(reminder, R.id.actionButton);
            assertTrue(shown(main) instanceof PremiumVC);
            assertTrue((main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        } finally {
            server.stop();
        }
    }

    /** Expired premium wins over the reminder and shows once; active premium shows no reminder. */
    @Test
    public void premiumPopupVariantByDate() throws Exception {
        // No server is started here, so the offline popup may appear too; the test only looks at
        // the premium popups.
        MainActivity main = launch();
        PremiumModel premium = PremiumModel.shared();
        // checkPremium runs with an expiry of yesterday and the shown flag cleared, which puts the
        // model into the expired state the popup depends on.
        premium.setPremiumDateExpiration(daysFromNow(-1));
        premium.setPremiumExpiredPopupWasShown(false);
        premium.checkPremium();
        premium.setShowPremiumPopupOnDate(new Date());
        reopenStudy(main);

        View expired = popup(R.string.premium_expired);
        assertNotNull(expired);
        assertNull(popup(R.string.premium_opportunities));
        // The reminder was due as well, but the expired popup was shown in its place, and the
        // reminder was still pushed 7 days ahead.
        assertTrue(sameDay(daysFromNow(7), premium.showPremiumPopupOnDate()));
        tap(expired, R.id.cancelButton);
        // After the expired popup is cancelled, reopening Study shows neither popup: the expired
        // popup does not come back, and the reminder is now a week away.
        reopenStudy(main);
        assertNull(popup(R.string.premium_expired));
        assertNull(popup(R.string.premium_opportunities));

        // Five offline days make premium active again. With premium active, both popups stay
        // hidden even though their dates are due today.
        premium.addOfflineDaysToPremium(5);
        premium.setShowPremiumPopupOnDate(new Date());
        premium.setShowContinueUseAppPopupOnDate(new Date());
        reopenStudy(main);
        assertNull(popup(R.string.premium_opportunities));
        assertNull(popup(R.string.continue_use_app_text));
    }

    @Test
    public void catIntroducesItselfThenSaysEveryPhraseOnceARound() throws Exception {
        // sayIndex is a static field, so other tests in the same process can leave it filled.
        // Setting it to an empty list through reflection, and clearing isWasShowedFirstTime, makes
        // the cat start again from its introduction.
        Field said = CatPopup.class.getDeclaredField("sayIndex");
        said.setAccessible(true);
        said.set(null, new ArrayList<Integer>());
        CatPopup.isWasShowedFirstTime = false;
        MainActivity main = launch();
        View studyCat = shown(main).getView().findViewById(R.id.catImageView);
        View cat = popup(R.string.cat_say_introduce);
        assertNotNull(cat);
        // While the cat's popup is open, the Study screen's own cat image is fully transparent.
        assertEquals(0f, studyCat.getAlpha(), 0.01f);

        Set<String> phrases = new HashSet<>();
        // The phrases are the string resources cat_say_0 to cat_say_29, looked up by name. That
        // gives the 30 distinct texts the taps are compared against.
        for (int i = 0; i < 30; i++) {
            phrases.add(main.getString(main.getResources().getIdentifier("cat_say_" + i, "string", main.getPackageName())));
        }
        TextView message = cat.findViewById(R.id.messageLabel);
        Set<String> heard = new HashSet<>();
        // The loop runs 31 times. Taps 0 to 29 must each give a different phrase, and the 31st
        // starts a new round. Each tap is followed by two minutes on the main looper, so work the
        // tap scheduled has run before the text is read.
        for (int i = 0; i <= 30; i++) {
            cat.findViewById(R.id.catImageView).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            if (i < 30) heard.add(message.getText().toString());
        }
        assertEquals("30 taps, 30 different phrases", phrases, heard);
        // After the 31st tap the label holds one of the 30 phrases again, which shows that the
        // list starts over once every phrase has been said.
        assertTrue("a new round starts", phrases.contains(message.getText().toString()));

        // Tapping the container closes the popup and makes the Study cat visible again. Tapping
        // that cat then opens a popup that is not the introduction, and the cat hides again.
        tap(cat, R.id.containerView);
        assertNull(popup(message.getText().toString()));
        assertEquals(1f, studyCat.getAlpha(), 0.01f);
        tap(studyCat);
        assertNull(popup(R.string.cat_say_introduce));
        assertEquals(0f, studyCat.getAlpha(), 0.01f);
    }

    @Test
    public void giftPremiumForOldUsersOnce() throws Exception {
        MainActivity main = launch();
        // Turning on the gift flag and reopening Study makes the screen give the gift.
        CommonModel.shared().setShowGiftPremiumOldUsersPopup(true);
        reopenStudy(main);

        View gift = popup(R.string.gift_premium_old_users_text);
        assertNotNull(gift);
        assertTrue(PremiumModel.shared().isPremiumActive());
        // The gift turns premium on right away: the expiry is 32 days after today, and one
        // purchase with the id "month" is recorded.
        assertEquals(32, (int) Utils.shared().getDatesBetween(new Date(), PremiumModel.shared().premiumDateExpiration()));
        assertEquals("month", PremiumOfflineDaysModel.shared().getPurchases().get(0).get("id"));
        tap(gift, R.id.actionButton);
        assertNull(popup(R.string.gift_premium_old_users_text));
        // Closing the gift popup leads to a second popup that asks the user to log in so the
        // purchases are saved.
        View login = popup(R.string.login_for_save_purchases_text);
        assertNotNull(login);
        tap(login, R.id.actionButton);
        assertNull(popup(R.string.login_for_save_purchases_text));

        reopenStudy(main);
        assertNull(popup(R.string.gift_premium_old_users_text));
        // With the gift already given, a second visit adds no purchase and shows no popup.
        assertEquals(1, PremiumOfflineDaysModel.shared().getPurchases().size());
    }

    @Test
    public void updateDialogOncePerProcessWhenServerHasNewerVersion() throws Exception {
        // The server is started on the port taken from the app's server_url resource and reports
        // version "99.0", so the app sees a newer version.
        AppServer server = AppServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort(), "99.0");
        try {
            MainActivity main = launch();
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(update);
            assertTrue(update.isShowing());
            assertEquals("Update available", shadowOf(update).getTitle().toString());
            // The dialog cannot be cancelled, so it only closes through one of its two buttons.
            assertFalse(shadowOf(update).isCancelable());
            assertEquals(main.getString(R.string.no_thanks), update.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            assertEquals(main.getString(R.string.update), update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

            tap(update.getButton(DialogInterface.BUTTON_POSITIVE));
            // The Update button starts an activity whose data is the market details URI built from
            // the app's own package name.
            assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
            reopenStudy(main);
            // No new dialog is created after Study is reopened, so the dialog returned is the same
            // one.
            assertSame("asked once per process", update, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            server.stop();
        }
    }

    @Test
    public void noInternetPopupWhenServerIsDown() throws Exception {
        // No server is running in this test, so any request the screen makes fails.
        MainActivity main = launch();
        PremiumModel.shared().setShowContinueUseAppPopupOnDate(new Date());
        reopenStudy(main);

        // The continue-use popup still appears next to the offline popup, so a failed request does
        // not stop the date-based popups.
        assertNotNull(popup(R.string.continue_use_app_text));
        View offline = popup(R.string.no_internet_connection);
        assertNotNull(offline);
        tap(offline, R.id.actionButton);
        assertNull(popup(R.string.no_internet_connection));
    }
}
