package com.dratavan.xchat_android_core.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The room's voice channel. The voice engine itself is a device the build has not got: this keeps
 * the channel's state (the channel joined, the role, whether the own mic and the speakers are
 * muted, the speaking seats) without real audio.
 */
public class RtcEngineManager {
    private static final RtcEngineManager INSTANCE = new RtcEngineManager();

    /** The joined channel (the room id), 0 when none. */
    private long channelId;
    private long uid;
    private boolean highQuality;
    /** A listener only: the mic is not sent. */
    public boolean isAudienceRole = true;
    /** The own mic is muted. */
    public boolean isMute;
    /** The speakers are muted. */
    public boolean isRemoteMute;
    private List<Integer> speakingPositions = Collections.emptyList();

    public static RtcEngineManager get() {
        return INSTANCE;
    }

    public void joinChannel(long channelId, long uid) {
        this.channelId = channelId;
        this.uid = uid;
        this.highQuality = false;
    }

    public void reJoinChannel(long channelId, long uid) {
        leaveChannel();
        joinChannel(channelId, uid);
    }

    public void reJoinHighQualityChannel(long channelId, long uid, boolean highQuality) {
        leaveChannel();
        joinChannel(channelId, uid);
        this.highQuality = highQuality;
    }

    public void leaveChannel() {
        channelId = 0;
        uid = 0;
        isAudienceRole = true;
        isMute = false;
        speakingPositions = Collections.emptyList();
    }

    /** Leaves the channel and forgets the speaker state too. */
    public void resetChannel() {
        leaveChannel();
        isRemoteMute = false;
        highQuality = false;
    }

    public long getChannelId() {
        return channelId;
    }

    public boolean isHighQuality() {
        return highQuality;
    }

    /** Broadcaster when on a seat, audience otherwise. */
    public void setRole(boolean audience) {
        isAudienceRole = audience;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setRemoteMute(boolean mute) {
        isRemoteMute = mute;
    }

    /** The seats whose members are speaking, as the engine reports them; posted as a room event. */
    public void onSpeaking(List<Integer> micPositions) {
        speakingPositions = new ArrayList<>(micPositions);
        IMNetEaseManager.get().getChatRoomEventObservable()
                .onNext(new RoomEvent().setEvent(RoomEvent.SPEAK_STATE_CHANGE).setMicPositionList(speakingPositions));
    }

    public List<Integer> getSpeakingPositions() {
        return speakingPositions;
    }
}
