/*
 * Lets the user choose hiragana or katakana for drawing practice. Views are found and given
 * rounded backgrounds in onCreateView, and onViewCreated attaches the taps. A tap animates the
 * chosen panel, logs an analytics event, stores the choice in DrawSymbolsVC.alphabetType and
 * navigates to the symbol rows. The back arrow is shown while the screen is resumed and hidden
 * when it pauses.
 */
package com.sellator.Screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Utils.Utils;

public class DrawTypeVC extends BaseVC {
    private LinearLayout hiraganaTouch;
    private LinearLayout katakanaTouch;

    public DrawTypeVC() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setTitle(true, R.string.draw);
        View view = inflater.inflate(R.layout.vc_draw_type, container, false);
        initViews(view);
        initStyle();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initClicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        showBackArrow();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideBackArrow();
    }

    private void initViews(View view) {
        this.hiraganaTouch = view.findViewById(R.id.hiraganaTouch);
        this.katakanaTouch = view.findViewById(R.id.katakanaTouch);
    }

    private void initStyle() {
        // Passes colour resource ids with false, whereas DrawSymbolsVC passes parsed colour values
        // with true.
        Utils.shared().setBgForRadius(this.hiraganaTouch, R.color.colorLightYellow, false);
        Utils.shared().setBgForRadius(this.katakanaTouch, R.color.colorLightBlue, false);
    }

    private void initClicks() {
        this.hiraganaTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel itself is animated, and the follow-up actions run only in the
                // completion callback.
                Utils.shared().animate(DrawTypeVC.this.hiraganaTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_draw_type_hiragana_tap", null);
                        DrawTypeVC.this.goToDrawSymbols(TrainingModel.AlphabetType.hiragana);
                    }
                });
            }
        });
        this.katakanaTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.shared().animate(DrawTypeVC.this.katakanaTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_draw_type_katakana_tap", null);
                        // Only hiragana and katakana are ever chosen from this screen.
                        // DrawSymbolsVC also handles "both".
                        DrawTypeVC.this.goToDrawSymbols(TrainingModel.AlphabetType.katakana);
                    }
                });
            }
        });
    }

    private void goToDrawSymbols(TrainingModel.AlphabetType alphabetType) {
        // The static is written before goTo, so the next screen finds it when its view is built.
        DrawSymbolsVC.alphabetType = alphabetType;
        goTo(MyApplication.Screen.drawSymbols);
    }
}
