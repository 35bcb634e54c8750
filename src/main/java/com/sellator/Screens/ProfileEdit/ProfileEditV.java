/*
 * Binds the profile-edit layout's five text fields, save button and five backing views from the
 * inflated root, then styles them with the shared UI helpers. The constructor runs initViews
 * before initStyle because the style step reads the lists that the lookup step fills.
 * ProfileEditVC creates one of these for each inflated view and reads the text fields when saving.
 */
package com.sellator.Screens.ProfileEdit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sellator.R;
import com.sellator.UI;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the profile-edit screen's widgets and styles them once at construction. Controllers read
 * and write the public fields directly.
 */
public class ProfileEditV {

    //MARK: Fields
    private View view;
    public EditText nameTextField;
    public EditText emailTextField;
    public EditText passwordTextField;
    public EditText passwordNewTextField;
    public EditText passwordConfirmationTextField;
    public Button saveButton;

    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private List<View> views;
    private List<EditText> textFields;

    //MARK: Methods
    public ProfileEditV(View view) {
        // The root must come from the layout that holds every id looked up below, because
        // findViewById answers null for a missing id and that field stays null.
        this.view = view;

        initViews();
        initStyle();
    }

    private void initViews() {
        nameTextField = view.findViewById(R.id.nameTextField);
        emailTextField = view.findViewById(R.id.emailTextField);
        passwordTextField = view.findViewById(R.id.passwordTextField);
        passwordNewTextField = view.findViewById(R.id.passwordNewTextField);
        passwordConfirmationTextField = view.findViewById(R.id.passwordConfirmationTextField);
        saveButton = view.findViewById(R.id.saveButton);

        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        view4 = view.findViewById(R.id.view4);
        view5 = view.findViewById(R.id.view5);
        // These fixed-size lists are built once so each group can be styled in a single call.
        views = Arrays.asList(view1, view2, view3, view4, view5);
        textFields = Arrays.asList(nameTextField, emailTextField, passwordTextField, passwordNewTextField, passwordConfirmationTextField);
    }

    private void initStyle() {
        UI.viewsStyle(views, R.color.colorSnow, 25.0f);
        UI.textFieldsColor(textFields, R.color.c797979, R.color.cA9A9A9);
        UI.buttonStyle(saveButton, R.color.c6ED78F, R.color.colorSnow, 20.0f);
    }
}
