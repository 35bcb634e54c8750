/*
 * Inflates the rewarded-ad-not-load layout, shows it on construction and logs that it appeared.
 * Its one button closes the popup and then runs the shared internet-connection check.
 */
package com.sellator.Views;

import android.view.LayoutInflater;
import android.widget.Button;

import com.sellator.Models.FirebaseModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.UI;
import com.sellator.Utils.Utils;

public class RewardedAdNotLoadPopup extends BasePopup {
    public RewardedAdNotLoadPopup() {
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_rewarded_ad_not_load_popup, null);

        initUI();

        Button actionButton = popupView.findViewById(R.id.actionButton);

        initStyle();

        show();

        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_rewarded_ad_not_load_showed", null);

        /**
         * set button click listener
         */
        final BaseDelegate.Completion completion = new BaseDelegate.Completion() {
            @Override
            public void completion() {
                close();

                // The connectivity check waits for the user's tap and runs only after close().
                Utils.shared().checkInternetConnection();
            }
        };
        UI.click(actionButton, completion, true);
    }
}
