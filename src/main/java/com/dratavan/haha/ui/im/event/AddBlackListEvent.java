package com.dratavan.haha.ui.im.event;

/**
 * Posted on the EventBus after a chat peer has been added to the blacklist.
 */
public class AddBlackListEvent {
}
