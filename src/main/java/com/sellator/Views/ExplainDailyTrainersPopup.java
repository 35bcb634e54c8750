/*
 * Explains daily trainers at most once, and only to users without active premium. The constructor
 * returns early unless CommonModel's show flag is set and premium is inactive. Otherwise it clears
 * the flag and shows the popup with a single button that closes it.
 */
package com.sellator.Views;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.Button;

import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.UI;

//*************************************************************************************************************************************************************
// The class provides a popup explain daily trainer.
//*************************************************************************************************************************************************************

public class ExplainDailyTrainersPopup extends BasePopup {

    //*************************************************************************************************************************************************************
    // init
    //*************************************************************************************************************************************************************
    @SuppressLint("InflateParams")
    public ExplainDailyTrainersPopup() {

        if (!CommonModel.shared().showExplainDailyTrainersPopup()) {
            return;
        }

        // This check comes before the flag is cleared. A premium user therefore leaves the flag
        // set and can still get the popup later, once premium is no longer active.
        if (PremiumModel.shared().isPremiumActive()) {
            return;
        }

        // The flag is cleared before show, so it is used up as soon as the popup is displayed,
        // whether or not the user taps the button.
        CommonModel.shared().setShowExplainDailyTrainersPopup(false);
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_explain_daily_trainers_popup, null);

        initUI();

        Button actionButton = popupView.findViewById(R.id.actionButton);

        initStyle();
        show();
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_explain_daily_trainers_showed", null);

        UI.click(actionButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                close();
            }
        }, true);
    }
}
