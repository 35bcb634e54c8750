package com.sellator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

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
import com.sellator.Screens.Study.StudyVC;
import com.sellator.Utils.Utils;

import org.junit.After;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import server.AppServer;

/**
 * Runs the app in Robolectric the way a phone starts it, and the replacement server beside it.
 * Test classes extend it: Robolectric keeps static fields between tests, so the app's singletons
 * are dropped after each test and the next test's app starts like a new install.
 */
public class AppHost {

    @After
    public void dropSingletons() throws Exception {
        Class<?>[] singletons = {Utils.class, CommonModel.class, SettingsModel.class, PremiumModel.class,
                PremiumOfflineDaysModel.class, ProfileModel.class, TrainersModel.class, StudyModel.class,
                FirebaseModel.class, AdMobManager.class, IAPManager.class, SoundManager.class};
        for (Class<?> singleton : singletons) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field isCheckAppVersion = StudyVC.class.getDeclaredField("isCheckAppVersion");
        isCheckAppVersion.setAccessible(true);
        isCheckAppVersion.set(null, false);
    }

    public static AppServer startServer() throws java.io.IOException {
        Context context = RuntimeEnvironment.getApplication();
        return AppServer.start(Uri.parse(context.getString(R.string.server_url)).getPort(), BuildConfig.VERSION_NAME);
    }

    /** Launches the manifest's launcher activity, lets the splash pass and returns MainActivity. */
    public static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splashClass = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** Lets the main looper run what is due, and what the server's answers post to it. */
    public static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
