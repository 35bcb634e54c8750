/*
 * Collects name, email, password and confirmation, and sends them with RegistrationRequester after
 * the register button is tapped and an analytics event is logged. Unlike the profile edit, no
 * token check runs before the request. On success the screen closes and the returned profile goes
 * to the static authorizationDelegate. On failure the base requester's handling runs and the form
 * stays open for another try.
 */
package com.sellator.Screens.Registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.FirebaseModel;
import com.sellator.Protocols.AuthorizationDelegate;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.ServerAPI.Requesters.RegistrationRequester;
import com.sellator.UI;

import retrofit2.Call;

/**
 * Registration screen. AuthorizationVC sets authorizationDelegate before opening it; a new account
 * is handed back to it and signed in there.
 */
public class RegistrationVC extends BaseVC {

    /**
     * The field is static, so it outlives any one instance, and it must be set before a
     * registration succeeds because success calls it.
     */
    public static AuthorizationDelegate authorizationDelegate;

    private RegistrationV viewManager;

    public RegistrationVC() {
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setTitle(true, R.string.create_account);

        View view = inflater.inflate(R.layout.vc_registration, container, false);
        viewManager = new RegistrationV(view);

        initTouch();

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
        hideKeyboard();
    }

    //~~~ Requests

    private void registrationRequest() {
        // This stops a second request while the first is still out; both success and failure clear
        // the flag.
        if (isRequestInProgress) return;
        isRequestInProgress = true;

        new RegistrationRequester(viewManager.nameTextField.getText().toString(),
                viewManager.emailTextField.getText().toString(),
                viewManager.passwordTextField.getText().toString(),
                viewManager.passwordConfirmationTextField.getText().toString()) {

            @Override
            public void success(ProfileDto profileDto) {
                isRequestInProgress = false;

                // Back on the sign-in screen, completeLogin stores the account and its OK returns
                // to the profile.
                goBack();
                authorizationDelegate.completeLogin(profileDto);
            }

            @Override
            public void failure(String message) {
                // The base failure handling runs first, and the flag is then cleared so the user
                // can correct the form and resubmit. In the registration test, a mismatched
                // confirmation ends here as a toast with the form still shown.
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
        UI.click(viewManager.registrationButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                registrationTouch();
            }
        }, true);
    }

    private void registrationTouch() {
        FirebaseModel.shared().sendAnalytics(getContext(), "w_registration_registration_tap", null);

        registrationRequest();
    }

}
