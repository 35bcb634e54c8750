/*
 * Shows, on construction, a popup whose title reports a count passed in by the caller and logs
 * that it appeared. Its single button closes it.
 */
package com.sellator.Views;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.sellator.Models.FirebaseModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.UI;

public class RewardedAdWatchedSuccessPopup extends BasePopup {
    /**
     * trainersCount is only concatenated into the title and is never unboxed, so null shows as the
     * text "null" rather than throwing.
     */
    public RewardedAdWatchedSuccessPopup(Integer trainersCount) {
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_rewarded_ad_watched_success_popup, null);

        initUI();

        Button actionButton = popupView.findViewById(R.id.actionButton);
        TextView mainLabel = popupView.findViewById(R.id.mainLabel);

        initStyle();

        // The title is the localized string, then ": ", then the count; for example, 3 gives
        // "<title>: 3". It is set before show().
        mainLabel.setText(MyApplication.context.getString(R.string.rewarded_ad_watched_success_title) + ": " + trainersCount);

        show();

        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_rewarded_ad_watched_success_showed", null);

        /**
         * set button click listener
         */
        final BaseDelegate.Completion completion = new BaseDelegate.Completion() {
            @Override
            public void completion() {
                close();
            }
        };
        // The tap only closes the popup; unlike the appearance, it sends no analytics event.
        UI.click(actionButton, completion, true);
    }
}
