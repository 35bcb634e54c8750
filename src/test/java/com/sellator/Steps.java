package com.sellator;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sellator.Activities.MainActivity;
import com.sellator.Managers.IAPManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import server.AppServer;

/** What a user does and sees around the popups, premium and sign-in, shared by the tests. */
final class Steps {

    private Steps() { }

    /** The popup window (added to the window manager, see Views/BasePopup) showing this text, or null. */
    static View popup(String text) {
        WindowManager wm = (WindowManager) MyApplication.context.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view.isAttachedToWindow() && view.findViewById(R.id.windowView) != null && hasText(view, text)) return view;
        }
        return null;
    }

    static View popup(int textId) {
        return popup(MyApplication.context.getString(textId));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void tap(View view) {
        view.performClick();
        AppHost.idle();
    }

    static void tap(View parent, int id) {
        tap(parent.findViewById(id));
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    static void tab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(id);
        AppHost.idle();
    }

    /** Leaves the Study screen and comes back, so a new Study screen is created and resumed. */
    static void reopenStudy(MainActivity main) {
        tab(main, R.id.menu);
        tab(main, R.id.study);
    }

    /** Profile > sign in > Google account chosen (the sign-in result as AuthorizationVC expects it). */
    static void signIn(MainActivity main, String email) {
        tab(main, R.id.profile);
        tap(shown(main).getView(), R.id.loginButton);
        Intent result = new Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email).putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "id-" + email);
        shown(main).onActivityResult(77, Activity.RESULT_OK, result);
        AppHost.idle();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The store reports a completed purchase to the listener the app registered with billing. */
    static void completePurchase(String productId) throws Exception {
        Field client = IAPManager.class.getDeclaredField("mBillingClient");
        client.setAccessible(true);
        Field listener = BillingClient.class.getDeclaredField("listener");
        listener.setAccessible(true);
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"t-" + productId + "\",\"purchaseState\":0}", "");
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        ((PurchasesUpdatedListener) listener.get(client.get(IAPManager.shared()))).onPurchasesUpdated(ok, Collections.singletonList(purchase));
        AppHost.idle();
    }

    /** The last record the server kept in one of its lists (rewardedAds, offlinePurchases, pushTokens). */
    @SuppressWarnings("unchecked")
    static JsonObject lastReceived(AppServer server, String list) throws Exception {
        Field field = AppServer.class.getDeclaredField(list);
        field.setAccessible(true);
        List<JsonObject> records = (List<JsonObject>) field.get(server);
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    static Date daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c.getTime();
    }
}
