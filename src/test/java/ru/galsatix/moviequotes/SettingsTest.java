/*
 * Robolectric tests of the settings dialog and the click sounds: turning sound off, the rate
 * button, resetting progress and counting menu clicks. settings opens the dialog from the main
 * menu and returns it. The checks read shared preferences, a new SoundManager or CoinHolder, or
 * the shadow sound pool.
 */
package ru.galsatix.moviequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.galsatix.moviequotes.Play.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** Settings and sounds. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The reset confirmation later in this file is also looked up under the tag "dialog".
     */
    static Dialog settings(MainMenuActivity menu) {
        menu.findViewById(R.id.button_settings).performClick();
        idle();
        return ((SettingsDialog) menu.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    @Test
    public void soundBoxTurnsSoundOff() throws Exception {
        CheckBox sound = (CheckBox) settings((MainMenuActivity) StartTest.launch()).findViewById(R.id.checkBox_sound);
        // Sound starts switched on.
        assertTrue(sound.isChecked());
        sound.performClick();
        drain();
        // After drain the unchecked box is stored, and a new SoundManager reads sound as off.
        assertFalse(app().getSharedPreferences(Constants.preferences_file_key, Context.MODE_PRIVATE).getBoolean(Constants.sound_on_key, true));
        assertFalse(new SoundManager(app()).isOn());

        // Even with the click marked as loaded, the app's manager plays nothing.
        ShadowSoundPool pool = sounds(R.raw.menu_click);
        app().GetSoundManager().Play(R.raw.menu_click);
        assertFalse(pool.wasResourcePlayed(R.raw.menu_click));
    }

    @Test
    public void rateOpensTheMarketAndSetsTheFlag() throws Exception {
        MainMenuActivity menu = (MainMenuActivity) StartTest.launch();
        // With no store app, the tap opens nothing and leaves the flag unset.
        shadowOf(app()).checkActivities(true);
        Dialog settings = settings(menu);
        settings.findViewById(R.id.button_rate).performClick();
        drain();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(app().getSharedPreferences(Constants.preferences_file_key, Context.MODE_PRIVATE).getBoolean(Constants.rate_flag_key, false));

        // Now the market link resolves, so the tap starts it and sets the rate flag.
        shadowOf(app()).checkActivities(false);
        settings.findViewById(R.id.button_rate).performClick();
        drain();
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=ru.galsatix.moviequotes", market.getDataString());
        assertTrue(app().getSharedPreferences(Constants.preferences_file_key, Context.MODE_PRIVATE).getBoolean(Constants.rate_flag_key, false));
    }

    @Test
    public void resetForgetsProgressAndCoins() throws Exception {
        // Completing _minToUnclock quotes opens level 2 and earns coins before the reset.
        for (int item = 0; item < LevelsData._minToUnclock; item++)
            type(game(0, item).get(), answer(0, item));
        // The level list is opened before the reset so the test can check that it refreshes
        // afterwards.
        ListLevelsActivity levels = LevelsTest.levelList();
        MainMenuActivity menu = (MainMenuActivity) StartTest.launch();
        settings(menu).findViewById(R.id.button_reset).performClick();
        idle();
        // Confirms the reset; drain then waits for the stored data to be cleared.
        press(menu, "dialog", AlertDialog.BUTTON_POSITIVE);
        drain();

        LevelsData data = app().getLavelsData();
        assertEquals(0, data.getTotalComplitCount());
        assertTrue(data.isOpen(0));
        assertFalse(data.isOpen(1));
        // No item state is left in the database.
        assertNull(new dbHelper(app()).getAllItemState());
        assertEquals(0, app().getCoinHolder().GetCount());
        // Coins are zero both in memory and in a holder read fresh from storage.
        assertEquals(0, new CoinHolder(app()).GetCount());
        // Item 0 starts over with an empty first slot.
        assertEquals(String.valueOf(InputBox.InputBoxState.emptyChar), new String(data.getLevelItem(0, 0).inputAnswer).substring(0, 1));

        ListView rows = (ListView) levels.findViewById(R.id.listLevels);
        idle();
        // The list opened before the reset now shows level 2 locked again.
        assertEquals("0/24", ((TextView) rows.getChildAt(0).findViewById(R.id.textComplit)).getText().toString());
        assertNull(rows.getChildAt(1).findViewById(R.id.textComplit));
    }

    @Test
    public void menuAndLevelTapsClick() throws Exception {
        MainMenuActivity menu = (MainMenuActivity) StartTest.launch();
        ShadowSoundPool pool = sounds(R.raw.menu_click);
        menu.findViewById(R.id.button_play).performClick();
        // Each tap through the menu plays one click: first Play, then the settings button.
        assertEquals(1, pool.getResourcePlaybacks(R.raw.menu_click).size());
        settings(menu);
        assertEquals(2, pool.getResourcePlaybacks(R.raw.menu_click).size());
        // levelList() taps Play once more.
        ListView rows = (ListView) LevelsTest.levelList().findViewById(R.id.listLevels);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The row tap brings the total to four.
        assertEquals(4, pool.getResourcePlaybacks(R.raw.menu_click).size());
    }
}
