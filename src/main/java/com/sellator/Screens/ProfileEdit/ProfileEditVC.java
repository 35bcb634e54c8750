/*
 * Lets a signed-in user change name, email and password. onCreateView builds the ProfileEditV,
 * wires the save button and pre-fills name and email from the stored profile. A tap logs an
 * analytics event and calls saveRequest, which runs checkToken first and only inside its callback
 * sends all five field values through UpdateProfileRequester. On success the returned profile
 * replaces the stored one, and a dialog's OK navigates back. isRequestInProgress, inherited from
 * BaseVC, blocks a second request until success or failure clears it.
 */
package com.sellator.Screens.ProfileEdit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.ProfileModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.ServerAPI.Dto.ProfileDto;
import com.sellator.ServerAPI.Requesters.UpdateProfileRequester;
import com.sellator.UI;

import retrofit2.Call;

/**
 * Profile edit screen for a signed-in user: name, email and password. The saved profile is stored
 * locally and the screen returns to the profile after the success dialog.
 */
public class ProfileEditVC extends BaseVC {

    //MARK: Fields
    private ProfileEditV viewManager;

    //MARK: Methods
    public ProfileEditVC() {
        // setRetainInstance keeps this fragment object, and so its fields, across configuration
        // changes, while onCreateView rebuilds the view each time.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        ((MainActivity) getActivity()).setTitle(true, R.string.edit_profile);

        View view = inflater.inflate(R.layout.vc_profile_edit, container, false);
        viewManager = new ProfileEditV(view);
        initTouch();

        // This has to run after the view manager exists. Because the fields start from the stored
        // profile, a name or email the user leaves untouched is sent unchanged.
        fillData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back arrow is shown only while the screen is resumed, and onPause removes it again
        // together with the keyboard.
        showBackArrow();
    }

    @Override
    public void onPause(){
        super.onPause();
        hideBackArrow();
        hideKeyboard();
    }

    //MARK: Private methods
    private void fillData() {
        viewManager.nameTextField.setText(ProfileModel.shared().user().name);
        viewManager.emailTextField.setText(ProfileModel.shared().user().email);
    }

    //MARK: Server API
    private void saveRequest() {
        checkToken(new BaseDelegate.Completion() {
            @Override
            public void completion() {
                // The guard sits after the token check, so two quick taps can both reach this
                // point, but the second finds the flag set and returns.
                if (isRequestInProgress) return;
                isRequestInProgress = true;

                new UpdateProfileRequester(viewManager.nameTextField.getText().toString(),
                        viewManager.emailTextField.getText().toString(),
                        viewManager.passwordTextField.getText().toString(),
                        viewManager.passwordNewTextField.getText().toString(),
                        viewManager.passwordConfirmationTextField.getText().toString()) {
                    @Override
                    public void success(ProfileDto profileDto) {
                        isRequestInProgress = false;
                        hideKeyboard();
                        // This stores the profile the server sent back, not the typed values, so
                        // the profile screen shows what the server accepted.
                        ProfileModel.shared().save(profileDto);

                        // The dialog cannot be cancelled, so its OK button is the only way out,
                        // and that button leaves the screen.
                        new AlertDialog.Builder(MyApplication.context)
                                .setTitle(R.string.success)
                                .setMessage(R.string.account_profile_edit_success)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        goBack();
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                    @Override
                    public void failure(String message) {
                        super.failure(message);
                        isRequestInProgress = false;
                    }
                    @Override
                    public void completionTask(Call task) {
                        // The in-flight call is added to the tasks list inherited from BaseVC.
                        tasks.add(task);
                    }
                }.doRequest();
            }
        });
    }

    //MARK: Touch
    private void initTouch() {
        UI.click(viewManager.saveButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                saveTouch();
            }
        },true);
    }

    private void saveTouch() {
        FirebaseModel.shared().sendAnalytics(getContext(), "w_profile_edit_save_tap", null);

        saveRequest();
    }
}
