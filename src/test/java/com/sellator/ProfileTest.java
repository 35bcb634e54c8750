/*
 * Covers the profile screen for a guest and for a signed-in user, profile editing, feedback, and
 * the token paths, all against the running server from RunningAppHost. signedIn takes a name,
 * email, password and a JSON fragment that adds fields such as premium expiry and trainer
 * statistics. The token tests sign in first, then break the session on the device or on the
 * server, and then tap logout so that the app's token handling runs. expireAccessToken changes
 * only the stored expiration.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sellator.Models.CommonModel;
import com.sellator.Models.ProfileModel;
import com.sellator.Realm.ProfileDB;
import com.sellator.Realm.RealmModel;
import com.sellator.Screens.Feedback.FeedbackVC;
import com.sellator.Screens.Profile.ProfileVC;
import com.sellator.Screens.ProfileEdit.ProfileEditVC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Profile and statistics, edit profile, feedback, and the token paths they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest extends RunningAppHost {

    /**
     * An expiration of 1 second since the epoch is earlier than any current time, so the next
     * check sees the token as expired. Realm only allows writes inside a transaction, so the field
     * is set between begin and commit.
     */
    private static void expireAccessToken() {
        ProfileDB user = ProfileModel.shared().user();
        RealmModel.realm.beginTransaction();
        user.accessTokenExpiration = 1;
        RealmModel.realm.commitTransaction();
    }

    @Test
    public void profileAndStatistics() throws Exception {
        tab(main, R.id.profile);
        assertEquals(main.getString(R.string.guest), text(main, R.id.userNameLabel));
        assertEquals(main.getString(R.string.no_premium), text(main, R.id.userInfoLabel));
        assertTrue(visible(main, R.id.loginButton));
        assertTrue(visible(main, R.id.statisticsNoAuthorizeLabel));
        assertFalse(visible(main, R.id.statisticsDataView));

        // The fragment starts with a comma so that it continues the user's JSON object. An expiry
        // 10 days ahead at noon shows as 10 days left, and statistics that are not given count as
        // zero.
        signedIn(main, "Taro", "taro@example.com", "pass12", ",\"premiumDateExpiration\":\""
                + LocalDate.now().plusDays(10) + " 12:00:00\",\"trainers\":{\"testStatCorrectCount\":7,"
                + "\"testStatInCorrectCount\":2,\"gameStatCorrectCount\":4,\"constructorStatInCorrectCount\":1}");
        assertEquals("Taro", text(main, R.id.userNameLabel));
        assertEquals(main.getString(R.string.premium_count_days) + ": 10", text(main, R.id.userInfoLabel));
        assertFalse(visible(main, R.id.statisticsNoAuthorizeLabel));
        assertTrue(visible(main, R.id.statisticsDataView));
        // The totals are sums: test 7 + 2 = 9, game 4 + 0 = 4, all correct 7 + 4 = 11, all
        // incorrect 2 + 1 = 3, and everything 11 + 3 = 14.
        assertEquals("7", text(main, R.id.statisticsTestCorrectLabel));
        assertEquals("2", text(main, R.id.statisticsTestInCorrectLabel));
        assertEquals("9", text(main, R.id.statisticsTestAllLabel));
        assertEquals("4", text(main, R.id.statisticsGameAllLabel));
        assertEquals("1", text(main, R.id.statisticsConstructorInCorrectLabel));
        assertEquals("11", text(main, R.id.statisticsAllCorrectLabel));
        assertEquals("3", text(main, R.id.statisticsAllInCorrectLabel));
        assertEquals("14", text(main, R.id.statisticsAllAllLabel));
    }

    @Test
    public void editProfile() throws Exception {
        signedIn(main, "Kaito", "kaito@example.com", "old123", "");
        tap(main, R.id.editProfileView);
        assertTrue(shown(main) instanceof ProfileEditVC);
        assertEquals("Kaito", text(main, R.id.nameTextField));
        assertEquals("kaito@example.com", text(main, R.id.emailTextField));

        type(main, R.id.nameTextField, "Kaito Sato");
        // A wrong current password gives a toast and keeps the edit screen open.
        type(main, R.id.passwordTextField, "bad");
        type(main, R.id.passwordNewTextField, "new456");
        type(main, R.id.passwordConfirmationTextField, "new456");
        tap(main, R.id.saveButton);
        assertEquals("Wrong current password", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof ProfileEditVC);

        // Only the current password is retyped; the other fields keep what was typed before.
        type(main, R.id.passwordTextField, "old123");
        tap(main, R.id.saveButton);
        assertEquals(main.getString(R.string.account_profile_edit_success), dialogMessage());
        ok();
        assertTrue(shown(main) instanceof ProfileVC);
        assertEquals("Kaito Sato", text(main, R.id.userNameLabel));
        // Logging in directly with the base64-encoded new password returns 200, so the server
        // stored the new password.
        assertEquals(200, call("POST", "user/login/custom",
                "{\"email\":\"kaito@example.com\",\"password\":\"" + b64("new456") + "\"}", null));
    }

    @Test
    public void sendFeedback() throws Exception {
        tab(main, R.id.menu);
        tap(main, R.id.feedbackTouch);
        assertTrue(shown(main) instanceof FeedbackVC);
        type(main, R.id.nameTextField, "Aki");
        type(main, R.id.emailTextField, "aki@example.com");
        type(main, R.id.subjectTextField, "Kana");
        tap(main, R.id.sendButton);
        // A subject without a message is refused with a toast that asks for both.
        assertEquals("Please fill in the subject and message", ShadowToast.getTextOfLatestToast());

        type(main, R.id.messageTextView, "More words, please");
        tap(main, R.id.sendButton);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // A successful send clears the subject and message fields.
        assertEquals("", text(main, R.id.subjectTextField));
        assertEquals("", text(main, R.id.messageTextView));
    }

    /** BaseVC.checkToken swaps an expired access token for a new one before the request goes out. */
    @Test
    public void expiredAccessTokenIsRefreshedFirst() throws Exception {
        signedIn(main, "Nao", "nao@example.com", "pw1234", "");
        String old = ProfileModel.shared().accessToken();
        expireAccessToken();

        // The stored profile can still be read by email after logout. It holds a new token whose
        // expiration is later than now in seconds, so the refresh ran before the logout request.
        tap(main, R.id.logoutView);
        assertFalse(CommonModel.shared().authorized());
        assertEquals(main.getString(R.string.guest), text(main, R.id.userNameLabel));
        ProfileDB stored = ProfileModel.shared().getDataBy("nao@example.com");
        assertNotEquals(old, stored.accessToken);
        assertTrue(stored.accessTokenExpiration > System.currentTimeMillis() / 1000);
    }

    /** A session ended elsewhere (401, or a refresh token no longer good): "authorize again", OK logs out. */
    @Test
    public void endedSessionAsksToSignInAgain() throws Exception {
        signedIn(main, "Riku", "riku@example.com", "land55", "");
        // Logging out directly on the server ends the session, so the app's next request with the
        // old token fails.
        assertEquals(200, call("DELETE", "user/logout", null, ProfileModel.shared().accessToken()));
        tap(main, R.id.logoutView);
        assertEquals(main.getString(R.string.authorize_again), dialogMessage());
        // The user stays authorized until OK is pressed on the authorize-again dialog.
        assertTrue(CommonModel.shared().authorized());
        ok();
        assertFalse(CommonModel.shared().authorized());

        signIn(main, "riku@example.com", "land55");
        ok();
        // This time the session ends on the server and the access token also expires locally, so
        // the app first tries a refresh, which the server no longer accepts.
        assertEquals(200, call("DELETE", "user/logout", null, ProfileModel.shared().accessToken()));
        expireAccessToken();
        tap(main, R.id.logoutView);
        assertEquals(main.getString(R.string.authorize_again), dialogMessage());
        ok();
        assertFalse(CommonModel.shared().authorized());
    }
}
