/*
 * Drives purchases on the premium screen against the running server that RunningAppHost provides
 * as main and server. A tap on a product only starts the purchase, and the store answers unpaid.
 * Premium turns on only after completePurchase with a product id. Signed-in purchases send nothing
 * to the server's offline purchase list, while a guest's purchases are stored in
 * PremiumOfflineDaysModel and reported there. The days label counts from the later of now and the
 * current expiry.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;

import com.sellator.Models.PremiumModel;
import com.sellator.Models.PremiumOfflineDaysModel;
import com.sellator.Screens.Premium.PremiumVC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/** Buying premium on the premium screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PremiumTest extends RunningAppHost {

    /**
     * Reads the label that shows the premium_count_days text followed by ": N", which the tests
     * compare as whole strings.
     */
    private String daysLeft() {
        return text(R.id.premiumActiveLabel);
    }

    /**
     * Premium counts as shown only while its view is VISIBLE.
     */
    private boolean bannerShown() {
        return find(R.id.premiumActiveView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void signedInPurchaseIsSavedOnline() throws Exception {
        signIn(main, "buyer@example.com");
        tab(main, R.id.premium);
        assertTrue(shown(main) instanceof PremiumVC);
        Button month = (Button) find(R.id.premiumMonthButton);
        assertEquals("$1.99 - " + main.getString(R.string.premium_month), month.getText().toString());
        assertFalse(bannerShown());

        tap(month);
        // The purchase starts, but the store's answer is unpaid, so premium stays off and no
        // success popup appears until completePurchase runs.
        assertFalse("the store answers unpaid", PremiumModel.shared().isPremiumActive());
        assertNull(popup(R.string.purchase_success_text));

        completePurchase("month");
        assertTrue(PremiumModel.shared().isPremiumActive());
        assertTrue(bannerShown());
        // A month purchase made with no premium left shows 32 days.
        assertEquals(main.getString(R.string.premium_count_days) + ": 32", daysLeft());
        View success = popup(R.string.purchase_success_text);
        assertNotNull(success);
        // Because the user is signed in, the server never received an entry at the
        // offlinePurchases endpoint.
        assertNull("nothing saved offline", lastReceived(server, "offlinePurchases"));
        tap(success, R.id.actionButton);
        assertNull(popup(R.string.purchase_success_text));
        // Closing the success popup brings no sign-in prompt, since the purchase is already tied
        // to the account.
        assertNull("kept online already", popup(R.string.login_for_save_purchases_text));
    }

    /** Continue-use popup > buy: the two-week purchase starts (store spinner) and ends cancelled. */
    @Test
    public void continueUseBuyStartsTwoWeeksPurchase() throws Exception {
        // The continue-use popup is due today, and reopening Study brings it up.
        PremiumModel.shared().setShowContinueUseAppPopupOnDate(new Date());
        reopenStudy(main);
        Button buy = popup(R.string.continue_use_app_text).findViewById(R.id.buyButton);
        assertEquals(main.getString(R.string.buy_for) + " $1.99", buy.getText().toString());

        // The latest dialog is taken before the tap so that a new ProgressDialog can be told apart
        // from any earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(buy);
        Dialog store = ShadowDialog.getLatestDialog();
        assertTrue("purchase started", store instanceof ProgressDialog && store != before);
        // The store dialog is closed, premium stays off and no success popup shows, so the
        // purchase ended without payment.
        assertFalse("and ended", store.isShowing());
        assertNull(popup(R.string.continue_use_app_text));
        assertFalse(PremiumModel.shared().isPremiumActive());
        assertNull(popup(R.string.purchase_success_text));
    }

    /** A guest's purchase is kept on the device; days count on from the later of now and the expiry. */
    @Test
    public void guestPurchaseIsSavedOfflineFromLaterOfNowAndExpiry() throws Exception {
        tab(main, R.id.premium);
        tap(find(R.id.premiumTwoWeeksButton));
        assertFalse(PremiumModel.shared().isPremiumActive());

        completePurchase("two_weeks");
        // A two-week purchase with no premium left shows 15 days.
        assertEquals(main.getString(R.string.premium_count_days) + ": 15", daysLeft());
        assertTrue(bannerShown());
        // The guest purchase is kept on the device and also reported to the server's
        // offlinePurchases endpoint.
        assertEquals("two_weeks", PremiumOfflineDaysModel.shared().getPurchases().get(0).get("id"));
        assertEquals("two_weeks", lastReceived(server, "offlinePurchases").get("purchase_id").getAsString());
        tap(popup(R.string.purchase_success_text), R.id.actionButton);
        View login = popup(R.string.login_for_save_purchases_text);
        assertNotNull("asks to sign in to keep it", login);
        tap(login, R.id.actionButton);
        assertNull(popup(R.string.login_for_save_purchases_text));

        completePurchase("half_year");
        // With 15 days still left, half a year counts on from the expiry: 15 + 183 = 198 days.
        assertEquals(main.getString(R.string.premium_count_days) + ": " + (15 + 183), daysLeft());

        // After deactivation the month counts from now again and shows 32, not 198 + 32. All three
        // purchases stay in the offline list.
        PremiumModel.shared().premiumDeactivate();
        completePurchase("month");
        assertEquals(main.getString(R.string.premium_count_days) + ": 32", daysLeft());
        assertEquals(3, PremiumOfflineDaysModel.shared().getPurchases().size());
    }
}
