/*
 * Hosts the app's screens as fragments swapped into one content container, with a bottom
 * navigation bar and a toolbar whose title area can be changed through public methods. onCreate
 * copies the stored device id and access token into the network client, builds the views, runs the
 * one-time first-run and first-open work, and then shows the study screen. Each navigation tap
 * replaces the current fragment and adds a back stack entry named after the tab. Back from the
 * study screen sends the app to the home screen instead of popping the stack.
 */
package com.sellator.Activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellator.Managers.AdMobManager;
import com.sellator.Managers.IAPManager;
import com.sellator.Models.CommonModel;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.ProfileModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.R;
import com.sellator.Screens.MenuVC;
import com.sellator.Screens.Premium.PremiumVC;
import com.sellator.Screens.Profile.ProfileVC;
import com.sellator.Screens.Study.StudyVC;
import com.sellator.ServerAPI.Retrofit.RetrofitClient;
import com.sellator.Utils.Utils;

/**
 * Exactly one fragment is shown at a time in R.id.content, and the toolbar's title area switches
 * between a plain title and the trainers view.
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private BottomNavigationView bottomNavigationView;
    private TextView titleTextView;
    private View trainersView;
    private TextView trainersLabel;
    private TextView trainersCountLabel;
    /**
     * Set once the toolbar navigation icon has been tinted, so later calls to setBackArrowColor in
     * this activity instance do nothing.
     */
    private boolean wasBackArrowColorSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only a configuration change, which keeps the retained screens, restores them. After the
        // process was killed their static types are unset, so it starts afresh instead.
        boolean isConfigurationChange = getLastNonConfigurationInstance() != null;
        super.onCreate(isConfigurationChange ? savedInstanceState : null);
        // Both statics now point at this activity, replacing the application context that
        // MyApplication set; the UI helpers resolve colors through MyApplication.context.
        MyApplication.context = this;
        MyApplication.activity = this;
        // The device id and access token are copied into the network client before
        // handleFirstOpen, which may check premium and send the Firebase token.
        RetrofitClient.DEVICE_UUID = CommonModel.shared().deviceUuid();
        RetrofitClient.ACCESS_TOKEN = ProfileModel.shared().accessToken();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        IAPManager.shared().setupPurchases();
        // initViews fills the fields that initToolbar and initNavigation read, so it has to run
        // before them.
        initViews();
        initToolbar();
        initNavigation();
        // This order matters. The first-run dates and the first-open checks are done before the
        // study screen is shown, unless a configuration change kept the screen and its back stack.
        handleFirstRun();
        handleFirstOpen();
        if (!isConfigurationChange) {
            goToStudy();
        }
    }

    /**
     * Every tab builds a new fragment instance and pushes a named back stack entry, so repeated
     * taps stack up entries. Returning true marks the tapped item as selected, while an unknown id
     * returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
        = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            switch (item.getItemId()) {
                case R.id.menu:
                    fragmentTransaction.replace(R.id.content, new MenuVC());
                    fragmentTransaction.addToBackStack("menu");
                    fragmentTransaction.commit();
                    return true;
                case R.id.study:
                    fragmentTransaction.replace(R.id.content, new StudyVC());
                    fragmentTransaction.addToBackStack("study");
                    fragmentTransaction.commit();
                    return true;
                case R.id.premium:
                    // The static flag is cleared before the fragment is created, so a premium
                    // screen opened from the tab bar shows no back arrow.
                    PremiumVC.isShowBackArrow = false;
                    fragmentTransaction.replace(R.id.content, new PremiumVC());
                    fragmentTransaction.addToBackStack("premium");
                    fragmentTransaction.commit();
                    return true;
                case R.id.profile:
                    fragmentTransaction.replace(R.id.content, new ProfileVC());
                    fragmentTransaction.addToBackStack("profile");
                    fragmentTransaction.commit();
                    return true;
            }
            return false;
        }
    };

    /**
     * The body runs only while the stored flag is false and then sets it to true, so the popup
     * dates are scheduled from today and the common topic is subscribed once for that stored
     * state.
     */
    private void handleFirstRun() {
        if (!CommonModel.shared().getIsFirstRun()){
            CommonModel.shared().setIsFirstRun(true);
            PremiumModel.shared().addDaysToShowPremiumPopupOnDate(Utils.shared().getCurrentDate());
            PremiumModel.shared().addDaysToShowContinueUseAppPopupOnDate(Utils.shared().getCurrentDate());
            FirebaseModel.shared().subscribeOnFirebaseCommonTopic(true);
        }
    }

    /**
     * Both flags are cleared before the work starts. A later onCreate in the same process
     * therefore skips the premium check, the count reset, the rewarded ad load and the token send,
     * unless one of the flags is set again.
     */
    private void handleFirstOpen() {
        if (CommonModel.shared().isFirstOpen || CommonModel.shared().isFromFirebaseMessage){
            CommonModel.shared().isFirstOpen = false;
            CommonModel.shared().isFromFirebaseMessage = false;

            PremiumModel.shared().checkPremium();
            TrainersModel.shared().checkIfNeedResetCount();
            AdMobManager.shared().loadRewardedAd();

            sendFirebaseToken();
        }
    }

    /**
     * This is the same transaction that the study tab performs, so the study fragment sits at the
     * bottom of the back stack.
     */
    private void goToStudy(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, new StudyVC());
        fragmentTransaction.addToBackStack("study");
        fragmentTransaction.commit();
    }

    private void initViews(){
        toolbar = findViewById(R.id.toolbar);
        bottomNavigationView = findViewById(R.id.bottomNavigation);
        titleTextView = findViewById(R.id.titleTextView);
        trainersView = findViewById(R.id.trainersView);
        trainersLabel = findViewById(R.id.trainersLabel);
        trainersCountLabel = findViewById(R.id.trainersCountLabel);
    }

    private void initToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initNavigation(){
        // Marking study as checked matches the screen that goToStudy shows. It is done before the
        // listener is attached.
        bottomNavigationView.getMenu().findItem(R.id.study).setChecked(true);
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    /**
     * When visible, the title replaces the trainers view. When hidden, only the title is hidden,
     * and the trainers view keeps whatever visibility it had.
     */
    public void setTitle(boolean isVisible, int title){
        if (isVisible){
            trainersView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        else {
            titleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Works like the resource-id overload, but takes literal text.
     */
    public void setTitle(boolean isVisible, String title){
        if (isVisible){
            trainersView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        else {
            titleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * This is the reverse of setTitle with isVisible true: the title is hidden and the trainers
     * view is shown.
     */
    public void showTrainersTitle(){
        titleTextView.setVisibility(View.GONE);
        trainersView.setVisibility(View.VISIBLE);
    }

    /**
     * With premium active, the label shows the unlimited string. Otherwise it shows the remaining
     * count for the type, for example game with gameTrainersCount() of 3 gives "3". A type with no
     * matching case leaves 0.
     */
    public void setTrainersCount(TrainingModel.TrainingType trainingType){
        if (PremiumModel.shared().isPremiumActive()){
            trainersCountLabel.setText(R.string.unlimited);
        }
        else {
            Integer trainerTypeCount = 0;
            switch (trainingType){
                case test:
                    trainerTypeCount = TrainersModel.shared().testTrainersCount();
                    break;
                case game:
                    trainerTypeCount = TrainersModel.shared().gameTrainersCount();
                    break;
                case constructor:
                    trainerTypeCount = TrainersModel.shared().constructorTrainersCount();
                    break;
            }
            trainersCountLabel.setText(String.valueOf(trainerTypeCount));
        }
    }

    /**
     * The tint is applied at most once per activity instance because the flag is set first.
     */
    public void setBackArrowColor(){
        if (wasBackArrowColorSet){
            return;
        }
        wasBackArrowColorSet = true;
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorGreyDark), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Nothing is sent when there is no user, or when the user record already marks the token as
     * sent.
     */
    private void sendFirebaseToken(){
        if (ProfileModel.shared().user() == null){
            return;
        }

        if (!ProfileModel.shared().user().firebaseTokenWasSend){
            Utils.shared().sendToken();
        }
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it follows the same study-screen rule.
     */
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    /**
     * When StudyVC is on screen, the home intent moves the app to the background and keeps this
     * activity and its back stack. Popping instead would remove the study entry that goToStudy
     * added first. Any other screen pops one back stack entry.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment instanceof StudyVC){
            Intent startMain = new Intent();
            startMain.setAction(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
        }
        else {
            super.onBackPressed();
        }
    }
}
