/*
 * Wraps LocalBroadcastManager so that each NotificationType acts as its own channel, with the
 * constant's name serving as both the registered filter action and the posted intent action.
 * Observers register per type and are removed with the same receiver object. Posting with null
 * extras sends a bare intent.
 */
package com.sellator.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-app notifications; LocalBroadcastManager delivers them on the main thread.
 */
public class NotificationCenter {
    public enum NotificationType { purchaseSuccessObserver, goToPremiumObserver, setResetCountObserver }

    public static void addObserver(Context context, NotificationType type, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(type.name()));
    }

    public static void removeObserver(Context context, BroadcastReceiver receiver) {
        // This removes the receiver from every type it was registered for, not just one.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void postNotification(Context context, NotificationType type, Bundle extras) {
        Intent intent = new Intent(type.name());
        if (extras != null) intent.putExtras(extras);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
