/*
 * Shows one kana alphabet as a sectioned list. onCreate loads StudyModel data and picks hiragana
 * or katakana sections by the static alphabetType. onCreateView builds a fresh AlphabetCell
 * adapter from those sections. The options menu's sound button toggles the static isPlaySound flag
 * that AlphabetCell checks on each tap. The back arrow is shown on resume and hidden on pause.
 */
package com.sellator.Screens.Alphabet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.StudyModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.R;

import java.util.List;

public class AlphabetVC extends BaseVC {

    private List<StudyModel.Section> sections;
    private ListView listView;
    public AlphabetCell listViewAdapter;

    /**
     * Static and read in onCreate and setTitle, so it must be set before this fragment is created.
     */
    public static TrainingModel.AlphabetType alphabetType;
    /**
     * Static, so the choice outlives a single screen and is read directly by AlphabetCell.
     */
    public static boolean isPlaySound = true;
    private MenuItem soundButtonItem;

    public AlphabetVC() {

        super();
        // Retaining keeps this instance and its sections across configuration changes.
        // onCreateView still runs again and rebuilds the adapter.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Must run before the section lists are read below.
        StudyModel.shared().initData();

        // Any value other than hiragana, including both, uses the katakana sections.
        if (AlphabetVC.alphabetType == TrainingModel.AlphabetType.hiragana) {
            sections = StudyModel.shared().hiraganaSections;
        }
        else {
            sections = StudyModel.shared().katakanaSections;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.vc_alphabet, container, false);
        initViews(rootView);
        setTitle();
        // Must follow initViews, which assigns the listView this fills.
        initListView();

        return rootView;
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
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.vc_study, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // soundButtonState uses this item, so the icon can only be set once the menu has been
        // inflated.
        soundButtonItem = menu.findItem(R.id.sound);
        soundButtonState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.sound:
                soundTouch();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initViews(View rootView) {

        listView = rootView.findViewById(R.id.listView);
    }

    private void setTitle() {

        int titleId = 0;

        switch (AlphabetVC.alphabetType) {
            case hiragana: titleId = R.string.hiragana; break;
            case katakana: titleId = R.string.katakana; break;
            case both: titleId = R.string.both_alphabet; break;
        }

        ((MainActivity) getActivity()).setTitle(true, titleId);
    }

    private void initListView() {

        // Filled in display order, each section followed by its rows, so flat positions place rows
        // under their header.
        listViewAdapter = new AlphabetCell(getContext());

        for (StudyModel.Section section: sections) {
            listViewAdapter.addSection(section);
            for (StudyModel.Section.Row row: section.rows) {
                listViewAdapter.addRow(row);
            }
        }

        listView.setAdapter(listViewAdapter);
    }

    private void soundTouch() {

        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_alphabet_sound_tap", null);
        // Takes effect on the next tap in any cell, since playSound reads the flag each time.
        AlphabetVC.isPlaySound = !AlphabetVC.isPlaySound;
        soundButtonState();
    }

    private void soundButtonState() {

        // Picks the icon that matches the current flag.
        if (isPlaySound) {
            soundButtonItem.setIcon(R.drawable.sound);
        }
        else {
            soundButtonItem.setIcon(R.drawable.sound_no);
        }
    }
}
