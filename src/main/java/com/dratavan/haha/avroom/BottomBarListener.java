package com.dratavan.haha.avroom;

/**
 * What the room's bottom bar (BottomView) does with each of its buttons; a screen overrides the
 * buttons it handles.
 */
public abstract class BottomBarListener {

    public void onMicBtnClick() {
    }

    public void onFaceBtnClick() {
    }

    public void onMsgBtnClick() {
    }

    public void onGiftBtnClick() {
    }

    public void onSpeakerBtnClick() {
    }

    public void onMoreBtnClick() {
    }
}
