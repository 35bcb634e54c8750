/*
 * Gives the UI tests a phone-like run of the app under Robolectric, plus helpers that act as the
 * user. launch starts the manifest's launcher activity, lets its delay pass and builds
 * MainActivity from the intent it started. tap and tab then act and call idle, so the main looper
 * handles posted work, including server replies. Setup on the server side goes through call, which
 * reaches the server from startServer at the app's configured URL the way another device would.
 * Reflection reaches private state: singleton instances, the billing listener and the server's
 * record lists.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sellator.Activities.MainActivity;
import com.sellator.Managers.AdMobManager;
import com.sellator.Managers.IAPManager;
import com.sellator.Managers.SoundManager;
import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.PremiumOfflineDaysModel;
import com.sellator.Models.ProfileModel;
import com.sellator.Models.SettingsModel;
import com.sellator.Models.StudyModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Screens.DrawTypeVC;
import com.sellator.Screens.Profile.ProfileVC;
import com.sellator.Screens.Study.StudyVC;
import com.sellator.Utils.Utils;

import org.junit.After;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import server.AppServer;

/**
 * Runs the app in Robolectric the way a phone starts it, and the replacement server beside it.
 * Test classes extend it: Robolectric keeps static fields between tests, so the app's singletons
 * are dropped after each test and the next test's app starts like a new install.
 */
public class AppHost {

    @After
    public void dropSingletons() throws Exception {
        // Every listed class must declare a static field named instance, or getDeclaredField
        // throws and teardown fails. Setting it to null on the class (the null target is ignored
        // for static fields) discards the object the test used.
        Class<?>[] singletons = {Utils.class, CommonModel.class, SettingsModel.class, PremiumModel.class,
                PremiumOfflineDaysModel.class, ProfileModel.class, TrainersModel.class, StudyModel.class,
                FirebaseModel.class, AdMobManager.class, IAPManager.class, SoundManager.class};
        for (Class<?> singleton : singletons) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // StudyVC's static isCheckAppVersion flag is also put back to false, so one test's value
        // does not carry over to the next.
        Field isCheckAppVersion = StudyVC.class.getDeclaredField("isCheckAppVersion");
        isCheckAppVersion.setAccessible(true);
        isCheckAppVersion.set(null, false);
    }

    public static AppServer startServer() throws java.io.IOException {
        Context context = RuntimeEnvironment.getApplication();
        // The port is taken from the same server_url resource the Retrofit client uses, so the app
        // reaches this server; the app's version name is passed along to the server.
        return AppServer.start(Uri.parse(context.getString(R.string.server_url)).getPort(), BuildConfig.VERSION_NAME);
    }

    /** The controller of the MainActivity that launch() started. */
    static ActivityController<MainActivity> mainController;

    /** Launches the manifest's launcher activity, lets the splash pass and returns MainActivity. */
    public static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class name is read from the launcher intent, so whichever activity the manifest
        // marks as launcher is the one started.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splashClass = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
        // This advances the main looper clock by two seconds so the splash's delayed work can run
        // and start the next activity.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // MainActivity is built from that exact intent, so any extras the splash put on it reach
        // MainActivity.
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return mainController.get();
    }

    /** Lets the main looper run what is due, and what the server's answers post to it. */
    public static void idle() {
        // Fifty rounds of idling, each followed by a 20 ms real sleep, give about one second of
        // wall time for the server's threads to answer. Each answer is posted to the main looper
        // and runs on a later round.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and also skips the final clock advance.
                return;
            }
        }
        // The looper clock then moves one second forward, so posts delayed by up to a second also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is written under target, relative to the working directory, as a PNG; the
        // quality value is ignored for PNG.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ================================ Steps shared by the tests: what a user does and sees

    /** Records the sounds the app plays from now on (Robolectric's MediaPlayer), in order. */
    static List<DataSource> recordSounds() {
        List<DataSource> played = new ArrayList<>();
        // The provider is called for each data source given to a MediaPlayer, records it and
        // returns an empty MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        return played;
    }

    /** The window added to the window manager that holds view id and shows text (any text if null), or null. */
    static View window(int id, String text) {
        WindowManager wm = (WindowManager) MyApplication.context.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            // Only attached windows count, and the first match in the window manager's order is
            // the one returned.
            if (view.isAttachedToWindow() && view.findViewById(id) != null && (text == null || hasText(view, text))) return view;
        }
        return null;
    }

    /** The popup window (see Views/BasePopup) showing this text, or null. */
    static View popup(String text) {
        return window(R.id.windowView, text);
    }

    static View popup(int textId) {
        return popup(MyApplication.context.getString(textId));
    }

    private static boolean hasText(View view, String text) {
        // A depth-first search in which a TextView matches only when its whole text equals the
        // string.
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
        // Every tap idles afterwards, so the click's effects, including any server reply, are in
        // place before the caller checks them.
        idle();
    }

    static void tap(View parent, int id) {
        tap(parent.findViewById(id));
    }

    static void tap(MainActivity main, int id) {
        tap(main.findViewById(id));
    }

    /**
     * This only sets the text; unlike tap, it does not idle.
     */
    static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static boolean visible(MainActivity main, int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static Fragment shown(MainActivity main) {
        // The fragment in the content container is the screen currently shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Selecting the item goes through the navigation's listener as a user tap would, and then
     * idles.
     */
    static void tab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(id);
        idle();
    }

    /** Leaves the Study screen and comes back, so a new Study screen is created and resumed. */
    static void reopenStudy(MainActivity main) {
        tab(main, R.id.menu);
        tab(main, R.id.study);
    }

    /** Study > draw > the alphabet's touch > DrawSymbolsVC. */
    static MainActivity openDrawSymbols(int alphabetTouch) throws Exception {
        MainActivity main = launch();
        // The lookup runs on the shown fragment's view, so the id resolves inside the current
        // screen.
        tap(shown(main).getView(), R.id.drawView);
        assertTrue(shown(main) instanceof DrawTypeVC);
        tap(shown(main).getView(), alphabetTouch);
        return main;
    }

    static String dialogMessage() {
        // This reads the most recently created dialog; with none created, shadowOf gets null and a
        // NullPointerException follows.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void ok() {
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static String b64(String s) {
        // The register JSON sends the password and confirmation Base64-encoded from their UTF-8
        // bytes; for example, "abc" becomes "YWJj".
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** A call to the server as another device would make it; answers the HTTP status. */
    static int call(String method, String path, String json, String token) throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request and waits for the answer, and an error status comes
        // back as a number rather than being thrown.
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }

    /** Registers an account on the server; extra is more JSON members (e.g. trainers). */
    static void register(String name, String email, String password, String extra) throws Exception {
        // extra is spliced in verbatim before the closing brace, so it must begin with a comma.
        // For example, extra ",\"x\":1" makes the body end in the confirmation member followed by
        // ,"x":1}.
        String json = "{\"name\":\"" + name + "\",\"email\":\"" + email + "\",\"password\":\"" + b64(password)
                + "\",\"passwordConfirmation\":\"" + b64(password) + "\"" + extra + "}";
        // The server must answer 200, or the test fails before the UI is touched.
        assertEquals(200, call("PUT", "user/register", json, null));
    }

    /** Profile tab > login > e-mail and password > sign in (the answer is left to the caller). */
    static void signIn(MainActivity main, String email, String password) {
        tab(main, R.id.profile);
        tap(main, R.id.loginButton);
        type(main, R.id.emailTextField, email);
        type(main, R.id.passwordTextField, password);
        tap(main, R.id.authorizeButton);
    }

    static void signedIn(MainActivity main, String name, String email, String password, String extra) throws Exception {
        register(name, email, password, extra);
        signIn(main, email, password);
        // This answers the authorized dialog, which leads to the profile screen that the assertion
        // checks.
        ok();
        assertTrue(shown(main) instanceof ProfileVC);
    }

    /** Profile > sign in > Google account chosen (the sign-in result as AuthorizationVC expects it). */
    static void signIn(MainActivity main, String email) {
        tab(main, R.id.profile);
        tap(shown(main).getView(), R.id.loginButton);
        Intent result = new Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email).putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "id-" + email);
        // The Google chooser is skipped: the fragment receives the result directly, with an id
        // token built from the email.
        shown(main).onActivityResult(77, Activity.RESULT_OK, result);
        idle();
        ok();
    }

    /** The store reports a completed purchase to the listener the app registered with billing. */
    static void completePurchase(String productId) throws Exception {
        // Reaches the private billing client inside IAPManager and the listener stored on it, then
        // calls onPurchasesUpdated with an OK result and one purchase, as the store would after a
        // purchase. The purchase token is "t-" followed by the product id.
        Field client = IAPManager.class.getDeclaredField("mBillingClient");
        client.setAccessible(true);
        Field listener = BillingClient.class.getDeclaredField("listener");
        listener.setAccessible(true);
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"t-" + productId + "\",\"purchaseState\":0}", "");
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        ((PurchasesUpdatedListener) listener.get(client.get(IAPManager.shared()))).onPurchasesUpdated(ok, Collections.singletonList(purchase));
        idle();
    }

    /** The last record the server kept in one of its lists (rewardedAds, offlinePurchases, pushTokens). */
    @SuppressWarnings("unchecked")
    static JsonObject lastReceived(AppServer server, String list) throws Exception {
        Field field = AppServer.class.getDeclaredField(list);
        field.setAccessible(true);
        List<JsonObject> records = (List<JsonObject>) field.get(server);
        // Returns null for an empty list, and otherwise the most recent element.
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    static Date daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        // A negative count gives a past date; for example, -1 yields the same time of day
        // yesterday, in the default time zone.
        c.add(Calendar.DATE, days);
        return c.getTime();
    }
}
