package com.dratavan.haha.event;

/** Posted to close the voice room screen; AVRoomActivity subscribes. */
public class CloseRoomEvent {
}
