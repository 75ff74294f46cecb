package com.dratavan.xchat_android_core.activity.bean;

import java.io.Serializable;

/**
 * Posted on the EventBus when the user is offered a lottery chance; the home screen answers it
 * with LotteryDialog, which leads to the lottery activity page.
 */
public class LotteryInfo implements Serializable {
}
