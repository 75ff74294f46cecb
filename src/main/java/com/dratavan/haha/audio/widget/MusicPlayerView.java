package com.dratavan.haha.audio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.player.PlayerModel;
import com.dratavan.xchat_android_core.player.bean.LocalMusicInfo;

/**
 * The room's music player bar, shown to a user on a mic seat: the room owner's avatar, the song the
 * player holds and a play/pause button.
 */
public class MusicPlayerView extends LinearLayout implements View.OnClickListener {
    private ImageView bgImage;
    private TextView songName;
    private ImageView playButton;

    public MusicPlayerView(Context context) {
        this(context, null);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_music_player_view, this);
        bgImage = findViewById(R.id.iv_music_bg);
        songName = findViewById(R.id.tv_music_name);
        playButton = findViewById(R.id.iv_music_play);
        playButton.setOnClickListener(this);
        resume();
    }

    public void setImageBg(String avatarUrl) {
        ImageLoader.loadCircleAvatar(getContext(), avatarUrl, bgImage);
    }

    /** Shows the player's current song and state again. */
    public void resume() {
        LocalMusicInfo current = PlayerModel.get().getCurrent();
        songName.setText(current == null ? getContext().getString(R.string.music_player_no_song) : current.getSongName());
        playButton.setImageResource(PlayerModel.get().getState() == PlayerModel.STATE_PLAY
                ? R.drawable.icon_music_pause : R.drawable.icon_music_play);
    }

    /** The view is going away: drops its picture; the music itself goes on. */
    public void release() {
        bgImage.setImageDrawable(null);
    }

    @Override
    public void onClick(View v) {
        PlayerModel player = PlayerModel.get();
        if (player.getState() == PlayerModel.STATE_PLAY) {
            player.pause();
        } else if (player.getState() == PlayerModel.STATE_PAUSE) {
            player.resume();
        } else {
            player.play(player.getCurrent());
        }
        resume();
    }
}
