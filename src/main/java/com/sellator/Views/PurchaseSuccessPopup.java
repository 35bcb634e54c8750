/*
 * Shows a purchase-confirmation popup as soon as it is constructed and logs that it appeared. Its
 * single button closes it and, when the purchase was not online, goes straight on to construct a
 * LoginForSavePurchasesPopup.
 */
package com.sellator.Views;

import android.view.LayoutInflater;
import android.widget.Button;

import com.sellator.Models.FirebaseModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.UI;

public class PurchaseSuccessPopup extends BasePopup {
    public PurchaseSuccessPopup(final boolean isPurchaseOnline) {
        popupView = LayoutInflater.from(MyApplication.context).inflate(R.layout.v_purchase_success_popup, null);

        initUI();

        Button actionButton = popupView.findViewById(R.id.actionButton);

        initStyle();

        show();

        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_purchase_success_showed", null);

        /**
         * set button click listener
         */
        final BaseDelegate.Completion completion = new BaseDelegate.Completion() {
            @Override
            public void completion() {
                close();

                // isPurchaseOnline is final so the anonymous completion can read it. Only the
                // offline case continues to the login popup, after this one has closed.
                if (!isPurchaseOnline) {
                    new LoginForSavePurchasesPopup();
                }
            }
        };
        UI.click(actionButton, completion, true);
    }
}
