/*
 * Shows a full-screen, title-less settings dialog with a sound checkbox and rate and reset buttons
 * on a transparent window. onCreate fetches the app-wide sound manager and levels data from the
 * application object and queues the click sound for loading, so onCreateDialog can read the stored
 * sound state when it builds the view. Every click goes through one onClick, chosen by view id:
 * the checkbox stores the new sound state, rate opens the store page and records a preference
 * flag, and reset opens another dialog fragment of the reset type.
 */
package ru.galsatix.moviequotes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

public class SettingsDialog extends DialogFragment implements View.OnClickListener {

    private LevelsData levelsData;

    private SoundManager soundManager;
    private final int clickSoundId = R.raw.menu_click;
    private CheckBox cbSound;

    public SettingsDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MovieQuotesApp app = (MovieQuotesApp) getActivity().getApplication();
        soundManager = app.GetSoundManager();
        // Play skips any sound whose load has not finished, so a click made right after the dialog
        // opens may be silent.
        soundManager.Load(clickSoundId);
        levelsData = app.getLavelsData();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // requestFeature has to come before setContentView, or the window rejects the feature
        // request.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(R.layout.dialog_settings);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        dialog.findViewById(R.id.button_rate).setOnClickListener(this);
        dialog.findViewById(R.id.button_reset).setOnClickListener(this);
        cbSound = (CheckBox) dialog.findViewById(R.id.checkBox_sound);
        // The checkbox starts from the persisted value that SoundManager read from preferences.
        cbSound.setChecked(soundManager.isOn());
        cbSound.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkBox_sound:
                // Switching first means turning sound on plays the click, while turning it off is
                // silent because Play returns early when sound is off.
                soundManager.turnOnOff(cbSound.isChecked());
                soundManager.Play(clickSoundId);
                break;
            case R.id.button_rate:
                soundManager.Play(clickSoundId);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=ru.galsatix.moviequotes"));
                try {
                    startActivity(intent);
                    // The flag is set only when startActivity returns without an
                    // ActivityNotFoundException.
                    SetRateFlag();
                } catch (ActivityNotFoundException e) {
                    // No app handles the market link: nothing opens and the flag stays unset.
                }
                break;
            case R.id.button_reset:
                soundManager.Play(clickSoundId);
                // The dialog type is passed to newInstance as the enum constant's ordinal int.
                DialogFragment resetDialog = MovieQuotesDialogFragment.newInstance(MovieQuotesDialogFragment.DialogType.reset.ordinal());
                resetDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                break;
        }
    }

    private void SetRateFlag() {
        // This is the same preferences file that SoundManager uses for the sound on/off flag.
        SharedPreferences sPref = getActivity().getSharedPreferences(Constants.preferences_file_key, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean(Constants.rate_flag_key, true);
        ed.apply();
    }
}
