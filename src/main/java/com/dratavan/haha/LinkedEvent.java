package com.dratavan.haha;

/**
 * Posted on the EventBus by LinkedModel when a deep-link entry arrives.
 */
public class LinkedEvent {
}
