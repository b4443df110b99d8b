/*
 * Main menu screen: it loads the shared click sound and offers the daily bonus dialog when
 * CoinHolder reports one. Its two click handlers open the level list or the settings dialog, each
 * playing the click sound first.
 */
package ru.galsatix.moviequotes;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public class MainMenuActivity
        extends FragmentActivity {

    private final int clickSoundId = R.raw.menu_click;
    private LevelsData levelsData;
    private SoundManager soundManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        MovieQuotesApp app = (MovieQuotesApp) getApplicationContext();

        levelsData = app.getLavelsData();
        soundManager = app.GetSoundManager();
        soundManager.Load(clickSoundId);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The bonus dialog is shown only from onCreate, so it appears when this screen is created.
        if (app.getCoinHolder().getTodayBonus())
        {
            DialogFragment todayBonusDialog = MovieQuotesDialogFragment.newInstance(MovieQuotesDialogFragment.DialogType.todayBonus.ordinal());
            todayBonusDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Takes a View, the signature Android click handlers use.
     */
    public void onPlayClicked(View view) {
        soundManager.Play(clickSoundId);
        Intent intent = new Intent(this, ListLevelsActivity.class);
        startActivity(intent);

    }

    public void onSettingsClicked(View view) {
        soundManager.Play(clickSoundId);

        DialogFragment settingsDialog = new SettingsDialog();
        settingsDialog.show(getSupportFragmentManager(), "dialog");
    }
}
