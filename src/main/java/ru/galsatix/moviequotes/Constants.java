/*
 * Holds the preference file name and the keys for the sound and rating settings.
 */
package ru.galsatix.moviequotes;

class Constants {
    final static String preferences_file_key = "preferences";
    final static String sound_on_key = "sound on";
    final static String rate_flag_key = "rate flag";
}
