/*
 * Lets the user exchange a red packet balance for a chosen amount. It shows a three-column grid of
 * amounts, the bound Alipay account or a prompt to bind one, and a confirm-then-password flow that
 * submits the withdrawal. After each change to the selection or the account, the code calls
 * RedPacketViewModel.updateWithdrawable, and the shared view model decides whether withdrawing is
 * possible. A RefreshInfo event on EventBus reloads the account; registration happens in init and
 * is undone in onDestroy.
 */
package com.dratavan.haha.ui.wallet.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.RedPacketWithdrawBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.ui.wallet.adapter.WithdrawRedListAdapter;
import com.dratavan.haha.ui.widget.password.PasswordDialogFragment;
import com.dratavan.haha.ui.withdraw.BinderAlipayActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.redPacket.RedPacketModel;
import com.dratavan.xchat_android_core.redPacket.bean.WithdrawRedListInfo;
import com.dratavan.xchat_android_core.redPacket.bean.WithdrawRedSucceedInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_core.withdraw.bean.RefreshInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.dratavan.xchat_android_library.utils.codec.DESUtils.DESAndBase64;

/**
 * 红包相关
 */

@ActLayoutRes(R.layout.activity_red_packet_withdraw)
public class RedPacketWithdrawActivity extends BaseBindingActivity<RedPacketWithdrawBinding> implements View.OnClickListener, PasswordDialogFragment.OnPasswordInputListener {

    private RecyclerView recyclerView;
    /**
     * Raw BaseQuickAdapter type holding the WithdrawRedListAdapter created in initList; item
     * clicks read its data through this field.
     */
    private BaseQuickAdapter adapter;
    /**
     * Latest account info from the server; null until loadWithdrawUser succeeds, and
     * hasBoundAccount treats null as unbound.
     */
    private WithdrawInfo withdrawInfo;
    private TextView accountText;
    private TextView accountNameText;
    /**
     * The item the user last tapped; null until a tap. It supplies the amount shown in the confirm
     * dialog and the packet id for the request.
     */
    private WithdrawRedListInfo selectedInfo;
    private Button withdrawButton;
    /**
     * Reused by both binder rows in onClick; rebuilt on each tap.
     */
    private Intent intent;
    private Bundle bundle;

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so refreshEvent only runs while the
        // activity exists.
        EventBus.getDefault().register(this);
        initTitleBar(getString(R.string.red_packet_withdraw));
        mBinding.setClick(this);
        mBinding.setViewModel(RedPacketViewModel.getInstance());
        initViews();
        initList();
    }

    private void initViews() {
        accountText = findViewById(R.id.tv_user_zhifubao);
        accountNameText = findViewById(R.id.tv_user_zhifubao_name);
        recyclerView = findViewById(R.id.recyclerView);
        withdrawButton = findViewById(R.id.btn_withdraw);
    }

    /**
     * Sets up the adapter, then starts the account, info and list loads. The last
     * updateWithdrawable runs with no selection and no account yet, which gives the starting state
     * before any response.
     */
    private void initList() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new WithdrawRedListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<WithdrawRedListInfo> data = RedPacketWithdrawActivity.this.adapter.getData();
                if (ListUtils.isListEmpty(data)) {
                    return;
                }
                WithdrawRedListInfo info = data.get(position);
                selectedInfo = info;
                int N = data.size();
                for (int i = 0; i < N; i++) {
                    WithdrawRedListInfo temp = data.get(i);
                    temp.isSelected = (position == i);
                }
                RedPacketWithdrawActivity.this.adapter.notifyDataSetChanged();
                resetSelection();
                RedPacketViewModel.getInstance().updateWithdrawable(selectedInfo, hasBoundAccount());
            }
        });
        recyclerView.setAdapter(adapter);
        loadWithdrawUser();
        RedPacketViewModel.getInstance().loadRedPacketInfo(this);
        loadRedList();
        RedPacketViewModel.getInstance().updateWithdrawable(selectedInfo, hasBoundAccount());
    }

    private void resetSelection() {

    }

    /**
     * The account counts as bound only when the string is not empty and is not the literal text
     * "null". This is the same test showWithdrawInfo uses to choose the bound layout.
     */
    private boolean hasBoundAccount() {
        return withdrawInfo != null && !TextUtils.isEmpty(withdrawInfo.alipayAccount) && !withdrawInfo.alipayAccount.equals("null");
    }

    /**
     * 加载和显示用户提现账户信息--绑定/unbind
     */
    private void loadWithdrawUser() {
        WithdrawModel.get().getWithdrawUserInfo(AuthModel.get().getCurrentUid())
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<WithdrawInfo>() {
                    @Override
                    public void onSuccess(WithdrawInfo withdrawInfo) {
                        showWithdrawInfo(withdrawInfo);
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        toast(msg);
                    }
                });

    }

    /**
     * A null response keeps the previous info. Otherwise exactly one of the unbound and bound
     * layouts is shown, using the same test as hasBoundAccount, and withdrawability is recomputed.
     */
    private void showWithdrawInfo(WithdrawInfo withdrawInfo) {
        if (withdrawInfo != null) {
            this.withdrawInfo = withdrawInfo;
            if (TextUtils.isEmpty(withdrawInfo.alipayAccount) || withdrawInfo.alipayAccount.equals("null")) {
                mBinding.unboundLayout.setVisibility(View.VISIBLE);
                mBinding.boundLayout.setVisibility(View.GONE);
            } else {
                mBinding.unboundLayout.setVisibility(View.GONE);
                mBinding.boundLayout.setVisibility(View.VISIBLE);
                accountText.setText(withdrawInfo.alipayAccount);
                accountNameText.setText(withdrawInfo.alipayAccountName);
            }
            RedPacketViewModel.getInstance().updateWithdrawable(selectedInfo, hasBoundAccount());
        }
    }

    private void loadRedList() {
        RedPacketModel.get().getRedList()
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<List<WithdrawRedListInfo>>() {
                    @Override
                    public void onSuccess(List<WithdrawRedListInfo> list) {
                        showRedList(list);
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * An empty list keeps whatever data the adapter already has.
     */
    private void showRedList(List<WithdrawRedListInfo> list) {
        if (!list.isEmpty()) {
            adapter.setNewData(list);
        }
    }

    /**
     * Both binder rows open BinderAlipayActivity and pass the current withdrawInfo, which may
     * still be null, as the serializable extra "withdrawInfo".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                showWithdrawDialog();
                break;
            case R.id.rly_binder:
                intent = new Intent(getApplicationContext(), BinderAlipayActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("withdrawInfo", withdrawInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rly_binder_succeed:
                intent = new Intent(getApplicationContext(), BinderAlipayActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("withdrawInfo", withdrawInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread and only reloads the account info; the packet list and the selection
     * stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshInfo refreshInfo) {
        loadWithdrawUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The packet number fills both format arguments of the notice. OK dismisses the dialog and
     * opens PasswordDialogFragment, whose input comes back through onPasswordInput.
     */
    private void showWithdrawDialog() {
        getDialogManager().showOkCancelDialog(getString(R.string.withdraw_dialog_notice, selectedInfo.getPacketNum(), selectedInfo.getPacketNum()),
                true, new ConfirmDialog.ConfirmListener2() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        getDialogManager().dismissDialog();
                        PasswordDialogFragment passwordDialogFragment = PasswordDialogFragment.newInstance(0L);
                        passwordDialogFragment.show(getSupportFragmentManager(), "PassWordFragment");
                    }
                });
    }

    @Override
    public void onPasswordInput(String password) {
        withdraw(password);
    }

    /**
     * The password goes through DESAndBase64 before it is sent with the current uid and the
     * selected packet id. The call is bound until DESTROY.
     */
    public void withdraw(String password) {
        RedPacketModel.get().getRedWithdraw(AuthModel.get().getCurrentUid(), selectedInfo.getPacketId(), DESAndBase64(password))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BeanObserver<WithdrawRedSucceedInfo>() {
                    @Override
                    public void onSuccess(WithdrawRedSucceedInfo withdrawSucceedInfo) {
                        onWithdrawSucceed(withdrawSucceedInfo);
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * The success toast is shown even when the body is null, but then the view model is not
     * updated. Otherwise the view model applies the result and withdrawability is recomputed with
     * the selection kept.
     */
    private void onWithdrawSucceed(WithdrawRedSucceedInfo withdrawSucceedInfo) {
        toast("兑换成功");
        if (null == withdrawSucceedInfo) {
            return;
        }

        RedPacketViewModel.getInstance().updateAfterWithdraw(withdrawSucceedInfo);
        RedPacketViewModel.getInstance().updateWithdrawable(selectedInfo, hasBoundAccount());
    }
}
