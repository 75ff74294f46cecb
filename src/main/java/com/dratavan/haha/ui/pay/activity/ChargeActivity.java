/*
 * Shows a recharge screen with the user's avatar, nickname and gold balance, a three-column grid
 * of charge products, and a pair of payment channel buttons. The presenter fills the screen
 * through the ChargeView callbacks: loadChargeList leads to showChargeList, and refreshUserInfo
 * leads to showUserInfo and then to showWalletInfo. The chosen product is held in selectedCharge,
 * which is set either by the default in showChargeList or by a tap on the grid. The confirm button
 * hands that product's chargeProdId and the selected channel to PaymentActivity, whose outcome
 * returns through onActivityResult, while EventBus wallet events refresh the gold text.
 */
package com.dratavan.haha.ui.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseMvpActivity;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.pay.ChargeAdapter;
import com.dratavan.haha.ui.pay.view.ChargeView;
import com.dratavan.haha.ui.pay.presenter.ChargePresenter;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.PaymentActivity;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;
import com.dratavan.xchat_android_core.pay.bean.PaymentResult;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:充值页
 */
@CreatePresenter(ChargePresenter.class)
public class ChargeActivity extends BaseMvpActivity<ChargeView, ChargePresenter> implements View.OnClickListener, ChargeView {

    @BindView(R.id.civ_head)
    CircleImageView mCiv_head;
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.tv_gold)
    TextView mTv_gold;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_to_exchange)
    Button btnToExchange;

    @BindView(R.id.btn_type_wx)
    Button btnTypeWx;
    @BindView(R.id.btn_type_alipay)
    Button btnTypeAlipay;

    @BindView(R.id.btn_confirm_charge)
    Button btnConfirmCharge;

    private ChargeAdapter adapter;
    /**
     * Product the confirm button pays for. It stays null until showChargeList finds a default or
     * the user taps a grid item, and while it is null a confirm click does nothing.
     */
    private ChargeBean selectedCharge;
    /**
     * ButterKnife.bind fills this from R.string.charge, and it becomes the title bar text, so it
     * must be bound before initTitleBar runs.
     */
    @BindString(R.string.charge)
    String activityTitle;


    /**
     * Starts this screen from any Context with no extras, and not for a result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        // Binding has to run before initTitleBar and initViews, because both read bound fields.
        ButterKnife.bind(this);
        initTitleBar(activityTitle);
        initViews();
        // The balance reads zero until showWalletInfo or a wallet event replaces it.
        mTv_gold.setText(getString(R.string.charge_gold, "0"));
        loadData();
        // Registered here and unregistered in onDestroy, so onWalletInfoUpdate only runs while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after onCreate, so coming back from
        // payment or from the exchange screen reloads the cached user and the wallet.
        getMvpPresenter().refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        btnToExchange.setOnClickListener(this);
        btnTypeWx.setOnClickListener(this);
        // The two channel buttons act as a radio pair: exactly one is selected, starting with
        // btnTypeWx, and onClick keeps it that way.
        btnTypeWx.setSelected(true);
        btnTypeAlipay.setOnClickListener(this);
        btnTypeAlipay.setSelected(false);
        btnConfirmCharge.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new ChargeAdapter();
        mRecyclerView.setAdapter(adapter);

        // A tap marks only the tapped position as selected and redraws the whole grid. For
        // example, tapping position 2 in a list of 5 sets isSelected to true on item 2 and to
        // false on items 0, 1, 3 and 4.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // The lambda parameter hides the field of the same name, so the field is reached
            // through ChargeActivity.this.
            List<ChargeBean> list = ChargeActivity.this.adapter.getData();
            if (ListUtils.isListEmpty(list)) return;
            selectedCharge = list.get(position);

            int size = list.size();
            for (int i = 0; i < size; i++) {
                list.get(i).isSelected = position == i;
            }
            ChargeActivity.this.adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_exchange:
                Navigator.startExchangeGold(this);
                break;
            case R.id.btn_type_wx:
                // A tap on the channel that is already selected returns early and leaves the pair
                // unchanged.
                if (btnTypeWx.isSelected()) return;
                btnTypeWx.setSelected(true);
                btnTypeAlipay.setSelected(false);
                break;
            case R.id.btn_type_alipay:
                if (btnTypeAlipay.isSelected()) return;
                btnTypeWx.setSelected(false);
                btnTypeAlipay.setSelected(true);
                break;
            case R.id.btn_confirm_charge:
                if (selectedCharge == null) return;
                // The channel string is "wx" when btnTypeWx is selected and "alipay" otherwise,
                // and the product id is passed as a string.
                PaymentActivity.start(this, btnTypeWx.isSelected() ? "wx" : "alipay", String.valueOf(selectedCharge.chargeProdId));
                break;
        }
    }


    public void loadData() {
        // With no network, the error state is shown, the grid is hidden and no request is made;
        // onReloadDate is the retry path.
        if (!NetworkUtil.isNetAvailable(this)) {
            showNetworkErr();
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        getMvpPresenter().loadChargeList();
    }

    @Override
    public void onReloadDate() {
        loadData();
        getMvpPresenter().refreshUserInfo();
    }

    @Override
    public void showUserInfo(UserInfo info) {
        mTv_name.setText(getString(R.string.charge_user_name, info.getNick()));
        ImageLoader.loadAvatar(this, info.getAvatar(), mCiv_head);
    }

    @Override
    public void showWalletInfo(WalletInfo info) {
        Log.i("ChargeActivity", "setupUserWalletBalance: " + info.goldNum);
        // Double.toString always adds a decimal part, so a goldNum of 48 shows as "48.0".
        mTv_gold.setText(getString(R.string.charge_gold, Double.toString(info.goldNum)));
    }

    /**
     * A failed wallet load leaves the current gold text as it is.
     */
    @Override
    public void showWalletError(String error) {
    }

    @Override
    public void showChargeList(List<ChargeBean> list) {
        // Every item whose money equals 48 is marked selected. If several match, selectedCharge
        // ends on the last one, and if none match it keeps its earlier value. A null or empty list
        // shows the no-data state instead.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ChargeBean bean = list.get(i);
                bean.isSelected = bean.getMoney() == 48;
                if (48 == bean.getMoney()) {
                    selectedCharge = bean;
                }
            }
            adapter.setNewData(list);
            mRecyclerView.setVisibility(View.VISIBLE);
            hideStatus();
        } else {
            showNoData();
        }
    }

    @Override
    public void showLoadError(String error) {
        toast(error);
        // Shows the message and then the reload state, whose retry leads to onReloadDate.
        showReload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("ChargeActivity", "onActivityResult: ");
        // Only results with request code 1000 that carry extras are read; any others, or a missing
        // parcelable, are ignored.
        if (requestCode == 1000 && data != null && data.getExtras() != null) {
            PaymentResult result = data.getParcelableExtra("key_pay_result");
            if (result != null) {
                // The code is compared as a string. A code of "10108" opens a confirm dialog whose
                // OK button opens the page from UriProvider.getHahaRealNamePage(), and any other
                // code only shows the message as a toast.
                if (Objects.equals(result.getCode(), String.valueOf(10108))) { //未实名认证
                    getDialogManager().showOkCancelDialog(result.getMsg(),
                            getString(R.string.dialog_btn_go_to_certification),
                            getString(R.string.cancel),
                            true, new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onOk() {
                                    CommonWebViewActivity.start(ChargeActivity.this, UriProvider.getHahaRealNamePage());
                                }
                            });
                } else {
                    toast(result.getMsg());
                }
            }
        }
    }

    /**
     * Runs on the main thread so it can touch views. It ignores the event's contents, reads the
     * balance that PayModel currently holds, and skips the update when none is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletInfoUpdate(UpdateWalletInfoEvent event) {
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            mTv_gold.setText(getString(R.string.charge_gold, String.valueOf(walletInfo.getGoldNum())));
        }
    }

}
