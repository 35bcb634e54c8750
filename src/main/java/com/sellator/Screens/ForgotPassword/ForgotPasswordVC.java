/*
 * Runs the password-reset screen: it inflates the layout, builds ForgotPasswordV and wires the
 * send button. A tap logs an analytics event and sends the typed email through
 * ForgotPasswordRequester. The inherited isRequestInProgress flag blocks a second request while
 * one is pending. On success a dialog shows the server message, and its OK button returns to the
 * previous screen. On failure the base handling runs and the flag is released so the user can
 * retry.
 */
package com.sellator.Screens.ForgotPassword;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.FirebaseModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Requesters.ForgotPasswordRequester;
import com.sellator.UI;

import retrofit2.Call;

public class ForgotPasswordVC extends BaseVC {

    //MARK: Fields
    private ForgotPasswordV viewManager;

    //MARK: Methods
    public ForgotPasswordVC() {
        // Keeps this instance across configuration changes; onCreateView still rebuilds the view
        // manager each time.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        ((MainActivity) getActivity()).setTitle(true, R.string.forgot_password);
        View view = inflater.inflate(R.layout.vc_forgot_password, container, false);
        viewManager = new ForgotPasswordV(view);
        initTouch();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showBackArrow();
    }

    @Override
    public void onPause(){
        super.onPause();
        hideBackArrow();
        hideKeyboard();
    }

    //MARK: Server API
    private void sendRequest() {
        // A second tap while a request is pending returns at once, so only one reset request is in
        // flight.
        if (isRequestInProgress) return;
        isRequestInProgress = true;

        // The email is sent as typed, with no check here for empty or malformed input.
        new ForgotPasswordRequester(viewManager.emailTextField.getText().toString()) {
            @Override
            public void success(MessageDto messageDto) {
                // The flag is cleared before the dialog opens, although goBack is what normally
                // ends the screen.
                isRequestInProgress = false;

                new AlertDialog.Builder(MyApplication.context)
                        .setTitle(R.string.success)
                        .setMessage(messageDto.message)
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
                tasks.add(task);
            }
        }.doRequest();
    }

    //MARK: Touch
    private void initTouch() {
        UI.click(viewManager.sendButton, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                sendTouch();
            }
        },true);
    }

    private void sendTouch() {
        // Logged on every tap, even when sendRequest then returns early because a request is
        // pending.
        FirebaseModel.shared().sendAnalytics(getContext(), "w_forgot_password_tap_send", null);

        sendRequest();
    }
}
