/*
 * Keeps one tick player tied to the application context: init creates it once, play restarts it
 * from the beginning, and destroy releases it so a later init can build it again. Calling play
 * before init or after destroy does nothing.
 */
package com.quanonix.jdq.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.quanonix.jdq.R;

/**
 * 滚动选择时的“嘀嗒”声（res/raw/tick）。一个播放器全局共用。
 * Where no player can be made (create returns null or throws), play() stays silent.
 */
public class MediaPlayerUtils {
    private static MediaPlayerUtils sInstance;
    private Context context;
    private MediaPlayer mediaPlayer;

    private MediaPlayerUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MediaPlayerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MediaPlayerUtils(context);
        }
        return sInstance;
    }

    public void init() {
        if (mediaPlayer != null) {
            return;
        }
        try {
            // MediaPlayer.create returns a player that is already prepared, so play can start it
            // without a separate prepare step.
            mediaPlayer = MediaPlayer.create(context, R.raw.tick);
        } catch (RuntimeException e) {
            mediaPlayer = null;
        }
    }

    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // 从头播放，连续滚动时每一格都响一下
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        } catch (RuntimeException e) {
            // 播放器状态异常时不发声
        }
    }

    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
