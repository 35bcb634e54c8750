/*
 * Holds the widgets of the feedback form and gives them their look: the constructor finds each
 * widget in the inflated layout and then styles it. The controller reads and writes the public
 * fields directly, while the private lists group widgets so each style helper can handle a set at
 * once. The lists are built in initViews, and initStyle then passes them to the style helpers, so
 * the two calls must run in that order.
 */
package com.sellator.Screens.Feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellator.R;
import com.sellator.UI;

import java.util.Arrays;
import java.util.List;

public class FeedbackV {

    //MARK: Fields
    private View view;
    public EditText nameTextField;
    public EditText subjectTextField;
    public EditText emailTextField;
    public RelativeLayout messageView;
    public EditText messageTextView;
    public TextView messageTitleLable;
    public Button sendButton;

    private View view1;
    private View view2;
    private View view3;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    /**
     * Holds view1 to view3 plus messageView, so the message box gets the same background and 25.0f
     * corner value as the other boxes.
     */
    private List<View> views;
    private List<ImageView> images;
    /**
     * Holds the name, subject and email fields; messageTextView is left out, so it does not get
     * the text field colors.
     */
    private List<EditText> textFields;

    //MARK: Methods
    public FeedbackV(View view) {
        this.view = view;

        // Must come before initStyle, because initStyle reads views, images and textFields, which
        // are still null until this runs.
        initViews();
        initStyle();
    }

    private void initViews() {
        nameTextField = view.findViewById(R.id.nameTextField);
        subjectTextField = view.findViewById(R.id.subjectTextField);
        emailTextField = view.findViewById(R.id.emailTextField);
        messageTextView = view.findViewById(R.id.messageTextView);
        messageTitleLable = view.findViewById(R.id.messageTitleLable);
        messageView = view.findViewById(R.id.messageView);
        sendButton = view.findViewById(R.id.sendButton);

        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        image1 = view.findViewById(R.id.image1);
        image2 = view.findViewById(R.id.image2);
        image3 = view.findViewById(R.id.image3);
        views = Arrays.asList(view1, view2, view3, messageView);
        images = Arrays.asList(image1, image2, image3);
        textFields = Arrays.asList(nameTextField, subjectTextField, emailTextField);
    }

    private void initStyle() {
        UI.viewsStyle(views, R.color.colorSnow, 25.0f);
        UI.imagesColor(images, R.color.c797979);
        // Passes two color resources for the text fields; the helper decides how each color is
        // applied.
        UI.textFieldsColor(textFields, R.color.c797979, R.color.cA9A9A9);
        UI.buttonStyle(sendButton, R.color.c6ED78F, R.color.colorSnow, 20.0f);
        UI.textColor(messageTitleLable, R.color.colorGreyDark);
    }
}
