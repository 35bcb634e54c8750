/*
 * Shows three switches that mirror boolean preferences held by the SettingsModel singleton. When
 * the view is created, the saved values are read into the switches first, and only afterwards are
 * listeners attached; each listener logs an analytics event and writes the new state back. The
 * back arrow is shown while the screen is resumed and hidden when it pauses.
 */
package com.sellator.Screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.SettingsModel;
import com.sellator.R;

public class SettingsVC extends BaseVC {

    //UI
    private SwitchMaterial basicAlpabetSwitch;
    private SwitchMaterial extendedAlpabetSwitch;
    private SwitchMaterial isPlaySoundSwitch;


    //Constructor

    public SettingsVC() {
        // The instance is retained across configuration changes, but the view is rebuilt, so
        // onViewCreated re-reads the saved values and re-attaches the listeners each time.
        setRetainInstance(true);
    }


    //Override Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((MainActivity)getActivity()).setTitle(true, R.string.settings);

        return inflater.inflate(R.layout.vc_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order is required: fillData sets the checked states before any listener exists, so
        // loading the saved values does not fire the listeners, log events or rewrite the model.
        initViews(view);
        initStyle();
        fillData();
        basicAlpabetdAction();
        extendedAlpabetdAction();
        isPlaySoundAction();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The back arrow is tied to visibility: it is shown on every resume and hidden in onPause,
        // so other screens do not inherit it.
        showBackArrow();
    }

    @Override
    public void onPause() {
        super.onPause();

        hideBackArrow();
    }


    //Init & Fill

    private void initViews(View view) {
        // getView() returns the view that onCreateView returned, the same object as the parameter,
        // because this runs from onViewCreated.
        basicAlpabetSwitch = getView().findViewById(R.id.basicAlpabetSwitch);
        extendedAlpabetSwitch = getView().findViewById(R.id.extendedAlpabetSwitch);
        isPlaySoundSwitch = getView().findViewById(R.id.isPlaySoundSwitch);
    }

    private void initStyle() {
    }

    private void fillData() {

        basicAlpabetSwitch.setChecked(SettingsModel.shared().getBasicAlpabet());
        extendedAlpabetSwitch.setChecked(SettingsModel.shared().getExtendedAlpabet());
        isPlaySoundSwitch.setChecked(SettingsModel.shared().getIsPlaySound());
    }


    // Actions

    private void basicAlpabetdAction() {

        basicAlpabetSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                FirebaseModel.shared().sendAnalytics(getContext(), "w_settings_basic_alphabet_tap", null);
                // The switch's new state is stored as is; from here on, any change to the switch,
                // including a later setChecked, reaches the model through this listener.
                SettingsModel.shared().setBasicAlpabet(isChecked);
            }
        });
    }

    private void extendedAlpabetdAction() {

        extendedAlpabetSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                FirebaseModel.shared().sendAnalytics(getContext(), "w_settings_extended_alphabet_tap", null);
                SettingsModel.shared().setExtendedAlpabet(isChecked);
            }
        });
    }

    private void isPlaySoundAction() {

        isPlaySoundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                FirebaseModel.shared().sendAnalytics(getContext(), "w_settings_sound_tap", null);
                SettingsModel.shared().setIsPlaySound(isChecked);
            }
        });
    }
}
