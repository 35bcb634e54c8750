package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sellator.Activities.MainActivity;
import com.sellator.Models.ProfileModel;
import com.sellator.Services.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** J22: a new push token reaches the server for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest extends AppHost {

    @Test
    public void newTokenIsSentForSignedInUser() throws Exception {
        AppServer server = startServer();
        try {
            MainActivity main = launch();
            signIn(main, "push@example.com");
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-22");
            assertFalse("not sent yet", ProfileModel.shared().user().firebaseTokenWasSend);
            idle();
            assertEquals("token-22", lastReceived(server, "pushTokens").get("token").getAsString());
            assertTrue(ProfileModel.shared().user().firebaseTokenWasSend);
        } finally {
            server.stop();
        }
    }
}
