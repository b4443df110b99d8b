/*
 * Robolectric tests that drive GameActivity and InputBox through key taps, hints and restarts
 * using Play's helpers. Each test then checks dialogs, coins, stored progress and the text on
 * views. Coin counts are compared with a value read at the start of the test or with a balance the
 * test writes itself.
 */
package ru.galsatix.moviequotes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.galsatix.moviequotes.Play.*;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import ru.galsatix.moviequotes.InputBox.InputBoxState;

/** Play, hints, persistence, the top bar, and the InputBox rules. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void rightAnswerCompletesTheQuote() {
        GameActivity game = game(0, 3).get();
        assertEquals(app().getLavelsData().getQuote(0, 3), ((TextView) game.findViewById(R.id.textQuotes)).getText().toString());
        // Read before playing, so the test holds whatever starting balance the app has.
        int coins = app().getCoinHolder().GetCount();

        // Typing the whole answer fills the last slot, which is what completes the quote.
        type(game, answer(0, 3));
        assertTrue(dialog(game, "dialogOnComplit").isShowing());
        assertTrue(app().getLavelsData().isComplit(0, 3));
        assertEquals(coins + CoinHolder.levelCompletePrice, app().getCoinHolder().GetCount());

        // The neutral button closes the game screen.
        press(game, "dialogOnComplit", AlertDialog.BUTTON_NEUTRAL);
        assertTrue(game.isFinishing());
    }

    @Test
    public void wrongAnswerIsSignalledAndLettersGoBack() throws Exception {
        GameActivity game = game(0, 0).get();
        // Marks the wrong sound as loaded so that its playback is recorded.
        ShadowSoundPool pool = sounds(R.raw.e_oh);
        String answer = answer(0, 0);
        // The reversed answer has the same letters, so every slot fills but in the wrong order.
        // This relies on answer (0, 0) not reading the same backwards.
        type(game, new StringBuilder(answer).reverse().toString());

        assertNull(dialog(game, "dialogOnComplit"));
        assertFalse(app().getLavelsData().isComplit(0, 0));
        assertTrue(pool.wasResourcePlayed(R.raw.e_oh));
        List<TextView> cells = cells(game);
        // The first cell holds the answer's last letter, so the letters stay in their slots after
        // the wrong sound.
        assertEquals(String.valueOf(answer.charAt(answer.length() - 1)), cells.get(0).getText().toString());

        // Tapping a typed, unlocked cell gives its letter back and empties the cell.
        cells.get(0).performClick();
        assertEquals("", cells(game).get(0).getText().toString());
    }

    @Test
    public void hintFixesALetterForTwentyCoinsAndTheTopBarFollows() throws Exception {
        // Stores 25 coins and reruns onCreate so the app reads the new balance. One hint at 20
        // coins leaves 5, which is too few for a second hint.
        app().getSharedPreferences("ru.galsatix.moviequotes.ch", Context.MODE_PRIVATE).edit().putInt("coins count", 25).commit();
        app().onCreate();
        GameActivity game = game(0, 1).get();

        game.findViewById(R.id.hint_button).performClick();
        idle();
        press(game, "dialogUseHintAsk", AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, fixedCount(app().getLavelsData().getLevelItem(0, 1)));
        assertEquals(5, app().getCoinHolder().GetCount());
        View topBar = game.findViewById(R.id.topBar);
        topBar.draw(new Canvas(Bitmap.createBitmap(topBar.getWidth(), topBar.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals("5", ((TextView) game.findViewById(R.id.textViewCoinsCount)).getText().toString());
        // Once the background writes finish, a new CoinHolder reads 5, so the balance was saved
        // and not only held in memory.
        drain();
        assertEquals(5, new CoinHolder(app()).GetCount());

        game.findViewById(R.id.hint_button).performClick();
        idle();
        assertTrue(dialog(game, "dialogCannotUseHint").isShowing());
        // The refused hint locks nothing more.
        assertEquals(1, fixedCount(app().getLavelsData().getLevelItem(0, 1)));

        game.findViewById(R.id.backButton).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void lettersAndCompletionsSurviveARestart() throws Exception {
        ActivityController<GameActivity> done = game(0, 4);
        type(done.get(), answer(0, 4));
        // The saved state is read only after both screens have passed through pause and stop.
        done.pause().stop();

        ActivityController<GameActivity> played = game(0, 5);
        // Two typed letters plus one hint give a state with both typed and locked slots.
        type(played.get(), answer(0, 5).substring(0, 2));
        ((InputBox) played.get().findViewById(R.id.inputBox)).fixChar();
        played.pause().stop();
        InputBoxState before = app().getLavelsData().getLevelItem(0, 5);
        // drain waits for the background writes, and onCreate then reloads the app's data.
        drain();

        app().onCreate();
        assertTrue(app().getLavelsData().isComplit(0, 4));
        InputBoxState after = app().getLavelsData().getLevelItem(0, 5);
        assertArrayEquals(before.inputAnswer, after.inputAnswer);
        assertArrayEquals(before.keyboard, after.keyboard);
        assertTrue(Arrays.equals(before.keyboardVisibility, after.keyboardVisibility));
        assertTrue(Arrays.equals(before.fixedChars, after.fixedChars));
        // A newly opened game screen for the same quote shows the second letter in cell 1.
        assertEquals(String.valueOf(answer(0, 5).charAt(1)), cells(game(0, 5).get()).get(1).getText().toString());

        // A background write ending under a reader of the same helper leaves its connection open.
        dbHelper helper = new dbHelper(app());
        SQLiteDatabase reader = helper.getReadableDatabase();
        helper.openLevel(1);
        drain();
        assertTrue(reader.isOpen());
    }

    @Test
    public void inputBoxRules() {
        String answer = answer(0, 7);
        // Built straight from the answer, without the activity.
        InputBoxState state = new InputBoxState(answer);
        char[] keys = state.keyboard.clone();
        Arrays.sort(keys);
        String rest = new String(keys);
        // Removes one matching keyboard letter per answer letter, so a repeated letter needs
        // repeated keys.
        for (char c : answer.replace(" ", "").toCharArray()) {
            assertTrue(rest.indexOf(c) >= 0);
            rest = rest.replaceFirst(String.valueOf(c), "");
        }
        assertEquals(InputBoxState.emptyChar, state.inputAnswer[0]);
        // Needs answer (0, 7) to contain a space.
        assertEquals(' ', state.inputAnswer[answer.indexOf(' ')]);

        GameActivity game = game(0, 7).get();
        InputBox box = (InputBox) game.findViewById(R.id.inputBox);
        // On an untouched quote the hint locks slot 0, and the tap on cell 0 cannot clear it.
        assertTrue(box.fixChar());
        cells(game).get(0).performClick();
        assertEquals(String.valueOf(answer.charAt(0)), cells(game).get(0).getText().toString());

        // Typing the rest fills every other slot, after which fixChar has nothing left to lock and
        // returns false.
        type(game, answer.substring(1));
        assertTrue(app().getLavelsData().isComplit(0, 7));
        assertFalse(box.fixChar());
    }

    /**
     * Counts the slots a hint has locked.
     */
    private static int fixedCount(InputBoxState state) {
        int count = 0;
        for (boolean fixed : state.fixedChars)
            if (fixed)
                count++;
        return count;
    }
}
