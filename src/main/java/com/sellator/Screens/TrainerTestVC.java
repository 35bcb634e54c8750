/*
 * Runs a multiple-choice quiz over the alphabet set in a static field before this screen opens.
 * startGame builds a TrainingTestModel, and fillFields writes its question and four answer titles
 * onto the buttons. Each button tap goes through an animation to answerTouch, which alternates
 * between grading with check and advancing with nextQuestion, flipping isAnswered each time. The
 * three counters exist only as label text, parsed and rewritten on every check. Trainer limits
 * come from the shared TrainersModel and PremiumModel, and a broadcast observer that lives from
 * onCreate to onDestroy refreshes the activity's trainer count.
 */
package com.sellator.Screens;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.AdDownloadingTypeVC;
import com.sellator.Managers.AdMobManager;
import com.sellator.Managers.SoundManager;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.SettingsModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingModel;
import com.sellator.Models.TrainingTestModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Services.NotificationCenter;
import com.sellator.UI;
import com.sellator.Utils.Utils;
import com.sellator.Views.GetMoreTrainersPopup;

import java.util.Timer;
import java.util.TimerTask;

public class TrainerTestVC extends AdDownloadingTypeVC {
    /**
     * Set by the caller before navigating here. It is read only when startGame builds a new model,
     * so it must be set before the view is created.
     */
    public static TrainingModel.AlphabetType alphabetType;
    
    private TextView questionLabel;
    private TextView questionsLabel;
    private TextView questionsCountLabel;
    private TextView correctAnswersCountLabel;
    private TextView inCorrectAnswersCountLabel;
    /**
     * Four answer buttons, each tagged with its own position 0 to 3. fillFields uses that tag to
     * pick which answer title goes on the button.
     */
    private Button[] answersButton;
    private View titleView;
    private View countView;
    private View successView;
    private View errorView;
    private ImageView correctImageView;
    private ImageView incorrectImageView;

    private TrainingTestModel testModel;
    /**
     * False while the current question waits for an answer, and true once check has marked it.
     * answerTouch flips it after every tap it handles.
     */
    private boolean isAnswered = false;

    /**
     * Owned by this screen. onDestroy cancels it so its task does not keep firing after the screen
     * is gone.
     */
    private Timer timer;

    //MARK: - constructor
    public TrainerTestVC() {
        // A retained instance keeps fields such as testModel and the timer across activity
        // recreation instead of building a new fragment.
        setRetainInstance(true);
    }

    //MARK: - onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested in onCreate, which a retained fragment does not rerun on configuration
        // changes, so the ad request is not repeated on rotation.
        showAd(AdMobManager.AdDownloadingScreen.trainerTest);
        // Registered here and removed in onDestroy, so the observer matches the fragment's
        // lifetime rather than its view's.
        NotificationCenter.addObserver(MyApplication.context, NotificationCenter.NotificationType.setResetCountObserver, setResetCountObserver);
        // Without this, onCreateOptionsMenu is not called and the restart item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity)getActivity()).showTrainersTitle();
        View view = inflater.inflate(R.layout.vc_trainer_test, container, false);
        // Runs before the view is returned, so every field is set by the time onViewCreated uses
        // it.
        initUI(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLocalized();
        initStyle();
        initClicks();
        // Runs last because fillFields writes into the views that initUI found.
        startGame();
    }

    @Override
    public void onResume() {
        super.onResume();
        showBackArrow();
        // Lets the model reset the count if due, before the activity displays the test trainer
        // count.
        TrainersModel.shared().checkIfNeedResetCount();
        ((MainActivity)getActivity()).setTrainersCount(TrainingModel.TrainingType.test);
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
        // stopTimer does nothing when no timer was started.
        stopTimer();
    }

    //MARK: - menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.vc_test, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    //MARK: - menu tap
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Restart applies the same trainer check as the first start. With no trainer left and
        // premium off, only the popup appears, and the old question and counters stay.
        if (item.getItemId() == R.id.navigation_restart) {
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_test_restart_tap", null);
            startGame();
            sendTrainersToServer();
        }
        return super.onOptionsItemSelected(item);
    }

    //MARK: - localized
    private void initLocalized() {
        this.questionsLabel.setText(getResources().getString(R.string.all_count_text) + ":");
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        this.questionLabel = view.findViewById(R.id.questionLabel);
        this.questionsLabel = view.findViewById(R.id.questionsLabel);
        this.questionsCountLabel = view.findViewById(R.id.questionsCountLabel);
        this.correctAnswersCountLabel = view.findViewById(R.id.correctAnswersCountLabel);
        this.inCorrectAnswersCountLabel = view.findViewById(R.id.inCorrectAnswersCountLabel);
        this.titleView = view.findViewById(R.id.titleView);
        this.countView = view.findViewById(R.id.countView);
        this.successView = view.findViewById(R.id.successView);
        this.errorView = view.findViewById(R.id.errorView);
        this.correctImageView = view.findViewById(R.id.correctImageView);
        this.incorrectImageView = view.findViewById(R.id.incorrectImageView);

        String buttonId;
        int resID;

        // The layout must contain ids answer0 to answer3. They are looked up by name at run time,
        // so renaming them in the layout breaks this loop.
        this.answersButton = new Button[4];
        for (int i = 0; i < this.answersButton.length; ++i) {
            buttonId = "answer" + i;
            resID = getResources().getIdentifier(buttonId, "id", getActivity().getPackageName());
            this.answersButton[i] = view.findViewById(resID);
            // The tag holds the button's position and is the key into answersIndex in fillFields.
            this.answersButton[i].setTag(i);
        }
    }

    //MARK: - style
    private void initStyle() {
        UI.viewStyle(this.titleView, R.color.colorLightYellow, 20.0f);
        UI.viewStyle(this.countView, R.color.colorLightBlue, 20.0f);
        UI.viewStyle(this.successView, R.color.cDFF9E7, 20.0f);
        UI.viewStyle(this.errorView, R.color.cFCE4E5, 20.0f);

        UI.imageColor(this.correctImageView, R.color.c9cdab0);
        UI.imageColor(this.incorrectImageView, R.color.ceca3a4);
    }

    //MARK: - clicks
    private void initClicks() {
        // The click only starts Utils' animation. The answer is handled in its completion
        // callback.
        for (final Button btn: this.answersButton ) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    //MARK: - touch
    private void answerTouch(Button button) {
        // The checking tap answers the question already paid for. The next question needs a
        // trainer left or premium, as in startGame; otherwise more trainers are offered.
        if (!this.isAnswered || TrainersModel.shared().testTrainersCount() > 0 || PremiumModel.shared().isPremiumActive()) {
            // The first tap on a question grades the chosen button; the next tap, on any button,
            // loads a new question. For example, with isAnswered false a tap runs check and sets
            // it true, and the following tap runs nextQuestion and sets it false.
            if (this.isAnswered) {
                this.nextQuestion();
            } else {
                FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_test_answer_tap", null);
                check(button);
                // Sent after each graded answer, once its statistics have been saved.
                sendTrainersToServer();
            }
            this.isAnswered = !this.isAnswered;
        } else {
            new GetMoreTrainersPopup(TrainingModel.TrainingType.test);
        }
    }

    //MARK: - start game
    private void startGame() {
        // A count of zero or less without premium blocks the game. The popup is shown, and
        // testModel is neither created nor replaced.
        if (TrainersModel.shared().testTrainersCount() <= 0 && !(PremiumModel.shared().isPremiumActive())) {
            new GetMoreTrainersPopup(TrainingModel.TrainingType.test);
        } else {
            this.testModel = new TrainingTestModel(alphabetType);
            this.isAnswered = false;
            this.fillFields();
            // Reset to "0" because check parses these labels as integers.
            this.questionsCountLabel.setText("0");
            this.correctAnswersCountLabel.setText("0");
            this.inCorrectAnswersCountLabel.setText("0");
        }
    }

    //MARK: - Timer
    private void startTimer() {
        // Only one timer exists at a time; calling this again while one is running does nothing.
        if (this.timer == null) {
            this.timer = new Timer();
            // Fires at once and then every 5000 ms. The task runs on the timer's own thread, so
            // the check is posted to the main activity's UI thread.
            this.timer.scheduleAtFixedRate(new TimerTask() {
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
        if (this.timer != null) {
            this.timer.cancel();
            // Clearing the field lets startTimer create a new timer later.
            this.timer = null;
        }
    }

    private void checkIfNeedResetCount() {
        TrainersModel.shared().checkIfNeedResetCount();
    }

    //MARK: - next question
    private void fillFields() {
        // Each button shows answersTitle at answersIndex[tag]. For example, answersIndex [2, 0, 3,
        // 1] puts title 2 on answer0 and title 0 on answer1.
        this.questionLabel.setText(this.testModel.questionTitle);

        for (Button button: this.answersButton) {
            Integer answerIndex = this.testModel.answersIndex.get((Integer) button.getTag());
            // Clears the colours and backgrounds that check left on the previous question.
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setTextColor(getResources().getColor(R.color.colorTungsten));
            button.setText(this.testModel.answersTitle.get(answerIndex));
        }
    }

    private void nextQuestion() {
        this.nextQuestionSetup();
    }

    private void nextQuestionSetup() {
        // The same model generates the next question in place, so the running counters on the
        // labels carry over.
        this.testModel.startGenerate();
        this.fillFields();
    }

    private void check(Button button) {
        // The total is read back from the label text, so every label must hold a plain integer.
        // startGame writes "0" into all three.
        int count = Integer.parseInt(this.questionsCountLabel.getText().toString()) + 1;
        this.questionsCountLabel.setText(Integer.toString(count));

        // Correctness is judged from the chosen button's displayed text, not its tag.
        if (this.testModel.isRightAnswer(button.getText().toString())) {
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_test_answer_ok", null);
            TrainersModel.shared().saveStatistics(TrainersModel.Answer.correct, TrainingModel.TrainingType.test);
            if (SettingsModel.shared().getIsPlaySound()) SoundManager.shared().play(R.raw.ok);
            int correctAnswersCount = Integer.parseInt(this.correctAnswersCountLabel.getText().toString()) + 1;
            this.correctAnswersCountLabel.setText(Integer.toString(correctAnswersCount));
        } else {
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_test_answer_wrong", null);
            TrainersModel.shared().saveStatistics(TrainersModel.Answer.incorrect, TrainingModel.TrainingType.test);
            if (SettingsModel.shared().getIsPlaySound()) SoundManager.shared().play(R.raw.wrong);
            int inCorrectAnswersCount = Integer.parseInt(this.inCorrectAnswersCountLabel.getText().toString()) + 1;
            this.inCorrectAnswersCountLabel.setText(Integer.toString(inCorrectAnswersCount));
            // Only the wrongly chosen button gets the incorrect background.
            button.setBackground(getResources().getDrawable(R.drawable.test_radius_btn_incorrect));
        }

        // All answers are greyed first. The loop below then restores dark text on the right one,
        // so after a wrong pick both the wrong choice and the right answer stay marked.
        for (Button answer: this.answersButton) {
            answer.setTextColor(getResources().getColor(R.color.colorSilver));
        }

        for (Button answer: this.answersButton) {
            // The right answer is found by matching each button's text against the title at
            // questionIndex.
            if (answer.getText().toString().equals(this.testModel.answersTitle.get(this.testModel.questionIndex))) {
                answer.setBackground(getResources().getDrawable(R.drawable.test_radius_btn_correct));
                answer.setTextColor(getResources().getColor(R.color.colorTungsten));
            }
        }
    }

    //MARK: - Notification
    private BroadcastReceiver setResetCountObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ((MainActivity)getActivity()).setTrainersCount(TrainingModel.TrainingType.test);
        }
    };
}
