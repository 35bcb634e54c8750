/*
 * Shared show and close behaviour for full-screen popups. show adds popupView as an application
 * window covering the screen, fades in the background container and bounces in the white window.
 * close fades the container out and removes the window when that fade ends.
 */
package com.sellator.Views;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sellator.MyApplication;
import com.sellator.R;
import com.sellator.UI;

/**
 * Base for full-screen popups. A subclass sets popupView, then calls initUI, initStyle and show
 * in that order. The layout must contain LinearLayouts with the ids containerView and windowView.
 */
public class BasePopup {

    LinearLayout containerView;
    LinearLayout windowView;

    /**
     * Set by the subclass constructor before initUI. initUI, show and close all read it.
     */
    public View popupView;

    /**
     * Makes close run once. Without it, a double tap or a second button pressed during the 500 ms
     * fade would remove the same view twice.
     */
    private boolean isPressedOnClose = false;
    private WindowManager wm;

    public void initUI() {
        containerView = popupView.findViewById(R.id.containerView);
        windowView = popupView.findViewById(R.id.windowView);
    }

    public void initStyle() {
        UI.viewStyle(windowView, R.color.white, 20f);
    }

    public void show() {

        // The window is full-screen and not focusable, so key input goes to the window behind it.
        // It is laid out over the whole screen and is transparent wherever the layout draws
        // nothing.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSPARENT);

        wm = (WindowManager) MyApplication.context.getSystemService(Activity.WINDOW_SERVICE);
        wm.addView(popupView, params);

        initAnimation();
    }

    public void close() {
        if (isPressedOnClose) {
            return;
        }
        isPressedOnClose = true;

        // Removal happens in the fade's end callback, so the window stays attached for about 500
        // ms after close returns.
        YoYo.with(Techniques.FadeOut).duration(500).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                wm.removeView(popupView);
            }
        }).playOn(containerView);
    }

    /**
     * Both animations start together from show. The background fades in over 500 ms and the window
     * bounces up over 800 ms, each starting from the end of a 1 ms pass.
     */
    private void initAnimation() {
        YoYo.with(Techniques.FadeIn).duration(1).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                YoYo.with(Techniques.FadeIn).duration(500).playOn(containerView);
            }
        }).playOn(containerView);

        YoYo.with(Techniques.BounceInUp).duration(1).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                YoYo.with(Techniques.BounceInUp).duration(800).playOn(windowView);
            }
        }).playOn(windowView);
    }
}
