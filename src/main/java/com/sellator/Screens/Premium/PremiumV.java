/*
 * Binds and styles the premium screen: status and thank-you panels, a block of feature rows, a
 * feedback panel that acts as a link, and three purchase buttons. The constructor first looks up
 * every widget, then groups them into lists and applies background, corner and text colors through
 * the UI helpers. The public widgets are read by PremiumVC, which sets the button prices and the
 * days-left text. initState is called by the controller on each resume and after a purchase, and
 * it shows or hides the active-premium panel.
 */
package com.sellator.Screens.Premium;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellator.Models.PremiumModel;
import com.sellator.R;
import com.sellator.UI;

import java.util.Arrays;
import java.util.List;

public class PremiumV {

    //MARK: Fields
    private View view;
    /**
     * Shown only while premium is active; initState switches it between VISIBLE and GONE.
     */
    public View premiumActiveView;
    public View feedbackView;
    public View capabilitysView;
    /**
     * Styled here but never shown or hidden by this class, so its visibility comes from the
     * layout.
     */
    public View thanksPurchaseView;

    public TextView premiumActiveLabel;
    public TextView feedbackFirstLabel;
    public TextView feedbackSecondLabel;
    public TextView titleLabel;
    public TextView purchasesLabel;
    public TextView adFirstLabel;
    public TextView adSecondLabel;
    public TextView testFirstLabel;
    public TextView testSecondLabel;
    public TextView gameFirstLabel;
    public TextView gameSecondLabel;
    public TextView constructorFirstLabel;
    public TextView constructorSecondLabel;
    public TextView ourMissioFirstLabel;
    public TextView ourMissionSecondLabel;

    public Button premiumTwoWeeksButton;
    public Button premiumMonthButton;
    public Button premiumHalfYearButton;

    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;
    private ImageView icon4;
    private ImageView icon5;
    private ImageView icon7;
    private ImageView icon8;
    /**
     * Five icons, icon1 to icon5, one for each feature row, all tinted with the same color.
     */
    private List<ImageView> featureIcons;
    private List<ImageView> feedbackIcons;

    /**
     * Ten labels in first/second pairs, one pair per feature: ad, test, game, constructor and
     * mission. A new feature row needs both of its labels added here.
     */
    private List<TextView> featureLabels;
    private List<TextView> feedbackLabels;
    private List<TextView> headerLabels;
    /**
     * The three purchase buttons, styled together so they share one color scheme and a 20.0f
     * corner value.
     */
    private List<Button> premiumButtons;
    private List<View> feedbackViews;

    //MARK: Methods
    public PremiumV(View view) {
        this.view = view;

        initViews();
        initStyle();
    }

    private void initViews() {
        premiumActiveView = view.findViewById(R.id.premiumActiveView);
        feedbackView = view.findViewById(R.id.feedbackView);
        capabilitysView = view.findViewById(R.id.capabilitysView);
        thanksPurchaseView = view.findViewById(R.id.thanksPurchaseView);

        titleLabel = view.findViewById(R.id.titleLabel);
        purchasesLabel = view.findViewById(R.id.purchasesLabel);
        adFirstLabel = view.findViewById(R.id.adFirstLabel);
        adSecondLabel = view.findViewById(R.id.adSecondLabel);
        testFirstLabel = view.findViewById(R.id.testFirstLabel);
        testSecondLabel = view.findViewById(R.id.testSecondLabel);
        gameFirstLabel = view.findViewById(R.id.gameFirstLabel);
        gameSecondLabel = view.findViewById(R.id.gameSecondLabel);
        constructorFirstLabel = view.findViewById(R.id.constructorFirstLabel);
        constructorSecondLabel = view.findViewById(R.id.constructorSecondLabel);
        ourMissioFirstLabel = view.findViewById(R.id.ourMissioFirstLabel);
        ourMissionSecondLabel = view.findViewById(R.id.ourMissionSecondLabel);

        feedbackFirstLabel = view.findViewById(R.id.feedbackFirstLabel);
        feedbackSecondLabel = view.findViewById(R.id.feedbackSecondLabel);

        premiumActiveLabel = view.findViewById(R.id.premiumActiveLabel);
        premiumTwoWeeksButton = view.findViewById(R.id.premiumTwoWeeksButton);
        premiumMonthButton = view.findViewById(R.id.premiumMonthButton);
        premiumHalfYearButton = view.findViewById(R.id.premiumHalfYearButton);

        icon1 = view.findViewById(R.id.icon1);
        icon2 = view.findViewById(R.id.icon2);
        icon3 = view.findViewById(R.id.icon3);
        icon4 = view.findViewById(R.id.icon4);
        icon5 = view.findViewById(R.id.icon5);
        icon7 = view.findViewById(R.id.icon7);
        icon8 = view.findViewById(R.id.icon8);
        // Built after every findViewById above, because Arrays.asList stores the field values
        // present at this moment.
        featureIcons = Arrays.asList(icon1, icon2, icon3, icon4, icon5);
        featureLabels = Arrays.asList(adFirstLabel, adSecondLabel,
                testFirstLabel, testSecondLabel,
                gameFirstLabel, gameSecondLabel,
                constructorFirstLabel, constructorSecondLabel,
                ourMissioFirstLabel, ourMissionSecondLabel);
        premiumButtons = Arrays.asList(premiumTwoWeeksButton, premiumMonthButton, premiumHalfYearButton);

        // icon7 and icon8 belong to the feedback panel and get the same color as the feedback
        // labels.
        feedbackIcons = Arrays.asList(icon7, icon8);
        feedbackViews = Arrays.asList(feedbackView);
        feedbackLabels = Arrays.asList(feedbackFirstLabel, feedbackSecondLabel);

        headerLabels = Arrays.asList(titleLabel, purchasesLabel);
    }

    private void initStyle() {
        UI.buttonsStyle(premiumButtons, R.color.c6ED78F, R.color.colorSnow, 20.0f);
        // The feature block and the feedback panel use different background colors but the same
        // 20.0f corner value.
        UI.viewStyle(capabilitysView, R.color.c76C4F1, 20.0f);
        UI.imagesColor(featureIcons, R.color.colorSnow);
        UI.labelsColor(featureLabels, R.color.colorSnow);
        UI.viewsStyle(feedbackViews, R.color.c59B1E4, 20.0f);
        UI.imagesColor(feedbackIcons, R.color.colorSnow);
        UI.labelsColor(feedbackLabels, R.color.colorSnow);
        UI.viewStyle(premiumActiveView, R.color.cE2F2FB, 20.0f);
        UI.viewStyle(thanksPurchaseView, R.color.cDFF9E7, 20.0f);

        // The days-left label gets its own color, separate from the headers styled below.
        UI.labelColor(premiumActiveLabel, R.color.c4F9FD1);
        UI.labelsColor(headerLabels, R.color.colorGreyDark);
    }

    /**
     * GONE rather than INVISIBLE, so a non-premium user has no empty gap where the panel was; when
     * premium is active it is VISIBLE.
     */
    public void initState() {
        int visibility = View.GONE;
        if (PremiumModel.shared().isPremiumActive()) visibility = View.VISIBLE;
        premiumActiveView.setVisibility(visibility);
    }
}
