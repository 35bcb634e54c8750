/*
 * Chooser screen for a trainer mode. The static trainingType, set before navigation, decides the
 * title, which trainer count is shown and which quiz screen goTo opens, while the three alphabet
 * tiles choose hiragana, katakana or both. Before opening a trainer, goTo requires the empty-state
 * view to be GONE and either a positive count for that mode or active premium; otherwise it offers
 * more trainers through a popup. The empty state, the count label and the visibility of the count
 * tile are recomputed on every resume. A broadcast observer keeps the count in step while the
 * fragment lives.
 */
package com.sellator.Screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.BaseVC;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Screens.TrainerConstructor.TrainerConstructorVC;
import com.sellator.Services.NotificationCenter;
import com.sellator.UI;
import com.sellator.Utils.Utils;
import com.sellator.Views.ExplainDailyTrainersPopup;
import com.sellator.Views.GetMoreTrainersPopup;

import java.util.Arrays;
import java.util.List;

public class TrainerTypeVC extends BaseVC {

    /**
     * Mode chosen by the previous screen. It must be set before the view is built, because
     * setTitle and setTrainersCount switch on it, and switching on a null enum throws.
     */
    public static TrainingModel.TrainingType trainingType;

    private LinearLayout hiraganaTouch;
    private LinearLayout katakanaTouch;
    private LinearLayout bothTouch;
    private LinearLayout emptyStateView;
    private ImageView emptyImageView;
    private ImageView img1;
    private ImageView img2;
    private View trainersCountView;
    private TextView trainersCountLabel;
    private View trainersView;

    /**
     * Both images are tinted together in initStyle.
     */
    private List<ImageView> trainersImagesView;

    //MARK: - constructor
    public TrainerTypeVC() {
        // Keeps the fragment instance and its fields across activity recreation.
        setRetainInstance(true);
    }

    //MARK: - onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so the observer lives as long as the fragment.
        NotificationCenter.addObserver(MyApplication.context, NotificationCenter.NotificationType.setResetCountObserver, setResetCountObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vc_trainer_type, container, false);
        initUI(view);
        // initStyle and setTitle come after initUI because they use the views it found.
        initStyle();
        setTitle();
        new ExplainDailyTrainersPopup();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initClicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        showBackArrow();
        // initSetup refreshes the empty state that goTo reads. checkIfNeedResetCount may reset the
        // count before setTrainersCount displays it.
        initSetup();
        TrainersModel.shared().checkIfNeedResetCount();
        sendTrainersToServer();
        setTrainersCount();
        trainersCountState();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideBackArrow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationCenter.removeObserver(MyApplication.context, setResetCountObserver);
    }

    //MARK: - init UI
    private void initUI(View view) {
        this.hiraganaTouch = view.findViewById(R.id.hiraganaTouch);
        this.katakanaTouch = view.findViewById(R.id.katakanaTouch);
        this.bothTouch = view.findViewById(R.id.bothTouch);
        this.emptyStateView = view.findViewById(R.id.emptyStateView);
        this.emptyImageView = view.findViewById(R.id.emptyImageView);
        this.img1 = view.findViewById(R.id.img1);
        this.img2 = view.findViewById(R.id.img2);
        this.trainersCountLabel = view.findViewById(R.id.trainersCountLabel);
        this.trainersCountView = view.findViewById(R.id.trainersCountView);
        this.trainersView = view.findViewById(R.id.trainersView);

        // Fixed-size list of the two images, handed to UI.imagesColor as one group.
        this.trainersImagesView = Arrays.asList(
                this.img1,
                this.img2
        );
    }

    //MARK: - title
    private void setTitle() {
        // Stays 0 if trainingType matches none of the three cases.
        Integer titleId = 0;

        switch (trainingType) {
            case test:
                titleId = R.string.trainer_test;
                break;
            case game:
                titleId = R.string.trainer_game;
                break;
            case constructor:
                titleId = R.string.trainer_constructor;
                break;
            default:
                break;
        }

        ((MainActivity)getActivity()).setTitle(true, titleId);
    }

    //MARK: - style
    private void initStyle() {
        Utils.shared().setBgForRadius(this.hiraganaTouch, R.color.colorLightYellow, false);
        Utils.shared().setBgForRadius(this.katakanaTouch, R.color.colorLightBlue, false);
        Utils.shared().setBgForRadius(this.bothTouch, R.color.cDFF9E7, false);
        UI.imageColor(this.emptyImageView, R.color.c6ED78F);
        UI.imagesColor(this.trainersImagesView, R.color.colorSnow);

        UI.viewStyle(this.trainersCountView, R.color.colorLightBlue, 20.0f);
        UI.viewStyle(this.trainersView, R.color.c76C4F1, 20.0f);
    }

    private void initSetup() {
        // In constructor mode the empty-state view keeps whatever visibility it already has. For
        // test and game it is shown whenever TrainingModel reports no data, which also stops goTo
        // from navigating.
        if (trainingType != TrainingModel.TrainingType.constructor) {
            if (TrainingModel.checkDataEmpty()) {
                this.emptyStateView.setVisibility(View.VISIBLE);
            } else {
                this.emptyStateView.setVisibility(View.GONE);
            }
        }
    }

    //MARK: - trainers count
    private void trainersCountState() {
        // Under premium the count tile, which opens the top-up popup, is hidden entirely.
        if (PremiumModel.shared().isPremiumActive()) {
            this.trainersView.setVisibility(View.GONE);
        } else {
            this.trainersView.setVisibility(View.VISIBLE);
        }
    }

    private void setTrainersCount() {
        if (PremiumModel.shared().isPremiumActive()) {
            // Premium shows the unlimited text instead of a number.
            this.trainersCountLabel.setText(R.string.unlimited);
        } else {
            // Stays 0 for an unmatched mode, so the label then reads "0".
            Integer count = 0;

            switch (trainingType) {
                case test:
                    count = TrainersModel.shared().testTrainersCount();
                    break;
                case game:
                    count = TrainersModel.shared().gameTrainersCount();
                    break;
                case constructor:
                    count = TrainersModel.shared().constructorTrainersCount();
                    break;
                default:
                    break;
            }

            this.trainersCountLabel.setText(String.valueOf(count));
        }
    }

    //MARK: - trainers
    private void trainersTopUpTouch() {
        new GetMoreTrainersPopup(trainingType);
    }

    //MARK: - clicks
    private void initClicks() {
        // Each tile sends two events, a general one and a mode-specific one built from
        // TrainingTypeRawValue. For example, hiragana in test mode sends
        // w_trainer_type_hiragana_tap plus one with test's raw value inserted.
        UI.click(this.hiraganaTouch, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_type_hiragana_tap", null);
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_type_" + TrainingModel.TrainingTypeRawValue(trainingType) + "_hiragana_tap", null);

                goTo(TrainingModel.AlphabetType.hiragana);
            }
        }, true);

        UI.click(this.katakanaTouch, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_type_katakana_tap", null);
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_type_" + TrainingModel.TrainingTypeRawValue(trainingType) + "_katakana_tap", null);

                goTo(TrainingModel.AlphabetType.katakana);
            }
        }, true);

        UI.click(this.bothTouch, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_type_both_tap", null);
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_type_" + TrainingModel.TrainingTypeRawValue(trainingType) + "_both_tap", null);

                goTo(TrainingModel.AlphabetType.both);
            }
        }, true);

        // Tapping the count tile offers more trainers for the current mode only.
        UI.click(this.trainersView, new BaseDelegate.Completion() {
            @Override
            public void completion() {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_type_add_more_tap", null);
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_type_" + TrainingModel.TrainingTypeRawValue(trainingType) + "_add_more_tap", null);

                trainersTopUpTouch();
            }
        }, true);
    }

    /**
     * Writes the alphabet into the destination's static field before navigating; TrainerTestVC
     * reads it in startGame. This repeats the per-mode trainer check, so a blocked user gets the
     * popup without leaving this screen.
     */
    private void goTo(TrainingModel.AlphabetType alphabetType) {
        // Any visibility other than GONE blocks navigation, including INVISIBLE.
        if (this.emptyStateView.getVisibility() == View.GONE) {
            switch (trainingType) {
                case test:
                    if (TrainersModel.shared().testTrainersCount() <= 0 && !(PremiumModel.shared().isPremiumActive())) {
                        new GetMoreTrainersPopup(TrainingModel.TrainingType.test);
                    } else {
                        TrainerTestVC.alphabetType = alphabetType;
                        // Calls the inherited goTo overload that takes a screen, not this method.
                        goTo(MyApplication.Screen.trainerTest);
                    }
                    break;
                case game:
                    if (TrainersModel.shared().gameTrainersCount() <= 0 && !(PremiumModel.shared().isPremiumActive())) {
                        new GetMoreTrainersPopup(TrainingModel.TrainingType.game);
                    } else {
                        TrainerGameVC.alphabetType = alphabetType;
                        goTo(MyApplication.Screen.trainerGame);
                    }
                    break;
                case constructor:
                    if (TrainersModel.shared().constructorTrainersCount() <= 0 && !(PremiumModel.shared().isPremiumActive())) {
                        new GetMoreTrainersPopup(TrainingModel.TrainingType.constructor);
                    } else {
                        TrainerConstructorVC.alphabetType = alphabetType;
                        goTo(MyApplication.Screen.trainerConstructor);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //MARK: - Notification
    private BroadcastReceiver setResetCountObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Recomputes both the visibility of the count tile and the count, since a reset can
            // change either.
            trainersCountState();
            setTrainersCount();
        }
    };
}
