/*
 * Base fragment for the app's screens. It provides navigation, keyboard, sharing and action-bar
 * helpers, plus a token-checked path for server calls. Requesters register their Call objects in
 * tasks through completionTask, and onPause cancels everything in that list. checkToken gates
 * authorized work: it refreshes an expired access token once, makes other callers poll until that
 * refresh ends, and then runs their completion. purchase and sendTrainersToServer are built on
 * checkToken, and onCreate starts loading the downloading ad when none is ready.
 */
package com.sellator.Controllers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sellator.Activities.MainActivity;
import com.sellator.Managers.AdMobManager;
import com.sellator.Managers.IAPManager;
import com.sellator.Models.CommonModel;
import com.sellator.Models.ProfileModel;
import com.sellator.Models.TrainersModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Realm.ProfileDB;
import com.sellator.Screens.Alphabet.AlphabetVC;
import com.sellator.Screens.AlphabetType.AlphabetTypeVC;
import com.sellator.Screens.Authorization.AuthorizationVC;
import com.sellator.Screens.DrawSymbolsVC;
import com.sellator.Screens.DrawTypeVC;
import com.sellator.Screens.DrawingVC;
import com.sellator.Screens.Feedback.FeedbackVC;
import com.sellator.Screens.ForgotPassword.ForgotPasswordVC;
import com.sellator.Screens.InternetLinkVC;
import com.sellator.Screens.MenuVC;
import com.sellator.Screens.Premium.PremiumVC;
import com.sellator.Screens.ProfileEdit.ProfileEditVC;
import com.sellator.Screens.Registration.RegistrationVC;
import com.sellator.Screens.SettingsVC;
import com.sellator.Screens.TrainerConstructor.TrainerConstructorVC;
import com.sellator.Screens.TrainerGameVC;
import com.sellator.Screens.TrainerTestVC;
import com.sellator.Screens.TrainerTypeVC;
import com.sellator.ServerAPI.Dto.AccessTokenDto;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Dto.SuccessDto;
import com.sellator.ServerAPI.Requesters.BaseRequester;
import com.sellator.ServerAPI.Requesters.CheckConnectionRequester;
import com.sellator.ServerAPI.Requesters.RefreshAccessTokenRequester;
import com.sellator.ServerAPI.Requesters.SendTrainersRequester;
import com.sellator.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BaseVC extends Fragment {
    /**
     * Filled by each requester's completionTask callback in this class and its subclasses; onPause
     * passes the list to BaseRequester.cancelTasks.
     */
    public List<Call>               tasks = new ArrayList<>();
    /**
     * Stops purchase from starting a second connection check while one is pending; both success
     * and failure of that check reset it.
     */
    public boolean                  isRequestInProgress = false;
    /**
     * This is a per-instance field, so it only deduplicates refreshes started by this fragment;
     * waiters in completeRefreshToken poll it.
     */
    private boolean                 isRefreshTokenInProgress = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A load starts when there is no banner view yet or the last load was not recorded as
        // successful, so each new screen retries a failed load.
        if (AdMobManager.shared().adDownloadingBannerView == null || !AdMobManager.shared().isAdDownloadingBannerLoadSuccess) {
            AdMobManager.shared().loadDownloadingAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        BaseRequester.cancelTasks(tasks);
    }

    public void goTo(MyApplication.Screen screen) {
        // getActivity() must be non-null here, so goTo only works while the fragment is attached.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        BaseVC baseVC = new BaseVC();
        String tag = "";

        switch (screen) {
            case alphabet:
                baseVC = new AlphabetVC();
                tag = "alphabet";
                break;
            case alphabetType:
                baseVC = new AlphabetTypeVC();
                tag = "alphabetType";
                break;
            case drawing:
                baseVC = new DrawingVC();
                tag = "drawing";
                break;
            case drawType:
                baseVC = new DrawTypeVC();
                tag = "drawType";
                break;
            case drawSymbols:
                baseVC = new DrawSymbolsVC();
                tag = "drawSymbols";
                break;
            case internetLink:
                baseVC = new InternetLinkVC();
                tag = "internetLink";
                break;
            case premium:
                baseVC = new PremiumVC();
                tag = "premium";
                break;
            case feedback:
                baseVC = new FeedbackVC();
                tag = "feedback";
                break;
            case registration:
                baseVC = new RegistrationVC();
                tag = "registration";
                break;
            case authorization:
                baseVC = new AuthorizationVC();
                tag = "authorization";
                break;
            case forgotPassword:
                baseVC = new ForgotPasswordVC();
                tag = "forgotPassword";
                break;
            case menu:
                baseVC = new MenuVC();
                tag = "menu";
                break;
            case settings:
                baseVC = new SettingsVC();
                tag = "settings";
                break;
            case profileEdit:
                baseVC = new ProfileEditVC();
                tag = "profileEdit";
                break;
            case trainerType:
                baseVC = new TrainerTypeVC();
                tag = "trainerType";
                break;
            case trainerTest:
                baseVC = new TrainerTestVC();
                tag = "trainerTest";
                break;
            case trainerGame:
                baseVC = new TrainerGameVC();
                tag = "trainerGame";
                break;
            case trainerConstructor:
                baseVC = new TrainerConstructorVC();
                tag = "trainerConstructor";
                break;
        }

        // replace swaps the fragment shown in R.id.content, and addToBackStack with the screen tag
        // lets goBack's popBackStack return to the previous screen.
        fragmentTransaction.replace(R.id.content, baseVC);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();

        // Nothing is hidden when no view in the activity has focus, because the window token comes
        // from the focused view.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void share(String message) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser makes the system show an app picker titled with share_info each time,
        // rather than sending the text straight to a default handler.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_info)));
    }

    public void goBack() {
        // Pops the most recent back-stack entry pushed by goTo, using the manager this fragment
        // was added through.
        getFragmentManager().popBackStack();
    }

    public void checkToken(final BaseDelegate.Completion delegate) {
        ProfileDB profileDB = ProfileModel.shared().user();

        // Both timestamps are truncated to int before comparing. With expiration 1000 and now
        // 1005, the token counts as expired and a refresh starts; if they are equal, the token
        // counts as valid. With no stored profile there is no refresh, and the completion runs at
        // once.
        if (profileDB != null && profileDB.accessTokenExpiration.intValue() < Utils.shared().getCurrentTimeStamp().intValue()) {
            // Only the first caller starts a refresh. Later callers during that refresh wait in
            // completeRefreshToken instead of sending a second request with the same refresh
            // token.
            if (!isRefreshTokenInProgress) {
                isRefreshTokenInProgress = true;
                callRequesterRefreshToken(profileDB.refreshToken, delegate);
            } else {
                completeRefreshToken(delegate);
            }
        } else {
            delegate.completion();
        }
    }

    private void callRequesterRefreshToken(String refreshToken, final BaseDelegate.Completion delegate) {
        RefreshAccessTokenRequester refreshAccessTokenRequester = new RefreshAccessTokenRequester(refreshToken) {
            @Override
            public void success(AccessTokenDto response) {
                // The new token is stored before the flag is cleared, so callers polling the flag
                // resume only after the token is saved.
                ProfileModel.shared().updateToken(response);
                isRefreshTokenInProgress = false;
                delegate.completion();
            }

            @Override
            public void failure(String message) {
                // Clearing the flag on failure also releases any waiting callers, whose
                // completions then run without a new token. This request's own delegate is not
                // called on this path.
                isRefreshTokenInProgress = false;

                // The dialog cannot be cancelled, so the user must press OK, which calls Utils
                // logout.
                new AlertDialog.Builder(MyApplication.context)
                        .setTitle(R.string.warning)
                        .setMessage(R.string.authorize_again)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Utils.shared().logout();
                            }
                        })
                        .setCancelable(false)
                        .show();
            }

            @Override
            public void completionTask(Call call) {
                tasks.add(call);
            }
        };

        refreshAccessTokenRequester.doRequest();
    }

    private void completeRefreshToken(final BaseDelegate.Completion delegate) {
        // Checks every 200 ms on the calling thread's looper, reposting itself while
        // isRefreshTokenInProgress is true, then runs the completion once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRefreshTokenInProgress) {
                    completeRefreshToken(delegate);
                } else {
                    delegate.completion();
                }
            }
        }, 200);
    }

    /**
     * The cast requires the host activity to be MainActivity with a support action bar set.
     */
    public void showBackArrow() {
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((MainActivity)getActivity()).setBackArrowColor();
    }

    public void hideBackArrow() {
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    public void purchase(final IAPManager.IAPProduct.Identifier identifier) {
        // Authorized users go through a token check and a server connection check before the store
        // purchase; users who are not authorized go straight to the store.
        if (CommonModel.shared().authorized()) {
            checkToken(new BaseDelegate.Completion() {
                @Override
                public void completion() {
                    // Ignores new requests while an earlier connection check is pending, so this
                    // screen runs one purchase flow at a time.
                    if (isRequestInProgress) {
                        return;
                    }

                    isRequestInProgress = true;

                    CheckConnectionRequester checkConnectionRequester = new CheckConnectionRequester(true) {
                        @Override
                        public void success(MessageDto response) {
                            isRequestInProgress = false;

                            // If IAPManager.access is false, a short toast is shown instead of
                            // starting the purchase.
                            if (IAPManager.shared().access) {
                                IAPManager.shared().purchase(identifier);
                            } else {
                                Toast.makeText(MyApplication.context, R.string.purchases_disable_on_device, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void failure(String message) {
                            // super.failure runs the requester's default failure handling before
                            // the guard is reset.
                            super.failure(message);

                            isRequestInProgress = false;
                        }

                        @Override
                        public void completionTask(Call call) {
                            tasks.add(call);
                        }
                    };

                    checkConnectionRequester.doRequest();
                }
            });
        } else {
            if (IAPManager.shared().access) {
                IAPManager.shared().purchase(identifier);
            } else {
                Toast.makeText(MyApplication.context, R.string.purchases_disable_on_device, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void sendTrainersToServer() {
        if (!CommonModel.shared().authorized()) { return; }
        // The stored-on-server flag is set only on success, so a failed send is retried on the
        // next call. Trainers already stored skip the token check entirely.
        if (TrainersModel.shared().isStoredOnServer()) { return; }

        checkToken(new BaseDelegate.Completion() {
            @Override
            public void completion() {
                SendTrainersRequester sendTrainersRequester = new SendTrainersRequester() {
                    @Override
                    public void success(SuccessDto response) {
                        TrainersModel.shared().setIsStoredOnServer(true);
                    }
                };

                sendTrainersRequester.doRequest();
            }
        });
    }
}
