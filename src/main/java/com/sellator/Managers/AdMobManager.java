/*
 * Keeps one app-wide instance that manages a rewarded video ad and a medium-rectangle banner.
 * loadRewardedAd requests an ad and, once it is loaded, attaches its full-screen callbacks.
 * showRewardedAd plays it for a training type. When the user has earned the reward and then closes
 * the ad, watchedSuccessRewardedAd adds a random number of trainers for that type, notifies
 * observers, shows a popup and reports to the server. A close or a show failure starts a fresh
 * load, so a new ad is requested after each use. loadDownloadingAd builds the banner and
 * showDownloadingAd inserts it into a container, with the result of the load kept in
 * isAdDownloadingBannerLoadSuccess.
 */
package com.sellator.Managers;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.ServerAPI.Dto.SuccessDto;
import com.sellator.ServerAPI.Requesters.RewardedAdWatchedRequester;
import com.sellator.ServerAPI.Requesters.SendTrainersRequester;
import com.sellator.Services.NotificationCenter;
import com.sellator.Utils.Utils;
import com.sellator.Views.RewardedAdNotLoadPopup;
import com.sellator.Views.RewardedAdWatchedSuccessPopup;

public class AdMobManager {

    public enum AdDownloadingScreen {
        trainerTest, trainerGame,  trainerConstructor, drawSymbols
    }

    public AdView adDownloadingBannerView;
    public boolean showAdDownloadingOnTrainerTest = true;
    public boolean showAdDownloadingOnTrainerGame = true;
    public boolean showAdDownloadingOnTrainerConstructor = true;
    public boolean showAdDownloadingOnDrawSymbols = true;
    /**
     * Starts true and is set back to true by each loadDownloadingAd, so it reads true while a
     * banner request is still pending; only a load failure sets it false.
     */
    public boolean isAdDownloadingBannerLoadSuccess = true;
    /**
     * Set by the earned-reward callback and read when the ad closes; loadRewardedAd clears it.
     */
    private boolean rewardedAdWatcedSuccess = false;

    private RewardedAd rewardedAd;
    /**
     * Tells a failed load apart from one still in progress: both leave rewardedAd null, but only a
     * failure makes showRewardedAd request again.
     */
    private boolean failedLoadRewardedAd = false;


    /**
     * Saved at show time because the reward is granted later, in the dismissal callback, which has
     * no other way to learn the type.
     */
    private TrainingModel.TrainingType rewardedAdShowForType;

    private static AdMobManager instance;
    /**
     * Created lazily on the first call, without locking.
     */
    public static AdMobManager shared() {
        if (instance == null) {
            instance = new AdMobManager();
        }
        return instance;
    }
    private AdMobManager() {
    }

    /// FullscreenAdv
    public void loadRewardedAd() {
        // Clearing all three values first means a show attempted while this request is pending
        // gets the not-loaded popup rather than the previous ad.
        rewardedAd = null;
        failedLoadRewardedAd = false;
        rewardedAdWatcedSuccess = false;

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(MyApplication.context, rewardID(), adRequest, new RewardedAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_rewarded_ad_load_failed", null);

                // rewardedAd stays null here; the next showRewardedAd sees this flag and retries
                // the load.
                failedLoadRewardedAd = true;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_rewarded_ad_load_success", null);

                failedLoadRewardedAd = false;
                rewardedAd = ad;
                // The callbacks belong to this loaded ad, so each new load installs its own.
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_rewarded_ad_failed_full_screen", null);

                        // A replacement is requested before the popup tells the user the ad could
                        // not play.
                        loadRewardedAd();
                        new RewardedAdNotLoadPopup();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The reward is granted before reloading, because loadRewardedAd resets
                        // rewardedAdWatcedSuccess; closing the ad before earning the reward grants
                        // nothing.
                        if(rewardedAdWatcedSuccess){
                            watchedSuccessRewardedAd();
                        }
                        loadRewardedAd();
                    }
                });
            }
        });
    }

    public void showRewardedAd(TrainingModel.TrainingType trainingType){
        // Three outcomes: a failed load shows the popup and retries, a load still pending shows
        // the popup only, and a loaded ad is played.
        if(!failedLoadRewardedAd) {
            if (rewardedAd != null) {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_rewarded_ad_show_start", null);

                rewardedAdShowForType = trainingType;
                rewardedAd.show(MyApplication.activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_rewarded_ad_show_end", null);

                        // Only marks the reward; the grant waits for
                        // onAdDismissedFullScreenContent, after the ad has closed.
                        rewardedAdWatcedSuccess = true;
                    }
                });
            } else {
                new RewardedAdNotLoadPopup();
            }
        }else {
            new RewardedAdNotLoadPopup();
            loadRewardedAd();
        }
    }

    private void watchedSuccessRewardedAd(){
        // Stays 1 if the type matches none of the three cases, and that 1 is still shown and
        // reported.
        Integer count = 1;
        switch (rewardedAdShowForType) {
            case test : {
                // For example, if getRandom returns 12 and the stored test count is 3, the test
                // count becomes 15; game and constructor use the ranges 2 to 5 and 5 to 10 the
                // same way.
                count = Utils.shared().getRandom(10, 25);
                TrainersModel.shared().setTestTrainersCount(TrainersModel.shared().testTrainersCount() + count);
            } break;
            case game : {
                count = Utils.shared().getRandom(2, 5);
                TrainersModel.shared().setGameTrainersCount(TrainersModel.shared().gameTrainersCount() + count);
            } break;
            case constructor : {
                count = Utils.shared().getRandom(5, 10);
                TrainersModel.shared().setConstructorTrainersCount(TrainersModel.shared().constructorTrainersCount() + count);
            } break;
        }
        // Posted after the counter update so observers that read the counts see the new value.
        NotificationCenter.postNotification(MyApplication.context, NotificationCenter.NotificationType.setResetCountObserver, null);

        new RewardedAdWatchedSuccessPopup(count);

        // Reports the type and the granted count to the server; both result callbacks are empty,
        // so the local grant stands whatever the response.
        new RewardedAdWatchedRequester(rewardedAdShowForType, count){
            @Override
            public void success(SuccessDto data) {

            }
            @Override
            public void failure(String error) {

            }
        }.doRequest();

        // Authorized users also upload their trainer counts, and a successful upload marks them as
        // stored on the server; otherwise the grant is kept only locally.
        if(CommonModel.shared().authorized()) {
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_rewarded_get_premium_watched_online", null);
            new SendTrainersRequester() {
                @Override
                public void success(SuccessDto data) {
                    TrainersModel.shared().setIsStoredOnServer(true);
                }
            }.doRequest();
        }else {
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_rewarded_get_premium_watched_offline", null);
        }
    }

    /// BannerAdv

    public void loadDownloadingAd() {
        isAdDownloadingBannerLoadSuccess = true;
        // A new AdView is created on each call, so a banner already shown keeps its own view.
        adDownloadingBannerView = new AdView(MyApplication.context);
        adDownloadingBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adDownloadingBannerView.setAdUnitId(adDownloadingTypeID());
        AdRequest adRequest = new AdRequest.Builder().build();
        adDownloadingBannerView.loadAd(adRequest);
        adDownloadingBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);

                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_p_stop_playing_by_premium_showed", null);

                isAdDownloadingBannerLoadSuccess = false;

            }
        });
    }

    public void showDownloadingAd(RelativeLayout bannerContainerView){
        // The view must not already have a parent, since ViewGroup.addView throws
        // IllegalStateException in that case; call loadDownloadingAd again before showing a banner
        // in another container.
        bannerContainerView.addView(adDownloadingBannerView);
    }

    /// Other
    private String adDownloadingTypeID() {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    }

    private String rewardID() {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    }
}
