package com.sellator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sellator.Activities.MainActivity;
import com.sellator.Models.AbcModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.AppServer;

/**
 * Shared steps of the trainer tests: the server and the app started for each test, taps, the
 * shown screen and the popups the app adds to the window.
 */
public class TrainerHost extends AppHost {

    AppServer server;
    MainActivity main;
    /** The sounds the app played, in order. */
    final List<DataSource> played = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        server = startServer();
        main = launch();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A tap and the 200 ms press animation the app waits for. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    View find(int id) {
        return shown().getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The toolbar's remaining-trainers label of MainActivity. */
    String toolbarCount() {
        return ((TextView) main.findViewById(R.id.trainersCountLabel)).getText().toString();
    }

    /** Study > trainer kind > alphabet. */
    void openTrainer(int kindId, int alphabetId) {
        tap(main.findViewById(kindId));
        idle();
        tap(find(alphabetId));
        passAdWindow();
    }

    /** The ad window that covers a trainer for 6 s before it can be used. */
    static void passAdWindow() {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    void back() {
        main.onSupportNavigateUp();
        idle();
    }

    /** The same kana in the other script of the basic hiragana table: "ka" for "か" and back. */
    static String partner(String title) {
        for (Map.Entry<Integer, String> latin : AbcModel.latinStored.entrySet()) {
            String kana = AbcModel.hiraganaStored.get(latin.getKey());
            if (latin.getValue().equals(title)) return kana;
            if (kana.equals(title)) return latin.getValue();
        }
        throw new AssertionError("not in the table: " + title);
    }

    /** Whether a popup with this second label text is in the window. */
    boolean popupShown(int textId) {
        ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
        for (View view : windows.getViews()) {
            TextView label = view.findViewById(R.id.secondLabel);
            if (label != null && label.getText().toString().equals(main.getString(textId))) {
                return true;
            }
        }
        return false;
    }
}
