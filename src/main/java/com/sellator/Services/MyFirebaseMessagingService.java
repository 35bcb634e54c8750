/*
 * Keeps the server's copy of the Firebase push token current. When Firebase issues a new token,
 * onNewToken first marks the stored token as unsent and then uploads it through
 * Utils.sendTokenRequest, whose success sets the flag back to true. getCurrentToken fetches the
 * present token asynchronously and hands it to a Delegate, which is how Utils.sendToken obtains
 * its token.
 */
package com.sellator.Services;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.sellator.Models.ProfileModel;
import com.sellator.Utils.Utils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private int NOTIFICATION_ID = 1;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("~~~fcmToken: ", "received");
        // Clearing the flag before the upload means a failed or unfinished request leaves the
        // token recorded as unsent.
        ProfileModel.shared().updateFirebaseToken(false);
        Utils.shared().sendTokenRequest(token);
    }

    public static void getCurrentToken(Delegate delegate) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // On failure only a warning is logged and the delegate is never called, so callers
                // receive no signal at all.
                if (!task.isSuccessful()) {
                    Log.w("~~~", "Fetching FCM registration token failed", task.getException());
                    return;
                }
                String token = task.getResult();
                Log.e("~~~FCM token: ", "received");
                delegate.completion(token);
            }
        });
    }

    public interface Delegate {
        void completion(String token);
    }
}
