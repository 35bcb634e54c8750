/*
 * Shows ten row buttons for the alphabet chosen on the previous screen and opens the drawing
 * screen for the tapped row. The static alphabetType must be set before the view is built, because
 * onViewCreated reads it to pick the title, the row texts and the colours. initUI, run from
 * onCreateView, creates rowButtons and tags each one with its index. onViewCreated then attaches
 * the taps and fills in each button. A tap plays the button animation, logs an event and passes
 * the alphabet type and row number to DrawingVC through its static fields before navigating.
 */
package com.sellator.Screens;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.AdDownloadingTypeVC;
import com.sellator.Managers.AdMobManager;
import com.sellator.Models.AbcModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class DrawSymbolsVC extends AdDownloadingTypeVC {
    /**
     * Set by DrawTypeVC.goToDrawSymbols just before navigation. It is static, so every instance
     * shares it and reads it again on each view creation.
     */
    public static TrainingModel.AlphabetType alphabetType;
    /**
     * Rebuilt with each view, and indices match the tags, so rowButtons[i] shows row i.
     */
    private Button[] rowButtons;
    /**
     * One colour per row, keyed 0 to 9 to match rowButtons. A row number without a key makes
     * backgrounds.get return null, and unboxing it then throws.
     */
    private Map<Integer, Integer> hiraganaBackgrounds = new HashMap<Integer, Integer>() {
        {
            put(0, Color.parseColor("#FFFFE5"));
            put(1, Color.parseColor("#FDFDD3"));
            put(2, Color.parseColor("#FCFCC4"));
            put(3, Color.parseColor("#FBFBB5"));
            put(4, Color.parseColor("#FAFAA6"));
            put(5, Color.parseColor("#FAFA98"));
            put(6, Color.parseColor("#FAFA89"));
            put(7, Color.parseColor("#F9F979"));
            put(8, Color.parseColor("#FBFB6B"));
            put(9, Color.parseColor("#FBFB5B"));
        }
    };
    /**
     * Uses the same 0 to 9 keys as the hiragana map. It is used for katakana and for every other
     * alphabet type, including both.
     */
    private Map<Integer, Integer> katakanaBackgrounds = new HashMap<Integer, Integer>() {
        {
            put(0, Color.parseColor("#DDEEF8"));
            put(1, Color.parseColor("#D0E8F6"));
            put(2, Color.parseColor("#C4E3F5"));
            put(3, Color.parseColor("#B8DEF5"));
            put(4, Color.parseColor("#ACD9F3"));
            put(5, Color.parseColor("#9FD3F2"));
            put(6, Color.parseColor("#93CDF0"));
            put(7, Color.parseColor("#87C8EF"));
            put(8, Color.parseColor("#7BC3EE"));
            put(9, Color.parseColor("#70BFED"));
        }
    };

    /**
     * Retaining the instance keeps the fields across configuration changes while the view is
     * rebuilt, so rowButtons is refilled on every onCreateView.
     */
    public DrawSymbolsVC() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance rather than once per view, because the instance is
        // retained.
        showAd(AdMobManager.AdDownloadingScreen.drawSymbols);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vc_draw_symbols, container, false);
        // initUI must run before onViewCreated, since initClicks and setRowButtonsState both loop
        // over rowButtons.
        initUI(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initClicks();
        setTitle();
        setRowButtonsState();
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

    @Override
    public void initUI(View view) {
        super.initUI(view);
        initButtons(view);
    }

    private void initButtons(View view) {
        this.rowButtons = new Button[10];
        for (int i = 0; i < this.rowButtons.length; i++) {
            // Ids are looked up by name, so the layout needs views named row0 through row9.
            this.rowButtons[i] = view.findViewById(getResources().getIdentifier("row" + i, "id", getActivity().getPackageName()));
            // The index is stored as a tag so the click handler and setRowButtonsState can recover
            // the row number from the button alone.
            this.rowButtons[i].setTag(i);
        }
    }

    private void initClicks() {
        for (final Button button : this.rowButtons) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation waits for the animation's completion callback, so the screen
                    // changes only after the tap effect has played.
                    Utils.shared().animate(button, new BaseDelegate.Completion() {
                        @Override
                        public void completion() {
                            int rowNumber = (Integer) button.getTag();
                            // The row number is built into the event name, so a tap on row 3 logs
                            // "w_draw_symbols_row_3_tap".
                            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_draw_symbols_row_" + rowNumber + "_tap", null);
                            DrawSymbolsVC.this.goToDrawing(rowNumber);
                        }
                    });
                }
            });
        }
    }

    private void setTitle() {
        // Stays 0 only if alphabetType is an enum value without a case here.
        Integer titleId = 0;
        switch (alphabetType) {
            case hiragana:
                titleId = R.string.hiragana;
                break;
            case katakana:
                titleId = R.string.katakana;
                break;
            case both:
                titleId = R.string.both_alphabet;
                break;
            default:
                break;
        }
        ((MainActivity) getActivity()).setTitle(true, titleId);
    }

    private void goToDrawing(int rowNumber) {
        // Both statics must be written before goTo, because DrawingVC.onCreate reads rowNumber to
        // count the items.
        DrawingVC.alphabetType = alphabetType;
        DrawingVC.rowNumber = rowNumber;
        goTo(MyApplication.Screen.drawing);
    }

    private void setRowButtonsState() {
        // Anything other than hiragana uses the katakana rows and colours
        Map<Integer, Map<Integer, String>> rows = alphabetType == TrainingModel.AlphabetType.hiragana
                ? AbcModel.hiraganaRows : AbcModel.katakanaRows;
        Map<Integer, Integer> backgrounds = alphabetType == TrainingModel.AlphabetType.hiragana
                ? this.hiraganaBackgrounds : this.katakanaBackgrounds;
        for (Button button : this.rowButtons) {
            int rowNumber = (Integer) button.getTag();
            // Each row map is keyed by position from 0 to size minus 1, and the loop reads it in
            // that order.
            Map<Integer, String> row = rows.get(rowNumber);
            String[] symbols = new String[row.size()];
            for (int i = 0; i < row.size(); i++) {
                symbols[i] = row.get(i);
            }
            // A row {0:"a", 1:"b", 2:"c"} becomes the text "a, b, c".
            button.setText(TextUtils.join(", ", symbols));
            // The value passed here is a parsed colour, not a colour resource id.
            Utils.shared().setBgForRadius(button, backgrounds.get(rowNumber), true);
            button.setTextColor(getResources().getColor(R.color.colorTungsten));
        }
    }
}
