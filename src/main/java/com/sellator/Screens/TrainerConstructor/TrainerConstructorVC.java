/*
 * Runs one round-based construction trainer: each round builds a TrainingConstructorModel for the
 * static alphabetType, and the user fills answer slots in order by tapping variant buttons.
 * Tapping a filled slot takes it back, and the check button compares the joined variant titles
 * with correctAnswer. onCreateView creates the view manager and starts a polling timer, and only
 * then does onViewCreated wire the clicks and start the first round, since both steps need
 * viewManager. A round is replaced by GetMoreTrainersPopup when no constructor trainers remain and
 * premium is inactive. Restart and check both call sendTrainersToServer.
 */
package com.sellator.Screens.TrainerConstructor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sellator.Activities.MainActivity;
import com.sellator.Controllers.AdDownloadingTypeVC;
import com.sellator.Managers.AdMobManager;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.TrainersModel;
import com.sellator.Models.TrainingConstructorModel;
import com.sellator.Models.TrainingModel;
import com.sellator.MyApplication;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Services.NotificationCenter;
import com.sellator.UI;
import com.sellator.Views.GetMoreTrainersPopup;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TrainerConstructorVC extends AdDownloadingTypeVC {
	// ======================================= Constructor
	public TrainerConstructorVC() {
		// retain this fragment
		setRetainInstance(true);
	}
	
	// ======================================= Public vars
	public static TrainingModel.AlphabetType alphabetType;
	
	// ======================================= Private vars
	private TrainerConstructorV viewManager;

	/**
	 * Null while not running; startTimer and stopTimer test it, so at most one Timer is held at a
	 * time.
	 */
	private Timer timer;
	/**
	 * Replaced every round by startGame. Its answersIndex maps an answer slot position to an index
	 * into variantsTitle, with -1 marking an emptied slot.
	 */
	private TrainingConstructorModel constructorModel;
	/**
	 * Round counter passed to viewManager.initSetup; initGame sets it to 0 and nextTouch adds one.
	 */
	private Integer count = 0;
	/**
	 * Slot key that the next variant tap writes into; it is reset per round and recomputed after a
	 * slot is taken back.
	 */
	private Integer nextAnswerIndex = 0;
	
	// ======================================= Overridden functions
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The observer added here is removed in onDestroy, so both run once per fragment instance
		// even though the instance is retained across view recreation.
		super.onCreate(savedInstanceState);
		
		// initiate ad downloading
		showAd(AdMobManager.AdDownloadingScreen.trainerConstructor);

		// receivers
		NotificationCenter.addObserver(MyApplication.context, NotificationCenter.NotificationType.setResetCountObserver, setResetCountObserver);

		// menu
		setHasOptionsMenu(true);
	}
	
	/**
	 * The casts to MainActivity here and below require the hosting activity to be MainActivity.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// set title
		((MainActivity)getActivity()).showTrainersTitle();

		// inflate view
		View view = inflater.inflate(R.layout.vc_trainer_constructor, container, false);
		
		// view manager
		viewManager = new TrainerConstructorV(view);
		
		// initiate ui items
		initUI(view);

		// start timer
		startTimer();

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs after onCreateView, so the buttons in viewManager exist before initClicks; every
		// view recreation also starts a fresh round from count 0.
		super.onViewCreated(view, savedInstanceState);

		// init listeners
		initClicks();
		
		// init game
		initGame();
	}
	
	@Override
	public void onResume() {
		// The reset check runs before the count is shown, so the displayed number already reflects
		// any reset.
		super.onResume();
		
		// show back arrow
		showBackArrow();
		
		// check trainers count
		TrainersModel.shared().checkIfNeedResetCount();
		
		// set trainers count
		((MainActivity)getActivity()).setTrainersCount(TrainingModel.TrainingType.constructor);
	}
	
	@Override
	public void onPause() {
		// Undoes the showBackArrow call from onResume.
		super.onPause();
		
		// hide back arrow
		hideBackArrow();
	}
	
	@Override
	public void onDestroy() {
		// Pairs with onCreate and startTimer: the observer is unregistered and the polling timer
		// is cancelled.
		super.onDestroy();
		
		// receivers
		NotificationCenter.removeObserver(MyApplication.context, setResetCountObserver);

		// stop timer
		stopTimer();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// inflate menu
		inflater.inflate(R.menu.vc_constructor, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Restart clears the round counter, starts a new round (subject to the same trainer
			// limit) and then syncs.
			case R.id.navigation_restart : {
				// analytics
				FirebaseModel.shared().sendAnalytics(MyApplication.context,
					   "w_trainer_constructor_restart_tap",
					   null);
				
				// init game
				initGame();
				
				// sync
				sendTrainersToServer();
				break;
			}
		}

		return super.onOptionsItemSelected(item);
	}
	
	// ======================================= Private functions
	private void initGame() {
		count = 0;
		startGame();
	}
	
	private void startGame() {
		// Premium users always get a round. Example: with 0 constructor trainers and no premium,
		// the popup is shown and the previous constructorModel and view stay as they were.
		if (TrainersModel.shared().constructorTrainersCount() <= 0 && !PremiumModel.shared().isPremiumActive()) {
			new GetMoreTrainersPopup(TrainingModel.TrainingType.constructor);
		} else {
			// создание случайной модели
			nextAnswerIndex = 0;
			// Resetting nextAnswerIndex first makes the first variant tap of the new round fill
			// slot 0.
			constructorModel = new TrainingConstructorModel(alphabetType);
			viewManager.initSetup(constructorModel, count);
		}
	}
	
	// Timer
	private void startTimer() {
		// The guard keeps a second Timer from starting when onCreateView runs again on the
		// retained fragment.
		if (timer == null) {
			timer = new Timer();
			
			// check trainers
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					((MainActivity)MyApplication.context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// check if need reset count
							checkIfNeedResetCount();
						}
					});
				}
			}, 0, 5000L);
		}
	}
	
	private void stopTimer() {
		if (timer != null) {
			// A cancelled Timer cannot be rescheduled, so the field is cleared to let startTimer
			// create a new one.
			timer.cancel();
			timer = null;
		}
	}
	
	// Trainers
	private void checkIfNeedResetCount() {
		// check trainers count
		TrainersModel.shared().checkIfNeedResetCount();
	}
	
	// Init items
	private void initClicks() {
		// Variant button tags are later parsed as keys into variantsIndex, and answer button tags
		// as slot positions in answersIndex.
		UI.click(viewManager.checkButton, new BaseDelegate.Completion() { @Override public void completion() { checkTouch(viewManager.checkButton); } }, true);
		UI.click(viewManager.nextButton, new BaseDelegate.Completion() { @Override public void completion() { nextTouch(); } }, true);
		
		for (final Button item : viewManager.variantButtons) {
			UI.click(item, new BaseDelegate.Completion() { @Override public void completion() { variantTouch(item); } }, true);
		}
		
		for (final Button button : viewManager.answerButtons) {
			UI.click(button, new BaseDelegate.Completion() { @Override public void completion() { answerTouch(button); } }, true);
		}
	}
	
	// Check touch
	private void checkTouch(Button button) {
		// analytics
		FirebaseModel.shared().sendAnalytics(MyApplication.context,
				   "w_trainer_constructor_check_tap",
				   null);
		
		// Joins titles in slot order for slots 0 to variantsTitle.size()-1, so it expects every
		// slot to hold a valid title index. Example: titles [a,b,c] and answersIndex {0:2,1:0,2:1}
		// give "cab".
		String answer = "";
		for (int i = 0; i <= constructorModel.variantsTitle.size() - 1; i++) {
			answer += constructorModel.variantsTitle.get(constructorModel.answersIndex.get(i));
		}
		
		// The comparison is an exact, case-sensitive String equality.
		viewManager.checkAnswer(constructorModel.correctAnswer.equals(answer));
		
		// sync
		sendTrainersToServer();
	}
	
	// ======================================= Next touch
	private void nextTouch() {
		// analytics
		FirebaseModel.shared().sendAnalytics(MyApplication.context,
											 "w_trainer_constructor_next_tap",
											 null);

		// The counter is raised before startGame, which repeats the trainer-limit check, so
		// running out mid-session blocks the next round.
		count++;
		startGame();
	}
	
	// Variant touch
	private void variantTouch(Button button) {
		// analytics
		FirebaseModel.shared().sendAnalytics(MyApplication.context,
				   "w_trainer_constructor_variant_tap",
				   null);
		
		// The button tag is mapped through variantsIndex to a title index and stored at the
		// current slot. Example: tag 3 with variantsIndex {3:1} while nextAnswerIndex is 2 stores
		// 2:1, and nextAnswerIndex becomes 3.
		constructorModel.answersIndex.put(nextAnswerIndex, constructorModel.variantsIndex.get(Integer.parseInt(button.getTag().toString())));
		viewManager.variantTouch(button);
		nextAnswerIndex++;
	}
	
	// Answer touch
	private void answerTouch(Button button) {
		// analytics
		FirebaseModel.shared().sendAnalytics(MyApplication.context,
				   "w_trainer_constructor_answer_tap",
				   null);
		
		// перекладывание букв в первоначальный массив выбранных ответов
		Integer lastIndex = constructorModel.answersIndex.size() - 1;
		// The title index of the tapped slot is captured before the shift below overwrites it.
		Integer characterIndex = constructorModel.answersIndex.get(Integer.parseInt(button.getTag().toString()));
		// Shifts later slots one step left and blanks the vacated one; at the last slot nextIndex
		// equals lastIndex, so it ends as -1. Example: {0:4,1:2,2:7} with tag 0 becomes
		// {0:2,1:7,2:-1}.
		Integer i = Integer.parseInt(button.getTag().toString());
		while ( i <= lastIndex) {
			if (i <= lastIndex) {
				Integer nextIndex = (i+1 > lastIndex)? lastIndex : i+1;
				constructorModel.answersIndex.put(i, constructorModel.answersIndex.get(nextIndex));
				constructorModel.answersIndex.put(nextIndex, -1);
				i++;
			}
		}
		// заполнение очередного ответа
		nextAnswerIndex = 0;
		// After the shift, filled slots are contiguous from 0, so counting non -1 values gives the
		// first empty slot (2 in the example above).
		for (Map.Entry<Integer, Integer> entry : constructorModel.answersIndex.entrySet()) {
			if (entry.getValue() != -1) {
				nextAnswerIndex++;
			}
		}
		
		// удаление блока со страницы
		Integer indexForRemove = 0;
		// Reverse lookup of the variant button key whose title index matches the removed one. The
		// last match wins, and the key stays 0 if none matches.
		for (Map.Entry<Integer, Integer> entry : constructorModel.variantsIndex.entrySet()) {
			if (characterIndex.equals(entry.getValue())) {
				indexForRemove = entry.getKey();
			}
		}
		viewManager.answerTouch(indexForRemove);
	}
	
	// ======================================= Observers
	private BroadcastReceiver setResetCountObserver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// set trainers count
			((MainActivity)getActivity()).setTrainersCount(TrainingModel.TrainingType.constructor);
		}
	};
}
