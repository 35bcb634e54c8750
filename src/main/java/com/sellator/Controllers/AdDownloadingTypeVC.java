/*
 * Shows a one-time ad prompt for screens. initUI hides a cover view shortly after layout. showAd
 * checks a per-screen flag held on the shared AdMobManager and clears the flag it uses, so the
 * window appears once each time that flag is set. The window's remove-ad choice goes to the
 * premium screen with a back arrow.
 */
package com.sellator.Controllers;

import android.os.Handler;
import android.view.View;

import com.sellator.Managers.AdMobManager;
import com.sellator.MyApplication;
import com.sellator.Protocols.AdDownloadingTypeWindowDelegate;
import com.sellator.R;
import com.sellator.Screens.Premium.PremiumVC;
import com.sellator.Views.AdDownloadingTypeWindow;

public class AdDownloadingTypeVC extends BaseVC implements AdDownloadingTypeWindowDelegate {
    private View coverView;

    public void initUI(View view) {
        coverView = view.findViewById(R.id.coverView);
        // Handler() with no looper argument binds to the calling thread's looper, so initUI must
        // run on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                coverView.setVisibility(View.GONE);
            }
        }, 100);
    }

    public void showAd(AdMobManager.AdDownloadingScreen screen) {
        boolean shouldShowWindow = false;

        switch (screen) {
            // The flags live on the AdMobManager singleton, so clearing one here also suppresses
            // the window for every later controller until something sets the flag again.
            case trainerTest:
                if (AdMobManager.shared().showAdDownloadingOnTrainerTest) {
                    shouldShowWindow = true;
                    AdMobManager.shared().showAdDownloadingOnTrainerTest = false;
                }
                break;
            case trainerGame:
                if (AdMobManager.shared().showAdDownloadingOnTrainerGame) {
                    shouldShowWindow = true;
                    AdMobManager.shared().showAdDownloadingOnTrainerGame = false;
                }
                break;
            case trainerConstructor:
                if (AdMobManager.shared().showAdDownloadingOnTrainerConstructor) {
                    shouldShowWindow = true;
                    AdMobManager.shared().showAdDownloadingOnTrainerConstructor = false;
                }
                break;
            case drawSymbols:
                if (AdMobManager.shared().showAdDownloadingOnDrawSymbols) {
                    shouldShowWindow = true;
                    AdMobManager.shared().showAdDownloadingOnDrawSymbols = false;
                }
                break;
        }

        if (shouldShowWindow) {
            new AdDownloadingTypeWindow(this);
        }
    }


    // AdDownloadingTypeWindowDelegate
    public void removeAd() {
        // The static is set before goTo, which constructs the PremiumVC instance, so the value is
        // already in place when that screen is built.
        PremiumVC.isShowBackArrow = true;

        goTo(MyApplication.Screen.premium);
    }
}
