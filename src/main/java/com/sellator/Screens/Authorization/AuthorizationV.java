/*
 * Holds the widgets of the sign-in layout and styles them on construction. initViews finds the
 * email and password fields, four buttons, a label, two plain views and two images. It then groups
 * them into lists so initStyle can style each group with one UI call. The views get rounded
 * snow-coloured backgrounds and the images and text fields get grey colours. The two sign-in
 * buttons are filled green, while registration and password recovery become transparent buttons
 * with green text.
 */
package com.sellator.Screens.Authorization;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellator.R;
import com.sellator.UI;

import java.util.Arrays;
import java.util.List;

public class AuthorizationV {

    public EditText emailTextField;
    public EditText passwordTextField;

    public Button authorizeButton;
    public Button authorizeByGoogleButton;
    public Button registrationButton;
    public Button forgotPasswordButton;

    private TextView label1;

    private View view1;
    private View view2;

    private ImageView image1;
    private ImageView image2;

    private View view;

    public List<View> views;
    public List<ImageView> images;
    public List<Button> buttonsMain;
    public List<Button> buttonsSecond;
    public List<EditText> textFields;

    public AuthorizationV(View view) {
        this.view = view;

        initViews();
        initStyle();
    }

    private void initViews() {
        emailTextField = view.findViewById(R.id.emailTextField);
        passwordTextField = view.findViewById(R.id.passwordTextField);

        authorizeButton = view.findViewById(R.id.authorizeButton);
        authorizeByGoogleButton = view.findViewById(R.id.authorizeByGoogleButton);
        registrationButton = view.findViewById(R.id.registrationButton);
        forgotPasswordButton = view.findViewById(R.id.forgotPasswordButton);

        label1 = view.findViewById(R.id.label1);

        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);

        image1 = view.findViewById(R.id.image1);
        image2 = view.findViewById(R.id.image2);

        // The lists are built only after every findViewById above, so each holds the looked-up
        // widgets. Arrays.asList returns fixed-size lists, so adding to or removing from these
        // public fields throws.
        views = Arrays.asList(view1, view2);
        images = Arrays.asList(image1, image2);
        textFields = Arrays.asList(emailTextField, passwordTextField);
        buttonsMain = Arrays.asList(authorizeButton, authorizeByGoogleButton);
        buttonsSecond = Arrays.asList(registrationButton, forgotPasswordButton);
    }

    private void initStyle() {
        UI.viewsStyle(views, R.color.colorSnow, 25.0f);
        UI.imagesColor(images, R.color.c797979);

        UI.textFieldsColor(textFields, R.color.c797979, R.color.cA9A9A9);

        UI.buttonsStyle(buttonsMain, R.color.c6ED78F, R.color.colorSnow, 20.0f);
        // Radius 0 and a transparent fill make these two buttons look like text links next to the
        // rounded main buttons.
        UI.buttonsStyle(buttonsSecond, R.color.transparent, R.color.c6ED78F, 0.0f);

        UI.textColor(label1, R.color.colorGreyDark);
    }

}
