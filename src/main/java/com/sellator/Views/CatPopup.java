/*
 * Shows a full-screen window with a cat image and a message bubble. The constructor binds the
 * views, wires the taps, picks the text and adds the window. While CommonModel's intro flag is
 * set, the popup clears that flag and shows the introduction text; otherwise it shows a random
 * phrase. Phrases are drawn without repeats across all instances through the static sayIndex list,
 * which resets once every phrase has been used. Tapping the cat draws another phrase, and tapping
 * the background fades the window out and then tells the delegate.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.Protocols.CatPopupDelegate;
import com.sellator.R;
import com.sellator.UI;
import com.sellator.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CatPopup {

    public static boolean isWasShowedFirstTime = false;

    /**
     * Indexes already said in the current round. It is static, so it outlives each popup and
     * carries over between them until all phrasesNumber entries are present.
     */
    private static List<Integer> sayIndex = new ArrayList<>();
    private View containerView;
    private View windowView;
    private ImageView catImageView;
    private TextView messageLabel;
    /**
     * Must equal the number of cases in catSay's switch, which covers 0 to 29. The round resets
     * when sayIndex reaches this size.
     */
    private Integer phrasesNumber = 30;
    /**
     * Keeps close from running twice, which would remove the view twice and notify the delegate
     * twice.
     */
    private boolean isPressedOnClose = false;

    private View popupView;
    private WindowManager wm;

    private CatPopupDelegate delegate;


    @SuppressLint("InflateParams")
    public CatPopup(CatPopupDelegate delegate) {
        this.delegate = delegate;

        // Inflated with a null parent, so the root element's layout params are not applied; the
        // WindowManager params set in show decide the window size.
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_cat_popup, null);

        initUI();
        initStyle();
        initClicks();

        // The introduction is not added to sayIndex, so it does not use up a phrase of the round.
        if (CommonModel.shared().showCatIntroducePopup()) {
            CommonModel.shared().setShowCatIntroducePopup(false);
            messageLabel.setText(R.string.cat_say_introduce);
        } else {
            catSay();
        }

        show();
    }

    //*************************************************************************************************************************************************************
    // init
    //*************************************************************************************************************************************************************
    private void initUI() {
        containerView = popupView.findViewById(R.id.containerView);
        windowView = popupView.findViewById(R.id.windowView);
        messageLabel = popupView.findViewById(R.id.messageLabel);
        catImageView = popupView.findViewById(R.id.catImageView);
    }

    private void initStyle() {
        UI.viewStyle(windowView, R.color.white, 20f);
    }

    /**
     * Timeline from show: the label gets a 1 ms zoom-in and the background fades in over 500 ms.
     * The cat slides up at 300 ms over 1000 ms. The bubble window zooms in at 800 ms over 1000 ms,
     * so it starts after the cat is already moving.
     */
    private void initAnimation() {
        YoYo.with(Techniques.ZoomIn).duration(1).playOn(messageLabel);

        YoYo.with(Techniques.FadeIn).duration(1).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                YoYo.with(Techniques.FadeIn).duration(500).playOn(containerView);
            }
        }).playOn(containerView);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.SlideInUp).duration(1).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        YoYo.with(Techniques.SlideInUp).duration(1000).playOn(catImageView);
                    }
                }).playOn(catImageView);
            }
        }, 300);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.ZoomIn).duration(1).onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        YoYo.with(Techniques.ZoomIn).duration(1000).playOn(windowView);
                    }
                }).playOn(windowView);
            }
        }, 800);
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
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_cat_showed", null);
    }

    /**
     * The delegate is told only after the 500 ms fade has ended and the view has been removed, so
     * anything it opens next does not overlap this window.
     */
    private void close() {
        if (isPressedOnClose) {
            return;
        }
        isPressedOnClose = true;

        YoYo.with(Techniques.FadeOut).duration(500).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                wm.removeView(popupView);

                delegate.catPopupClosed();
            }
        }).playOn(containerView);
    }

    //******************************************************************************************************
    // catSay
    //******************************************************************************************************
    private void catSay() {
        // Once all 30 phrases have been said, a fresh list starts the next round.
        if (phrasesNumber == sayIndex.size()) {
            sayIndex = new ArrayList<>();
        }

        // Draws a candidate between 0 and phrasesNumber - 1, which the switch maps to cat_say_0
        // through cat_say_29.
        final Integer random = Utils.shared().getRandom(0, phrasesNumber - 1);
        // If the index was already said this round, the else branch retries after 100 ms instead
        // of looping in place, so the UI thread is not blocked. For example, with 29 of 30 indexes
        // used and uniform draws, each try hits the free index with a chance of 1/30. That is
        // about 30 tries, or 3 seconds, on average, and the old text stays on screen meanwhile.
        if (!sayIndex.contains(random)) {
            sayIndex.add(random);

            // Fallback for a value outside the switch; each listed case overwrites it.
            Integer message = R.string.cat_say_0;
            switch (random) {
                case 0:
                    message = R.string.cat_say_0;
                    break;
                case 1:
                    message = R.string.cat_say_1;
                    break;
                case 2:
                    message = R.string.cat_say_2;
                    break;
                case 3:
                    message = R.string.cat_say_3;
                    break;
                case 4:
                    message = R.string.cat_say_4;
                    break;
                case 5:
                    message = R.string.cat_say_5;
                    break;
                case 6:
                    message = R.string.cat_say_6;
                    break;
                case 7:
                    message = R.string.cat_say_7;
                    break;
                case 8:
                    message = R.string.cat_say_8;
                    break;
                case 9:
                    message = R.string.cat_say_9;
                    break;
                case 10:
                    message = R.string.cat_say_10;
                    break;
                case 11:
                    message = R.string.cat_say_11;
                    break;
                case 12:
                    message = R.string.cat_say_12;
                    break;
                case 13:
                    message = R.string.cat_say_13;
                    break;
                case 14:
                    message = R.string.cat_say_14;
                    break;
                case 15:
                    message = R.string.cat_say_15;
                    break;
                case 16:
                    message = R.string.cat_say_16;
                    break;
                case 17:
                    message = R.string.cat_say_17;
                    break;
                case 18:
                    message = R.string.cat_say_18;
                    break;
                case 19:
                    message = R.string.cat_say_19;
                    break;
                case 20:
                    message = R.string.cat_say_20;
                    break;
                case 21:
                    message = R.string.cat_say_21;
                    break;
                case 22:
                    message = R.string.cat_say_22;
                    break;
                case 23:
                    message = R.string.cat_say_23;
                    break;
                case 24:
                    message = R.string.cat_say_24;
                    break;
                case 25:
                    message = R.string.cat_say_25;
                    break;
                case 26:
                    message = R.string.cat_say_26;
                    break;
                case 27:
                    message = R.string.cat_say_27;
                    break;
                case 28:
                    message = R.string.cat_say_28;
                    break;
                case 29:
                    message = R.string.cat_say_29;
                    break;
            }
            messageLabel.setText(message);

            // Replays the zoom on the label every time, so a tap on the cat visibly swaps the
            // phrase.
            YoYo.with(Techniques.ZoomIn).duration(1000).playOn(messageLabel);
        } else {
            // Phrase already said in this round, try another one shortly
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    catSay();
                }
            }, 100);
        }
    }

    //*************************************************************************************************************************************************************
    // initClicks
    //*************************************************************************************************************************************************************
    private void initClicks() {
        // Taps on the background container close the popup.
        UI.click(containerView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                close();
            }
        }, false);

        // Each tap on the cat logs an event and draws a new phrase, which uses up one index of the
        // round.
        UI.click(catImageView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_cat_tap_on_cat", null);
                catSay();
            }
        }, true);
    }
}
