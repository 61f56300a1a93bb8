/*
 * Wraps one SoundPool, with notification usage and sonification content type, plus a map from
 * caller-chosen slot numbers to the ids the pool returns on load. putSound must be called for a
 * slot before playSound uses it, and loading is asynchronous, so a play right after loading can
 * stay silent.
 */
package com.pelsatra.app.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Short sounds kept in a SoundPool under the caller's own slot numbers.
 */
public class SoundUtils {

    private final Context context;
    private final SoundPool soundPool;
    /**
     * Slot number to SoundPool sound id.
     */
    private final SparseIntArray soundIds = new SparseIntArray();

    public SoundUtils(Context context, int maxStreams) {
        this.context = context;
        soundPool = new SoundPool.Builder()
                .setMaxStreams(maxStreams)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    /**
     * Loads the raw resource into the given slot.
     */
    public void putSound(int index, int resId) {
        // Priority 1; putting the same slot again replaces the mapping, but the earlier sound
        // stays loaded in the pool.
        soundIds.put(index, soundPool.load(context, resId, 1));
    }

    /**
     * Plays the sound of the slot; loop is the number of repeats (0 plays it once, -1 forever).
     */
    public void playSound(int index, int loop) {
        // Full left and right volume, priority 1, normal rate; a slot never put gives 0 from the
        // array, which is not an id that load returned.
        soundPool.play(soundIds.get(index), 1f, 1f, 1, loop, 1f);
    }
}
