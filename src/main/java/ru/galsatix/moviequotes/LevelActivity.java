/*
 * Lists one level's quotes and starts the game screen for a tapped quote, passing the level and
 * item numbers in the intent. While the player scrolls down, ads are offered to the adapter until
 * it refuses one. Each time the screen resumes, it may show a rate dialog, based on the completion
 * count and a stored flag.
 */
package ru.galsatix.moviequotes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.NativeExpressAdView;

/**
 * One level's quotes. The "level number" extra is 0-based, and a tapped quote opens the game
 * screen with its own item number.
 */
public class LevelActivity
        extends FragmentActivity
        implements LevelAdapter.OnClickListener {

    private final int clickSoundId = R.raw.menu_click;
    /**
     * 0-based, as read from the intent, and shown on screen as level + 1.
     */
    private int level;
    private LevelsData levelsData;
    private SoundManager soundManager;
    /**
     * Turns false once insertAd reports no room, which ends ad insertion for the life of this
     * screen.
     */
    private boolean adFits = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        MovieQuotesApp app = (MovieQuotesApp) getApplicationContext();
        levelsData = app.getLavelsData();
        soundManager = app.GetSoundManager();
        soundManager.Load(clickSoundId);

        // A missing extra falls back to level 0.
        level = getIntent().getIntExtra(GameActivity.levelNumberKey, 0);
        TopBar topBar = (TopBar) findViewById(R.id.topBar);
        topBar.setCenterText(getString(R.string.level, level + 1));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        final LevelAdapter adapter = new LevelAdapter(this, level, this);
        RecyclerView list = (RecyclerView) findViewById(R.id.listLevelItems);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Each scroll down offers an ad below the visible quotes, until no more fit.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) count, and the last visible position is passed
                // along with the new ad.
                if (dy > 0 && adFits)
                    adFits = adapter.insertAd(new NativeExpressAdView(LevelActivity.this), layoutManager.findLastVisibleItemPosition());
            }
        });

        // The volume keys then adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a rating at every tenth completion until the player has rated.
        SharedPreferences pref = getSharedPreferences(Constants.preferences_file_key, Context.MODE_PRIVATE);
        int complit = levelsData.getTotalComplitCount();
        // Example: 10 or 20 completions bring up the dialog, but 0 or 11 do not. The check repeats
        // on every resume, so the dialog returns each time until the count moves or the flag is
        // set.
        if (!pref.getBoolean(Constants.rate_flag_key, false) && complit > 0 && complit % 10 == 0) {
            DialogFragment rateDialog = MovieQuotesDialogFragment.newInstance(MovieQuotesDialogFragment.DialogType.pleaseRate.ordinal());
            rateDialog.show(getSupportFragmentManager(), "dialogPleaseRate");
        }
    }

    @Override
    public void onItemClick(int number) {
        soundManager.Play(clickSoundId);
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra(GameActivity.levelNumberKey, level);
        intent.putExtra(GameActivity.levelItemKey, number);
        startActivity(intent);
    }
}
