/*
 * Drives the constructor trainer's screen. Variant buttons hold the available pieces, and answer
 * buttons show the pieces placed so far. initSetup stores a TrainingConstructorModel and the total
 * count, resets every button and fills the variants. variantTouch and answerTouch redraw the
 * answer row from the model's answersIndex but never change the model, so the caller must update
 * that map first. checkAnswer locks every button, shows the result panel in green or red, logs
 * analytics, saves statistics and plays a sound when sound is on. Buttons are matched to map keys
 * by parsing their tag as an integer.
 */
package com.sellator.Screens.TrainerConstructor;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellator.Managers.SoundManager;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.SettingsModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingConstructorModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.R;
import com.sellator.UI;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TrainerConstructorV {

    public View view;
    public TextView
        questionLabel,
        translateLabel,
        answerLabel,
        countFirstLabel,
        countSecondLabel,
        checkFirstLabel,
        checkSecondLabel;
    public Button
        checkButton,
        nextButton;
    public View
        titleView,
        answerView,
        countView,
        checkView;
    private Button
        answer0,
        answer1,
        answer2,
        answer3,
        answer4,
        answer5,
        answer6,
        answer7,
        answer8,
        answer9;
    private Button
        variant0,
        variant1,
        variant2,
        variant3,
        variant4,
        variant5,
        variant6,
        variant7,
        variant8,
        variant9;
    private List<Button> buttons;
    public List<Button>
        answerButtons,
        variantButtons;

    /**
     * Set by initSetup; every method that shows answers or checks them reads it, so calling them
     * before initSetup dereferences null.
     */
    private TrainingConstructorModel constructorModel;


    public TrainerConstructorV(View view){
        this.view = view;
        initUI();
        initLocalized();
        initStyle();
        // The hint label starts visible, and variantTouch hides it; defaultSetup never shows it
        // again, so it comes back only with a new instance.
        this.answerLabel.setVisibility(View.VISIBLE);
    }

    // VIEW METHODS

    public void initSetup(TrainingConstructorModel constructorModel, Integer count){
        // defaultSetup must run before fillFields, because fillFields only turns buttons on; the
        // reset is what hides buttons left over from the previous question.
        this.constructorModel = constructorModel;
        this.countSecondLabel.setText(String.valueOf(count));
        defaultSetup();
        fillFields();
    }

    /**
     * The tapped variant is disabled and dimmed to 0.3 alpha. The answer row then shows whatever
     * answersIndex holds, so the model should already include this piece.
     */
    public void variantTouch(Button button){
        this.answerLabel.setVisibility(View.GONE);
        button.setEnabled(false);
        button.setAlpha(0.3f);
        showAnswersButton();
    }

    /**
     * Every answer button is cleared first because showAnswersButton only shows buttons and never
     * hides them. Without the clear, a slot whose value had turned to -1 would keep its old text.
     * Then the variant button tagged with index is enabled again at full alpha.
     */
    public void answerTouch(Integer index){
        for(Button button : this.answerButtons){
            button.setVisibility(View.GONE);
            button.setText("");
        }
        showAnswersButton();
        for(Button button : this.variantButtons){
            if(Integer.parseInt(button.getTag().toString()) == index){
                button.setEnabled(true);
                button.setAlpha(1f);
            }
        }
    }

    /**
     * All twenty buttons are locked so that no input changes after checking. The green colours are
     * the defaults, and the wrong branch replaces them with red.
     */
    public void checkAnswer(boolean isCorrect){
        for(Button button : this.variantButtons){
            button.setEnabled(false);
        }
        for(Button button : this.answerButtons){
            button.setEnabled(false);
        }
        int colorView = R.color.cDFF9E7;
        int colorText = R.color.c4FBD71;
        int colorButton = R.color.c6ED78F;
        this.checkSecondLabel.setVisibility(View.GONE);
        this.checkFirstLabel.setText(R.string.correct);
        if(!isCorrect){
            colorView = R.color.cFCE4E5;
            this.checkSecondLabel.setVisibility(View.VISIBLE);
            this.checkFirstLabel.setText(R.string.correct_answer);
            String correctAnswer = "";
            // The correct answer is variantsTitle joined in list order, so that list's order is
            // the right sequence. For example, ["ka","ta","na"] gives "katana", and an empty list
            // gives "".
            for(int i=0; i<=(this.constructorModel.variantsTitle.size() - 1); i++){
                correctAnswer += this.constructorModel.variantsTitle.get(i);
            }
            this.checkSecondLabel.setText(correctAnswer);
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_constructor_answer_wrong", null);
            TrainersModel.shared().saveStatistics(TrainersModel.Answer.incorrect, TrainingModel.TrainingType.constructor);
            if(SettingsModel.shared().getIsPlaySound()){
                SoundManager.shared().play(R.raw.wrong);
            }
            colorText =  R.color.colorNormalRed;
            colorButton =  R.color.colorNormalRed;
        }
        else{
            FirebaseModel.shared().sendAnalytics(MyApplication.context, "w_trainer_constructor_answer_ok", null);
            TrainersModel.shared().saveStatistics(TrainersModel.Answer.correct, TrainingModel.TrainingType.constructor);
            if(SettingsModel.shared().getIsPlaySound()) SoundManager.shared().play(R.raw.ok);
        }
        // Styling is applied once, after either branch has picked its colours.
        UI.viewStyle(this.checkView, colorView, 20f);
        UI.textColor(this.checkFirstLabel, colorText);
        UI.buttonStyle(this.nextButton, colorButton, R.color.colorSnow, 20f);
        this.checkView.setVisibility(View.VISIBLE);
    }

    // PRIVATE METHODS

    private void defaultSetup(){
        // Resets both rows to hidden, enabled and empty. Alpha is restored only on variants,
        // because only variants are dimmed, in variantTouch.
        this.checkView.setVisibility(View.GONE);
        for(Button button : this.answerButtons){
            button.setVisibility(View.GONE);
            button.setEnabled(true);
            button.setText("");
        }
        for(Button button : this.variantButtons){
            button.setVisibility(View.GONE);
            button.setEnabled(true);
            button.setText("");
            button.setAlpha(1f);
        }
    }

    private void fillFields(){
        this.questionLabel.setText(this.constructorModel.questionTitle);
        this.translateLabel.setText(this.constructorModel.questionTranslate);
        // Each variantsIndex key is a variant button's tag and each value is an index into
        // variantsTitle. For example, entry 2→0 shows the button tagged "2" with
        // variantsTitle.get(0).
        for(Map.Entry<Integer, Integer> item : this.constructorModel.variantsIndex.entrySet()){
            for(Button button : this.variantButtons){
                if(Integer.parseInt(button.getTag().toString()) == item.getKey()){
                    button.setVisibility(View.VISIBLE);
                    button.setText(this.constructorModel.variantsTitle.get(item.getValue()));
                }
            }
        }
    }

    private void showAnswersButton(){
        // answersIndex maps an answer button's tag to an index into variantsTitle; a value of -1
        // marks an empty slot and is skipped. For example, {0→3, 1→-1} shows only the button
        // tagged "0", with variantsTitle.get(3).
        for(Map.Entry<Integer, Integer> item : this.constructorModel.answersIndex.entrySet()){
            for(Button button : this.answerButtons){
                if(item.getValue() != -1 && Integer.parseInt(button.getTag().toString()) == item.getKey()){
                    button.setVisibility(View.VISIBLE);
                    button.setText(this.constructorModel.variantsTitle.get(item.getValue()));
                }
            }
        }
    }

    // INIT

    private void initUI(){
        this.checkButton = view.findViewById(R.id.checkButton);
        this.nextButton = view.findViewById(R.id.nextButton);
        this.questionLabel = view.findViewById(R.id.questionLabel);
        this.translateLabel = view.findViewById(R.id.translateLabel);
        this.answerLabel = view.findViewById(R.id.answerLabel);
        this.countFirstLabel = view.findViewById(R.id.countFirstLabel);
        this.countSecondLabel = view.findViewById(R.id.countSecondLabel);
        this.checkFirstLabel = view.findViewById(R.id.checkFirstLabel);
        this.checkSecondLabel = view.findViewById(R.id.checkSecondLabel);
        this.titleView = view.findViewById(R.id.titleView);
        this.answerView = view.findViewById(R.id.answerView);
        this.countView = view.findViewById(R.id.countView);
        this.checkView = view.findViewById(R.id.checkView);
        this.answer0 = view.findViewById(R.id.answer0);
        this.answer1 = view.findViewById(R.id.answer1);
        this.answer2 = view.findViewById(R.id.answer2);
        this.answer3 = view.findViewById(R.id.answer3);
        this.answer4 = view.findViewById(R.id.answer4);
        this.answer5 = view.findViewById(R.id.answer5);
        this.answer6 = view.findViewById(R.id.answer6);
        this.answer7 = view.findViewById(R.id.answer7);
        this.answer8 = view.findViewById(R.id.answer8);
        this.answer9 = view.findViewById(R.id.answer9);
        this.variant0 = view.findViewById(R.id.variant0);
        this.variant1 = view.findViewById(R.id.variant1);
        this.variant2 = view.findViewById(R.id.variant2);
        this.variant3 = view.findViewById(R.id.variant3);
        this.variant4 = view.findViewById(R.id.variant4);
        this.variant5 = view.findViewById(R.id.variant5);
        this.variant6 = view.findViewById(R.id.variant6);
        this.variant7 = view.findViewById(R.id.variant7);
        this.variant8 = view.findViewById(R.id.variant8);
        this.variant9 = view.findViewById(R.id.variant9);
        // This combined list of all twenty buttons is used only to give them the same style in
        // initStyle.
        this.buttons = Arrays.asList(
            this.answer0,
            this.answer1,
            this.answer2,
            this.answer3,
            this.answer4,
            this.answer5,
            this.answer6,
            this.answer7,
            this.answer8,
            this.answer9,
            this.variant0,
            this.variant1,
            this.variant2,
            this.variant3,
            this.variant4,
            this.variant5,
            this.variant6,
            this.variant7,
            this.variant8,
            this.variant9
        );
        this.answerButtons = Arrays.asList(
            this.answer0,
            this.answer1,
            this.answer2,
            this.answer3,
            this.answer4,
            this.answer5,
            this.answer6,
            this.answer7,
            this.answer8,
            this.answer9
        );
        this.variantButtons = Arrays.asList(
            this.variant0,
            this.variant1,
            this.variant2,
            this.variant3,
            this.variant4,
            this.variant5,
            this.variant6,
            this.variant7,
            this.variant8,
            this.variant9
        );
    }

    private void initLocalized(){
        this.answerLabel.setText(R.string.constructor_answer_explain);
        // The label text is the resource string with a colon appended; the number itself goes into
        // countSecondLabel in initSetup.
        this.countFirstLabel.setText(MyApplication.context.getResources().getString(R.string.all_count_text) + ":");
    }

    private void initStyle(){
        UI.buttonStyle(this.checkButton, R.color.c59B1E4, R.color.colorSnow, 20f);
        UI.buttonStyle(this.nextButton, R.color.c6ED78F, R.color.colorSnow, 20f);
        UI.viewStyle(this.titleView, R.color.colorLightYellow, 20f);
        UI.viewStyle(this.answerView, R.color.cDFF9E7, 20f);
        UI.viewStyle(this.countView, R.color.colorLightBlue, 20f);
        // Every answer and variant button gets the same snow background and dark grey text.
        for(Button button : this.buttons){
            UI.buttonStyle(button, R.color.colorSnow, R.color.colorGreyDark, 20f);
        }
    }

}
