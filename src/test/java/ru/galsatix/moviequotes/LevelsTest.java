/*
 * Robolectric tests of the level list, the quotes of one level, unlocking and the rate dialog.
 * levelList and level open those screens the way the app does, through the menu's intent or an
 * intent carrying the level number. Both then run the main looper so that posted work is done
 * before the checks. Progress comes either from typing answers on game screens or from calling
 * LevelsData directly.
 */
package ru.galsatix.moviequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.galsatix.moviequotes.Play.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The level list, the level screen, unlocking and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    /**
     * Also checks that Play on the main menu targets ListLevelsActivity, then builds that screen
     * from the intent the menu sent.
     */
    static ListLevelsActivity levelList() throws Exception {
        MainMenuActivity menu = (MainMenuActivity) StartTest.launch();
        menu.findViewById(R.id.button_play).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ListLevelsActivity.class.getName(), intent.getComponent().getClassName());
        ListLevelsActivity list = Robolectric.buildActivity(ListLevelsActivity.class, intent).setup().get();
        idle();
        return list;
    }

    /**
     * setup takes the screen through onResume, so the rate check there has already run when this
     * returns.
     */
    static LevelActivity level(int number) {
        Intent intent = new Intent(app(), LevelActivity.class).putExtra(GameActivity.levelNumberKey, number);
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
        idle();
        return level;
    }

    @Test
    public void levelListOpensOpenLevelsOnly() throws Exception {
        ListLevelsActivity list = levelList();
        ListView rows = (ListView) list.findViewById(R.id.listLevels);
        // At the start the list has two rows: the open first level with its count, and a locked
        // second level with no count view.
        assertEquals(2, rows.getChildCount());
        assertEquals("0/24", ((TextView) rows.getChildAt(0).findViewById(R.id.textComplit)).getText().toString());
        assertNull(rows.getChildAt(1).findViewById(R.id.textComplit));

        // A locked row shows the closedLevel dialog and starts nothing.
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        idle();
        Fragment closed = list.getSupportFragmentManager().getFragments().get(0);
        assertEquals(MovieQuotesDialogFragment.DialogType.closedLevel.ordinal(), closed.getArguments().getInt("type"));
        assertNull(shadowOf(list).getNextStartedActivity());

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra(GameActivity.levelNumberKey, -1));
    }

    @Test
    public void levelScreenListsQuotesAndOpensTheTappedOneBehindAnAd() {
        // Marks quote 1 as done, so its row shows the check mark and row 0 does not.
        app().getLavelsData().getLevelItem(0, 1);
        app().getLavelsData().complete(0, 1);
        LevelActivity level = level(0);
        RecyclerView list = (RecyclerView) level.findViewById(R.id.listLevelItems);
        assertEquals(24, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals(app().getLavelsData().getQuote(0, 0), ((TextView) first.findViewById(R.id.textQuotesOnLivelItem)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.imageCheck).getVisibility());
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.imageCheck).getVisibility());

        // Scrolling down 200 pixels calls onScrolled with dy > 0, so one ad is inserted and the
        // count rises from 24 to 25.
        list.scrollBy(0, 200);
        idle();
        assertEquals(25, list.getAdapter().getItemCount());
        int ad = 0;
        // Finds the first row whose view type is not 0, which is the ad.
        while (list.getAdapter().getItemViewType(ad) == 0)
            ad++;
        list.scrollToPosition(ad + 1);
        idle();
        View afterAd = list.getLayoutManager().findViewByPosition(ad + 1);
        assertNotNull(list.getLayoutManager().findViewByPosition(ad).findViewById(R.id.ad_card_view));
        // The row after the ad opens quote number ad, not ad + 1, so the inserted row does not
        // shift item numbers.
        afterAd.performClick();
        Intent started = shadowOf(level).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra(GameActivity.levelNumberKey, -1));
        assertEquals(ad, started.getIntExtra(GameActivity.levelItemKey, -1));
        assertEquals(app().getLavelsData().getQuote(0, ad), ((TextView) afterAd.findViewById(R.id.textQuotesOnLivelItem)).getText().toString());
    }

    @Test
    public void eighthCompletionOpensTheNextLevel() throws Exception {
        int coins = app().getCoinHolder().GetCount();
        // Completes items 0 to _minToUnclock - 1. The new-level dialog must appear only on item 7,
        // which ties this test to a threshold of 8.
        for (int item = 0; item < LevelsData._minToUnclock; item++) {
            GameActivity game = game(0, item).get();
            type(game, answer(0, item));
            assertEquals(item == 7, dialog(game, "dialogNewLevelOpen") != null);
        }
        // Each completion pays levelCompletePrice, and the unlock adds unlockNewLevelPrice once.
        assertEquals(coins + 8 * CoinHolder.levelCompletePrice + CoinHolder.unlockNewLevelPrice, app().getCoinHolder().GetCount());
        ListView rows = (ListView) levelList().findViewById(R.id.listLevels);
        // Level 2 now has a count view, so it is open.
        assertEquals("0/24", ((TextView) rows.getChildAt(1).findViewById(R.id.textComplit)).getText().toString());
    }

    @Test
    public void rateQuestionAtTenCompletionsUntilRated() {
        // Ten completions meet the every-tenth rule in LevelActivity.onResume.
        for (int item = 0; item < 10; item++) {
            app().getLavelsData().getLevelItem(0, item);
            app().getLavelsData().complete(0, item);
        }
        LevelActivity level = level(0);
        Fragment rate = level.getSupportFragmentManager().findFragmentByTag("dialogPleaseRate");
        assertEquals(MovieQuotesDialogFragment.DialogType.pleaseRate.ordinal(), rate.getArguments().getInt("type"));
        assertTrue(((DialogFragment) rate).getDialog().isShowing());
        // With no store app to open the link, Rate just closes the question.
        shadowOf(app()).checkActivities(true);
        press(level, "dialogPleaseRate", AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(level).getNextStartedActivity());

        app().getSharedPreferences(Constants.preferences_file_key, Context.MODE_PRIVATE).edit().putBoolean(Constants.rate_flag_key, true).commit();
        // With the flag stored, a new level screen shows no rate dialog.
        assertNull(level(0).getSupportFragmentManager().findFragmentByTag("dialogPleaseRate"));
    }
}
