/*
 * Tells the user there is no internet connection in a full-screen BasePopup, logs that it was
 * shown, and closes on its one button. It takes no delegate, so nothing is notified when it goes
 * away.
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
// The class provides a popup no internet.
//*************************************************************************************************************************************************************

public class NoInternetPopup extends BasePopup {

    //*************************************************************************************************************************************************************
    // init
    //*************************************************************************************************************************************************************
    @SuppressLint("InflateParams")
    public NoInternetPopup() {
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_no_internet_popup, null);

        initUI();

        Button actionButton = popupView.findViewById(R.id.actionButton);

        initStyle();
        // The window is added on construction, with no connection check here; the caller decides
        // when to create it.
        show();
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_no_internet_showed", null);

        UI.click(actionButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                // A repeat tap during the fade is ignored because of BasePopup's close flag.
                close();
            }
        }, true);
    }
}
