/*
 * Sells three consumable in-app premium products through the Play Billing client, held in one
 * app-wide instance. setupPurchases runs once: it builds the client with a purchase listener and
 * connects. On a successful connection it handles purchases still owned and loads product details
 * into products, which getName, getPrice and purchase then search by product id. Completed
 * purchases reach the delegate on MainActivity's UI thread, while finishTransaction consumes a
 * purchase so that it can be bought again. A shared spinner is shown while an owned-purchase query
 * or a purchase flow is running and is hidden when its result arrives.
 */
package com.sellator.Managers;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.internal.model.ImmutableList;
import com.sellator.Activities.MainActivity;
import com.sellator.MyApplication;
import com.sellator.R;

import java.util.ArrayList;
import java.util.List;

public class IAPManager {
    /**
     * Maps each premium identifier to its store product id; getDays maps those same ids back to a
     * number of days.
     */
    public static class IAPProduct {
        public enum Identifier {
            premiumTwoWeeks,
            premiumMonth,
            premiumHalfYear
        }
        public static String value(Identifier identifier) {
            String result = "";
            switch (identifier) {
                case premiumTwoWeeks: result = "two_weeks"; break;
                case premiumMonth:    result = "month";     break;
                case premiumHalfYear: result = "half_year";  break;
            }
            return result;
        }
    }

    public interface IAPManagerDelegate {
        void purchaseCompleted(Purchase purchase);
    }

    /**
     * Receives each purchase in the PURCHASED state; while it is null, completed purchases are
     * dropped without notice.
     */
    public IAPManagerDelegate delegate;

    /**
     * Set true only by a successful billing connection; a disconnect leaves it unchanged.
     */
    public boolean access = false;
    /**
     * Set before connecting, so repeated calls, even while the first connection is pending, create
     * only one client.
     */
    private boolean isSetupDone = false;

    private static IAPManager instance;
    public static IAPManager shared() {
        if (instance == null) {
            instance = new IAPManager();
        }
        return instance;
    }

    private IAPManager() { }

    private BillingClient mBillingClient;
    /**
     * Has no cancel delegate: backing out of the spinner hides it and does not affect the billing
     * request.
     */
    private ActivityIndicatorManager activityIndicator = new ActivityIndicatorManager(null);
    /**
     * Filled asynchronously by getProducts; until then lookups find nothing, so names and prices
     * read "..." and purchase reports the product as missing.
     */
    private List<ProductDetails> products =  new ArrayList<ProductDetails>();

    /// Purchases
    public void setupPurchases() {
        if (isSetupDone) { return; }
        isSetupDone = true;

        mBillingClient = BillingClient.newBuilder(MyApplication.context)
                .setListener(new PurchasesUpdatedListener() {
                    @Override public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                        // An OK response with a null list goes to purchaseFailed like any error.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                            payComplete(purchases);
                        } else {
                            // Purchases returned with an error or a cancel are consumed rather
                            // than granted, and the spinner is hidden.
                            purchaseFailed(purchases);
                        }
                    } })
                .enablePendingPurchases()
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    access = true;
                    // Both requests run asynchronously, so owned purchases and product details may
                    // arrive in either order.
                    getUnfinishedTransactions();
                    getProducts();
                } else {
                    access = false;
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public String getName(IAPProduct.Identifier identifier) {
        for (ProductDetails productDetails : products) {
            if (TextUtils.equals(productDetails.getProductId(), IAPProduct.value(identifier))) {
                // Returns the store title of the first product whose id matches.
                return productDetails.getTitle();
            }
        }
        return "...";
    }

    public String getPrice(IAPProduct.Identifier identifier) {
        for (ProductDetails productDetails : products) {
            if (TextUtils.equals(productDetails.getProductId(), IAPProduct.value(identifier))) {
                // Uses the one-time offer price, which fits the INAPP type requested in
                // getProducts.
                return productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
        }
        return "...";
    }

    public void purchase(IAPProduct.Identifier identifier) {
        // The spinner is hidden later by payComplete or purchaseFailed when the purchase listener
        // fires, or below if the id is not among the loaded products.
        activityIndicator.show();

        boolean productNotFound = true;
        for (ProductDetails productDetails : products) {
            if (TextUtils.equals(productDetails.getProductId(), IAPProduct.value(identifier))) {
                productNotFound = false;
                // Builds a billing flow for exactly this product and launches it on
                // MyApplication.activity.
                ImmutableList productDetailsParamsList = ImmutableList.from(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build());
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
                mBillingClient.launchBillingFlow(MyApplication.activity, billingFlowParams);
            }
        }
        if(productNotFound) {
            activityIndicator.hide();
            Toast.makeText(MyApplication.context, R.string.purchase_not_found, Toast.LENGTH_LONG).show();
        }
    }

    public void finishTransaction(Purchase purchase) {
        // Consuming the purchase token releases the product so the same premium period can be
        // bought again.
        verifyConsumablePurchase(purchase);
    }

    public Integer getDays(String id){
        // Ids must match the strings in IAPProduct.value; for example "month" gives 32 and
        // "half_year" gives 183, and any other id falls back to 1.
        switch (id){
            case "two_weeks": return 15;
            case "month":     return 32;
            case "half_year": return 183;
        }
        return 1;
    }

    /// Private
    private void getUnfinishedTransactions() {
        activityIndicator.show();
        // Returns only INAPP purchases the account still owns, meaning those not yet consumed.
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        // A lone purchase whose first product is "com.sellator.disable.ads" is
                        // consumed without granting premium. Any other list, including an empty
                        // one, goes to payComplete, which hides the spinner.
                        if(list.size() == 1 && list.get(0).getProducts().get(0).equals("com.sellator.disable.ads")){
                            activityIndicator.hide();
                            finishTransaction(list.get(0));
                        } else {
                            // Owned purchases are passed to the delegate again but are not
                            // consumed here; only finishTransaction consumes.
                            payComplete(list);
                        }
                    }
                }
        );
    }

    private void getProducts() {
        // Creating payment list
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.from(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(IAPProduct.value(IAPProduct.Identifier.premiumTwoWeeks))
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build(),

                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(IAPProduct.value(IAPProduct.Identifier.premiumMonth))
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build(),

                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(IAPProduct.value(IAPProduct.Identifier.premiumHalfYear))
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()
                                )
                        )
                        .build();

        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                        // Each OK response appends to products, and the guard in setupPurchases
                        // keeps this query from running twice.
                        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                            if (list != null) {
                                for (ProductDetails productDetails : list) {
                                    products.add(productDetails);
                                }
                            }
                        } else {
                            // On failure products stays empty, so prices read "..." and purchase
                            // shows the not-found toast.
                            Log.d("~~~", "Purchase No Products: " + billingResult.getResponseCode());
                        }
                    }
                }
        );
    }

    private void purchaseFailed(List<Purchase> purchases) {
        activityIndicator.hide();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                finishTransaction(purchase);
            }
        }
    }

    private void payComplete(List<Purchase> purchases) {
        activityIndicator.hide();

        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending purchases are skipped; only PURCHASED ones reach the delegate.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    completedPremiumDays(purchase);
                }
            }
        }
    }

    private void completedPremiumDays(Purchase purchase) {
        if(delegate != null){
            ((MainActivity) MyApplication.context).runOnUiThread(new Runnable() {
                @Override public void run() {
                    IAPManager.this.delegate.purchaseCompleted(purchase);
                }
            });
        }
    }

    private void verifyConsumablePurchase(Purchase purchase) {
        ConsumeParams consumeParams =  ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        // The consume runs asynchronously and only success is logged; a failed consume leaves the
        // purchase owned, so getUnfinishedTransactions returns it at the next setup.
        mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    Log.i("~~~verifyConsumable","OK");
                }
            }
        });
    }
}
