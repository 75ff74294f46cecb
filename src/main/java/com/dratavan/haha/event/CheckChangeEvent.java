package com.dratavan.haha.event;

/** Posted when the check state of the app changes; MainActivity subscribes. */
public class CheckChangeEvent {
}
