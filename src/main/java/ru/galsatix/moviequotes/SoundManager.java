/*
 * Plays short raw sound resources through a SoundPool and keeps a sound on/off switch persisted in
 * shared preferences. Callers must Load a resource id before calling Play with it. Load registers
 * a Sound record keyed by resource id, and the load-complete listener marks that record playable
 * by matching the pool's sample id. Play and playSoundEffect do nothing while sound is off, and
 * their volume follows the current music-stream level.
 */
package ru.galsatix.moviequotes;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

public class SoundManager {

    private final Context context;
    private final SoundPool soundPool;
    private AudioManager audioManager = null;
    private SparseArray<Sound> sounds;
    private final SharedPreferences sharedPref;

    /**
     * Load state for one resource; id holds the SoundPool sample id and stays -1 until load
     * returns.
     */
    class Sound
    {
        public boolean loaded = false;
        public int id = -1;
    }

    private boolean _soundOn;

    boolean isOn()
    {
        return _soundOn;
    }

    void turnOnOff(boolean b)
    {
        _soundOn = b;
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(Constants.sound_on_key, _soundOn);
        editor.apply();
    }

    public SoundManager(final Context context) {
        this.context = context;
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // The array is keyed by resource id, not sample id, so finding the record takes a
                // linear search; a status of 0 means the load succeeded.
                int count = sounds.size();
                for(int i = 0; i < count; i++)
                {
                    Sound s = sounds.valueAt(i);
                    if(s.id == sampleId)
                    {
                        s.loaded = status == 0;
                        break;
                    }
                }
            }
        });

        sounds = new SparseArray<>();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        sharedPref = context.getSharedPreferences(Constants.preferences_file_key, Context.MODE_PRIVATE);
        // With no stored value, sound starts on.
        _soundOn = sharedPref.getBoolean(Constants.sound_on_key, true);
    }

    public void Load(int id)
    {
        // A repeated Load for the same resource is ignored, so each resource is loaded only once.
        if (sounds.get(id) == null) {
            Sound s = new Sound();
            sounds.append(id, s);
            s.id = soundPool.load(context, id, 1);
        }
    }

    public void Play(int id)
    {
        if(!_soundOn) return;
        Sound s = sounds.get(id);
        if(s != null && s.loaded)
            soundPool.play(s.id, getVolume(), getVolume(), 0, 0, 1);
    }

    public void playSoundEffect(int effectType)
    {
        if(!_soundOn) return;
        audioManager.playSoundEffect(effectType, getVolume());
    }

    private float getVolume()
    {
        float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: a stream volume of 6 out of a maximum of 15 gives 0.4 for both channels; a
        // muted stream gives 0.
        return curVolume / maxVolume;
    }
}
