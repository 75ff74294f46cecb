package com.dratavan.haha.event;

/** Asks the room screen to open the room title editor; AvRoomGameFragment listens on RxBus. */
public class RoomTitleEvent {
}
