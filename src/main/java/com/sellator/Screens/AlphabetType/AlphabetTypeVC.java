/*
 * Fragment screen where the user chooses hiragana or katakana before the alphabet screen opens.
 * onCreateView inflates the layout, passes it to AlphabetTypeV for lookup and styling, then wires
 * clicks on the two containers that AlphabetTypeV exposes. A tap first plays an animation. Only
 * when the animation completes does it log an analytics event, store the choice in the static
 * AlphabetVC.alphabetType field and navigate to the alphabet screen. The back arrow is shown while
 * the screen is resumed and hidden again on pause.
 */
package com.sellator.Screens.AlphabetType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Screens.Alphabet.AlphabetVC;
import com.sellator.Utils.Utils;

public class AlphabetTypeVC extends BaseVC {

    private AlphabetTypeV viewManager;

    public AlphabetTypeVC() {
        setRetainInstance(true); // сохранение данных после пересоздания
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setTitle(true, R.string.alphabet);

        View view = inflater.inflate(R.layout.vc_alphabet_type, container, false);
        viewManager = new AlphabetTypeV(view);

        // initClicks reads viewManager's fields, so it must run after AlphabetTypeV has been
        // constructed.
        initClicks();

        return view;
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

    private void initClicks() {
        viewManager.hiraganaTouch.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // Analytics and navigation sit inside the completion callback, so they run only
                // after the tap animation has finished.
                Utils.shared().animate(viewManager.hiraganaTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_alphabet_type_hiragana_tap", null);
                        goTo(TrainingModel.AlphabetType.hiragana);
                    }
                });
           }
        });

        viewManager.katakanaTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shared().animate(viewManager.katakanaTouch, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_alphabet_type_katakana_tap", null);
                        goTo(TrainingModel.AlphabetType.katakana);
                    }
                });
            }
        });
    }

    /**
     * Overload taking an alphabet type: it sets the shared static selection, then forwards to the
     * screen-based goTo that this class inherits from BaseVC.
     */
    private void goTo(TrainingModel.AlphabetType alphabetType) {
        AlphabetVC.alphabetType = alphabetType;
        goTo(MyApplication.Screen.alphabet);
    }

}
