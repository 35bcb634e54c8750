/*
 * Asks a user to buy the two-week premium product or continue for free. The popup is always
 * inflated and wired. The window is added only when the date check passes and premium is inactive.
 * Buying closes it and hands off to the delegate; choosing free pushes the stored show-on date
 * forward and opens ContinueUseAppFreePopup.
 */
package com.sellator.Views;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.Button;

import com.sellator.Managers.IAPManager;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.Protocols.ContinueUseAppPopupDelegate;
import com.sellator.R;
import com.sellator.UI;
import com.sellator.Utils.Utils;

public class ContinueUseAppPopup extends BasePopup {

    //*************************************************************************************************************************************************************
    // init
    //*************************************************************************************************************************************************************
    @SuppressLint("InflateParams")
    public ContinueUseAppPopup(final ContinueUseAppPopupDelegate delegate) {

        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_continue_use_app_popup, null);

        initUI();

        Button buyButton = popupView.findViewById(R.id.buyButton);
        Button freeButton = popupView.findViewById(R.id.freeButton);

        UI.buttonStyle(buyButton, R.color.c0196f2, R.color.colorSnow, 20f);
        UI.buttonStyle(freeButton, R.color.cadaccc, R.color.colorSnow, 20f);

        // The button text is the buy_for string, a space, and the store price of premiumTwoWeeks.
        // For example, a price of 2.99 gives the buy_for text followed by " 2.99".
        String resultString = MyApplication.context.getResources().getString(R.string.buy_for) + " " + IAPManager.shared().getPrice(IAPManager.IAPProduct.Identifier.premiumTwoWeeks);
        buyButton.setText(resultString);

        initStyle();

        // A result of zero or more from comparing today with the stored show-on date lets the
        // popup show; a negative result keeps the window unattached.
        int compareDate = Utils.shared().compareDate(Utils.shared().getCurrentDate(), PremiumModel.shared().showContinueUseAppPopupOnDate());
        if (compareDate >= 0 && !PremiumModel.shared().isPremiumActive()) {
            show();
            Utils.shared().checkInternetConnection();
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_continue_use_app_free_showed", null);
        }

        UI.click(buyButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                close();
                delegate.purchaseTwoWeeks();
            }
        }, true);

        UI.click(freeButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                // The stored date is advanced from today's date before closing, so the next
                // construction compares against the new date.
                PremiumModel.shared().addDaysToShowContinueUseAppPopupOnDate(Utils.shared().getCurrentDate());
                close();
                new ContinueUseAppFreePopup();
            }
        }, true);
    }
}
