/*
 * Checks that a new push token from MyFirebaseMessagingService is sent to the server for a
 * signed-in user, and that the user's firebaseTokenWasSend flag is set only after queued work
 * runs.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sellator.Models.ProfileModel;
import com.sellator.Services.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new push token reaches the server for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest extends RunningAppHost {

    @Test
    public void newTokenIsSentForSignedInUser() throws Exception {
        signIn(main, "push@example.com");
        // onNewToken does not send the token right away: until idle runs the queued work, the flag
        // stays false and the server has nothing.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-22");
        assertFalse("not sent yet", ProfileModel.shared().user().firebaseTokenWasSend);
        idle();
        assertEquals("token-22", lastReceived(server, "pushTokens").get("token").getAsString());
        assertTrue(ProfileModel.shared().user().firebaseTokenWasSend);
    }
}
