/*
 * Checks the study screens through the UI: the hiragana and katakana tables, the rows of kana to
 * draw, and the screen for drawing one kana. It also checks the static kana tables in AbcModel,
 * along with the sound and stroke resources they name. The tests tap views, pick toolbar menu
 * items through menu(), and compare the recorded sounds with raw resources. Native graphics mode
 * is on so the drawing pad's pixels can be read back. The sound flags on AlphabetVC and DrawingVC
 * are static, so they are switched back on after every test.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.richpath.RichPathView;
import com.sellator.Activities.MainActivity;
import com.sellator.Models.AbcModel;
import com.sellator.Screens.Alphabet.AlphabetVC;
import com.sellator.Screens.AlphabetType.AlphabetTypeVC;
import com.sellator.Screens.DrawSymbolsVC;
import com.sellator.Screens.DrawingVC;
import com.sellator.Screens.Study.StudyVC;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Alphabet tables, kana rows to draw, drawing a kana. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyTest extends AppHost {

    /**
     * Every sound the app plays is recorded in order. Tests compare the last entry, or the size of
     * the list, to tell a played sound from a silent tap.
     */
    private final List<DataSource> played = recordSounds();

    @After
    public void soundOn() {
        // These static flags outlive the activity. Without this reset, a test that turned sound
        // off through the menu would silence the tests that follow it.
        AlphabetVC.isPlaySound = true;
        DrawingVC.isPlaySound = true;
    }

    static void menu(MainActivity main, int id) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // performIdentifierAction runs the item's handler as if the user had picked it from the
        // toolbar menu. idle then lets the results of that handler run.
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private DataSource lastSound() {
        return played.get(played.size() - 1);
    }

    /**
     * The result is built from the same android.resource URI scheme, under the app's package and
     * raw folder, so it can be compared for equality with a recorded DataSource.
     */
    private static DataSource sound(String name) {
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://com.sellator/raw/" + name));
    }

    /** Study > alphabet > hiragana: the table's list. */
    private static ListView openHiraganaTable(MainActivity main) {
        // The screen is reached by two taps, Study to the alphabet kinds and then to hiragana,
        // with a check on each screen along the way.
        tap(shown(main).getView(), R.id.alphabetView);
        assertTrue(shown(main) instanceof AlphabetTypeVC);
        tap(shown(main).getView(), R.id.hiraganaTouch);
        assertTrue(shown(main) instanceof AlphabetVC);
        return shown(main).getView().findViewById(R.id.listView);
    }

    @Test
    public void alphabetTablesShowSectionsAndPlayTappedKana() throws Exception {
        MainActivity main = launch();
        ListView list = openHiraganaTable(main);
        // The adapter has 30 rows: section titles and rows of kana. The titles of the three
        // sections are at positions 0, 11 and 17.
        assertEquals(30, list.getAdapter().getCount());
        assertEquals(main.getString(R.string.basic_alpabet), text(list.getChildAt(0), R.id.titleLabel));
        assertEquals(main.getString(R.string.extended_alpabet_voiced_deaf), text(list.getAdapter().getView(11, null, list), R.id.titleLabel));
        assertEquals(main.getString(R.string.extended_alpabet_soft), text(list.getAdapter().getView(17, null, list), R.id.titleLabel));
        // Child 2 is the ka row, so slot 1 of that row holds き with its romaji ki.
        View ka = list.getChildAt(2);
        assertEquals("き", text(ka, R.id.abcLabel1));
        assertEquals("ki", text(ka, R.id.latinLabel1));

        tap(ka, R.id.view1);
        assertEquals(sound("ki"), lastSound());

        // The first sound menu tap turns sound off. A tap on く then plays nothing, and the list
        // still holds only "ki". The second sound menu tap turns sound back on.
        menu(main, R.id.sound);
        tap(ka, R.id.view2);
        assertEquals(1, played.size());
        menu(main, R.id.sound);
        tap(ka, R.id.view2);
        assertEquals(sound("ku"), lastSound());

        main.onBackPressed();
        idle();
        // Going back to the alphabet kinds and opening katakana gives a table of the same size,
        // with カ in slot 0 of the same row.
        tap(shown(main).getView(), R.id.katakanaTouch);
        list = shown(main).getView().findViewById(R.id.listView);
        assertEquals(30, list.getAdapter().getCount());
        assertEquals("カ", text(list.getChildAt(2), R.id.abcLabel0));
    }

    @Test
    public void tableStaysThroughRecreationAndStudyOpensAfterProcessRestart() throws Exception {
        MainActivity main = launch();
        openHiraganaTable(main);
        int entries = main.getSupportFragmentManager().getBackStackEntryCount();
        // Recreating the activity must keep AlphabetVC on screen with the same number of
        // back-stack entries, and the toolbar title must still be hiragana.
        main = mainController.recreate().get();
        idle();
        assertTrue(shown(main) instanceof AlphabetVC);
        assertEquals(entries, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(main.getString(R.string.hiragana), text(main, R.id.titleTextView));

        // Android kills the process in the background and starts it again from the saved state.
        Bundle state = new Bundle();
        mainController.pause().stop().saveInstanceState(state).destroy();
        // Static fields do not survive a real process death, so alphabetType is cleared by hand.
        // The activity rebuilt from the saved state must then fall back to Study with a single
        // back-stack entry.
        AlphabetVC.alphabetType = null;
        main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        idle();
        assertTrue(shown(main) instanceof StudyVC);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void recycledShortRowPlaysItsOwnKanaAndIgnoresEmptySlots() throws Exception {
        ListView list = openHiraganaTable(launch());
        // the a-row's cell reused for the ya-row (three kana)
        View ya = list.getAdapter().getView(8, list.getChildAt(1), list);
        assertEquals(list.getChildAt(1), ya);
        assertEquals("よ", text(ya, R.id.abcLabel2));
        // Slot 4 has no kana in this row, so it is hidden. A tap on it must play nothing, which
        // leaves the single "ya" sound in the list.
        assertEquals(View.GONE, ya.findViewById(R.id.abcLabel4).getVisibility());
        tap(ya, R.id.view0);
        assertEquals(sound("ya"), lastSound());
        tap(ya, R.id.view4);
        assertEquals(1, played.size());
    }

    @Test
    public void kanaTablesPairTheSameSyllableAndHaveSoundsAndStrokes() {
        Context context = RuntimeEnvironment.getApplication();
        List<Map<Integer, Map<Integer, String>>> hiragana = Arrays.asList(AbcModel.hiraganaRows,
                AbcModel.hiraganaExtendedVoicedDeafRows, AbcModel.hiraganaExtendedSoftRows);
        List<Map<Integer, Map<Integer, String>>> katakana = Arrays.asList(AbcModel.katakanaRows,
                AbcModel.katakanaExtendedVoicedDeafRows, AbcModel.katakanaExtendedSoftRows);
        List<Map<Integer, Map<Integer, String>>> latin = Arrays.asList(AbcModel.latinRows,
                AbcModel.latinExtendedVoicedDeafRows, AbcModel.latinExtendedSoftRows);
        Map<String, String> romaji = new HashMap<>();
        // The map from kana to romaji is built from the stored basic and extended tables. It is
        // used to check that each row cell names the same syllable in both tables.
        AbcModel.hiraganaStored.forEach((key, kana) -> romaji.put(kana, AbcModel.latinStored.get(key)));
        AbcModel.hiraganaExtendedStored.forEach((key, kana) -> romaji.put(kana, AbcModel.latinExtendedStored.get(key)));
        int cells = 0;
        for (int table = 0; table < 3; table++) {
            // The three tables are the basic, the voiced and the soft table. In each one the
            // hiragana, katakana and latin maps must share the same row keys, and each row must
            // have the same length in all three.
            assertEquals(latin.get(table).keySet(), hiragana.get(table).keySet());
            assertEquals(latin.get(table).keySet(), katakana.get(table).keySet());
            for (int row : latin.get(table).keySet()) {
                Map<Integer, String> latinRow = latin.get(table).get(row);
                assertEquals(latinRow.size(), hiragana.get(table).get(row).size());
                assertEquals(latinRow.size(), katakana.get(table).get(row).size());
                for (int i = 0; i < latinRow.size(); i++, cells++) {
                    String kana = hiragana.get(table).get(row).get(i);
                    String name = latinRow.get(i);
                    String cell = table + "/" + row + "/" + i + " " + kana;
                    StringBuilder shifted = new StringBuilder();
                    // In Unicode the katakana block sits 0x60 above the hiragana block. For
                    // example, あ (U+3042) plus 0x60 is ア (U+30A2). Shifting each char of a cell
                    // this way must give the katakana cell.
                    kana.chars().forEach(c -> shifted.append((char) (c + 0x60)));
                    assertEquals(cell, shifted.toString(), katakana.get(table).get(row).get(i));
                    if (romaji.containsKey(kana)) {
                        assertEquals(cell, romaji.get(kana), name);
                    }
                    // "do" is a Java keyword, which aapt refuses as a resource name: ど has no sound
                    if (!name.equals("do")) {
                        // getIdentifier returns 0 when no resource of that name exists, so each
                        // romaji name must match a raw sound.
                        assertNotEquals(cell, 0, context.getResources().getIdentifier(name, "raw", context.getPackageName()));
                    }
                    // Only the basic table is checked for stroke drawables, one h_ drawable and
                    // one k_ drawable per syllable.
                    if (table == 0) {
                        assertNotEquals(cell, 0, context.getResources().getIdentifier("h_" + name, "drawable", context.getPackageName()));
                        assertNotEquals(cell, 0, context.getResources().getIdentifier("k_" + name, "drawable", context.getPackageName()));
                    }
                }
            }
        }
        // The total is the sum of the cells in the three tables, 46 + 25 + 36 = 107.
        assertEquals(46 + 25 + 36, cells);
    }

    @Test
    public void drawSymbolsRowsLeadToDrawingOfThatRow() throws Exception {
        MainActivity main = openDrawSymbols(R.id.hiraganaTouch);
        assertTrue(shown(main) instanceof DrawSymbolsVC);
        View symbols = shown(main).getView();
        // Each row label lists its kana separated by commas. Row 0 is the a row and row 9 is the
        // wa row, which has three kana.
        assertEquals("あ, い, う, え, お", text(symbols, R.id.row0));
        assertEquals("わ, を, ん", text(symbols, R.id.row9));

        // Row 3 is the ta row. It opens the drawing on that row's first kana and plays its sound.
        tap(symbols, R.id.row3);
        assertTrue(shown(main) instanceof DrawingVC);
        assertEquals("ta", text(shown(main).getView(), R.id.latinTitleLabel));
        assertEquals(sound("ta"), lastSound());
    }

    @Test
    public void drawingAnimatesStrokesWrapsInRowAndObeysMenu() throws Exception {
        MainActivity main = openDrawSymbols(R.id.katakanaTouch);
        // Row 7 of the katakana list is the ya row, which has three kana, so stepping through it
        // wraps around after three.
        tap(shown(main).getView(), R.id.row7);
        View drawing = shown(main).getView();
        RichPathView svg = drawing.findViewById(R.id.svgView);
        assertFalse(svg.findAllRichPaths().isEmpty());
        // Three seconds of main-looper time let the stroke animation run before the first path's
        // colour is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        int silver = main.getResources().getColor(R.color.colorSilver);
        assertEquals(silver, svg.findAllRichPaths().get(0).getStrokeColor());

        // From ya, the first kana, the preview button wraps to yo and plays its sound. The next
        // button then wraps from yo back to ya.
        tap(drawing, R.id.previewButton);
        assertEquals("yo", text(drawing, R.id.latinTitleLabel));
        assertEquals(sound("yo"), lastSound());
        assertFalse(svg.findAllRichPaths().isEmpty());
        tap(drawing, R.id.nextButton);
        assertEquals("ya", text(drawing, R.id.latinTitleLabel));

        View pad = drawing.findViewById(R.id.drawView);
        long now = SystemClock.uptimeMillis();
        // A down event and a move event are sent to the pad, which is enough to leave a stroke
        // that inked() can detect.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 200, 0));
        assertTrue(inked(pad));
        menu(main, R.id.clean);
        assertFalse(inked(pad));

        int sounds = played.size();
        // With the strokes visible, play adds exactly one sound. With the strokes hidden, play
        // adds none. A second hide makes the strokes visible again.
        menu(main, R.id.play);
        assertEquals(sounds + 1, played.size());
        menu(main, R.id.hide);
        assertEquals(View.GONE, svg.getVisibility());
        menu(main, R.id.play);
        assertEquals(sounds + 1, played.size());
        menu(main, R.id.hide);
        assertEquals(View.VISIBLE, svg.getVisibility());

        // With sound off, moving on to yu changes the title but adds nothing to the recorded
        // sounds.
        menu(main, R.id.sound);
        tap(drawing, R.id.nextButton);
        assertEquals("yu", text(drawing, R.id.latinTitleLabel));
        assertEquals(sounds + 1, played.size());
    }

    private static boolean inked(View view) {
        // The view is drawn into an ARGB bitmap and every fourth pixel in both directions is
        // sampled. Any pixel that is not fully transparent black counts as ink.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < view.getWidth(); x += 4) {
            for (int y = 0; y < view.getHeight(); y += 4) {
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
