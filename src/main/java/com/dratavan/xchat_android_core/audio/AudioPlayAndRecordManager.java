package com.dratavan.xchat_android_core.audio;

import android.content.Context;
import android.media.AudioManager;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

/** Plays a voice clip (a user's voice intro) through the IM SDK's audio player, one at a time. */
public class AudioPlayAndRecordManager {
    private static final AudioPlayAndRecordManager INSTANCE = new AudioPlayAndRecordManager();

    private AudioPlayer audioPlayer;

    public static AudioPlayAndRecordManager getInstance() {
        return INSTANCE;
    }

    /** The player that play() and stopPlay() drive, made for dataSource. */
    public AudioPlayer getAudioPlayer(Context context, String dataSource, OnPlayListener listener) {
        stopPlay();
        audioPlayer = new AudioPlayer(context, dataSource, listener);
        return audioPlayer;
    }

    public void play() {
        if (audioPlayer != null && !audioPlayer.isPlaying()) {
            audioPlayer.start(AudioManager.STREAM_MUSIC);
        }
    }

    public void stopPlay() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }

    public boolean isPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }
}
