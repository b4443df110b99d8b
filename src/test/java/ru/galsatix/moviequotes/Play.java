/*
 * Static helpers shared by the Robolectric tests. They fetch the app, open game screens, tap keys
 * and dialog buttons, and wait for main-thread and background work. Tests import them statically
 * and combine them in order: type, then idle or drain, then read views or stored data.
 */
package ru.galsatix.moviequotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/** Plays the game through its screens, as a player would. */
class Play {

    static MovieQuotesApp app() {
        return (MovieQuotesApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Indexes the flat answers array by level * _itemInLevel + item. If _itemInLevel is 24, level
     * 1 item 2 reads entry 26.
     */
    static String answer(int level, int item) {
        return app().getResources().getStringArray(R.array.answers)[level * LevelsData._itemInLevel + item];
    }

    static ActivityController<GameActivity> game(int level, int item) {
        Intent intent = new Intent(app(), GameActivity.class)
                .putExtra(GameActivity.levelNumberKey, level)
                .putExtra(GameActivity.levelItemKey, item);
        // setup runs create, start and resume, so the returned screen is ready to tap.
        return Robolectric.buildActivity(GameActivity.class, intent).setup();
    }

    /** Taps a visible key for each letter. */
    static void type(FragmentActivity game, String letters) {
        // Spaces are dropped, and for each letter the first visible matching key is tapped. A
        // letter with no such key is skipped without any error.
        ViewGroup keys = (ViewGroup) game.findViewById(R.id.keyboardGridView);
        for (char c : letters.replace(" ", "").toCharArray()) {
            for (int k = 0; k < keys.getChildCount(); k++) {
                TextView key = (TextView) keys.getChildAt(k);
                if (key.getVisibility() == View.VISIBLE && key.getText().toString().equals(String.valueOf(c))) {
                    key.performClick();
                    break;
                }
            }
        }
        // Runs posted work, such as a dialog shown after the last letter.
        idle();
    }

    /**
     * Returns the cells of both lines in order. Gaps have no cell, so a list index counts letters,
     * not answer positions.
     */
    static List<TextView> cells(FragmentActivity game) {
        List<TextView> cells = new ArrayList<>();
        for (int line : new int[]{R.id.inputAnswerLine1, R.id.inputAnswerLine2}) {
            ViewGroup group = (ViewGroup) game.findViewById(line);
            for (int i = 0; i < group.getChildCount(); i++)
                cells.add((TextView) group.getChildAt(i));
        }
        return cells;
    }

    /**
     * Null when no fragment with that tag has been added.
     */
    static AlertDialog dialog(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    /**
     * The dialog must be showing. The button's click handler runs first, then the looper.
     */
    static void press(FragmentActivity activity, String tag, int button) {
        dialog(activity, tag).getButton(button).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the AsyncTasks that write the database and the preferences. */
    static void drain() throws Exception {
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        // Fails if this takes longer than 10 seconds.
        done.get(10, TimeUnit.SECONDS);
        idle();
    }

    /** The app's sound pool, with the given sounds reported as loaded. */
    static ShadowSoundPool sounds(int... loaded) throws Exception {
        // Reads SoundManager's private soundPool field through reflection.
        Field field = SoundManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(app().GetSoundManager()));
        for (int id : loaded)
            pool.notifyResourceLoaded(id, true);
        return pool;
    }
}
