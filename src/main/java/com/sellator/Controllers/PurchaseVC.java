/*
 * Handles store purchase callbacks and settles each purchase either with the server or offline.
 * onResume registers this fragment as the IAPManager delegate, so purchaseCompleted runs for the
 * screen resumed most recently. Authorized users confirm the first product with the server after a
 * token check, and the purchase finishes only on success. Other users get local offline premium
 * days, an immediate finish and a report whose reply is ignored. purchaseFinish closes the store
 * transaction, shows the success popup and posts purchaseSuccessObserver.
 */
package com.sellator.Controllers;

import com.android.billingclient.api.Purchase;
import com.sellator.Managers.IAPManager;
import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.PremiumOfflineDaysModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.ServerAPI.Dto.PurchaseDto;
import com.sellator.ServerAPI.Dto.SuccessDto;
import com.sellator.ServerAPI.Requesters.PurchaseOfflineRequester;
import com.sellator.ServerAPI.Requesters.PurchaseRequester;
import com.sellator.Services.NotificationCenter;
import com.sellator.Utils.Utils;
import com.sellator.Views.PurchaseSuccessPopup;

import retrofit2.Call;

public class PurchaseVC extends BaseVC implements IAPManager.IAPManagerDelegate {

    @Override
    public void onResume() {
        super.onResume();

        // The delegate is set on each resume, so it follows whichever PurchaseVC subclass was
        // resumed last.
        IAPManager.shared().delegate = this;
    }

    private void purchaseFinish(Purchase purchase, boolean isOnline) {
        IAPManager.shared().finishTransaction(purchase);
        new PurchaseSuccessPopup(isOnline);

        NotificationCenter.postNotification(MyApplication.context, NotificationCenter.NotificationType.purchaseSuccessObserver, null);
    }


    // IAPManagerDelegate
    public void purchaseCompleted(final Purchase purchase) {
        if (CommonModel.shared().authorized()) {
            checkToken(new BaseDelegate.Completion() {
                @Override
                public void completion() {
                    // Only the purchase's first product identifier is sent to the server.
                    PurchaseRequester purchaseRequester = new PurchaseRequester(purchase.getProducts().get(0)) {
                        @Override
                        public void success(PurchaseDto response) {
                            FirebaseModel.shared().sendAnalytics(PurchaseVC.this.getContext(), "w_purchase_completed_online", null);

                            // The server response is saved before purchaseFinish posts the
                            // notification, so the premium data is already stored when the
                            // notification goes out.
                            PremiumModel.shared().savePurchase(response);
                            purchaseFinish(purchase, true);
                        }

                        @Override
                        public void failure(String message) {
                            super.failure(message);
                        }

                        @Override
                        public void completionTask(Call call) {
                            tasks.add(call);
                        }
                    };

                    purchaseRequester.doRequest();
                }
            });
        } else {
            FirebaseModel.shared().sendAnalytics(getContext(), "w_purchase_completed_offline", null);

            // The offline days start at the current date and last for the number of days
            // IAPManager.getDays returns for the product identifier.
            PremiumOfflineDaysModel.shared().addNew(Utils.shared().getCurrentDate(), IAPManager.shared().getDays(purchase.getProducts().get(0)), purchase.getProducts().get(0), true);
            purchaseFinish(purchase, false);

            // This is sent after the purchase has already finished locally, and its success
            // handler ignores the response.
            PurchaseOfflineRequester purchaseOfflineRequester = new PurchaseOfflineRequester(purchase.getProducts().get(0)) {
                @Override
                public void success(SuccessDto response) {

                }
            };

            purchaseOfflineRequester.doRequest();
        }
    }
}
