/*
 * Singleton that wraps two Firebase services: topic subscription in Cloud Messaging and event
 * logging in Analytics. subscribeOnFirebaseCommonTopic routes to the private subscribe helper with
 * the fixed topic "allDevices". sendAnalytics turns a string map into a Bundle and logs it under
 * the given event name.
 */
package com.sellator.Models;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

public class FirebaseModel {

    private static FirebaseModel instance;

    public static FirebaseModel shared() {
        if (instance == null) {
            instance = new FirebaseModel();
        }
        return instance;
    }

    private FirebaseModel() { }

    /**
     * The flag chooses between subscribeToTopic and unsubscribeFromTopic. Both are asynchronous
     * and return a Task, so the method returns before the change takes effect.
     */
    private void subscribe(boolean subscribe, String topic) {
        if (subscribe) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
        }
    }

     public void subscribeOnFirebaseCommonTopic(boolean subscribe) {
        subscribe(subscribe, "allDevices");
    }

    /**
     * A null map logs the event with an empty Bundle. Otherwise each entry becomes a string
     * parameter with the same key.
     */
    public void sendAnalytics(Context context, String eventName, Map<String, String> data) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        if (data != null) {
            for (String key : data.keySet()) {
                bundle.putString(key, data.get(key));
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
