/*
 * Shows the user's diamond balance and bound payout account, lists exchange products in a
 * three-column grid, and runs an exchange: pick an item, confirm, enter a password, then submit.
 * onCreate registers for the EventBus, binds the views and click handlers, and setupRecyclerView
 * starts both server loads. withdrawInfo and mSelectedItem are the shared state. Item clicks set
 * mSelectedItem, while loads and exchanges update withdrawInfo, and refreshButtonState compares
 * the two to decide which withdraw button is visible. The password comes back through the
 * OnPasswordInputListener callback, and a RefreshInfo event from the bind screen reloads the
 * account info.
 */
package com.dratavan.haha.ui.withdraw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.ui.wallet.adapter.WithdrawJewelAdapter;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.haha.ui.widget.password.PasswordDialogFragment;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.pay.bean.NotRealNameYetException;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_core.withdraw.bean.ExchangerInfo;
import com.dratavan.xchat_android_core.withdraw.bean.RefreshInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrwaListInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.dratavan.xchat_android_library.utils.codec.DESUtils.DESAndBase64;

public class WithdrawActivity extends BaseActivity implements PasswordDialogFragment.OnPasswordInputListener {

    /**
     * Set by an item click in the grid and read by the confirm dialog and by submitExchange. It
     * stays null until the user picks an item.
     */
    public WithdrwaListInfo mSelectedItem;
    private TextView diamondNumText;
    private FrameLayout bindLayout;
    private RelativeLayout bindSucceedLayout;
    private TextView alipayAccountText;
    private TextView alipayNameText;
    private Button withdrawUnButton;
    private Button withdrawButton;
    private RecyclerView recyclerView;
    private Button withdrawRecordButton;
    private WithdrawJewelAdapter jewelAdapter;
    /**
     * Starts as an empty instance so that the bind screens and refreshButtonState have an object
     * before the first load. updateWithdrawInfo replaces it with the server's data.
     */
    private WithdrawInfo withdrawInfo = new WithdrawInfo();//提现信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Paired with the unregister in onDestroy, so refreshEvent receives events only between
        // the two calls.
        EventBus.getDefault().register(this);
        initTitleBar(getString(R.string.withdraw));
        bindViews();
        setupClickListeners();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        jewelAdapter = new WithdrawJewelAdapter();
        jewelAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<WithdrwaListInfo> list = jewelAdapter.getData();
            if (ListUtils.isListEmpty(list)) return;

            // Marks only the clicked position as selected and clears every other item, then
            // redraws the whole grid so the highlight moves.
            for (int i = 0, len = list.size(); i < len; i++) {
                WithdrwaListInfo info = list.get(i);
                if (position == i) info.isSelected = true;
                else info.isSelected = false;
            }
            jewelAdapter.notifyDataSetChanged();
            mSelectedItem = list.get(position);
            //刷新按钮状态
            if (refreshButtonState()) {
                // The listener is reinstalled on each item click for which refreshButtonState
                // returns true, replacing the previous one. Until such a click, this class sets no
                // handler on the withdraw button.
                withdrawButton.setOnClickListener(v -> {
                    // An account that is empty, or is the literal text "null", counts as unbound,
                    // which matches the check in updateWithdrawInfo.
                    if (withdrawInfo != null && !TextUtils.isEmpty(withdrawInfo.alipayAccount) && !withdrawInfo.alipayAccount.equals("null")) {
                        getDialogManager().showConfirmDialog(
                                "您将要兑换" + mSelectedItem.getCashProdName(), true, new ConfirmDialog.ConfirmListener2() {
                                    @Override
                                    public void onCancel() {
                                        getDialogManager().dismissDialog();
                                    }

                                    @Override
                                    public void onOk() {
                                        getDialogManager().dismissDialog();
                                        if (mSelectedItem != null) {
                                            // The password dialog reports back through
                                            // onPasswordInput, which continues in submitExchange.
                                            PasswordDialogFragment.newInstance(0L).show(getSupportFragmentManager(), "PassWordFragment");   // 输入提现密码
                                        } else {
                                            toast("兑换失败");
                                        }
                                    }


                                });
                    } else {
                        toast("请先绑定支付宝帐号");
                    }
                });
            }
        });
        recyclerView.setAdapter(jewelAdapter);

        loadUserInfo();
        loadWithdrawList();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onPasswordInput(String password) {
        submitExchange(password);
    }

    /**
     * The password is encoded with DESAndBase64 and sent with the current uid and the selected
     * item's cashProdId. On success, the balance is updated. A NotRealNameYetException opens a
     * dialog whose OK button loads the real-name page in a web view, and any other error is
     * printed and its message toasted.
     */
    public void submitExchange(String password) {
        WithdrawModel.get().requestExchange(AuthModel.get().getCurrentUid(), mSelectedItem.cashProdId, DESAndBase64(password))
                .subscribe((info, throwable) -> {
                    if (throwable == null) {
                        onExchangeSuccess(info);
                    } else if (throwable instanceof NotRealNameYetException) {
                        NotRealNameYetException notRealNameException = (NotRealNameYetException) throwable;
                        getDialogManager().showOkCancelDialog(notRealNameException.getMessage(), getString(R.string.dialog_btn_go_to_certification), getString(R.string.cancel), true, new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                CommonWebViewActivity.start(WithdrawActivity.this, UriProvider.getHahaRealNamePage());
                            }
                        });
                    } else {
                        throwable.printStackTrace();
                        toast(throwable.getMessage());
                    }
                });
    }

    private void loadUserInfo() {
        // Bound to the activity lifecycle, so a late response does not touch the views after the
        // activity ends. refreshEvent also calls this to reload the info after a bind.
        WithdrawModel.get().getWithdrawUserInfo(AuthModel.get().getCurrentUid())
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<WithdrawInfo>() {
                    @Override
                    public void onSuccess(WithdrawInfo data) {
                        onWithdrawInfo(data);
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        toast(errorMsg);
                    }

                    private void onWithdrawInfo(WithdrawInfo data) {
                        updateWithdrawInfo(data);
                    }
                });
    }

    private void updateWithdrawInfo(WithdrawInfo data) {
        if (data != null) {
            withdrawInfo = data;
            // Either the bind prompt or the bound-account row is shown, never both. For example,
            // an alipayAccount of "null" shows bindLayout.
            if (!TextUtils.isEmpty(data.alipayAccount) && !data.alipayAccount.equals("null")) {
                //有绑定账号
                bindLayout.setVisibility(View.GONE);
                bindSucceedLayout.setVisibility(View.VISIBLE);
                alipayAccountText.setText(data.alipayAccount);
                alipayNameText.setText(data.alipayAccountName);
            } else {
                bindLayout.setVisibility(View.VISIBLE);
                bindSucceedLayout.setVisibility(View.GONE);
            }
            // The balance is shown whether or not an account is bound.
            diamondNumText.setText(String.valueOf(data.diamondNum));
        }
    }

    private void loadWithdrawList() {
        WithdrawModel.get().getWithdrawList()
                .subscribe(new BeanObserver<List<WithdrwaListInfo>>() {
                    @Override
                    public void onSuccess(List<WithdrwaListInfo> data) {
                        onWithdrawList(data);
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        toast(errorMsg);
                    }

                    private void onWithdrawList(List<WithdrwaListInfo> data) {
                        showWithdrawList(data);
                    }
                });
    }

    private void showWithdrawList(List<WithdrwaListInfo> data) {
        // A null or empty list leaves the adapter's current data in place.
        if (data != null && data.size() > 0) {
            jewelAdapter.setNewData(data);
        }
    }

    private void setupClickListeners() {
        // Both layouts open BinderAlipayActivity with the current withdrawInfo under the
        // "withdrawInfo" key. That screen reads the key to prefill the account and name.
        bindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), BinderAlipayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("withdrawInfo", withdrawInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        bindSucceedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), BinderAlipayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("withdrawInfo", withdrawInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The record button is hidden here and never shown again in this class.
        withdrawRecordButton.setVisibility(View.GONE);
        findViewById(R.id.tv_withdraw_role).setOnClickListener((v) -> {
            Intent intent = new Intent(context, CommonWebViewActivity.class);
            // This is the same rules page that WithdrawRuleActivity loads.
            intent.putExtra("url", UriProvider.IM_SERVER_URL + "/h5/modules/rules/withdraw.html");
            context.startActivity(intent);
        });
    }

    /**
     * Returns true only when withdrawInfo.isNotBoundPhone is false and an item is selected. It
     * then shows withdrawButton if the balance covers the item's diamondNum (balance 500 against
     * 300), and withdrawUnButton otherwise (against 800). On false, both buttons keep their
     * current visibility.
     */
    private boolean refreshButtonState() {
        if (!withdrawInfo.isNotBoundPhone) {
            if (mSelectedItem != null) {
                if (withdrawInfo.diamondNum >= mSelectedItem.diamondNum) {
                    withdrawUnButton.setVisibility(View.GONE);
                    withdrawButton.setVisibility(View.VISIBLE);
                } else {
                    withdrawUnButton.setVisibility(View.VISIBLE);
                    withdrawButton.setVisibility(View.GONE);
                }
                return true;
            }
        }
        return false;
    }

    private void onExchangeSuccess(ExchangerInfo data) {
        // The new balance comes from the exchange response. Rerunning refreshButtonState switches
        // to withdrawUnButton when that balance no longer covers the selected item.
        diamondNumText.setText(String.valueOf(data.diamondNum));
        withdrawInfo.diamondNum = data.diamondNum;
        refreshButtonState();
        toast("提现成功");
    }

    private void bindViews() {
        diamondNumText = findViewById(R.id.tv_diamondNums);
        bindLayout = findViewById(R.id.rly_binder);
        bindSucceedLayout = findViewById(R.id.rly_binder_succeed);
        alipayAccountText = findViewById(R.id.tv_user_zhifubao);
        alipayNameText = findViewById(R.id.tv_user_zhifubao_name);
        recyclerView = findViewById(R.id.recyclerView);
        withdrawButton = findViewById(R.id.btn_withdraw);
        withdrawUnButton = findViewById(R.id.btn_withdraw_un);
        withdrawRecordButton = findViewById(R.id.btn_withdraw_record);
    }

    /**
     * Main-thread delivery lets loadUserInfo update the views directly when BinderAlipayActivity
     * posts RefreshInfo after a successful bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshInfo evenet) {
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
