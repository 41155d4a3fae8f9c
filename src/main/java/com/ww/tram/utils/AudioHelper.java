/*
 * Builds a Ringtone for a raw resource through an android.resource URI in the app's own package
 * and plays it. The looping variant returns the ringtone so the caller can keep it and later pass
 * it to stopLongSound.
 */
package com.ww.tram.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.RawRes;

/** Plays the app's raw sounds: once, or looping until stopped. */
public class AudioHelper {

    private static Ringtone ringtone(Context context, @RawRes int id) {
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
        return RingtoneManager.getRingtone(context, uri);
    }

    public static void playAudio(Context context, @RawRes int id) {
        Ringtone ringtone = ringtone(context, id);
        // getRingtone can return null, and then nothing plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public static Ringtone playLongSound(Context context, @RawRes int id) {
        Ringtone ringtone = ringtone(context, id);
        if (ringtone != null) {
            // Ringtone.setLooping exists only from API 28, so on older systems the sound plays
            // once.
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                ringtone.setLooping(true);
            }
            ringtone.play();
        }
        return ringtone;
    }

    public static void stopLongSound(Ringtone ringtone) {
        if (ringtone != null) {
            ringtone.stop();
        }
    }
}
