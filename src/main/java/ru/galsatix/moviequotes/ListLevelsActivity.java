/*
 * Shows the level list and routes taps. An open level plays the menu click and starts
 * LevelActivity with the level index as an extra; a locked one shows the closedLevel dialog. The
 * shared LevelsData and SoundManager come from MovieQuotesApp, and the click sound is loaded in
 * onCreate before any tap can play it.
 */
package ru.galsatix.moviequotes;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ListLevelsActivity
        extends FragmentActivity
        implements AdapterView.OnItemClickListener {

    private final int clickSoundId = R.raw.menu_click;
    private LevelsData levelsData;
    private SoundManager soundManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_levels);

        ListView lv = (ListView) findViewById(R.id.listLevels);
        lv.setAdapter(new ListLevelAdapter(this));
        lv.setOnItemClickListener(this);

        MovieQuotesApp app = (MovieQuotesApp) getApplicationContext();

        levelsData = app.getLavelsData();
        soundManager = app.GetSoundManager();
        soundManager.Load(clickSoundId);

        TopBar topBar = (TopBar) findViewById(R.id.topBar);
        topBar.setCenterText(getString(R.string.chooseLevel));

        // Makes the hardware volume keys control the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (levelsData.isOpen(position)) {
            soundManager.Play(clickSoundId);
            Intent intent = new Intent(this, LevelActivity.class);
            // The list position is the level number, passed under GameActivity.levelNumberKey.
            intent.putExtra(GameActivity.levelNumberKey, position);
            startActivity(intent);
        } else {
            // The dialog type travels as its enum ordinal.
            DialogFragment lockedDiallog = MovieQuotesDialogFragment.newInstance(MovieQuotesDialogFragment.DialogType.closedLevel.ordinal());
            lockedDiallog.show(getSupportFragmentManager(), null);
        }
    }
}
