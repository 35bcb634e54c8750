/*
 * Shows the login-for-save-purchases layout as a full-screen BasePopup, logs its display, and
 * closes when its single button is tapped. GiftPremiumOldUsersPopup opens it after its own button
 * is tapped.
 */
package com.sellator.Views;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.Button;

import com.sellator.Models.FirebaseModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.UI;

//*************************************************************************************************************************************************************
// The class provides a popup login for save purchases.
//*************************************************************************************************************************************************************

public class LoginForSavePurchasesPopup extends BasePopup {

    //*************************************************************************************************************************************************************
    // init
    //*************************************************************************************************************************************************************
    @SuppressLint("InflateParams")
    public LoginForSavePurchasesPopup() {
        // The layout must provide containerView, windowView and actionButton, which initUI and the
        // lookup below read.
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_login_for_save_purchases_popup, null);

        initUI();

        Button actionButton = popupView.findViewById(R.id.actionButton);

        initStyle();
        show();
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_login_for_save_purchases_showed", null);

        // Closing fades the background out over 500 ms before the window is removed; no other
        // action follows.
        UI.click(actionButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                close();
            }
        }, true);
    }
}
