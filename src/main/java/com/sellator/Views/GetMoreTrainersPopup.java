/*
 * Offers more trainers of a given training type in exchange for watching a rewarded ad. The second
 * label's text depends on the type. Cancel just closes the popup. The action button closes it and
 * asks AdMobManager to show a rewarded ad for the same type, and each path logs its own analytics
 * event.
 */
package com.sellator.Views;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.sellator.Managers.AdMobManager;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.UI;

public class GetMoreTrainersPopup extends BasePopup {

    @SuppressLint("InflateParams")
    public GetMoreTrainersPopup(final TrainingModel.TrainingType forType) {
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_get_more_trainers_popup, null);

        initUI();

        TextView secondLabel = popupView.findViewById(R.id.secondLabel);
        final Button actionButton = popupView.findViewById(R.id.actionButton);
        Button cancelButton = popupView.findViewById(R.id.cancelButton);

        initStyle();

        // Styled after initStyle, which only touches windowView, so the order between these two
        // calls does not matter.
        UI.buttonStyle(actionButton, R.color.c0181e4, R.color.colorSnow, 20f);

        // Maps test, game and constructor to their own explanation strings; the value stays 0 for
        // any other type.
        Integer secondText = 0;
        switch (forType) {
            case test:
                secondText = R.string.get_more_trainers_popup_second_for_test;
                break;
            case game:
                secondText = R.string.get_more_trainers_popup_second_for_game;
                break;
            case constructor:
                secondText = R.string.get_more_trainers_popup_second_for_constructor;
                break;
        }
        secondLabel.setText(secondText);

        show();
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_get_more_trainers_showed", null);

        UI.click(cancelButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_get_more_trainers_cancel", null);
                close();
            }
        }, true);

        UI.click(actionButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_get_more_trainers_tap_watch_add", null);

                close();

                // The popup starts its 500 ms fade before the ad is requested. forType is passed
                // through unchanged from the constructor.
                AdMobManager.shared().showRewardedAd(forType);
           }
        }, true);
    }
}
