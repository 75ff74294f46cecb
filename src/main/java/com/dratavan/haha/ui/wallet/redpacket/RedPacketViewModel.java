/*
 * Holds red-packet wallet figures and invite-code text as observable fields for data binding, in
 * one process-wide instance returned by getInstance. loadRedPacketInfo fetches a RedPacketInfo and
 * binds the request to the caller's lifecycle. On success it stores the info and refreshes the
 * count, amount, register count, charge bonus and canWithdraw fields; on error it toasts on the
 * caller. updateWithdrawable and updateAfterWithdraw read that stored info, so they depend on a
 * fetch having succeeded first. loadShareCode fetches the share code and fills both invite strings
 * through updateInviteCode.
 */
package com.dratavan.haha.ui.wallet.redpacket;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.base.BaseFragment;
import com.dratavan.xchat_android_core.redPacket.RedPacketModel;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;
import com.dratavan.xchat_android_core.redPacket.bean.WithdrawRedListInfo;
import com.dratavan.xchat_android_core.redPacket.bean.WithdrawRedSucceedInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.JavaUtil;

import io.reactivex.Single;

public class RedPacketViewModel {

    /**
     * Last info received from the server, null until a fetch succeeds. updateAfterWithdraw
     * requires it to be set; updateWithdrawable reports false while it is null.
     */
    private RedPacketInfo redPacketInfo;

    private ObservableField<String> packetNum = new ObservableField<>();
    private ObservableField<String> packetAmount = new ObservableField<>();
    private ObservableField<String> registerCount = new ObservableField<>();
    private ObservableField<String> chargeBonus = new ObservableField<>();
    /**
     * Recomputed after every fetch and withdrawal as "held packet count is at least 100".
     */
    private ObservableBoolean canWithdraw = new ObservableBoolean(); ///是否满足提现要求
    /**
     * Set only by updateWithdrawable, which checks the held count against the option the user
     * selected.
     */
    private ObservableBoolean withdrawable = new ObservableBoolean(); ///是否能够提现

    /**
     * Invite line with the code wrapped in an HTML font tag; myInviteText holds the same code as
     * plain text.
     */
    private ObservableField<String> inviteText = new ObservableField<>();
    private ObservableField<String> myInviteText = new ObservableField<>();


    public ObservableField<String> getPacketNum() {
        return packetNum;
    }

    public ObservableField<String> getPacketAmount() {
        return packetAmount;
    }

    public ObservableField<String> getRegisterCount() {
        return registerCount;
    }

    public ObservableField<String> getChargeBonus() {
        return chargeBonus;
    }

    public ObservableBoolean getCanWithdraw() {
        return canWithdraw;
    }

    public ObservableBoolean getWithdrawable() {
        return withdrawable;
    }

    public ObservableField<String> getInviteText() {
        return inviteText;
    }

    public ObservableField<String> getMyInviteText() {
        return myInviteText;
    }

    private RedPacketViewModel() {
    }

    /**
     * Holder-class idiom: the instance is created the first time this call touches InstanceHolder.
     * The same object, with its field values, is then shared by every screen that calls it.
     */
    public static RedPacketViewModel getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static RedPacketViewModel instance = new RedPacketViewModel();
    }


    /**
     * The overloads only choose which lifecycle the request is bound to and where errors are
     * toasted.
     */
    public void loadRedPacketInfo(BaseFragment fragment) {
        fetchRedPacketInfo(fragment, null);
    }


    public void loadRedPacketInfo(BaseActivity activity) {
        fetchRedPacketInfo(null, activity);
    }

    /**
     * Binds to the fragment if one is given, else to the activity. With both null the request runs
     * unbound and error messages are dropped.
     */
    private void fetchRedPacketInfo(BaseFragment fragment, BaseActivity activity) {
        Single<RedPacketInfo> packetInfo = RedPacketModel.get().getRedPacketInfo();
        if (fragment != null) {
            packetInfo = packetInfo.compose(fragment.bindToLifecycle());
        }
        else if (activity != null) {
            packetInfo = packetInfo.compose(activity.bindToLifecycle());
        }
        packetInfo.subscribe(new BeanObserver<RedPacketInfo>() {
            @Override
            public void onSuccess(RedPacketInfo redPacketInfo) {
                // Only the success path touches the fields; on error they keep their previous
                // values.
                updateRedPacketInfo(redPacketInfo);
            }

            @Override
            public void onErrorMsg(String msg) {
                if (fragment != null) {
                    fragment.toast(msg);
                }
                else if (activity != null) {
                    activity.toast(msg);
                }
            }
        });
    }

    /**
     * fragment must be non-null, since it supplies both the lifecycle binding and the toast for
     * errors.
     */
    public void loadShareCode(BaseFragment fragment) {
        UserModel.get().getShareCode()
                .compose(fragment.bindToLifecycle())
                .subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String code) {
                        updateInviteCode(code);
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        fragment.toast(msg);
                    }
                });
    }

    /**
     * Stores info for later withdraw checks and pushes each figure as text into its bound field.
     * The withdraw flag uses a count threshold of 100, so 99 gives false and 100 gives true.
     */
    private void updateRedPacketInfo(RedPacketInfo info) {
        redPacketInfo = info;
        packetNum.set(String.valueOf(info.getPacketNum()));
        packetAmount.set("¥" + String.valueOf(JavaUtil.double2(info.getPacketNum())));
        registerCount.set(String.valueOf(info.getRegisterCout()));
        chargeBonus.set(String.valueOf(info.getChargeBonus()));
        canWithdraw.set(info.getPacketNum() >= 100);
    }

    /**
     * The parameter canWithdraw, not the field of the same name, gates the result. With 150 held,
     * option 100 and flag true the result is true; option 200 gives false. No fetch yet or no
     * option selected also gives false.
     */
    void updateWithdrawable(WithdrawRedListInfo selectedInfo, boolean canWithdraw) {
        if (selectedInfo == null || redPacketInfo == null) {
            withdrawable.set(false);
            return;
        }
        withdrawable.set(redPacketInfo.getPacketNum() >= selectedInfo.getPacketNum() && canWithdraw);
    }

    /**
     * Replaces the held count with the one returned by the withdrawal and recomputes count, amount
     * and threshold flag; register count and bonus stay unchanged. Requires a prior successful
     * fetch.
     */
    void updateAfterWithdraw(WithdrawRedSucceedInfo succeedInfo) {
        redPacketInfo.setPacketNum(succeedInfo.getPacketNum());
        packetNum.set(String.valueOf(redPacketInfo.getPacketNum()));
        packetAmount.set("¥" + String.valueOf(JavaUtil.double2(redPacketInfo.getPacketNum())));
        canWithdraw.set(redPacketInfo.getPacketNum() >= 100);
    }

    void updateInviteCode(String code) {
        // The code is concatenated as is between the font tags, followed directly by the trailing
        // text.
        String inviteContent = "邀请码: " + "<font color=" + "'#2097FB'" + ">" + code + "</font>点击分享邀请码";
        inviteText.set(inviteContent);
        myInviteText.set("我的邀请码: " + code);
    }
}
