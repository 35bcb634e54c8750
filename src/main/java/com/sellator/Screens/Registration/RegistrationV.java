/*
 * Binds the registration form's four text fields, register button and four backing views from the
 * inflated root, then styles them the same way the profile-edit form is styled. initViews runs
 * before initStyle because styling uses the views and textFields lists built during lookup.
 * RegistrationVC reads the public fields directly when it sends the request.
 */
package com.sellator.Screens.Registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sellator.R;
import com.sellator.UI;

import java.util.Arrays;
import java.util.List;

/**
 * Looks up the registration form's views and styles them once, in the constructor.
 */
public class RegistrationV {

    public EditText nameTextField;
    public EditText emailTextField;
    public EditText passwordTextField;
    public EditText passwordConfirmationTextField;

    public Button registrationButton;

    private View view1;
    private View view2;
    private View view3;
    private View view4;

    private View view;

    public List<View> views;
    public List<EditText> textFields;

    public RegistrationV(View view) {
        // Every id looked up below must exist in this root, because findViewById answers null
        // otherwise.
        this.view = view;

        initViews();
        initStyle();
    }

    private void initViews() {
        nameTextField = view.findViewById(R.id.nameTextField);
        emailTextField = view.findViewById(R.id.emailTextField);
        passwordTextField = view.findViewById(R.id.passwordTextField);
        passwordConfirmationTextField = view.findViewById(R.id.passwordConfirmationTextField);

        registrationButton = view.findViewById(R.id.registrationButton);

        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        view4 = view.findViewById(R.id.view4);

        // The lists are public and fixed-size, and their order follows the form from name to
        // confirmation.
        views = Arrays.asList(view1, view2, view3, view4);
        textFields = Arrays.asList(nameTextField, emailTextField, passwordTextField, passwordConfirmationTextField);
    }

    private void initStyle() {
        UI.viewsStyle(views, R.color.colorSnow, 25.0f);

        UI.textFieldsColor(textFields, R.color.c797979, R.color.cA9A9A9);

        UI.buttonStyle(registrationButton, R.color.c6ED78F, R.color.colorSnow, 20.0f);
    }

}
