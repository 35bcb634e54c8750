package com.sellator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sellator.Activities.MainActivity;
import com.sellator.Models.AbcModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.AppServer;

/**
 * Tests that run against the server and the app started for each test; with the steps of the
 * trainer tests: the shown screen's views, the ad window before a trainer.
 */
public class RunningAppHost extends AppHost {

    AppServer server;
    MainActivity main;
    /** The sounds the app played, in order. */
    final List<DataSource> played = recordSounds();

    @Before
    public void startApp() throws Exception {
        server = startServer();
        main = launch();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    View find(int id) {
        return shown(main).getView().findViewById(id);
    }

    String text(int id) {
        return text(shown(main).getView(), id);
    }

    /** The toolbar's remaining-trainers label of MainActivity. */
    String toolbarCount() {
        return text(main, R.id.trainersCountLabel);
    }

    /** Study > trainer kind > alphabet. */
    void openTrainer(int kindId, int alphabetId) {
        tap(main, kindId);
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
}
