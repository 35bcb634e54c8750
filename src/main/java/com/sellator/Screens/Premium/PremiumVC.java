/*
 * Runs the premium purchase screen. onCreateView builds PremiumV, puts a price on each purchase
 * button and wires the taps: each of the three buttons logs an event and starts its product
 * purchase, and the feedback panel opens the feedback screen. On every resume the screen checks
 * the connection, refreshes the days-left label and shows or hides the active panel. A
 * purchase-success broadcast, registered in onCreate and removed in onDestroy, repeats that same
 * refresh.
 */
package com.sellator.Screens.Premium;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Managers.IAPManager;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Services.NotificationCenter;
import com.sellator.UI;
import com.sellator.Utils.Utils;

import java.util.Date;

public class PremiumVC extends BaseVC {

    //MARK: Fields
    public static boolean isShowBackArrow = false;

    private PremiumV viewManager;

    //MARK: Methods
    public PremiumVC() {
        // With the instance retained, onCreate and onDestroy run once per instance, so the
        // observer is registered once and removed once.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the application context so it gets broadcasts independent of the activity;
        // it must be removed in onDestroy.
        NotificationCenter.addObserver(MyApplication.context, NotificationCenter.NotificationType.purchaseSuccessObserver, purchaseSuccessObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        ((MainActivity) getActivity()).setTitle(true, R.string.m_3);
        View view = inflater.inflate(R.layout.vc_premium, container, false);
        viewManager = new PremiumV(view);
        fillData();
        // Runs after PremiumV is built, because the handlers reach the buttons through
        // viewManager.
        initTouch();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShowBackArrow) showBackArrow();
        Utils.shared().checkInternetConnection();
        // The status is refreshed on every resume, so the count and the panel are up to date after
        // returning from another screen.
        fillPremiumData();
        viewManager.initState();
    }

    @Override
    public void onPause(){
        super.onPause();
        hideBackArrow();
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy, matching the registration in onCreate.
        NotificationCenter.removeObserver(MyApplication.context, purchaseSuccessObserver);
        super.onDestroy();
    }

    //MARK: Private methods
    private void fillData() {
        // Button text is the product's price, then " - ", then the period name; e.g. a price of
        // 2.99 gives "2.99 - " followed by the two-weeks string.
        viewManager.premiumTwoWeeksButton.setText(IAPManager.shared().getPrice(IAPManager.IAPProduct.Identifier.premiumTwoWeeks) + " - " + getString(R.string.premium_two_weeks));
        viewManager.premiumMonthButton.setText(IAPManager.shared().getPrice(IAPManager.IAPProduct.Identifier.premiumMonth) + " - " + getString(R.string.premium_month));
        viewManager.premiumHalfYearButton.setText(IAPManager.shared().getPrice(IAPManager.IAPProduct.Identifier.premiumHalfYear) + " - " + getString(R.string.premium_half_year));
    }

    private void fillPremiumData() {
        Date dateExpiration = PremiumModel.shared().premiumDateExpiration();
        // With no expiration date the label keeps its previous text; initState still hides the
        // panel when premium is not active.
        if (dateExpiration != null){
            // Label text is the days-left string, ": ", and whatever getDatesBetween returns for
            // the period from now to expiration, e.g. "<days left>: 14".
            viewManager.premiumActiveLabel.setText(getResources().getString(R.string.premium_count_days) + ": " + Utils.shared().getDatesBetween(Utils.shared().getCurrentDate(), dateExpiration));
        }
    }

    //MARK: Touch
    private void premiumTwoWeeksTouch() {
        FirebaseModel.shared().sendAnalytics(getContext(), "w_premium_purchase_two_weeks_tap", null);

        purchase(IAPManager.IAPProduct.Identifier.premiumTwoWeeks);
    }

    private void premiumMonthTouch() {
        FirebaseModel.shared().sendAnalytics(getContext(), "w_premium_purchase_month_tap", null);

        purchase(IAPManager.IAPProduct.Identifier.premiumMonth);
    }

    private void premiumHalfYearTouch() {
        FirebaseModel.shared().sendAnalytics(getContext(), "w_premium_purchase_half_year_tap", null);

        purchase(IAPManager.IAPProduct.Identifier.premiumHalfYear);
    }

    private void feedbackTouch() {
        FirebaseModel.shared().sendAnalytics(getContext(), "w_premium_feedback_tap", null);
        // Opens the feedback screen; the tap is logged first, like the purchase taps.
        goTo(MyApplication.Screen.feedback);
    }

    private void initTouch() {
        UI.click(viewManager.premiumTwoWeeksButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                premiumTwoWeeksTouch();
            }
        },true);
        UI.click(viewManager.premiumMonthButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                premiumMonthTouch();
            }
        },true);
        UI.click(viewManager.premiumHalfYearButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                premiumHalfYearTouch();
            }
        },true);
        UI.click(viewManager.feedbackView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                feedbackTouch();
            }
        },true);
    }

    //MARK: Notifications
    private BroadcastReceiver purchaseSuccessObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Date dateExpiration = PremiumModel.shared().premiumDateExpiration();
            if (dateExpiration != null){
                viewManager.premiumActiveLabel.setText(getResources().getString(R.string.premium_count_days) + ": " + Utils.shared().getDatesBetween(Utils.shared().getCurrentDate(), dateExpiration));
            }
            viewManager.initState();
        }
    };

}
