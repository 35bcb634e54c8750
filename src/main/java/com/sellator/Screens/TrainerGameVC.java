/*
 * Runs a pair-matching game on a grid of 20 buttons that hold 10 pairs built by TrainingGameModel
 * for the static alphabetType. A tap on one button selects it; a tap on a second button counts as
 * a try, and matched buttons are disabled. After the tenth match, a dialog reports the number of
 * tries and restarts the game. Starting a game requires a positive game-trainer count or an active
 * premium state; otherwise a popup is shown. A five-second timer and a broadcast observer keep the
 * trainer count checked and displayed; both are started in onCreate or onCreateView and released
 * in onDestroy.
 */
package com.sellator.Screens;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.AdDownloadingTypeVC;
import com.sellator.Managers.AdMobManager;
import com.sellator.Managers.SoundManager;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.SettingsModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingGameModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Services.NotificationCenter;
import com.sellator.UI;
import com.sellator.Utils.Utils;
import com.sellator.Views.GetMoreTrainersPopup;

import java.util.Timer;
import java.util.TimerTask;

public class TrainerGameVC extends AdDownloadingTypeVC {

    //Placeholders & Variables

    public static TrainingModel.AlphabetType alphabetType;

    /**
     * Rebuilt by each successful startGame. pairsIndex maps a button tag to a value shared by the
     * two buttons of a pair, and pairsTitle supplies the text for each tag.
     */
    private TrainingGameModel gameModel;
    private Timer timer;
    /**
     * Counts every second tap on a different button, whether matched or not; it is reported in the
     * finish dialog.
     */
    private int triesCount = 0;
    /**
     * True while one button is selected and the next tap on another button will be checked against
     * it.
     */
    private boolean isStartedSearchPair = false;
    /**
     * Number of matched pairs, from 0 to 10; the game ends when it reaches 10.
     */
    private int rightAnswersCount = 0;
    /**
     * Tag of the selected button, or -1 when none is selected.
     */
    private int tagButtonWasTouched = -1;

    /**
     * Fired through NotificationCenter; it refreshes the game-trainer count shown by MainActivity.
     */
    private BroadcastReceiver setResetCountObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ((MainActivity)getActivity()).setTrainersCount(TrainingModel.TrainingType.game);
        }
    };


    //UI

    private TextView pairsLeftCountLabel, pairsLeftLabel;
    private Button[] pairsButton;

    private View titleView;
    private View countView;

    //Constructor

    public TrainerGameVC() {
        setRetainInstance(true);
    }


    //Override Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observer is registered on the application context here and removed in onDestroy, so
        // it lives as long as this retained instance.
        showAd(AdMobManager.AdDownloadingScreen.trainerGame);
        NotificationCenter.addObserver(MyApplication.context, NotificationCenter.NotificationType.setResetCountObserver, setResetCountObserver);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((MainActivity)getActivity()).showTrainersTitle();

        View view = inflater.inflate(R.layout.vc_trainer_game, container, false);
        initUI(view);
        // Started from onCreateView, which reruns when the retained fragment's view is rebuilt;
        // the null check in startTimer keeps this to a single timer.
        startTimer();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initLocalized();
        initStyle();
        initClicks();
        startGame();
    }

    @Override
    public void onResume() {
        super.onResume();

        showBackArrow();
        // The reset check runs before the count is displayed, so the shown count reflects any
        // reset.
        TrainersModel.shared().checkIfNeedResetCount();
        ((MainActivity)getActivity()).setTrainersCount(TrainingModel.TrainingType.game);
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
        stopTimer();
    }


    //Menu

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.vc_game, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Restart begins a fresh game, when trainers or premium allow it, and then calls
        // sendTrainersToServer; the item is still passed to the superclass.
        if (item.getItemId() == R.id.navigation_restart) {
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_game_restart_tap", null);
            startGame();
            sendTrainersToServer();
        }
        return super.onOptionsItemSelected(item);
    }


    //Init

    private void initLocalized() {
        pairsLeftLabel.setText(getResources().getString(R.string.game_pairs_left) + ":");
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);

        pairsLeftCountLabel = view.findViewById(R.id.pairsLeftCountLabel);
        pairsLeftLabel = view.findViewById(R.id.pairsLeftLabel);

        titleView = view.findViewById(R.id.titleView);
        countView = view.findViewById(R.id.countView);

        initButtons(view);
    }

    private void initStyle() {
        UI.viewStyle(titleView, R.color.colorLightYellow, 20f);
        UI.viewStyle(countView, R.color.colorLightBlue, 20f);
    }

    private void initButtons(View view) {

        // The layout must contain ids answer0 through answer19. Each id is looked up by name, and
        // each button's tag is set to its index, which every later step uses as that button's
        // identity.
        pairsButton = new Button[20];
        for (int i = 0; i < pairsButton.length; i++) {

            String idName = "answer" + i;
            int resID = getResources().getIdentifier(idName, "id", getActivity().getPackageName());
            pairsButton[i] = view.findViewById(resID);
            pairsButton[i].setTag(i);
            pairsButton[i].setTextSize(20f);
        }
    }

    private void initClicks() {

        for (final Button btn : pairsButton) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Utils.shared().animate(btn, new BaseDelegate.Completion() {
                        @Override
                        public void completion() {
                            answerTouch(btn);
                        }
                    });
                }
            });
        }
    }


    // Actions

    private void answerTouch(Button button) {
        // Trace: with nothing selected, a tap goes to firstTouch and the flag flips to true.
        // Tapping the same button again deselects it and the flag flips back to false. Tapping
        // another button counts a try, checks the pair, deselects, and flips the flag to false,
        // whether the match succeeded or not. The flip is skipped only when the game ends, and
        // startGame resets the flag anyway.
        boolean isStopGame = false;
        if (isStartedSearchPair) {
            if (button.getTag().equals(tagButtonWasTouched)) {
                unselectButton();
            } else {
                triesCount++;
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_game_answer_touch", null);

                if (check((Integer) button.getTag(), rightAnswersCount)) {
                    rightAnswersCount++;
                }
                sendTrainersToServer();

                // Ten matches means all 20 buttons are paired.
                if (rightAnswersCount == 10) {
                    isStopGame = true;
                    stopGame();
                }
            }
        } else {
            firstTouch((Integer) button.getTag());
        }

        if (!isStopGame) {
            isStartedSearchPair = !isStartedSearchPair;
        }
    }


    //Game

    private void startGame() {

        // With no trainers left and no premium, the current board and counters stay untouched and
        // only the popup appears.
        if (TrainersModel.shared().gameTrainersCount() > 0 || PremiumModel.shared().isPremiumActive()) {

            triesCount = 0;
            isStartedSearchPair = false;
            rightAnswersCount = 0;
            gameModel = new TrainingGameModel(alphabetType);
            fillFields();
            tagButtonWasTouched = -1;
            // The counter shows 10 remaining pairs at the start; check lowers it after each match.
            pairsLeftCountLabel.setText("10");
        } else {
            new GetMoreTrainersPopup(TrainingModel.TrainingType.game);
        }
    }

    private void stopGame() {
        FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_game_stop_game", null);
        // The message is the first text, the number of tries, then the second text; for example,
        // finishing in 14 tries puts 14 between the two localized texts.
        String message = getResources().getString(R.string.game_finish_text_1) + " " + Integer.toString(triesCount) + " " + getResources().getString(R.string.game_finish_text_2);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.success)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The dialog cannot be cancelled, so OK is the only way out, and it starts
                        // a new game, subject to the same trainer check.
                        startGame();
                    }
                })
                .setCancelable(false)
                .show();
    }


    private void startTimer() {

        if (timer == null) {
            timer = new Timer();
            // The timer thread cannot touch the UI, so each tick posts to the main thread through
            // MyApplication.context cast to MainActivity. The first run happens at once, then
            // every 5000 ms until stopTimer.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {

                    ((MainActivity) MyApplication.context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            checkIfNeedResetCount();
                        }
                    });
                }
            }, 0, 5000);
        }
    }

    private void stopTimer() {

        // Cancelling and clearing the field lets a later startTimer create a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void checkIfNeedResetCount() {

        TrainersModel.shared().checkIfNeedResetCount();
    }


    private void fillFields() {

        for (Button button : pairsButton) {
            // Each game restores every button to enabled, transparent, with normal text color,
            // undoing the disabled grey of matched pairs.
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setTextColor(getResources().getColor(R.color.colorTungsten));
            button.setEnabled(true);

            int buttonTag = 0;

            // Finds the key equal to this button's tag; if the tag is absent, buttonTag stays 0
            // and the button shows the title stored for tag 0.
            for (int key : gameModel.pairsIndex.keySet()) {
                if (key == (Integer)button.getTag()) {
                    buttonTag = key;
                }
            }

            button.setText(gameModel.pairsTitle.get(buttonTag));
        }
    }

    private void unselectButton() {
        for (Button button : pairsButton) {
            // Only the selected button's highlight is cleared; matched buttons keep their disabled
            // grey text.
            if ((Integer) button.getTag() == tagButtonWasTouched) {
                button.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        tagButtonWasTouched = -1;
    }

    private boolean check(int buttonTag, int correctCount) {
        boolean isPair = false;

        // Both taps are compared by their pairsIndex values. For example, if tags 3 and 12 both
        // map to 5, they form a pair; if 3 maps to 5 and 12 to 7, the answer is wrong.
        int touchedTitleIndex = gameModel.pairsIndex.get(tagButtonWasTouched);
        int secondTitleIndex = gameModel.pairsIndex.get(buttonTag);
        if (touchedTitleIndex == secondTitleIndex) {
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_game_answer_ok", null);
            TrainersModel.shared().saveStatistics(TrainersModel.Answer.correct, TrainingModel.TrainingType.game);
            if (SettingsModel.shared().getIsPlaySound()) {
                SoundManager.shared().play(R.raw.ok);
            }
            // OK
            for (Button button : pairsButton) {
                if ((Integer) button.getTag() == tagButtonWasTouched || (Integer) button.getTag() == buttonTag) {
                    button.setEnabled(false);
                    button.setTextColor(getResources().getColor(R.color.colorGreyLight));
                }
            }

            isPair = true;

            // correctCount is the count before this match is added, so the first match shows 9 and
            // the tenth shows 0.
            pairsLeftCountLabel.setText(Integer.toString(9 - correctCount));
        } else {

            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_game_answer_wrong", null);
            TrainersModel.shared().saveStatistics(TrainersModel.Answer.incorrect, TrainingModel.TrainingType.game);
            if (SettingsModel.shared().getIsPlaySound()) {
                SoundManager.shared().play(R.raw.wrong);
            }
            // Not pair
        }

        // The selection is cleared after both right and wrong answers, so the next tap starts a
        // new attempt.
        unselectButton();

        return isPair;
    }

    private void firstTouch(int buttonTag) {
        // The tag is stored before highlighting; check later reads it as the first half of the
        // pair.
        tagButtonWasTouched = buttonTag;

        for (Button button : pairsButton) {
            if ((Integer)button.getTag() == buttonTag) {
                button.setBackground(getResources().getDrawable(R.drawable.game_radius_btn));
            }
        }
    }

}
