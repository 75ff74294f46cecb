package com.dratavan.haha.event;

/** Posted on RxBus when the room topic in the message list is tapped. */
public class RoomTopicClickEvent {
}
