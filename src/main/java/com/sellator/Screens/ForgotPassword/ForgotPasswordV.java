/*
 * Finds the email field, send button, one boxed view and one icon of the password-reset layout and
 * styles them when constructed. Single-widget lists let the list-based style helpers shared with
 * the other screens be reused here.
 */
package com.sellator.Screens.ForgotPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.sellator.R;
import com.sellator.UI;

import java.util.Arrays;
import java.util.List;

public class ForgotPasswordV {

    //MARK: Fields
    private View view;
    public EditText emailTextField;
    public Button sendButton;

    public List<View> views;
    public List<ImageView> images;
    public List<EditText> textFields;

    private View view1;
    private ImageView image1;

    //MARK: Methods
    public ForgotPasswordV(View view) {
        this.view = view;

        initViews();
        initStyle();
    }

    private void initViews() {
        emailTextField = view.findViewById(R.id.emailTextField);
        sendButton = view.findViewById(R.id.sendButton);

        view1 = view.findViewById(R.id.view1);
        image1 = view.findViewById(R.id.image1);
        // Each list has one element only because the helpers take lists; adding another boxed
        // field means adding it here.
        views = Arrays.asList(view1);
        images = Arrays.asList(image1);
        textFields = Arrays.asList(emailTextField);
    }

    /**
     * Runs after initViews, because the lists it passes are built there.
     */
    private void initStyle() {
        UI.viewsStyle(views, R.color.colorSnow, 25.0f);
        UI.imagesColor(images, R.color.c797979);
        UI.textFieldsColor(textFields, R.color.c797979, R.color.cA9A9A9);
        UI.buttonStyle(sendButton, R.color.c6ED78F, R.color.colorSnow, 20.0f);
    }
}
