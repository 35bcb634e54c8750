/*
 * Fragment controller for the profile screen. It builds a fresh ProfileV in each onCreateView,
 * wires the taps, and on every resume refreshes the name, premium text and statistics through
 * fillData. Logout and profile deletion both go through checkToken and then a requester, guarded
 * by the shared isRequestInProgress flag. On success they end the local session and rerun
 * fillData, so the guest layout appears. A broadcast observer, registered in onCreate and removed
 * in onDestroy, updates the premium-days text after a purchase.
 */
package com.sellator.Screens.Profile;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.ProfileModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Dto.SuccessDto;
import com.sellator.ServerAPI.Requesters.DeleteProfileRequester;
import com.sellator.ServerAPI.Requesters.LogoutRequester;
import com.sellator.Services.NotificationCenter;
import com.sellator.UI;
import com.sellator.Utils.Utils;

import java.util.Date;

import retrofit2.Call;

public class ProfileVC extends BaseVC {
    //MARK: - Variables
    private ProfileV viewManager;

    //MARK: - Methods
    public ProfileVC() {
        // Set retain instance
        this.setRetainInstance(true);
    }

    /**
     * Because the instance is retained, onCreate and onDestroy are not rerun on configuration
     * changes, so the observer is registered once per fragment lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add observers
        NotificationCenter.addObserver(
                MyApplication.context,
                NotificationCenter.NotificationType.purchaseSuccessObserver,
                this.purchaseSuccessObserver
        );
    }

    /**
     * The view and its ProfileV are rebuilt on each call. initTouch must run after viewManager is
     * assigned, because it attaches handlers to that object's widgets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Init data
        ((MainActivity)this.getActivity()).setTitle(true, R.string.m_2);

        // Init view
        View view = inflater.inflate(R.layout.vc_profile, container, false);

        // Assign variables
        viewManager = new ProfileV(view);

        // Init touch
        this.initTouch();

        return view;
    }

    /**
     * Resume is where the screen is refreshed, so returning from authorization or editing shows
     * the current state.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Init
        this.fillData();
        // Data is filled before the animation starts. Both run on every resume.
        this.viewManager.initAnimation();
    }

    /**
     * Unregisters the receiver that onCreate registered, before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        // Remove observers
        NotificationCenter.removeObserver(
                MyApplication.context,
                this.purchaseSuccessObserver
        );

        super.onDestroy();
    }

    // MARK: - Fill data
    private void fillData() {
        // Init view
        this.viewManager.initState();

        // Authorized state
        if (CommonModel.shared().authorized()) {
            // Fill name label
            viewManager.userNameLabel.setText(ProfileModel.shared().user().name);

            // Fill statistics data
            this.viewManager.fillStatisticsData();
        }
        else viewManager.userNameLabel.setText(R.string.guest);

        // Fill info label
        Date date = PremiumModel.shared().premiumDateExpiration();

        // The null check comes first, so the active check runs only when a date exists. For
        // example, if getDatesBetween returns 12, the label reads the premium_count_days text,
        // then ": 12".
        if (date == null || !PremiumModel.shared().isPremiumActive()) this.viewManager.userInfoLabel.setText(R.string.no_premium);
        else this.viewManager.userInfoLabel.setText(this.getResources().getString(R.string.premium_count_days) + ": " + Utils.shared().getDatesBetween(Utils.shared().getCurrentDate(), date));
    }

    // MARK: - Delete request
    private void deleteRequest() {
        // Check token
        this.checkToken(new BaseDelegate.Completion() {
            // Runs only after checkToken invokes the completion.
            @Override
            public void completion() {
                // Check request in progress
                if (isRequestInProgress) return;
                // Set before the request and reset in both success and failure. A second tap while
                // a request is pending returns without doing anything.
                isRequestInProgress = true;

                // Init requester
                new DeleteProfileRequester() {
                    // Steps run in order: local data is deleted for the ID read before
                    // Utils.logout, then fillData lets initState see the guest state, then the
                    // alert confirms.
                    @Override
                    public void success(SuccessDto dto) {
                        // Set request in progress to false
                        isRequestInProgress = false;

                        // Delete
                        ProfileModel.shared().deleteData(CommonModel.shared().authorizedUserID(null));

                        // Logout
                        Utils.shared().logout();

                        // Refresh screen
                        fillData();

                        // Init alert msg
                        new AlertDialog.Builder(MyApplication.context)
                                .setTitle(R.string.success)
                                .setMessage(MyApplication.context.getString(R.string.delete_profile_success))
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    // Empty handler. The dialog is dismissed when its button is
                                    // tapped.
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }

                    // Base failure handling runs first, then the flag is cleared so the user can
                    // retry.
                    @Override
                    public void failure(String msg) {
                        // Call super
                        super.failure(msg);

                        // Set request in progress to false
                        isRequestInProgress = false;
                    }

                    // Each started call is added to tasks, which BaseVC holds.
                    @Override
                    public void completionTask(Call task) {
                        tasks.add(task);
                    }
                }.doRequest();
            }
        });
    }

    // MARK: - Login touch
    private void loginTouch() {
        // The analytics event is sent before navigating away.
        FirebaseModel.shared().sendAnalytics(this.getContext(), "w_profile_login_tap", null);
        this.goTo(MyApplication.Screen.authorization);
    }

    // MARK: - Logout touch
    private void logoutTouch() {
        // Logout requires no confirmation, unlike deletion.
        FirebaseModel.shared().sendAnalytics(this.getContext(), "w_profile_logout_tap", null);

        // Check token
        this.checkToken(new BaseDelegate.Completion() {
            @Override
            public void completion() {
                // Check request in progress
                if (isRequestInProgress) return;
                // Shares the same flag as deletion, so logout and delete cannot run at the same
                // time.
                isRequestInProgress = true;

                // Init requester
                new LogoutRequester() {
                    // On success the session ends and the screen is redrawn as a guest, with no
                    // alert.
                    @Override
                    public void success(MessageDto dto) {
                        // Set request in progress to false
                        isRequestInProgress = false;

                        // Logout
                        Utils.shared().logout();

                        // Refresh screen
                        fillData();
                    }

                    @Override
                    public void failure(String msg) {
                        // Call super
                        super.failure(msg);

                        // Set request in progress to false
                        isRequestInProgress = false;
                    }

                    @Override
                    public void completionTask(Call task) {
                        // The call is kept in BaseVC's tasks, like the delete request's call.
                        tasks.add(task);
                    }
                }.doRequest();
            }
        });
    }

    // MARK: - EditProfile touch
    private void editProfileTouch() {
        FirebaseModel.shared().sendAnalytics(this.getContext(), "w_profile_edit_tap", null);
        // Navigation goes through BaseVC.goTo with the edit-profile screen.
        this.goTo(MyApplication.Screen.profileEdit);
    }

    // MARK: - Touch
    // Init touch
    private void initTouch() {
        // Login
        UI.click(this.viewManager.loginButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                loginTouch();
            }
        }, true);

        // Logout
        UI.click(this.viewManager.logoutView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                logoutTouch();
            }
        }, true);

        // Edit profile
        UI.click(this.viewManager.editProfileView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                editProfileTouch();
            }
        }, true);

        // Delete profile
        UI.click(this.viewManager.deleteProfileView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                // Tapping only opens a confirmation. The request starts only from the positive
                // button.
                FirebaseModel.shared().sendAnalytics(getContext(), "w_profile_delete_tap", null);
                new AlertDialog.Builder(MyApplication.context)
                        .setTitle(R.string.warning)
                        .setMessage(R.string.delete_profile_confirm_explain)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Nothing
                            }
                        })
                        .setPositiveButton(R.string.delete_profile_confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A separate analytics event marks the confirmation, distinct from
                                // the first tap.
                                FirebaseModel.shared().sendAnalytics(getContext(), "w_profile_delete_confirm_tap", null);
                                deleteRequest();
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        }, true);
    }

    //MARK: - Observers
    private BroadcastReceiver purchaseSuccessObserver = new BroadcastReceiver() {
        // Unlike fillData, this checks only that an expiration date exists, not isPremiumActive,
        // and it leaves the label unchanged when the date is null.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fill label
            Date date = PremiumModel.shared().premiumDateExpiration();
            if (date != null)
                viewManager.userInfoLabel.setText(getResources().getString(R.string.premium_count_days) + ": " + Utils.shared().getDatesBetween(Utils.shared().getCurrentDate(), date));
        }
    };
}
