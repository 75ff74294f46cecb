/*
 * Chat-input gift action that opens a gift dialog for the chat partner and sends personal gifts
 * through the gift model. Tapping the action builds the dialog once and reuses it until it is
 * dismissed. The dialog calls back into this class to send a gift, recharge or prompt for a low
 * balance. A successful send is posted into the conversation as a custom gift message, and then
 * the local balance is adjusted. An insufficient-balance error instead raises a charge prompt, and
 * a flag keeps it to one at a time.
 */
package com.dratavan.haha.ui.im.actions;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.adapter2.GiftDialog;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.ChargeListener;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;

import java.util.List;

public class GiftAction extends BaseAction implements GiftDialog.GiftActionListener, ChargeListener {

    /**
     * Current gift dialog; null until the first tap and again after each dismissal, so the next
     * tap builds a fresh one.
     */
    private transient GiftDialog giftDialog;
    /**
     * Set while the charge prompt is up so repeated balance errors show only one prompt; cleared
     * when either prompt button is pressed.
     */
    private boolean isShowingChargeDialog;

    public GiftAction() {
        super(R.drawable.icon_gift_action, R.string.gift_action);
    }

    @Override
    public void onClick() {
        // Each tap clears the prompt guard, so a flag left set cannot block later prompts.
        isShowingChargeDialog = false;
        if (giftDialog == null) {
            // The chat account is parsed as the gift target; a non-numeric account makes
            // Long.valueOf throw.
            giftDialog = new GiftDialog(getActivity(), Long.valueOf(getAccount()), false);
            giftDialog.setActionListener(this);
            giftDialog.setHideMagicButton(true);
            giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    giftDialog = null;
                }
            });
        }
        if (!giftDialog.isShowing()) {
            giftDialog.show();
        }
    }

    @Override
    public void onRechargeBtnClick() {
        ChargeActivity.start(getActivity());
    }

    @Override
    @SuppressLint("CheckResult")
    public void onSendGiftBtnClick(GiftInfo giftInfo, long targetUid, int giftNum, String url, boolean isLuck) {
        // A null gift sends nothing.
        if (giftInfo == null) return;

        // Subscribing starts the request; errors are handled in doOnError, and the empty error
        // consumer below only keeps RxJava from reporting them as unhandled.
        GiftModel.get().sendPersonalGift(
                giftInfo.getGiftId(),
                targetUid,
                giftNum,
                url,
                isLuck)
                .doOnError(throwable -> {
                    // Only an insufficient-balance error opens the charge prompt; other failures
                    // are shown to the user as a toast.
                    if (throwable instanceof BalanceNotEnoughExeption) {
                        onNeedCharge();
                    } else {
                        String msg = throwable.getMessage();
                        Toast.makeText(getActivity(), TextUtils.isEmpty(msg) ? "礼物发送失败" : msg, Toast.LENGTH_SHORT).show();
                    }
                })
                .subscribe(result -> {
                    // Sender nickname and avatar come from the user cache; if the current user is
                    // not cached, the gift is already sent but no chat message is posted and the
                    // local balance is left unchanged.
                    long uid = AuthModel.get().getCurrentUid();
                    UserInfo info = UserModel.get().getCacheUserInfoByUid(uid);

                    if (null == info) {
                        return;
                    }

                    // Attachment built with the fixed values 3 and 31, carrying the sender uid as
                    // a string.
                    GiftAttachment giftAttachment = new GiftAttachment(3, 31);
                    giftAttachment.setUid("" + uid);
                    GiftReceiveInfo receiveInfo = new GiftReceiveInfo();
                    receiveInfo.setNick(info.getNick());
                    receiveInfo.setTargetUid(targetUid);
                    receiveInfo.setAvatar(info.getAvatar());
                    receiveInfo.setGiftId(giftInfo.getGiftId());
                    receiveInfo.setUid(uid);
                    receiveInfo.setGiftNum(giftNum);
                    receiveInfo.setGift(result.getData().getGift());
                    giftAttachment.setGiftReceiveInfo(receiveInfo);
                    // Prefers the locally known gift with the same id, falling back to the gift
                    // returned by the server when there is no local entry or its image url is
                    // empty.
                    GiftInfo info1 = GiftModel.get().findGiftInfoById(receiveInfo.getGiftId());
                    if (null == info1 || TextUtils.isEmpty(info1.getGiftUrl())) {
                        info1 = receiveInfo.getGift();
                    }
                    receiveInfo.setGift(info1);
                    // Push notification is turned off; the message goes to the target uid as a
                    // one-to-one custom message with empty text.
                    CustomMessageConfig config = new CustomMessageConfig();
                    config.enablePush = false;
                    IMMessage message = MessageBuilder.createCustomMessage("" + targetUid, SessionTypeEnum.P2P, "", giftAttachment, config);
                    sendMessage(message);
                    // isLuck sends go through changeGiftKnapMsg with the count; otherwise gold
                    // drops by price times count, e.g. a 10-gold gift sent 3 times deducts 30.
                    if (isLuck) {
                        PayModel.get().changeGiftKnapMsg(giftNum);
                    } else {
                        PayModel.get().minusGold(info1.getGoldPrice() * giftNum);
                    }
                }, throwable -> {
                    // Handled in doOnError above.
                });
    }

    @Override
    public void onNeedCharge() {
        // Later calls return while the flag is set, so only one prompt shows at a time.
        if (isShowingChargeDialog) return;

        isShowingChargeDialog = true;
        // The prompt cannot be closed by back press or an outside touch (newInstance turns
        // cancellation off), so the flag is reset only in this button handler.
        OkCancelDialog dialog1 = OkCancelDialog.newInstance("余额不足，是否充值", new OkCancelDialog.ButtonClickListener() {
            @Override
            public void onClick(View v, OkCancelDialog dialog) {
                if (v.getId() == R.id.btn_cancel) {
                    dialog.dismiss();
                } else if (v.getId() == R.id.btn_ok) {
                    ChargeActivity.start(getActivity());
                    dialog.dismiss();
                }
                isShowingChargeDialog = false;
            }
        });
        // Uses the platform fragment manager, matching OkCancelDialog's android.app.DialogFragment
        // base.
        dialog1.show(getActivity().getFragmentManager(), "charge");
    }

    @Override
    public void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> selectedMemberInfoList, int giftNum, String roomId, boolean isLuck) {

    }
}
