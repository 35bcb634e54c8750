/*
 * Sets up process-wide services when the app starts: the ads SDK, Crashlytics, the Realm
 * configuration and the default values of the shared models. It then sends two analytics events
 * that carry the current language. It also holds the static context and activity that other
 * classes read. MainActivity later replaces both of them with itself.
 */
package com.sellator;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.SettingsModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Realm.RealmModel;
import com.sellator.Utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends MultiDexApplication {

    public enum Screen {
        alphabetType,
        alphabet,
        drawSymbols,
        drawType,
        drawing,
        menu,
        trainerType,
        trainerTest,
        trainerGame,
        trainerConstructor,
        settings,
        internetLink,
        feedback,
        authorization,
        registration,
        forgotPassword,
        profileEdit,
        premium,
    }

    /**
     * These are assigned the application here and the current MainActivity later. The UI helpers
     * resolve colors and density through context.
     */
    public static Context context;
    public static AppCompatActivity activity;

    @Override
    public void onCreate(){
        super.onCreate();

        // The listener is empty, so nothing waits for the ads SDK to finish initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        FirebaseCrashlytics.getInstance();

        // context is set before initRealm and the model defaults, so it is already assigned while
        // they run.
        context = this;
        initRealm();

        CommonModel.shared().initDefault();
        SettingsModel.shared().initDefault();
        PremiumModel.shared().initDefault();
        TrainersModel.shared().initDefault();

        Map<String, String> analyticsData = new HashMap<>();
        analyticsData.put("language", Utils.shared().currentLanguage());

        // The first event puts the language into the event name and sends no parameters. The
        // second uses a fixed name and sends the language as a parameter.
        FirebaseModel.shared().sendAnalytics(context, "w_languages_" + Utils.shared().currentLanguage(), null);
        FirebaseModel.shared().sendAnalytics(context, "w_languages",analyticsData);
    }

    private void initRealm() {
        RealmModel realmModel = new RealmModel();
        realmModel.initConfig(this);
    }

}
