/*
 * Finds the profile screen's widgets inside a given root view, groups them into lists and colors
 * and styles them once, at construction. The controller then calls initState to switch between the
 * signed-in layout and the guest layout, using CommonModel's authorization flag. It calls
 * fillStatisticsData to copy TrainersModel's counts into the statistics labels, and initAnimation
 * to swing the guest image. The constructor must run initViews before initStyle, because styling
 * reads the lists that initViews builds. All widget fields are public, so the controller sets
 * texts and attaches click handlers on them directly.
 */
package com.sellator.Screens.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sellator.Models.CommonModel;
import com.sellator.Models.TrainersModel;
import com.sellator.R;
import com.sellator.UI;

import java.util.Arrays;
import java.util.List;

public class ProfileV {
    //MARK: - Views
    public TextView userNameLabel;
    public TextView userInfoLabel;
    /**
     * Shown only to guests, because it is a member of noAuthorizeViews.
     */
    public TextView statisticsNoAuthorizeLabel;

    /**
     * These four make up authorizeViews and are visible only while CommonModel reports an
     * authorized user.
     */
    public View editProfileView;
    public View logoutView;
    public View deleteProfileView;
    public View statisticsDataView;

    /**
     * The four statistics panels are only styled here; initState never toggles their visibility.
     */
    public View statisticsTestView;
    public View statisticsGameView;
    public View statisticsConstructorView;
    public View statisticsAllView;

    /**
     * Part of noAuthorizeViews, so it is visible only to guests.
     */
    public Button loginButton;

    /**
     * Tinted in initStyle and swung by initAnimation each time that is called.
     */
    public ImageView statisticsNoAuthorizeImageView;

    /**
     * All six are collected into buttonImageViews and get the same tint.
     */
    public ImageView img1;
    public ImageView img2;
    public ImageView img3;
    public ImageView img4;
    public ImageView img5;
    public ImageView img6;

    /**
     * Each category has three icons, and each trio is tinted with its own category color in
     * initStyle.
     */
    public ImageView statisticsTestImageView1;
    public ImageView statisticsTestImageView2;
    public ImageView statisticsTestImageView3;

    public ImageView statisticsGameImageView1;
    public ImageView statisticsGameImageView2;
    public ImageView statisticsGameImageView3;

    public ImageView statisticsConstructorImageView1;
    public ImageView statisticsConstructorImageView2;
    public ImageView statisticsConstructorImageView3;

    public ImageView statisticsAllImageView1;
    public ImageView statisticsAllImageView2;
    public ImageView statisticsAllImageView3;

    /**
     * Each category has correct, incorrect and total labels, filled as text by fillStatisticsData.
     */
    public TextView statisticsTestCorrectLabel;
    public TextView statisticsTestInCorrectLabel;
    public TextView statisticsTestAllLabel;

    public TextView statisticsGameCorrectLabel;
    public TextView statisticsGameInCorrectLabel;
    public TextView statisticsGameAllLabel;

    public TextView statisticsConstructorCorrectLabel;
    public TextView statisticsConstructorInCorrectLabel;
    public TextView statisticsConstructorAllLabel;

    public TextView statisticsAllCorrectLabel;
    public TextView statisticsAllInCorrectLabel;
    public TextView statisticsAllAllLabel;

    /**
     * These lists hold the widget references found in initViews, so replacing a public field later
     * does not change what initStyle or initState act on.
     */
    private List<ImageView> buttonImageViews;
    private List<ImageView> statisticsTestImageViews;
    private List<ImageView> statisticsGameImageViews;
    private List<ImageView> statisticsConstructorImageViews;
    private List<ImageView> statisticsAllImageViews;

    /**
     * The two lists are complementary: initState makes one visible and hides the other with GONE.
     */
    private List<View> authorizeViews;
    private List<View> noAuthorizeViews;

    //MARK: - Variables
    private View view;

    //MARK: - Methods
    public ProfileV(View view) {
        // Assign variables
        this.view = view;

        // Init
        this.initViews();
        // The style step must follow initViews, since it passes the lists and fields that
        // initViews assigns; called earlier, they would still be null.
        this.initStyle();
    }

    // Init state
    public void initState() {
        // The flag is read once per call, so both loops agree. Nothing is cached, so the caller
        // must call this again after a login or logout to update the layout.
        boolean isAuthorized = CommonModel.shared().authorized();

        // GONE rather than INVISIBLE, so hidden guest widgets take up no space in the layout.
        for (View v : this.noAuthorizeViews)
            if (isAuthorized)
                v.setVisibility(View.GONE);
            else
                v.setVisibility(View.VISIBLE);

        // Mirrors the loop above: signed-in controls appear only when the flag is true.
        for (View v : this.authorizeViews)
            if (isAuthorized)
                v.setVisibility(View.VISIBLE);
            else
                v.setVisibility(View.GONE);
    }

    // Init animation
    public void initAnimation() {
        // Runs a 4000 ms swing. The controller calls this on every resume, so the animation
        // replays each time the screen returns.
        YoYo.with(Techniques.Swing).duration(4000).playOn(statisticsNoAuthorizeImageView);
    }

    // Fill statistics data
    public void fillStatisticsData() {
        // Each count is read fresh from TrainersModel.shared() when this is called. String.valueOf
        // matters, because TextView.setText with a bare int looks up a string resource by that id
        // instead of showing the number.
        statisticsTestCorrectLabel.setText(String.valueOf(TrainersModel.shared().testStatCorrectCount()));
        statisticsTestInCorrectLabel.setText(String.valueOf(TrainersModel.shared().testStatInCorrectCount()));
        statisticsTestAllLabel.setText(String.valueOf(TrainersModel.shared().testStatAllCount()));

        // Same pattern for the game statistics.
        statisticsGameCorrectLabel.setText(String.valueOf(TrainersModel.shared().gameStatCorrectCount()));
        statisticsGameInCorrectLabel.setText(String.valueOf(TrainersModel.shared().gameStatInCorrectCount()));
        statisticsGameAllLabel.setText(String.valueOf(TrainersModel.shared().gameStatAllCount()));

        // Same pattern for the constructor statistics.
        statisticsConstructorCorrectLabel.setText(String.valueOf(TrainersModel.shared().constructorStatCorrectCount()));
        statisticsConstructorInCorrectLabel.setText(String.valueOf(TrainersModel.shared().constructorStatInCorrectCount()));
        statisticsConstructorAllLabel.setText(String.valueOf(TrainersModel.shared().constructorStatAllCount()));

        // The combined row is read from its own all* getters, not summed here.
        statisticsAllCorrectLabel.setText(String.valueOf(TrainersModel.shared().allStatCorrectCount()));
        statisticsAllInCorrectLabel.setText(String.valueOf(TrainersModel.shared().allStatInCorrectCount()));
        statisticsAllAllLabel.setText(String.valueOf(TrainersModel.shared().allStatAllCount()));
    }

    // MARK: - Init views
    private void initViews() {
        // findViewById searches only under the inflated root and returns null for an id that is
        // absent from that layout; the error would surface later, at first use.
        this.userNameLabel = this.view.findViewById(R.id.userNameLabel);
        this.userInfoLabel = this.view.findViewById(R.id.userInfoLabel);
        this.statisticsNoAuthorizeLabel = this.view.findViewById(R.id.statisticsNoAuthorizeLabel);

        this.statisticsTestCorrectLabel = this.view.findViewById(R.id.statisticsTestCorrectLabel);
        this.statisticsTestInCorrectLabel = this.view.findViewById(R.id.statisticsTestInCorrectLabel);
        this.statisticsTestAllLabel = this.view.findViewById(R.id.statisticsTestAllLabel);

        this.statisticsGameCorrectLabel = this.view.findViewById(R.id.statisticsGameCorrectLabel);
        this.statisticsGameInCorrectLabel = this.view.findViewById(R.id.statisticsGameInCorrectLabel);
        this.statisticsGameAllLabel = this.view.findViewById(R.id.statisticsGameAllLabel);

        this.statisticsConstructorCorrectLabel = this.view.findViewById(R.id.statisticsConstructorCorrectLabel);
        this.statisticsConstructorInCorrectLabel = this.view.findViewById(R.id.statisticsConstructorInCorrectLabel);
        this.statisticsConstructorAllLabel = this.view.findViewById(R.id.statisticsConstructorAllLabel);

        this.statisticsAllCorrectLabel = this.view.findViewById(R.id.statisticsAllCorrectLabel);
        this.statisticsAllInCorrectLabel = this.view.findViewById(R.id.statisticsAllInCorrectLabel);
        this.statisticsAllAllLabel = this.view.findViewById(R.id.statisticsAllAllLabel);

        this.editProfileView = this.view.findViewById(R.id.editProfileView);
        this.logoutView = this.view.findViewById(R.id.logoutView);
        this.deleteProfileView = this.view.findViewById(R.id.deleteProfileView);
        this.statisticsDataView = this.view.findViewById(R.id.statisticsDataView);

        this.statisticsTestView = this.view.findViewById(R.id.statisticsTestView);
        this.statisticsGameView = this.view.findViewById(R.id.statisticsGameView);
        this.statisticsConstructorView = this.view.findViewById(R.id.statisticsConstructorView);
        this.statisticsAllView = this.view.findViewById(R.id.statisticsAllView);

        this.loginButton = this.view.findViewById(R.id.loginButton);

        this.statisticsNoAuthorizeImageView = this.view.findViewById(R.id.statisticsNoAuthorizeImageView);

        // These six lookups feed buttonImageViews below.
        this.img1 = this.view.findViewById(R.id.img1);
        this.img2 = this.view.findViewById(R.id.img2);
        this.img3 = this.view.findViewById(R.id.img3);
        this.img4 = this.view.findViewById(R.id.img4);
        this.img5 = this.view.findViewById(R.id.img5);
        this.img6 = this.view.findViewById(R.id.img6);

        this.statisticsTestImageView1 = this.view.findViewById(R.id.statisticsTestImageView1);
        this.statisticsTestImageView2 = this.view.findViewById(R.id.statisticsTestImageView2);
        this.statisticsTestImageView3 = this.view.findViewById(R.id.statisticsTestImageView3);

        this.statisticsGameImageView1 = this.view.findViewById(R.id.statisticsGameImageView1);
        this.statisticsGameImageView2 = this.view.findViewById(R.id.statisticsGameImageView2);
        this.statisticsGameImageView3 = this.view.findViewById(R.id.statisticsGameImageView3);

        this.statisticsConstructorImageView1 = this.view.findViewById(R.id.statisticsConstructorImageView1);
        this.statisticsConstructorImageView2 = this.view.findViewById(R.id.statisticsConstructorImageView2);
        this.statisticsConstructorImageView3 = this.view.findViewById(R.id.statisticsConstructorImageView3);

        this.statisticsAllImageView1 = this.view.findViewById(R.id.statisticsAllImageView1);
        this.statisticsAllImageView2 = this.view.findViewById(R.id.statisticsAllImageView2);
        this.statisticsAllImageView3 = this.view.findViewById(R.id.statisticsAllImageView3);

        // Arrays.asList gives a fixed-size list backed by the array, so these groups cannot grow
        // or shrink after construction.
        this.buttonImageViews = Arrays.asList(
                this.img1,
                this.img2,
                this.img3,
                this.img4,
                this.img5,
                this.img6
        );

        this.statisticsTestImageViews = Arrays.asList(
                this.statisticsTestImageView1,
                this.statisticsTestImageView2,
                this.statisticsTestImageView3
        );

        this.statisticsGameImageViews = Arrays.asList(
                this.statisticsGameImageView1,
                this.statisticsGameImageView2,
                this.statisticsGameImageView3
        );

        this.statisticsConstructorImageViews = Arrays.asList(
                this.statisticsConstructorImageView1,
                this.statisticsConstructorImageView2,
                this.statisticsConstructorImageView3
        );

        this.statisticsAllImageViews = Arrays.asList(
                this.statisticsAllImageView1,
                this.statisticsAllImageView2,
                this.statisticsAllImageView3
        );

        // These are the widgets that initState shows when the user is signed in.
        this.authorizeViews = Arrays.asList(
                this.editProfileView,
                this.logoutView,
                this.deleteProfileView,
                this.statisticsDataView
        );

        // These are the widgets that initState shows when the user is a guest.
        this.noAuthorizeViews = Arrays.asList(
                this.statisticsNoAuthorizeLabel,
                this.loginButton
        );
    }

    // MARK: - Style views
    private void initStyle() {
        // A whole list is tinted with one call, while the single guest image uses the per-view
        // helper.
        UI.imagesColor(this.buttonImageViews, R.color.colorSnow);
        UI.imageColor(this.statisticsNoAuthorizeImageView, R.color.cC0C0C0);

        // The same color resource is used both for these icons and, below, for the all-statistics
        // icons and the guest image.
        UI.imagesColor(this.statisticsTestImageViews, R.color.ce8e493);
        UI.imagesColor(this.statisticsGameImageViews, R.color.ca5d2ee);
        UI.imagesColor(this.statisticsConstructorImageViews, R.color.c9cdab0);
        UI.imagesColor(this.statisticsAllImageViews, R.color.cC0C0C0);

        // The login button is given two colors and 20f, the same 20f figure passed for every
        // styled panel below.
        UI.buttonStyle(this.loginButton, R.color.c59B1E4, R.color.colorSnow, 20f);

        UI.viewStyle(this.editProfileView, R.color.c76C4F1, 20f);
        UI.viewStyle(this.logoutView, R.color.c55B2E8, 20f);
        UI.viewStyle(this.deleteProfileView, R.color.cEA7575, 20f);

        // The panel backgrounds differ by category, and the combined panel gets the transparent
        // resource.
        UI.viewStyle(this.statisticsTestView, R.color.colorLightYellow, 20f);
        UI.viewStyle(this.statisticsGameView, R.color.colorLightBlue, 20f);
        UI.viewStyle(this.statisticsConstructorView, R.color.cDFF9E7, 20f);
        UI.viewStyle(this.statisticsAllView, R.color.transparent, 20f);
    }
}
