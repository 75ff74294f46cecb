package com.dratavan.haha.event;

/** Posted by the home tab to ask for the current check state. */
public class CheckStatusEvent {
}
