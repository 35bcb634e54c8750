/*
 * Sign-in screen offering email-and-password login and Google sign-in, with links to registration
 * and password recovery. Each button tap, wired through UI.click, logs an analytics event. The tap
 * then starts a LoginRequester call, launches the Google sign-in activity or navigates to another
 * screen. The Google flow returns through onActivityResult, which extracts the account's ID token
 * and email and sends them in a Google-type LoginRequester call. Both login paths share the
 * inherited isRequestInProgress flag, so only one request runs at a time. Both end in
 * completeLogin, which stores the profile, refreshes related models and shows a dialog that leads
 * back.
 */
package com.sellator.Screens.Authorization;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.PremiumOfflineDaysModel;
import com.sellator.Models.ProfileModel;
import com.sellator.Models.TrainersModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.AuthorizationDelegate;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Screens.Registration.RegistrationVC;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.ServerAPI.Requesters.LoginRequester;
import com.sellator.UI;
import com.sellator.Utils.Utils;

import retrofit2.Call;

public class AuthorizationVC extends BaseVC implements AuthorizationDelegate {

    private AuthorizationV viewManager;

    private GoogleSignInClient googleSignInClient;

    /**
     * Filled from the signed-in Google account in handleGoogleSignInResult and read by
     * googleRequest; empty until a Google sign-in succeeds.
     */
    private String googleToken = "";
    private String googleEmail = "";
    /**
     * Request code that ties startActivityForResult to the matching branch in onActivityResult;
     * results with any other code are ignored there.
     */
    private Integer RC_SIGN_IN = 77;

    public AuthorizationVC() {
        setRetainInstance(true); // сохранение данных после пересоздания
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setTitle(true, R.string.sign_in);

        View view = inflater.inflate(R.layout.vc_authorization, container, false);
        viewManager = new AuthorizationV(view);

        initTouch();
        // The client is created when the view is built, before any tap can reach
        // authorizeByGoogleTouch, which uses it.
        initGoogleSignIn();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        showBackArrow();
    }

    @Override
    public void onPause() {
        super.onPause();

        hideBackArrow();
        // Hiding the keyboard on pause keeps it from staying open over the next screen.
        hideKeyboard();
    }

    //~~~ GoogleSignIn

    private void initGoogleSignIn() {
        String serverKey = "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com";

        // Requesting the ID token for this server client ID and the email is what makes both
        // values available on the account in handleGoogleSignInResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverKey)
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(MyApplication.context, gso);
    }

    //~~~ Requests

    private void nativeRequest() {
        // Drops repeated taps while a login call is pending; success and failure both reset the
        // flag, so a failed attempt can be retried.
        if (isRequestInProgress) return;
        isRequestInProgress = true;

        // Field text is read at tap time. The fourth argument is null here, whereas googleRequest
        // passes the Google token in that position.
        new LoginRequester(LoginRequester.Via.custom, viewManager.emailTextField.getText().toString(), viewManager.passwordTextField.getText().toString(), null) {

            @Override
            public void success(ProfileDto profileDto) {
                isRequestInProgress = false;

                completeLogin(profileDto);
            }

            @Override
            public void failure(String message) {
                // Calling super keeps LoginRequester's own failure handling before the flag is
                // cleared.
                super.failure(message);

                isRequestInProgress = false;
            }

            @Override
            public void completionTask(Call task) {
                // Each call is recorded in the inherited tasks list.
                tasks.add(task);
            }
        }.doRequest();
    }

    private void googleRequest() {
        if (isRequestInProgress) return;
        isRequestInProgress = true;

        // Passes null for the password and the Google ID token instead, pairing it with the Google
        // email.
        new LoginRequester(LoginRequester.Via.google, googleEmail, null, googleToken) {

            @Override
            public void success(ProfileDto profileDto) {
                isRequestInProgress = false;

                completeLogin(profileDto);
            }

            @Override
            public void failure(String message) {
                super.failure(message);

                isRequestInProgress = false;
            }

            @Override
            public void completionTask(Call task) {
                tasks.add(task);
            }
        }.doRequest();
    }

    //~~~ Touchs

    private void initTouch() {
        UI.click(viewManager.authorizeButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                authorizeTouch();
            }
        }, true);

        UI.click(viewManager.authorizeByGoogleButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                authorizeByGoogleTouch();
            }
        }, true);

        UI.click(viewManager.registrationButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                registrationTouch();
            }
        }, true);

        UI.click(viewManager.forgotPasswordButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                forgotPasswordTouch();
            }
        }, true);
    }

    private void authorizeTouch() {
        FirebaseModel.shared().sendAnalytics(getContext(), "w_authorization_native_signin_tap", null);

        nativeRequest();
    }

    private void authorizeByGoogleTouch() {
        FirebaseModel.shared().sendAnalytics(getContext(), "w_authorization_google_signin_tap", null);

        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The outcome arrives in onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void registrationTouch() {
        FirebaseModel.shared().sendAnalytics(getContext(), "w_authorization_registration_tap", null);

        // Sets this screen as RegistrationVC's static AuthorizationDelegate; completeLogin below
        // implements that interface.
        RegistrationVC.authorizationDelegate = this;
        goTo(MyApplication.Screen.registration);
    }

    private void forgotPasswordTouch() {
        FirebaseModel.shared().sendAnalytics(getContext(), "w_authorization_forgot_password_tap", null);

        goTo(MyApplication.Screen.forgotPassword);
    }

    //~~~ Events

    @Override
    public void onActivityResult(int  requestCode, int  resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // getSignedInAccountFromIntent wraps the returned intent in a task. A failed or
            // cancelled sign-in surfaces as an ApiException when the result is read.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
    }

    //~~~ Results

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult(ApiException.class) rethrows a failed sign-in as ApiException, so the
            // catch covers failure and cancellation. On success, token and email are stored before
            // googleRequest reads them.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            googleToken = account.getIdToken();
            googleEmail = account.getEmail();

            googleRequest();
        } catch (ApiException e) {
            FirebaseModel.shared().sendAnalytics(getContext(), "w_authorization_google_signin_error", null);

            Toast.makeText(getContext(), R.string.try_later, Toast.LENGTH_LONG).show();

            // The status code is logged so a failed sign-in can be told apart from a cancelled
            // one.
            Log.w("~~~SignInGoogle", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    //~~~ Delegates

    @Override
    public void completeLogin(ProfileDto profileDto) {
        // Shared by both login paths and by the registration screen through the delegate. Every
        // step below takes its data from the same profileDto, starting with the authorized flag
        // and user id.
        CommonModel.shared().setAuthorized(true);
        CommonModel.shared().setAuthorizedUserID(profileDto.uuid);

        hideKeyboard();

        ProfileModel.shared().save(profileDto);
        PremiumModel.shared().updatePremiumDateExpiration(profileDto.premiumDateExpiration);
        // Offline premium days are cleared after the server's premium expiration date has been
        // applied.
        PremiumOfflineDaysModel.shared().deleteAll();
        TrainersModel.shared().updateDataFromServer(profileDto);

        Utils.shared().sendToken();

        // The dialog is not cancelable, so only the OK button dismisses it, and that press calls
        // goBack to leave the sign-in screen.
        new AlertDialog
                .Builder(MyApplication.context)
                .setTitle(R.string.success)
                .setMessage(MyApplication.context.getString(R.string.authorized_success))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goBack();
                    }
                })
                .setCancelable(false)
                .show();
    }

}
