/*
 * Controller for the study screen. onCreate registers a broadcast observer that opens the premium
 * screen, and onDestroy removes that same receiver. onCreateView inflates the layout, wraps it in
 * StudyV and wires each tile so that a tap logs an analytics event and then navigates. It also
 * runs three once-only steps: the cat popup, the gift for old users and the app-version check.
 * onResume builds the premium and continue-use popups, and the cat popup's close callback fades
 * the cat image back in.
 */
package com.sellator.Screens.Study;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.PurchaseVC;
import com.sellator.Managers.IAPManager;
import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumOfflineDaysModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.Protocols.CatPopupDelegate;
import com.sellator.Protocols.ContinueUseAppPopupDelegate;
import com.sellator.R;
import com.sellator.Screens.Premium.PremiumVC;
import com.sellator.Screens.TrainerTypeVC;
import com.sellator.ServerAPI.Dto.CheckAppVersionDto;
import com.sellator.ServerAPI.Requesters.CheckAppVersionRequester;
import com.sellator.Services.NotificationCenter;
import com.sellator.UI;
import com.sellator.Utils.Utils;
import com.sellator.Views.CatPopup;
import com.sellator.Views.ContinueUseAppPopup;
import com.sellator.Views.GiftPremiumOldUsersPopup;
import com.sellator.Views.PremiumPopup;

import retrofit2.Call;

public class StudyVC extends PurchaseVC implements ContinueUseAppPopupDelegate, CatPopupDelegate{

    /**
     * The flag is static, so it outlives new instances of this fragment and the version check runs
     * at most once per process.
     */
    private static boolean isCheckAppVersion = false;
    private StudyV viewManager;

    public StudyVC(){
        // With retain-instance on, the fragment object survives configuration changes, so onCreate
        // and onDestroy, and with them observer registration, are not repeated on rotation.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the application context; onDestroy must remove this same receiver object
        // or it stays registered after the fragment is gone.
        NotificationCenter.addObserver(MyApplication.context, NotificationCenter.NotificationType.goToPremiumObserver, goToPremiumObserver);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setTitle(true, "Simple Kana");
        View view = inflater.inflate(R.layout.vc_study, container, false);
        // viewManager must exist before initClicks, which reads its views.
        this.viewManager = new StudyV(view);
        initClicks();
        // The static flag is set before the popup is built, so recreating the view in the same
        // process never shows it a second time automatically.
        if(!CatPopup.isWasShowedFirstTime) {
            CatPopup.isWasShowedFirstTime = true;
            catPopupPresent();
        }
        givePremiumOldUsersHwoDisabledAd();
        checkAppVersionRequest();
        return view;
    }

    @Override
    public void onResume(){
        super.onResume();
        // New popup objects are created on every resume and no reference to them is kept.
        new PremiumPopup();
        new ContinueUseAppPopup(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationCenter.removeObserver(MyApplication.context, goToPremiumObserver);
    }


    // INIT

    private void initClicks(){
        // Each handler logs its own event name first and only then navigates.
        UI.click(this.viewManager.alphabetView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(getContext(), "w_study_alphabet_tap", null);
                goTo(MyApplication.Screen.alphabetType);
            }
        }, true);
        UI.click(this.viewManager.drawView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(getContext(), "w_study_draw_tap", null);
                goTo(MyApplication.Screen.drawType);
            }
        }, true);
        // The three trainer tiles all go through goToTrainer and differ only in the TrainingType
        // they pass.
        UI.click(this.viewManager.trainerTestView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(getContext(), "w_study_trainer_test_tap", null);
                goToTrainer(TrainingModel.TrainingType.test);
            }
        }, true);
        UI.click(this.viewManager.trainerGameView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(getContext(), "w_study_trainer_game_tap", null);
                goToTrainer(TrainingModel.TrainingType.game);
            }
        }, true);
        UI.click(this.viewManager.trainerConstructorView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(getContext(), "w_study_trainer_constructor_tap", null);
                goToTrainer(TrainingModel.TrainingType.constructor);
            }
        }, true);
        // A tap hides the cat and opens the popup; catPopupClosed fades the cat back in.
        UI.click(this.viewManager.catImageView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(getContext(), "w_study_cat_tap", null);
                catPopupPresent();
            }
        }, true);
    }

    // REQUEST

    private void checkAppVersionRequest(){
        // The flag is set before the request starts, so a failed request is not retried during
        // this process.
        if(!isCheckAppVersion) {
            isCheckAppVersion = true;
            new CheckAppVersionRequester() {

                @Override
                public void success(CheckAppVersionDto responseSuccess) {
                    // A dialog appears only when the response says available. It cannot be
                    // cancelled, so it closes only through one of its two buttons.
                    if (responseSuccess.available) {
                        new AlertDialog.Builder(MyApplication.context)
                                .setTitle(responseSuccess.title)
                                .setMessage(responseSuccess.message)
                                .setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // close dialog
                                    }
                                })
                                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        final String appPackageName = MyApplication.context.getPackageName(); // package name of the app
                                        try {
                                            Uri uri = Uri.parse("market://details?id=" + appPackageName);
                                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                            MyApplication.context.startActivity(myAppLinkToMarket);
                                        }
                                        catch (ActivityNotFoundException e) {
                                            Toast.makeText(MyApplication.context, R.string.please_try_later, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }

                }

                @Override
                public void completionTask(Call task) {
                    // Keeps the request call in tasks alongside the screen's other calls.
                    tasks.add(task);
                }

                // Failures are ignored, and isCheckAppVersion stays true.
                @Override
                public void failure(String toastText) {
                    // nothing
                }

            }.doRequest();
        }
    }


    // LOGIC

    private void givePremiumOldUsersHwoDisabledAd(){
        // The stored flag is cleared before the grant, so the gift is given at most once. It adds
        // a premium period starting today, with the day count IAPManager reports for "month", and
        // then shows the gift popup.
        if(CommonModel.shared().showGiftPremiumOldUsersPopup()){
            CommonModel.shared().setShowGiftPremiumOldUsersPopup(false);
            PremiumOfflineDaysModel.shared().addNew(
                Utils.shared().getCurrentDate(),
                IAPManager.shared().getDays("month"),
                "month",
                true
            );
            new GiftPremiumOldUsersPopup();
        }
    }

    private void catPopupPresent(){
        this.viewManager.catIsHidden(true);
        new CatPopup(this);
    }

    /**
     * The type is passed through a static field on TrainerTypeVC, so it has to be set before goTo
     * opens that screen.
     */
    private void goToTrainer(TrainingModel.TrainingType type){
        TrainerTypeVC.trainingType = type;
        goTo(MyApplication.Screen.trainerType);
    }

    // NOTIFICATION

    private BroadcastReceiver goToPremiumObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PremiumVC.isShowBackArrow = true;
            goTo(MyApplication.Screen.premium);
        }
    };

    // PREMIUM POPUP

    @Override
    public void purchaseTwoWeeks() {
        // Premium popup callback that starts the inherited purchase flow for the two-week product.
        purchase(IAPManager.IAPProduct.Identifier.premiumTwoWeeks);
    }


    // CAT POPUP DELEGATE

    @Override
    public void catPopupClosed() {
        // Counterpart of catPopupPresent: fades the cat image back in once the popup reports that
        // it closed.
        this.viewManager.catIsHidden(false);
    }

}
