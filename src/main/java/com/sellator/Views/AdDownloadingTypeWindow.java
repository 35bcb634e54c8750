/*
 * Shows a full-screen overlay window with a loading label, a banner ad and a remove-ad button, but
 * only to users without active premium. The constructor inflates the layout, binds and styles the
 * views, and adds the window. It then staggers the entrance animations, asks AdMobManager to fill
 * the banner container, and schedules an automatic close after 6 seconds. Both the timer and the
 * button lead to close, which uses a flag so the window is removed at most once.
 */
package com.sellator.Views;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sellator.Managers.AdMobManager;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.AdDownloadingTypeWindowDelegate;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.UI;

public class AdDownloadingTypeWindow {

    private TextView loadingLabel;
    private RelativeLayout bannerContainerView;
    private Button actionButton;

    /**
     * Set by the first close call. The timer and the button can both call close, and a second
     * removeView for a view that is no longer attached would fail.
     */
    private boolean isWmWasClosed = false;
    private WindowManager wm;
    private View popupView;


    @SuppressLint("InflateParams")
    public AdDownloadingTypeWindow(final AdDownloadingTypeWindowDelegate delegate) {
        // Premium users get nothing: no layout, no window, no timer and no click handler, so close
        // cannot be reached and wm stays null.
        if (PremiumModel.shared().isPremiumActive()) {
            return;
        }

        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_ad_downloading_type_window, null);

        initUI();
        initStyle();
        show();

        // The ad is requested only after show has attached the window, and it is placed into the
        // container bound by initUI.
        AdMobManager.shared().showDownloadingAd(bannerContainerView);
        // The window closes itself after a fixed time
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Handler() binds to the calling thread's Looper, so the constructor must run on a
                // thread that has one, normally the main thread. If the user already tapped the
                // button, this close returns at once because of isWmWasClosed.
                close();
            }
        }, 6000);

        UI.click(actionButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_ad_downloading_type_window_remove_ad", null);
                // Closing first removes the window and clears the banner, and only then does the
                // delegate handle ad removal.
                close();
                delegate.removeAd();
            }
        }, true);
    }

    //*************************************************************************************************************************************************************
    // init
    //*************************************************************************************************************************************************************
    private void initUI() {
        bannerContainerView = popupView.findViewById(R.id.bannerContainerView);
        loadingLabel = popupView.findViewById(R.id.loadingLabel);
        actionButton = popupView.findViewById(R.id.actionButton);
    }

    private void initStyle() {
        UI.buttonStyle(actionButton, R.color.c59B1E4, R.color.colorSnow, 20f);
    }

    /**
     * The entrance sequence is measured from show. The label slides down at once, the banner zooms
     * in after 1000 ms, and the button slides up after 2000 ms, each over 500 ms. Each visible 500
     * ms run starts from the end callback of a 1 ms pass of the same technique.
     */
    private void initAnimation() {
        YoYo.with(Techniques.SlideInDown).duration(1).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                YoYo.with(Techniques.SlideInDown).duration(500).playOn(loadingLabel);
            }
        }).playOn(loadingLabel);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.ZoomIn).duration(1).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        YoYo.with(Techniques.ZoomIn).duration(500).playOn(bannerContainerView);
                    }
                }).playOn(bannerContainerView);
            }
        }, 1000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.SlideInUp).duration(1).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        YoYo.with(Techniques.SlideInUp).duration(500).playOn(actionButton);
                    }
                }).playOn(actionButton);
            }
        }, 2000);
    }

    //*************************************************************************************************************************************************************
    // Show, close
    //*************************************************************************************************************************************************************
    private void show() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSPARENT);

        wm = (WindowManager) MyApplication.context.getSystemService(Activity.WINDOW_SERVICE);
        wm.addView(popupView, params);

        initAnimation();
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_ad_downloading_type_window_showed", null);
    }

    /**
     * Removes the window immediately, without a fade. It then empties the banner container, so the
     * ad view placed there by showDownloadingAd is dropped along with the window.
     */
    private void close() {
        if (isWmWasClosed) {
            return;
        }
        isWmWasClosed = true;

        wm.removeView(popupView);

        bannerContainerView.removeAllViews();
    }
}
