/*
 * Builds the shared LevelsData, CoinHolder and SoundManager once per process, before any activity
 * runs, and hands them out through getters. Activities reach them by casting the application
 * context.
 */
package ru.galsatix.moviequotes;

import android.app.Application;

public class MovieQuotesApp extends Application {

    static final String sound_file_key = "ru.galsatix.moviequotes.sound";
    static final String sound_on_key = "sound on";
    private LevelsData levelsData = null;
    private CoinHolder coinHolder = null;
    private SoundManager soundManager = null;

    public LevelsData getLavelsData () {
        return levelsData;
    }
    public CoinHolder getCoinHolder () {
        return coinHolder;
    }
    public SoundManager GetSoundManager () {return soundManager;}

    @Override
    public void onCreate() {
        super.onCreate();

        levelsData = new LevelsData(this);
        coinHolder = new CoinHolder(this);
        soundManager = new SoundManager(this);
        // Sets the alphabet used by input boxes from a string resource.
        InputBox.InputBoxState.setAlphavit(getString(R.string.alphavit).toCharArray());
    }
}
