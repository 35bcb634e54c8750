/*
 * Shown after the user chooses to keep using the app for free. The action button closes the popup
 * and posts the goToPremiumObserver notification; the OK button only closes it.
 */
package com.sellator.Views;

import android.view.LayoutInflater;
import android.widget.Button;

import com.sellator.Models.FirebaseModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Services.NotificationCenter;
import com.sellator.UI;

//*************************************************************************************************************************************************************
// The class provides a popup continue use app.
//*************************************************************************************************************************************************************

public class ContinueUseAppFreePopup extends BasePopup {

    public ContinueUseAppFreePopup() {
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_continue_use_app_free_popup, null);

        initUI();

        Button actionButton = popupView.findViewById(R.id.actionButton);
        Button okButton = popupView.findViewById(R.id.okButton);

        // Only the action button gets a colour style; the OK button keeps the look set in the
        // layout.
        UI.buttonStyle(actionButton, R.color.cf9a54a, R.color.colorSnow, 20f);

        initStyle();
        // Shown unconditionally on construction, unlike ContinueUseAppPopup, which first checks a
        // date and premium state.
        show();
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_continue_use_app_free_showed", null);

        UI.click(actionButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                // The fade starts before the notification goes out, so whatever listens reacts
                // while this popup is still fading.
                close();
                NotificationCenter.postNotification(MyApplication.context, NotificationCenter.NotificationType.goToPremiumObserver, null);
            }
        }, true);

        UI.click(okButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                close();
            }
        }, true);
     }
}
