package com.dratavan.haha.ui.im.placeholder;

/**
 * i'm placeholder纯占位用的
 */
public class ImPlaceholder {
}
