package com.dratavan.xchat_android_core.player;

import com.dratavan.xchat_android_core.player.bean.LocalMusicInfo;

/**
 * The room music player of the current user: which song it holds and whether it plays. The sound
 * itself would go into the room's voice channel, which the build has no engine for, so this keeps
 * the player's state only.
 */
public class PlayerModel {
    public static final int STATE_STOP = 0;
    public static final int STATE_PLAY = 1;
    public static final int STATE_PAUSE = 2;

    private static final PlayerModel INSTANCE = new PlayerModel();

    private LocalMusicInfo current;
    private int state = STATE_STOP;

    public static PlayerModel get() {
        return INSTANCE;
    }

    public void play(LocalMusicInfo musicInfo) {
        if (musicInfo == null) {
            return;
        }
        current = musicInfo;
        state = STATE_PLAY;
    }

    public void pause() {
        if (state == STATE_PLAY) {
            state = STATE_PAUSE;
        }
    }

    public void resume() {
        if (state == STATE_PAUSE) {
            state = STATE_PLAY;
        }
    }

    public void stop() {
        state = STATE_STOP;
    }

    public int getState() {
        return state;
    }

    public LocalMusicInfo getCurrent() {
        return current;
    }
}
