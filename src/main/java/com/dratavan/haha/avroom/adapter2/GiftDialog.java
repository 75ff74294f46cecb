/*
 * Shows a chat-room bottom sheet for picking a gift, knapsack gift or magic item, a count, a
 * recipient and an optional shout line, then passes gift sends to a GiftActionListener and sends
 * magic through MagicModel itself. One constructor targets a single uid; the other turns the mic
 * queue into a MicMemberInfo list, and the mic adapter's selected index then picks the recipient,
 * with 0 meaning every listed member and i meaning micMembers[i-1]. onCreate registers with
 * CoreManager and EventBus and binds the views, and onDetachedFromWindow unregisters both. State
 * the handlers share is selectedGift, sendCount, the mic selection and the adapters' current
 * lists. The magicMode, hideMagicButton and presenter settings are read while the views are bound,
 * so they must be set before the dialog is first shown.
 */
package com.dratavan.haha.avroom.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.magic.MagicAdapter;
import com.dratavan.haha.avroom.presenter.HomePartyPresenter;
import com.dratavan.haha.binding.DialogBottomGiftBinding;
import com.dratavan.haha.decoration.view.DecorationStoreActivity;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.widget.marqueeview.NavigationBarUtil;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.haha.utils.net.RxHelper2;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.magic.MagicModel;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.RecieveGiftKnapMsgEvent;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.OtherUserInfoEvent;
import com.dratavan.xchat_android_library.coremanager.CoreManager;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click, pager, gift-item and mic listener, so every control in the layout and in
 * the number popup is routed back into onClick or the callbacks further down.
 */
public class GiftDialog extends BottomSheetDialog implements View.OnClickListener,
        PagerGridLayoutManager.PageListener, GiftAdapter.OnItemClickListener, MicAdapter.OnMicClickListener {

    /**
     * Read only in bindViews, so changing it after the dialog has been created has no effect on
     * the tab shown.
     */
    public boolean magicMode;

    private List<GiftInfo> gifts;
    private GiftAdapter giftAdapter;
    private MagicAdapter magicAdapter;

    private DialogBottomGiftBinding binding;
    private HomePartyPresenter presenter;
    private com.zyyoona7.lib.EasyPopup numberPopup;
    private Context context;

    private String userNick;
    private String userAvatar;
    private long targetUid;
    /**
     * The amount sent per recipient; it starts at 1 and is changed only by the number popup
     * through setSendCount.
     */
    private int sendCount = 1;
    private boolean enableSend = true;
    private boolean hideMagicButton;

    /**
     * Null until setupGiftPager or onItemClick assigns it, and sendGift returns silently while it
     * is null.
     */
    private GiftInfo selectedGift;
    /**
     * Filled only by the mic-queue constructor; with the single-uid constructor it stays null and
     * the mic list is hidden.
     */
    private List<MicMemberInfo> micMembers;
    /**
     * Holds the same MicMemberInfo instance that was put in micMembers, which lets setupMicList
     * find it with indexOf.
     */
    private MicMemberInfo selectedMember;

    private MicAdapter micAdapter;

    private GiftActionListener actionListener;

    /**
     * Single-recipient mode: a uid above 0 makes every send go to that uid whatever the mic list
     * holds.
     */
    public GiftDialog(@NonNull Context context, long uid, boolean enableSend) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.enableSend = enableSend;
        this.context = context;
        this.targetUid = uid;
    }

    /**
     * Builds the recipient list from the mic queue; seats are read by their sparse key, so the
     * stored mic position is the key and not the loop index.
     */
    public GiftDialog(@NonNull Context context, SparseArray<RoomQueueInfo> queueInfos, ChatRoomMember
            selectedMember) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;

        List<MicMemberInfo> list = new ArrayList<>();
        for (int i = 0; i < queueInfos.size(); i++) {
            MicMemberInfo info = new MicMemberInfo();

            ChatRoomMember mChatRoomMember = queueInfos.get(queueInfos.keyAt(i)).mChatRoomMember;

            // Seats with no member, or with an empty account or nick, are skipped and never appear
            // as recipients.
            if (mChatRoomMember == null || TextUtils.isEmpty(mChatRoomMember.getAccount()) || TextUtils.isEmpty
                    (mChatRoomMember.getNick())) {
                continue;
            }

            // Members for which isOwner is true are left out of the list.
            if (AvRoomDataManager.get().isOwner(mChatRoomMember.getAccount())) {
                continue;
            }


            // Matching is by account string; the info is linked here and filled in below, which
            // works because it is the same object.
            if (selectedMember != null && selectedMember.getAccount().equals(mChatRoomMember.getAccount())) {
                this.selectedMember = info;
            }

            // Unlike the isOwner check above, this only flags the member and keeps them in the
            // list.
            if (AvRoomDataManager.get().isRoomOwner(mChatRoomMember.getAccount())) {
                info.setRoomOwnner(true);
            }
            info.setNick(mChatRoomMember.getNick());
            info.setAvatar(mChatRoomMember.getAvatar());
            info.setMicPosition(queueInfos.keyAt(i));
            info.setUid(JavaUtil.str2long(mChatRoomMember.getAccount()));

            list.add(info);
        }
        this.micMembers = list;
    }

    public void setHideMagicButton(boolean hideMagicButton) {
        this.hideMagicButton = hideMagicButton;
    }

    public void setActionListener(GiftActionListener listener) {
        this.actionListener = listener;
    }

    public void setPresenter(HomePartyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Registration comes first because the EventBus subscribers below write into the binding
     * created by bindViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreManager.addClient(this);
        EventBus.getDefault().register(this);


        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_bottom_gift);
        bindViews(findViewById(R.id.ll_dialog_bottom_gift));

        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
            // Peek height is the gift-panel dimension plus the navigation bar height when one is
            // present, so the panel is not covered by the bar.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) this.context.getResources()
                    .getDimension(R.dimen.dialog_gift_height)
                    + (NavigationBarUtil.hasNavigationBar(this.context) ? NavigationBarUtil.getNavigationBarHeight(this.context) :
                    0));
        }
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics realMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
        // The window fills the screen with no dim, leaving the room visible behind the sheet.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setDimAmount(0);
    }

    private void bindViews(View parent) {
        //注意DialogBottomGiftBinding是dialog_bottom_gift.xml的绑定
        //当项目编译后生成的名称为layout文件名转换为驼峰式+Binding组成，比如这里的DialogBottomGiftBinding
        binding = DataBindingUtil.bind(parent);
        // Once the views are bound, every clickable view in the layout reports to onClick here.
        binding.setClickListener(this);//和onClick方法绑定
        //获取全部的礼物的数据
        gifts = GiftModel.get().getGiftInfosByType();

        PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
        snapHelper.attachToRecyclerView(binding.giftRecyclerView);

        binding.radioOne.setSelected(true);
        binding.radioTwo.setSelected(false);

        // With no gifts giftAdapter stays null, and the tab handlers and sendGift then return
        // early.
        if (gifts != null && gifts.size() > 0) {
            //获取适配器
            giftAdapter = new GiftAdapter(getContext(), gifts);
            //设置适配器
            binding.giftRecyclerView.setAdapter(giftAdapter);
            giftAdapter.setOnItemClickListener(this);
            setupGiftPager();//设置页结构
        }
        //点券余额
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        // Shows the cached balance at once; onWalletInfoUpdate rewrites this text when an
        // UpdateWalletInfoEvent arrives.
        if (walletInfo != null) {
            binding.goldText.setText(getContext().getString(R.string.gold_num_text, walletInfo.getGoldNum()));//点券余额
        }
        //获取用户的UID
        long useId = AuthModel.get().getCurrentUid();
        PayModel.get().getWalletInfo(useId);
        setupNumberPicker();
        // Single-uid mode hides the mic picker, header and tab label and shows the target's nick
        // and avatar instead.
        if (targetUid > 0) {
            binding.descLayout.setVisibility(View.VISIBLE);
            binding.micRecyclerView.setVisibility(View.GONE);
            binding.giftDialogHeader.setVisibility(View.GONE);
            binding.tabLabel.setVisibility(View.GONE);
            // If either field is empty, both are taken from the user cache when it has an entry;
            // otherwise they stay as they are.
            if (StringUtil.isEmpty(userNick) || StringUtil.isEmpty(userAvatar)) {
                UserInfo cacheUserInfo = UserModel.get().getCacheUserInfoByUid(targetUid);
                if (cacheUserInfo != null) {
                    userNick = cacheUserInfo.getNick();
                    userAvatar = cacheUserInfo.getAvatar();
                }
            }
            binding.targetNick.setText(userNick);
            ImageLoader.loadAvatar(context, userAvatar, binding.targetAvatar);
        }
        // The tab label opens the member menu through the presenter, so it is hidden when there is
        // none.
        if (presenter == null) {
            binding.tabLabel.setVisibility(View.GONE);
        }
        setupMicList();     //设置麦上用户列表

        binding.radioOne.setChecked(true);//设置礼物界面显示出来
        // Magic mode switches straight to the magic tab and hides the avatar row that the gift
        // tabs use.
        if (magicMode) {
            loadMagicList();
            binding.radioThree.setChecked(true);
            binding.avatarLayout.setVisibility(View.INVISIBLE);
        }

        //隐藏魔法
        if (hideMagicButton) {
            binding.radioThree.setVisibility(View.GONE);
        }


        binding.messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over 15 characters after trimming disables the send button; it is enabled again
                // as soon as the text is back within the limit.
                if (s.toString().trim().length() > 15) {
                    SingleToastUtil.showToast("喊话内容限定15个字");
                    binding.sendButton.setEnabled(false);
                } else {
                    binding.sendButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Builds a fresh 2-row by 4-column paged grid for each call, so each page holds 8 items; 17
     * gifts give ceil(17 / 8.0) = 3 pages. Selection is reset to position 0 each time, so
     * switching tabs drops the previous pick.
     */
    private void setupGiftPager() {
        PagerGridLayoutManager gridLayoutManager = new PagerGridLayoutManager(
                2, 4, PagerGridLayoutManager.HORIZONTAL);
        gridLayoutManager.setPageListener(this);
        binding.giftRecyclerView.setLayoutManager(gridLayoutManager);

        binding.pageIndicator.setPageCount((int) Math.ceil(giftAdapter.getGifts().size() / 8.0f));
        //设置礼物默认选中项
        giftAdapter.setSelectedPosition(0);
        // An empty knapsack has no gift to select, and nothing can be sent from it.
        selectedGift = giftAdapter.getGifts().isEmpty() ? null : giftAdapter.getGifts().get(0);
    }

    //设置麦上用户列表
    private void setupMicList() {
        // An empty or null member list hides the header and tab label instead of showing an empty
        // picker.
        if (micMembers != null && micMembers.size() > 0) {
            // binding.micRecyclerView为麦上用户列表
            LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            //设置显示从哪里显示到哪里
            binding.micRecyclerView.setLayoutManager(llm);
            //初始化麦上用户适配器
            micAdapter = new MicAdapter(getContext());
            //设置麦上成员数据
            micAdapter.setMembers(micMembers);
            //设置点击监听
            micAdapter.setOnMicClickListener(this);
            //设置适配器
            binding.micRecyclerView.setAdapter(micAdapter);
            //默认选中传入的成员
            if (selectedMember != null) {
                int index = micMembers.indexOf(selectedMember);
                if (index >= 0) {
                    // The adapter index is one past the list index because index 0 stands for all
                    // mic members in sendGift and sendMagic2.
                    micAdapter.setSelectedIndex(index + 1);
                }
            }
        } else {
            binding.giftDialogHeader.setVisibility(View.GONE);
            binding.tabLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the magic list only while no adapter exists; later calls just make the recycler
     * visible again.
     */
    private void loadMagicList() {
        binding.magicRecyclerView.setVisibility(View.VISIBLE);
        if (magicAdapter == null) {
            MagicModel.get().getRemoteMagicList()
                    .subscribe((list, error) -> {
                        // An empty list with no error changes nothing, leaving magicAdapter null
                        // so the next call fetches again.
                        if (!ListUtils.isListEmpty(list)) {
                            magicAdapter = new MagicAdapter(context, list);
                            binding.magicRecyclerView.setAdapter(magicAdapter);
                            binding.magicRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                                    .HORIZONTAL, false));
                            // The paged grid set here replaces the linear manager set just above,
                            // and its page count follows the same 8-per-page rule as the gift
                            // grid.
                            PagerGridLayoutManager gridLayoutManager = new PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL);
                            gridLayoutManager.setPageListener(this);
                            binding.magicRecyclerView.setLayoutManager(gridLayoutManager);

                            binding.pageIndicator.setPageCount((int) Math.ceil(magicAdapter.getItemCount() / 8.0f));
                        } else if (error != null) {
                            // A failed fetch closes the whole dialog and asks the user to retry.
                            dismiss();
                            Toast.makeText(context, "获取魔法列表失败，请重试！", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void loadKnapGifts() {
        GiftModel.get().requestKnapGiftInfos()
                .compose(RxHelper2.applySingleResult())
                .subscribe((data) -> {
                    // The knapsack response replaces the adapter list, and setupGiftPager then
                    // recomputes the pages and the selection for it.
                    giftAdapter.setGifts(data);
                    if (data.size() == 0) {
                        binding.knapEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        binding.knapEmptyView.setVisibility(View.GONE);
                    }
                    setupGiftPager();
                });
    }

    /**
     * Each preset count button in the popup reports to onClick, which maps its id to setSendCount.
     */
    private void setupNumberPicker() {
        numberPopup = new com.zyyoona7.lib.EasyPopup(getContext())
                .setContentView(R.layout.dialog_gift_number)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        numberPopup.getView(R.id.number_1).setOnClickListener(this);
        numberPopup.getView(R.id.number_10).setOnClickListener(this);
        numberPopup.getView(R.id.number_66).setOnClickListener(this);
        numberPopup.getView(R.id.number_99).setOnClickListener(this);
        numberPopup.getView(R.id.number_188).setOnClickListener(this);
        numberPopup.getView(R.id.number_520).setOnClickListener(this);
        numberPopup.getView(R.id.number_1314).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_noble_gift_tab: //背包礼物
                if (giftAdapter == null) {
                    return;
                }
                // The list is cleared before the request so old gifts are not shown while the
                // knapsack loads.
                giftAdapter.setGifts(new ArrayList<>());
                setGiftTabMode(true);
                loadKnapGifts();
                break;
            case R.id.tv_normal_gift_tab:
                if (giftAdapter == null) {
                    return;
                }
                setGiftTabMode(false);
                // Restores the full gift list fetched in bindViews and rebuilds the pager, which
                // selects the first gift again.
                giftAdapter.setGifts(gifts);
                binding.knapEmptyView.setVisibility(View.GONE);
                setupGiftPager();
                break;
            case R.id.tv_magic:
                binding.avatarLayout.setVisibility(View.INVISIBLE);
                binding.giftDialogAmountLayout.setBackground(null);
                loadMagicList();
                break;
            case R.id.btn_recharge:
                if (actionListener != null) {
                    // The listener is told first, then the dialog closes either way.
                    actionListener.onRechargeBtnClick();
                }
                dismiss();
                break;
            case R.id.btn_send:  //赠送按钮
                // Nothing is sent while the IM login is down, since magic sends post room messages
                // and gift sends go to the listener.
                if (!AuthModel.get().isImLogin()) {
                    SingleToastUtil.showToast("网络异常，请重试！");
                    return;
                }
                if (binding.radioOne.isChecked()) {
                    sendGift(false);
                } else if (binding.radioThree.isChecked()) {
                    sendMagic2();
                } else if (binding.radioTwo.isChecked()) {
                    // The knapsack tab sends with the check flag set, so stock is compared against
                    // the requested count before dispatch.
                    sendGift(true);
                }
                break;
            case R.id.gift_number_layout:
                showNumberPopup();
                break;
            case R.id.number_1:
                setSendCount(1);
                break;
            case R.id.number_10:
                setSendCount(10);
                break;
            case R.id.number_66:
                setSendCount(66);
                break;
            case R.id.number_99:
                setSendCount(99);
                break;
            case R.id.number_188:
                setSendCount(188);
                break;
            case R.id.number_520:
                setSendCount(520);
                break;
            case R.id.number_1314:
                setSendCount(1314);
                break;
            case R.id.gift_dialog_info_text:
                sendToSelectedMic();
                break;
            case R.id.tv_send_car:
                long carTargetUid;
                if (targetUid <= 0) {
                    // In mic mode the selected member is read with the same minus-one offset used
                    // by sendGift.
                    carTargetUid = micMembers.get(micAdapter.getSelectedIndex() - 1).getUid();
                } else {
                    carTargetUid = targetUid;
                }
                DecorationStoreActivity.start(context, carTargetUid);
                break;
        }
    }

    /**
     * The mode flag tells the adapter whether to show per-gift counts, which the knapsack tab
     * needs; it also hides the magic grid and restores the avatar row.
     */
    private void setGiftTabMode(boolean mode) {
        binding.magicRecyclerView.setVisibility(View.GONE);
        binding.avatarLayout.setVisibility(View.VISIBLE);
        binding.giftDialogAmountLayout.setBackgroundResource(R.drawable.shape_gift_amount_bg);
        giftAdapter.setShowCount(mode);
    }

    //发送魔法
    private void sendMagic2() {
        // Magic needs a recipient source and a loaded magic list; without either the click does
        // nothing.
        if (micAdapter == null && targetUid <= 0) {
            return;
        }
        if (magicAdapter == null) {
            return;
        }
        MagicInfo magicInfo = magicAdapter.getSelectedMagic();
        // Recipient priority is the fixed uid, then a single selected member, then index 0 for
        // every member on the mic list.
        if (targetUid > 0) {
            //某个人
            MicMemberInfo info = new MicMemberInfo();
            info.setUid(targetUid);
            sendMagicToMember(magicInfo, info);
        } else if (micAdapter != null && micAdapter.getSelectedIndex() > 0) {
            sendMagicToMember(magicInfo, micMembers.get(micAdapter.getSelectedIndex() - 1));
        } else if (micAdapter != null && micAdapter.getSelectedIndex() == 0) {
            sendMagicToAllMics(magicInfo, micMembers.size());
        } else if (micMembers.size() == 0) {
            Toast.makeText(context, "暂无成员在麦上", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private void sendGift(boolean justCheck) {
        // Also covers the state after an empty knapsack load, where setupGiftPager leaves
        // selectedGift null.
        if (giftAdapter == null || actionListener == null || selectedGift == null) {
            return;
        }
        String msgContent = getMessageText();
        // An empty string means the shout line was only spaces; a gift that takes no message
        // yields null and passes this check.
        if (Objects.equals(msgContent, "")) { //输入框内容为空
            Toast.makeText(context, "请输入喊话内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (targetUid > 0) { //送给指定用户
            // With the flag set, the stock must cover the requested count; 10 requested against a
            // stock of 7 is rejected.
            if (justCheck && sendCount > selectedGift.getCount()) { //背包礼物数量不足
                Toast.makeText(context, "礼物数量不足", Toast.LENGTH_SHORT).show();
                return;
            }
            actionListener.onSendGiftBtnClick(selectedGift, targetUid, sendCount, msgContent, justCheck);
            binding.messageEdit.setText("");
        } else if (micAdapter != null && micAdapter.getSelectedIndex() == 0) { // 麦上全部用户
            // Sending to all members needs count times members in stock; 10 each to 3 members
            // needs 30.
            if (justCheck && (sendCount * micMembers.size()) > selectedGift.getCount()) {
                Toast.makeText(context, "礼物数量不足", Toast.LENGTH_SHORT).show();
                return;
            }
            actionListener.onSendGiftBtnClick(selectedGift, micMembers, sendCount, msgContent, justCheck);
            // The shout text is cleared only after a send is handed to the listener, so a rejected
            // send keeps what was typed.
            binding.messageEdit.setText("");
        } else if (micAdapter != null && micAdapter.getSelectedIndex() > 0) {
            if (justCheck && sendCount > selectedGift.getCount()) {
                Toast.makeText(context, "礼物数量不足", Toast.LENGTH_SHORT).show();
                return;
            }
            MicMemberInfo info = micMembers.get(micAdapter.getSelectedIndex() - 1);
            actionListener.onSendGiftBtnClick(selectedGift, info.getUid(), sendCount, msgContent, justCheck);
            binding.messageEdit.setText("");
        } else if (micMembers.size() == 0) {
            Toast.makeText(context, "暂无成员在麦上", Toast.LENGTH_SHORT).show();
            dismiss();
        } else {
            Toast.makeText(context, "请选择送礼物的人", Toast.LENGTH_SHORT).show();
        }
    }

    //发送全体麦上魔法
    @SuppressLint("CheckResult")
    private void sendMagicToAllMics(MagicInfo magicInfo, int micMemberSize) {
        List<Long> uids = new ArrayList<>();
        for (MicMemberInfo member : micMembers) {
            uids.add(member.getUid());
        }
        MagicModel.get()
                .sendAllMicMagic(magicInfo.getMagicId(), uids)
                .doOnError(new ErrorConsumer(true))
                .subscribe((multiMagicReceivedInfoServiceResult1, error) -> {
                    if (multiMagicReceivedInfoServiceResult1 != null) {
                        PayModel.get().minusGold((int) magicInfo.getPrice() * micMemberSize);
                        // The room message is posted only after the server call returns a result,
                        // and onMagicSent handles its outcome.
                        MagicModel.get()
                                .sendMultiMagicMessage(multiMagicReceivedInfoServiceResult1)
                                .subscribe((message, throwable) -> onMagicSent(message, throwable));
                    }
                });
    }

    //发送单个人的魔法
    @SuppressLint("CheckResult")
    private void sendMagicToMember(MagicInfo magicInfo, MicMemberInfo micMemberInfo) {
        MagicModel.get()
                .sendMagic(magicInfo.getMagicId(), micMemberInfo.getUid())
                .doOnError(new ErrorConsumer(true))
                .subscribe((magicReceivedInfoServiceResult, error) -> {
                    if (magicReceivedInfoServiceResult != null) {
                        PayModel.get().minusGold((int) magicInfo.getPrice());
                        MagicModel.get()
                                .sendSingleMagicMessage(magicReceivedInfoServiceResult)
                                .subscribe((message, throwable) -> onMagicSent(message, throwable));
                    }
                });
    }

    /**
     * 魔法消息发送后加入公屏
     */
    private void onMagicSent(ChatRoomMessage message, Throwable e) {
        // A sent message is added to the local message list at once and also reported to
        // MagicModel; a failure shows a toast and prints the stack trace.
        if (message != null) {
            IMNetEaseManager.get().addMessagesImmediately(message);
            MagicModel.get().onSendRoomMessageSuccess(message);
        } else {
            SingleToastUtil.showToast("魔法消息发送失败");
            if (e != null) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a fixed default line when the box is empty, an empty string when it holds only
     * spaces, the trimmed text otherwise, and null when the selected gift takes no message. It
     * reads selectedGift without a null check, so callers must check it first.
     */
    private String getMessageText() {
        if (selectedGift.isSendMsg()) { //如果当前礼物是需要发送喊话内容的礼物
            if (binding.messageEdit.getText().toString().length() == 0) {
                return "上哈哈，和爱笑的人在一起";
            } else if (Objects.equals(binding.messageEdit.getText().toString().trim(), "")) {
                //说明是全空格 --- 表示全是空格
                return "";
            } else {
                //其他情况下；：发送喊话内容
                return binding.messageEdit.getText().toString().trim();
            }
        }
        return null;
    }

    /**
     * Updates the count label and closes the popup that called it.
     */
    private void setSendCount(int count) {
        sendCount = count;
        binding.giftNumberText.setText("" + sendCount);
        numberPopup.dismiss();
    }

    //显示选中麦上成员的操作菜单
    private void sendToSelectedMic() {
        if (presenter != null) {
            // Reads the member at selected index minus one, the same offset as sendGift, and
            // closes the dialog once the presenter's menu is opened.
            presenter.showMemberMenu(micAdapter.getMembers().get(micAdapter.getSelectedIndex() - 1).getMicPosition(),
                    "" + micAdapter.getMembers().get(micAdapter.getSelectedIndex() - 1).getUid(), true);
            dismiss();
        }
    }

    private void showNumberPopup() {
        numberPopup.showAtAnchorView(binding.avatarLayout, com.zyyoona7.lib.VerticalGravity.ABOVE, com.zyyoona7.lib.HorizontalGravity.CENTER);
    }

    @Override
    public void onDetachedFromWindow() {
        // Mirrors the registration in onCreate so neither manager keeps a reference to the closed
        // dialog.
        super.onDetachedFromWindow();
        CoreManager.removeClient(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletInfoUpdate(UpdateWalletInfoEvent updateWalletinfoEvent) {
        // The balance is read back from PayModel rather than from the event.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            binding.goldText.setText(getContext().getString(R.string.gold_num_text, walletInfo.getGoldNum()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUserInfo(OtherUserInfoEvent event) {
        // Only in single-uid mode, and only when a member list exists, is it emptied.
        if (targetUid > 0 && micMembers != null) {
            micMembers.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecieveGiftKnapMsg(RecieveGiftKnapMsgEvent event) {
        // Subtracts the event amount from the gift at the current selection, so a stock of 5 with
        // an event value of 2 becomes 3; this relies on the selection still pointing at the gift
        // that was sent.
        giftAdapter.getGifts().get(giftAdapter.getSelectedPosition()).setCount
                (giftAdapter.getGifts().get(giftAdapter.getSelectedPosition()).getCount() - event.getData());
        giftAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMicClick(int position) {
        binding.micRecyclerView.smoothScrollToPosition(position);
        // The tab label is shown only for a single selected member, index above 0, and only when a
        // presenter can open the member menu.
        if (micAdapter.getSelectedIndex() > 0 && presenter != null) {
            binding.tabLabel.setVisibility(View.VISIBLE);
        } else {
            binding.tabLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        //设置选中的礼物
        giftAdapter.setSelectedPosition(position);
        giftAdapter.notifyDataSetChanged();
        selectedGift = giftAdapter.getGifts().get(position); //获取选中礼物的信息
        // The shout box is shown only for gifts that take a message, matching what getMessageText
        // returns for them.
        if (selectedGift.isSendMsg()) {
            binding.messageEdit.setVisibility(View.VISIBLE);
        } else {
            binding.messageEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSizeChanged(int pageSize) {
        Log.d("giftdialog", "onPageSizeChanged() called with: pageSize = [" + pageSize + "]");
    }

    @Override
    public void onPageSelect(int index) {
        // Keeps the indicator dots in step with the grid's page for both the gift and magic grids.
        binding.pageIndicator.setSelectedPage(index);
    }

    /**
     * The overloads split single-recipient and all-mics sends; checkAmount carries the knapsack
     * flag from sendGift, and the message is null for gifts that take no shout line.
     */
    public interface GiftActionListener {

        void onSendGiftBtnClick(GiftInfo giftInfo, long targetUid, int giftCount, String messtext, boolean checkAmount);

        void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> targetUids, int giftCount, String messtext,
                                boolean checkAmount);

        void onRechargeBtnClick();
    }
}
