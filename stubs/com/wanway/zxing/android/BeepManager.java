/*
 * Stand-in for the maker's com.wanway.zxing.android.BeepManager (not published; written from its
 * callers): after a scan it beeps and vibrates, each when enabled.
 */
package com.wanway.zxing.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

public class BeepManager {

    private static final long VIBRATE_DURATION_MS = 200L;

    private final Activity activity;
    private boolean playBeep;
    private boolean vibrate;
    private ToneGenerator tone;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /** Readies the beep, unless the ringer is not in normal mode. */
    public synchronized void updatePrefs() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        boolean ringerNormal = audio == null || audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        if (playBeep && ringerNormal && tone == null) {
            tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
        }
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep && tone != null) {
            tone.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION_MS);
            }
        }
    }

    public synchronized void close() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
