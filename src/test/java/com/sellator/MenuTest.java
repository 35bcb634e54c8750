/*
 * Drives MainActivity with taps and tab switches from the inherited host, checking that settings
 * changes reach the trainers, that menu rows start the expected intents and link screens, and that
 * the ad window shows before drawing and before trainers only while premium is inactive. Both
 * tests change shared singletons such as SettingsModel and PremiumModel as they go. Later steps in
 * each test therefore depend on the state that earlier steps left behind.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.sellator.Activities.MainActivity;
import com.sellator.Models.AbcModel;
import com.sellator.Models.PremiumModel;
import com.sellator.Models.SettingsModel;
import com.sellator.Screens.InternetLinkVC;
import com.sellator.Screens.Premium.PremiumVC;
import com.sellator.Screens.SettingsVC;
import com.sellator.Screens.TrainerGameVC;
import com.sellator.Screens.TrainerTestVC;
import com.sellator.Screens.TrainerTypeVC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The menu and its settings, the ad window before drawing and trainers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuTest extends AppHost {

    /**
     * The ad window is found by its banner container id. A null result means no ad window is
     * showing, so the tests look it up again after each step instead of keeping a reference.
     */
    private static View adWindow() {
        return window(R.id.bannerContainerView, null);
    }

    /** Study > a trainer tile > an alphabet. */
    private static void openTrainer(MainActivity main, int trainerView) {
        // The Study tab has to be selected first so that the trainer tile exists to be tapped; the
        // tile opens the alphabet choice, where hiragana is picked.
        tab(main, R.id.study);
        tap(main, trainerView);
        tap(main, R.id.hiraganaTouch);
    }

    @Test
    public void menuSettingsRateShareLinksAndVersion() throws Exception {
        // Sounds are recorded from before launch, so any sound the app plays later in the test
        // lands in this list; the list is expected to stay empty once sound is switched off.
        List<DataSource> played = recordSounds();
        MainActivity main = launch();
        tab(main, R.id.menu);
        assertEquals("Version " + BuildConfig.VERSION_NAME, text(main, R.id.versionLabel));

        tap(main, R.id.settingsTouch);
        assertTrue(shown(main) instanceof SettingsVC);
        // After these two taps every alphabet getter reads false, so only the basic alphabet and
        // sound switches change here; the extended alphabet is already off at this point.
        tap(main, R.id.basicAlpabetSwitch);
        tap(main, R.id.isPlaySoundSwitch);
        assertFalse(SettingsModel.shared().getBasicAlpabet());
        assertFalse(SettingsModel.shared().getExtendedAlpabet());
        assertFalse(SettingsModel.shared().getIsPlaySound());

        tab(main, R.id.study);
        // With no alphabet enabled, the test trainer shows its empty state, yet picking hiragana
        // still opens the trainer type screen.
        tap(main, R.id.trainerTestView);
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyStateView).getVisibility());
        tap(main, R.id.hiraganaTouch);
        assertTrue(shown(main) instanceof TrainerTypeVC);

        tab(main, R.id.menu);
        tap(main, R.id.settingsTouch);
        // Reopening settings reads the switches back from SettingsModel, so the basic switch stays
        // unchecked.
        assertFalse(((CompoundButton) main.findViewById(R.id.basicAlpabetSwitch)).isChecked());
        tap(main, R.id.extendedAlpabetSwitch);
        assertTrue(SettingsModel.shared().getExtendedAlpabet());

        // the test trainer asks only extended kana now, and answers without sound
        openTrainer(main, R.id.trainerTestView);
        assertTrue(shown(main) instanceof TrainerTestVC);
        // The question may be in either script, so the allowed answers are the union of the
        // hiragana and latin extended tables.
        Set<String> extended = new HashSet<>(AbcModel.hiraganaExtendedStored.values());
        extended.addAll(AbcModel.latinExtendedStored.values());
        assertTrue(extended.contains(text(main, R.id.questionLabel)));
        tap(main, R.id.answer0);
        // One answer moves the count to "1". The sound list stays empty because the sound switch
        // was turned off earlier.
        assertEquals("1", text(main, R.id.questionsCountLabel));
        assertTrue(played.isEmpty());

        tab(main, R.id.menu);
        tap(main, R.id.rateTouch);
        // getNextStartedActivity takes the intent started by the tap just before it, so each check
        // reads only its own intent.
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.sellator", rate.getDataString());
        tap(main, R.id.shareTouch);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the share text is checked on
        // that inner intent.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.share_app_text), shared.getStringExtra(Intent.EXTRA_TEXT));

        // The links and urls arrays run in parallel: tapping links[i] must load urls[i] in the web
        // view.
        int[] links = {R.id.goToSiteTouch, R.id.policyTouch, R.id.userPolicyTouch};
        String[] urls = {"https://learning-portal.example", "https://learning-portal.example/policy-kana-android.html",
                "https://learning-portal.example/terms-kana-android.html"};
        for (int i = 0; i < links.length; i++) {
            tap(main, links[i]);
            assertTrue(shown(main) instanceof InternetLinkVC);
            assertEquals(urls[i], shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
            // Going back and idling returns to the menu, so the next link's view can be found;
            // otherwise the next tap would search the web screen.
            main.onBackPressed();
            idle();
        }
    }

    @Test
    public void adWindowBeforeDrawingAndTrainersOnlyWithoutPremium() throws Exception {
        MainActivity main = openDrawSymbols(R.id.hiraganaTouch);
        View window = adWindow();
        // The banner container holds exactly one child while the window shows.
        assertEquals(1, ((android.view.ViewGroup) window.findViewById(R.id.bannerContainerView)).getChildCount());
        // After six seconds of main looper time the window is gone, so it closes on a timer of at
        // most that length.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(adWindow());

        openTrainer(main, R.id.trainerTestView);
        assertTrue(shown(main) instanceof TrainerTestVC);
        // Tapping the ad window's action button closes it and switches to the premium screen.
        tap(adWindow().findViewById(R.id.actionButton));
        assertNull(adWindow());
        assertTrue(shown(main) instanceof PremiumVC);

        // a month bought offline, as a guest's purchase stores it
        PremiumModel.shared().addOfflineDaysToPremium(30);
        // Once the offline days make premium active, the game trainer opens with no ad window.
        openTrainer(main, R.id.trainerGameView);
        assertTrue(shown(main) instanceof TrainerGameVC);
        assertNull(adWindow());
    }
}
