/*
 * Runs the app under Robolectric and checks three things: launching opens the main menu with its
 * buttons visible and saves a screenshot, the daily coin bonus is paid and announced once, and the
 * resource table matches R's ids. launch() starts whatever activity the manifest marks as
 * launcher, so both activity tests follow the manifest.
 */
package ru.galsatix.moviequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Start, the daily bonus, and R.java against the resource table. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the manifest's launcher activity as a device would. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is read from the intent's component, so a manifest pointing elsewhere fails
        // the instanceof check below. setup() then runs create, start, resume and visible.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startOpensMainMenu() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MovieQuotesApp);
        Activity menu = launch();
        assertTrue(menu instanceof MainMenuActivity);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.button_play).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.button_settings).getVisibility());

        // NATIVE graphics mode lets this canvas render real pixels. The PNG path is relative to
        // the working directory, so target/ must exist.
        View screen = menu.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-menu.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
    }

    @Test
    public void dailyBonusOnceOnALaterDay() throws Exception {
        MovieQuotesApp app = (MovieQuotesApp) RuntimeEnvironment.getApplication();
        // Backdating "last date" by 24 hours puts it on an earlier day, so rerunning onCreate
        // treats the bonus as due.
        app.getSharedPreferences("ru.galsatix.moviequotes.ch", Context.MODE_PRIVATE).edit()
                .putLong("last date", System.currentTimeMillis() - 24 * 3600 * 1000L).commit();
        int coins = app.getCoinHolder().GetCount();
        app.onCreate();
        assertEquals(coins + CoinHolder.everydayBonusPrice, app.getCoinHolder().GetCount());
        Fragment dialog = ((MainMenuActivity) launch()).getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(MovieQuotesDialogFragment.DialogType.todayBonus.ordinal(), dialog.getArguments().getInt("type"));
        assertTrue(((MovieQuotesDialogFragment) dialog).getDialog().isShowing());
        // A second launch finds no "dialog" fragment, so the notice shows only once.
        assertNull(((MainMenuActivity) launch()).getSupportFragmentManager().findFragmentByTag("dialog"));

        // A same-day rerun must add nothing: the count stays at coins plus one bonus, and the
        // today flag reads false.
        app.onCreate();
        assertEquals(coins + CoinHolder.everydayBonusPrice, app.getCoinHolder().GetCount());
        assertFalse(app.getCoinHolder().getTodayBonus());
    }

    @Test
    public void resourceTableKeepsTheIdsOfRJava() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int matched = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds attribute arrays and index constants, not resource ids.
            if (type == R.styleable.class)
                continue;
            for (Field f : type.getDeclaredFields()) {
                int id = res.getIdentifier(f.getName(), type.getSimpleName(), "ru.galsatix.moviequotes");
                // getIdentifier returns 0 for names the table lacks; those fields are skipped, not
                // failed.
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "." + f.getName(), f.getInt(null), id);
                    matched++;
                }
            }
        }
        // Requiring over 100 matches stops the test passing when every lookup returns 0.
        assertTrue(matched > 100);
    }
}
