/*
 * Drives the account flows end to end through the running app and the replacement server, on a
 * fixed screen size and density. Each test types into the real screens, taps, and then checks
 * toasts, dialogs, the fragment on show and CommonModel's signed-in state. Accounts a test needs
 * beforehand are created with direct server calls through register, so only the flow under test
 * goes through the UI. Dialogs are answered with ok or by tapping a chosen button.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.sellator.Models.CommonModel;
import com.sellator.Screens.Authorization.AuthorizationVC;
import com.sellator.Screens.ForgotPassword.ForgotPasswordVC;
import com.sellator.Screens.Profile.ProfileVC;
import com.sellator.Screens.Registration.RegistrationVC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, registration, forgotten password, log out, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest extends RunningAppHost {

    @Test
    public void signInWithEmailAndPassword() throws Exception {
        register("Aiko", "aiko@example.com", "sakura1", "");

        // With the wrong password, the server's message arrives as a toast, the sign-in screen
        // stays and the user remains signed out.
        signIn(main, "aiko@example.com", "wrong");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof AuthorizationVC);
        assertFalse(CommonModel.shared().authorized());

        // The email that signIn typed is still in its field, so only the password is retyped
        // before signing in again.
        type(main, R.id.passwordTextField, "sakura1");
        tap(main, R.id.authorizeButton);
        assertEquals(main.getString(R.string.authorized_success), dialogMessage());
        ok();
        assertTrue(shown(main) instanceof ProfileVC);
        // The shown name comes from the account that register created on the server.
        assertEquals("Aiko", text(main, R.id.userNameLabel));
        assertTrue(visible(main, R.id.logoutView));
    }

    @Test
    public void signInWithGoogle() throws Exception {
        tab(main, R.id.profile);
        tap(main, R.id.loginButton);
        ShadowActivity activity = shadowOf(main);

        tap(main, R.id.authorizeByGoogleButton);
        // Robolectric records the Google sign-in intent instead of opening it, and the test
        // answers that intent with a result.
        Intent signIn = activity.getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.getAction());
        // A cancelled result ends in the try-later toast without signing in.
        activity.receiveResult(signIn, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(main.getString(R.string.try_later), ShadowToast.getTextOfLatestToast());
        assertFalse(CommonModel.shared().authorized());

        tap(main, R.id.authorizeByGoogleButton);
        signIn = activity.getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "hana@example.com")
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-id-token");
        activity.receiveResult(signIn, Activity.RESULT_OK, result);
        idle();
        assertEquals(main.getString(R.string.authorized_success), dialogMessage());
        ok();
        assertTrue(shown(main) instanceof ProfileVC);
        // The account was given no name, so the label shows "hana", the part of the email before
        // the at sign.
        assertEquals("hana", text(main, R.id.userNameLabel));
        assertTrue(CommonModel.shared().authorized());
    }

    @Test
    public void registerAccount() throws Exception {
        tab(main, R.id.profile);
        tap(main, R.id.loginButton);
        tap(main, R.id.registrationButton);
        assertTrue(shown(main) instanceof RegistrationVC);
        type(main, R.id.nameTextField, "Yuki");
        type(main, R.id.emailTextField, "yuki@example.com");
        type(main, R.id.passwordTextField, "snow123");
        type(main, R.id.passwordConfirmationTextField, "snow124");
        tap(main, R.id.registrationButton);
        // The mismatched confirmation is rejected and the registration screen stays, so the retry
        // only corrects the confirmation field.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof RegistrationVC);

        type(main, R.id.passwordConfirmationTextField, "snow123");
        tap(main, R.id.registrationButton);
        // After success the app returns to the sign-in screen, which signs the new account in and
        // shows the authorized dialog.
        assertEquals(main.getString(R.string.authorized_success), dialogMessage());
        ok();
        assertTrue(shown(main) instanceof ProfileVC);
        assertEquals("Yuki", text(main, R.id.userNameLabel));
        assertTrue(CommonModel.shared().authorized());
    }

    @Test
    public void forgottenPassword() throws Exception {
        register("Ren", "ren@example.com", "lotus9", "");
        tab(main, R.id.profile);
        tap(main, R.id.loginButton);
        tap(main, R.id.forgotPasswordButton);
        assertTrue(shown(main) instanceof ForgotPasswordVC);

        tap(main, R.id.sendButton);
        // With the field empty, a toast asks for an email; the next send carries the registered
        // address.
        assertEquals("Please enter your e-mail", ShadowToast.getTextOfLatestToast());

        type(main, R.id.emailTextField, "ren@example.com");
        tap(main, R.id.sendButton);
        assertEquals("Instructions to restore your password were sent to ren@example.com", dialogMessage());
        ok();
        // OK on the sent dialog returns to the sign-in screen, not to the profile.
        assertTrue(shown(main) instanceof AuthorizationVC);
    }

    @Test
    public void logOut() throws Exception {
        signedIn(main, "Sora", "sora@example.com", "cloud77", "");

        tap(main, R.id.logoutView);
        // Logging out clears the signed-in state and puts the profile screen back in its guest
        // form: guest name, login button visible and logout row hidden.
        assertFalse(CommonModel.shared().authorized());
        assertEquals(main.getString(R.string.guest), text(main, R.id.userNameLabel));
        assertTrue(visible(main, R.id.loginButton));
        assertFalse(visible(main, R.id.logoutView));
    }

    @Test
    public void deleteProfile() throws Exception {
        signedIn(main, "Mei", "mei@example.com", "plum42", "");

        tap(main, R.id.deleteProfileView);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.delete_profile_confirm_explain), dialogMessage());
        // The negative button of the confirmation leaves the account in place.
        tap(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(CommonModel.shared().authorized());

        tap(main, R.id.deleteProfileView);
        // This ok confirms the deletion, and the next one answers the success dialog.
        ok();
        assertEquals(main.getString(R.string.delete_profile_success), dialogMessage());
        ok();
        assertFalse(CommonModel.shared().authorized());
        assertEquals(main.getString(R.string.guest), text(main, R.id.userNameLabel));

        // The account is gone from the server as well, so signing in again fails with the server's
        // message.
        signIn(main, "mei@example.com", "plum42");
        assertEquals("No account with this e-mail", ShadowToast.getTextOfLatestToast());
        assertFalse(CommonModel.shared().authorized());
    }
}
