/*
 * Each construction decides whether to show a premium popup and which of two variants to use. One
 * is an expiry notice, shown once after the stored expiration date passes. The other is a
 * reminder, shown when its scheduled date is reached while premium is inactive. Showing the popup
 * reschedules the reminder through PremiumModel and logs a "showed" event. Both buttons log a tap
 * event under the same variant name before closing.
 */
package com.sellator.Views;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Services.NotificationCenter;
import com.sellator.UI;
import com.sellator.Utils.Utils;

import java.util.Date;

public class PremiumPopup extends BasePopup {
    public PremiumPopup() {
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_premium_popup, null);
        initUI();

        TextView mainLabel = popupView.findViewById(R.id.mainLabel);
        TextView secondLabel = popupView.findViewById(R.id.secondLabel);
        Button actionButton = popupView.findViewById(R.id.actionButton);
        Button cancelButton = popupView.findViewById(R.id.cancelButton);
        ImageView imageView = popupView.findViewById(R.id.imageView);

        initStyle();

        // These locals carry the decision into the display block. firebaseEventName is also
        // captured by both click handlers, so it stays empty when nothing is shown.
        boolean willShowPopup = false;
        String firebaseEventName = "";
        boolean premiumExpired = false;

        Date premiumDateExpiration = PremiumModel.shared().premiumDateExpiration();
        // Expiry case: needs a stored date, compareDate of today against it returning zero or
        // more, and the once-only flag unset; setting the flag here makes later constructions skip
        // it.
        if ((premiumDateExpiration != null) &&
                (Utils.shared().compareDate(Utils.shared().getCurrentDate(), premiumDateExpiration) >= 0) &&
                !PremiumModel.shared().premiumExpiredPopupWasShown()) {
            willShowPopup = true;
            PremiumModel.shared().setPremiumExpiredPopupWasShown(true);
            premiumExpired = true;
        }

        // Reminder case, checked independently. If both cases fire, premiumExpired stays true, so
        // the expiry variant wins.
        if ((Utils.shared().compareDate(Utils.shared().getCurrentDate(), PremiumModel.shared().showPremiumPopupOnDate()) >= 0) && !PremiumModel.shared().isPremiumActive()) {
            willShowPopup = true;
        }

        if (willShowPopup) {
            // Runs for either variant, handing today's date to PremiumModel, which also supplies
            // the showPremiumPopupOnDate value the reminder check reads.
            PremiumModel.shared().addDaysToShowPremiumPopupOnDate(Utils.shared().getCurrentDate());

            // The defaults describe the expiry variant; the else branch replaces all five for the
            // reminder.
            int accentColorId = R.color.cf9a54a;
            int iconId = R.mipmap.sad;
            int titleLabelTextId = R.string.premium_expired;
            int describeLabelTextId = R.string.premium_expired_describe;
            int actionButtonTextId = R.string.more_days_premium;

            if (premiumExpired) {
                firebaseEventName = "finished";
            } else {
                firebaseEventName = "reminder";
                titleLabelTextId = R.string.premium_opportunities;
                describeLabelTextId = R.string.premium_opportunities_describe;
                actionButtonTextId = R.string.go_to;
                accentColorId = R.color.c0181e4;
                iconId = R.mipmap.dream_about;
            }

            mainLabel.setText(titleLabelTextId);
            secondLabel.setText(describeLabelTextId);
            actionButton.setText(actionButtonTextId);
            UI.buttonStyle(actionButton, accentColorId, R.color.white, 20.0F);
            cancelButton.setTextColor(ContextCompat.getColor(MyApplication.context, accentColorId));
            imageView.setImageResource(iconId);

            show();

            // This logs w_p_premium_finished_showed or w_p_premium_reminder_showed.
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_premium_" + firebaseEventName + "_showed", null);
        }

        final String finalFirebaseEventName = firebaseEventName;
        final BaseDelegate.Completion cancelCompletion = new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_premium_" + finalFirebaseEventName + "_tap_cancel", null);
                close();
            }
        };
        UI.click(cancelButton, cancelCompletion, true);

        final BaseDelegate.Completion actionCompletion = new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_premium_" + finalFirebaseEventName + "_tap_action", null);
                close();

                // Posted after close(), leaving any further response to whatever observes
                // goToPremiumObserver.
                NotificationCenter.postNotification(MyApplication.context, NotificationCenter.NotificationType.goToPremiumObserver, null);
            }
        };
        UI.click(actionButton, actionCompletion, true);
    }
}
