/*
 * Runs the feedback screen: it inflates the layout, hands it to FeedbackV, prefills and locks the
 * name and email fields for a signed-in user, and sends the form when the send button is tapped. A
 * tap logs an analytics event and then calls sendRequest. That method uses the inherited
 * isRequestInProgress flag so only one request runs at a time. On success it clears the form and
 * fills it again, and on failure it only releases the flag. The back arrow is shown while the
 * screen is resumed and hidden again on pause.
 */
package com.sellator.Screens.Feedback;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaredrummler.android.device.DeviceName;
import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.ProfileModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.ServerAPI.Dto.MessageDto;
import com.sellator.ServerAPI.Requesters.SendFeedbackRequester;
import com.sellator.UI;
import com.sellator.Utils.Utils;

import retrofit2.Call;

public class FeedbackVC extends BaseVC {

    //MARK: Fields
    private FeedbackV viewManager;

    //MARK: Methods
    public FeedbackVC() {
        // Keeps this fragment instance across configuration changes, so the fields survive while
        // onCreateView runs again with a fresh view.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        ((MainActivity) getActivity()).setTitle(true, R.string.feedback);

        View view = inflater.inflate(R.layout.vc_feedback, container, false);
        // Must run before initTouch and fillData, since both reach the widgets through
        // viewManager.
        viewManager = new FeedbackV(view);
        initTouch();

        fillData();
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
        // Hiding the arrow and the keyboard on pause undoes what onResume and text entry left
        // behind before another screen takes over.
        hideBackArrow();
        hideKeyboard();
    }

    //MARK: Private methods
    private void fillData() {
        // Only a signed-in user gets the prefill; fields are disabled so the name and email sent
        // match the profile, while guests type their own.
        if (CommonModel.shared().authorized())
        {
            viewManager.nameTextField.setText(ProfileModel.shared().user().name);
            viewManager.emailTextField.setText(ProfileModel.shared().user().email);
            viewManager.nameTextField.setEnabled(false);
            viewManager.emailTextField.setEnabled(false);
        }
    }

    //MARK: Server API
    private void sendRequest() {
        // Drops taps while a request is pending; the flag is cleared only in success or failure,
        // so a request that never calls back blocks any further sends.
        if (isRequestInProgress) return;
        isRequestInProgress = true;

        String appVersion = Utils.shared().getCurrentVersion();
        String androidVersion = Build.VERSION.RELEASE;
        String deviseName = DeviceName.getDeviceName();

        // Device details travel as a separate block rather than inside the user's text; e.g.
        // version 1.0 on Android 11 gives "app version: 1.0\n devise model: <device name>\n
        // Android: 11\n".
        String messageAdd = "app version: " + appVersion + "\n devise model: " + deviseName + "\n Android: " + androidVersion + "\n";

        new SendFeedbackRequester(viewManager.subjectTextField.getText().toString(),
                viewManager.messageTextView.getText().toString(),
                viewManager.nameTextField.getText().toString(),
                viewManager.emailTextField.getText().toString(),
                messageAdd) {
            @Override
            public void success(MessageDto messageDto) {
                isRequestInProgress = false;
                hideKeyboard();
                // clearData empties every field and then calls fillData, so a signed-in user's
                // locked name and email come back while subject and message stay empty.
                clearData();
                Toast.makeText(MyApplication.context, messageDto.message, Toast.LENGTH_LONG).show();
            }
            @Override
            public void failure(String message) {
                super.failure(message);
                // Clearing the flag after the base failure handling lets the user tap send again
                // with the text they already typed.
                isRequestInProgress = false;
            }
            @Override
            public void completionTask(Call task) {
                // Keeps the call handle in tasks, which the base controller owns.
                tasks.add(task);
            }
        }.doRequest();
    }

    //MARK: Utils methods
    private void clearData() {
        viewManager.nameTextField.setText("");
        viewManager.emailTextField.setText("");
        viewManager.subjectTextField.setText("");
        viewManager.messageTextView.setText("");

        fillData();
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
        // The event is logged on every tap, including taps that sendRequest then drops because a
        // request is already running.
        FirebaseModel.shared().sendAnalytics(getContext(), "w_feedback_send_tap", null);

        sendRequest();
    }
}
