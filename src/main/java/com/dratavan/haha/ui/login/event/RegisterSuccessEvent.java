package com.dratavan.haha.ui.login.event;

/**
 * <p> 注册成功事件
 */

public class RegisterSuccessEvent {
}
