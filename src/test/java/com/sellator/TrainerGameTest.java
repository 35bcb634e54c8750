/*
 * Plays the pairs game on hiragana. The game lays out 20 tiles holding 10 pairs of one kana and
 * its romaji. The test first taps a pair that does not match and checks that nothing changes. It
 * then matches every pair by looking up each tile's partner with partner(). Last, it checks the
 * finish dialog, the reset after OK and the restart from the menu, each of which uses one trainer.
 */
package com.sellator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The pairs game, 20 tiles holding 10 pairs, the finish dialog and restart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrainerGameTest extends RunningAppHost {

    @Test
    public void findAllPairs() {
        openTrainer(R.id.trainerGameView, R.id.hiraganaTouch);
        assertEquals("9", toolbarCount());
        assertEquals("10", text(R.id.pairsLeftCountLabel));
        Button[] tiles = new Button[20];
        for (int i = 0; i < 20; i++) {
            tiles[i] = (Button) find(main.getResources().getIdentifier("answer" + i, "id", main.getPackageName()));
        }

        // The loop starts at tile 1 and skips any tile holding tile 0's partner, so the first two
        // taps always make a mismatch. That mismatch must leave 10 pairs and tile 0 still enabled.
        int other = 1;
        while (partner(tiles[0].getText().toString()).equals(tiles[other].getText().toString())) other++;
        tap(tiles[0]);
        tap(tiles[other]);
        assertEquals("10", text(R.id.pairsLeftCountLabel));
        assertTrue(tiles[0].isEnabled());

        int left = 10;
        for (int i = 0; i < 20; i++) {
            // The inner loop stops as soon as tile i is disabled, so a matched tile is never
            // tapped again. Each match lowers the pairs-left label by one.
            for (int j = i + 1; j < 20 && tiles[i].isEnabled(); j++) {
                if (partner(tiles[i].getText().toString()).equals(tiles[j].getText().toString())) {
                    tap(tiles[i]);
                    tap(tiles[j]);
                    assertEquals(String.valueOf(--left), text(R.id.pairsLeftCountLabel));
                    assertFalse(tiles[j].isEnabled());
                }
            }
        }
        assertEquals(0, left);
        AlertDialog finish = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(finish.isShowing());
        // The 11 in the message matches the pairs tapped in this test: one mismatch and ten
        // matches.
        assertEquals(main.getString(R.string.game_finish_text_1) + " 11 " + main.getString(R.string.game_finish_text_2),
                shadowOf(finish).getMessage().toString());

        // OK resets the board to 10 pairs with the tiles enabled, and the trainer count drops from
        // 9 to 8.
        ok();
        assertEquals("10", text(R.id.pairsLeftCountLabel));
        assertTrue(tiles[0].isEnabled());
        assertEquals("8", toolbarCount());

        // The restart menu item starts a new game and lowers the count again, to 7.
        shown(main).onOptionsItemSelected(new RoboMenuItem(R.id.navigation_restart));
        idle();
        assertEquals("7", toolbarCount());
    }
}
