/*
 * Shows the gift-premium layout as a BasePopup and logs its display. Its only button closes it and
 * opens LoginForSavePurchasesPopup, chaining the two popups.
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
// The class provides a popup gift premium for old users.
//*************************************************************************************************************************************************************

public class GiftPremiumOldUsersPopup extends BasePopup {

    //*************************************************************************************************************************************************************
    // init
    //*************************************************************************************************************************************************************
    @SuppressLint("InflateParams")
    public GiftPremiumOldUsersPopup() {
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_gift_premium_old_users_popup, null);

        initUI();

        Button actionButton = popupView.findViewById(R.id.actionButton);

        initStyle();
        // show attaches the window before the analytics event is sent, so the event is logged only
        // if addView returned without throwing.
        show();
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_gift_premium_old_users_showed", null);

        UI.click(actionButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                close();

                // The new popup is added while this one is still fading out over 500 ms, so for
                // that time both windows are attached.
                new LoginForSavePurchasesPopup();
            }
        }, true);
    }
}
