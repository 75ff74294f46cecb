/*
 * Runs the decoration shop for one user. It shows a three-page pager of headwear, car and
 * background fragments, a header with the user's avatar and headwear, and a detail overlay that
 * previews an item's effect. Fragments call selectCar, selectHeadWear, selectBg and the
 * show*Detail methods, which store the chosen item on the shared ShopItemViewModel and update
 * needsPurchase; selectedType is set separately through setSelectedType. Buy and send clicks pass
 * through checkAndPurchase to a confirmation dialog that either sends the item to the viewed user
 * or runs the purchase call for its type. Successful headwear and car purchases also update the
 * matching fragment's adapter.
 */
package com.dratavan.haha.decoration.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.DecorationBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.car.CarActivity;
import com.dratavan.haha.car.CarTabAdapter;
import com.dratavan.haha.common.MyFriendPagerAdapter;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.decoration.model.DecorationSendViewModel;
import com.dratavan.haha.decoration.model.ShopItemViewModel;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

@ActLayoutRes(R.layout.activity_decoration_store)
public class DecorationStoreActivity extends BaseBindingActivity<DecorationBinding> implements CarTabAdapter.OnTabClickListener {


    /**
     * Created in init and used only by playSvga to load preview effects from a URL.
     */
    private SVGAParser svgaParser;
    /**
     * 1 is headwear, 2 is car and 3 is background, as checkAndPurchase and showPurchaseDialog read
     * it; until setSelectedType is called it stays 0, which skips every item check.
     */
    private int selectedType;

    /**
     * Shared holder of the target user and the currently chosen car, headwear and background; the
     * select, purchase and send flows all read their item from here.
     */
    private ShopItemViewModel decorationPresenter;
    /**
     * Whose shop is shown; it is 0 when the extra is missing, and it is also the receiver of gifts
     * sent from showPurchaseDialog.
     */
    private long userId;
    private int position;
    private HeadWearShopFragment headwearFragment;
    private CarShopFragment carFragment;
    private BackgroundFragment bgFragment;
    /**
     * True once the loaded user's uid equals the logged-in uid.
     */
    private boolean isSelf;
    /**
     * Set by the select methods from the item's status, cleared after a headwear purchase, and
     * passed to buildPurchaseTip so the dialog text matches.
     */
    private boolean needsPurchase;


    /**
     * No position extra is added, so init falls back to page 0.
     */
    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, DecorationStoreActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * The position selects the initial pager page (0 headwear, 1 car, 2 background) and is also handed to each
     * shop fragment.
     */
    public static void startWithPosition(Context context, long userId, int position) {
        Intent intent = new Intent(context, DecorationStoreActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Must be called before a buy or send click, because checkAndPurchase and the dialogs choose
     * the item by this type.
     */
    public void setSelectedType(int type) {
        selectedType = type;
    }


    @Override
    protected void init() {
        // Both extras fall back to 0 when absent, giving user 0 on the headwear page.
        userId = getIntent().getLongExtra("userId", 0);
        position = getIntent().getIntExtra("position", 0);
        mBinding.setListener(this);
        // The presenter must exist before loadUserInfo, whose callback writes the target user into
        // it.
        decorationPresenter = new ShopItemViewModel(mBinding);
        // The overlay starts hidden; onBackPressed and the SVGA callback both branch on its
        // visibility.
        hidePanel();
        svgaParser = new SVGAParser(this);

        List<TabInfo> titles = new ArrayList<>(2);
        titles.add(new TabInfo(1, "座驾"));
        titles.add(new TabInfo(2, "头饰"));
        titles.add(new TabInfo(3, "背景"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        CarTabAdapter mAdapter = new CarTabAdapter(this, titles, 0);
        mAdapter.setOnTabClickListener(this);
        commonNavigator.setAdapter(mAdapter);
        List<Fragment> fragments = new ArrayList<>();
        // List order fixes the page indices: headwear is 0, car is 1 and background is 2. The tab
        // clicks in onClick rely on this order.
        headwearFragment = HeadWearShopFragment.newInstance(position, userId);
        carFragment = CarShopFragment.newInstance(position);
        bgFragment = BackgroundFragment.newInstance(position, userId + "");
        fragments.add(headwearFragment);
        fragments.add(carFragment);
        fragments.add(bgFragment);
        String[] titleStrings = new String[]{getResources().getString(R.string.header_tab_text), getResources().getString(R.string.car_tab_text)};
        mBinding.viewPager.setAdapter(new MyFriendPagerAdapter(getSupportFragmentManager(), fragments, titleStrings));
        // Keeps the binding's tabIndex in step with the visible page, whether it changed by
        // swiping or by setCurrentItem.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBinding.setTabIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only positions inside the pages are applied; a larger value leaves the pager on page 0.
        if (position < fragments.size()) {
            mBinding.viewPager.setCurrentItem(position);
        }
        // A limit of 3 covers every page, so the ViewPager keeps them all alive while swiping.
        mBinding.viewPager.setOffscreenPageLimit(3);


        // Runs last because its result arrives asynchronously and fills views already set up
        // above.
        loadUserInfo();
    }

    private void hidePanel() {
        mBinding.detailLayout.setVisibility(View.GONE);
    }

    private void loadUserInfo() {
        // In this two-argument subscribe form, a failed load delivers a null userInfo, so the null
        // check below also covers errors; targetUser is still overwritten with that null.
        UserModel.get().getUserInfo(userId, true).compose(bindToLifecycle()).subscribe((userInfo, throwable) -> {
            decorationPresenter.targetUser = userInfo;
            if (decorationPresenter.targetUser != null) {
                // The gift flag copies isSelf, so the presenter knows whether the viewer is
                // browsing their own shop.
                isSelf = decorationPresenter.targetUser.getUid() == AuthModel.get().getCurrentUid();
                mBinding.setIsOwned(isSelf);
                decorationPresenter.gift = isSelf;
                ImageLoader.loadImage(this, decorationPresenter.targetUser.getAvatar(), mBinding.avatarView);
                // Headwear is drawn only when the user has one with a non-empty picture; otherwise
                // the view keeps its default.
                if (decorationPresenter.targetUser.getUserHeadwear() != null && !TextUtils.isEmpty(decorationPresenter.targetUser.getUserHeadwear().getPic()))
                    NobleUtil.loadStoreHeadWear(decorationPresenter.targetUser.getUserHeadwear().getPic(), mBinding.headWearView);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The base class handles its own shared ids first; the switch below then handles this
        // screen's ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                startActivity(new Intent(this, CarActivity.class));
                break;

            // Indices follow the fragment list built in init: 1 is car and 0 is headwear.
            case R.id.ll_tab_car:
                mBinding.viewPager.setCurrentItem(1);
                break;
            case R.id.ll_tab_header:
                mBinding.viewPager.setCurrentItem(0);
                break;
            // tv_send passes true for the gift path and tv_buy passes false for a purchase for
            // oneself.
            case R.id.tv_send:
                checkAndPurchase(true);
                break;
            case R.id.tv_buy:
                checkAndPurchase(false);
                break;
            case R.id.tv_go_send:
                // With a redirect, the link for the selected type opens in a web view; otherwise
                // the friend picker gets the type and all three items, any of which may be null.
                if (decorationPresenter.hasRedirect) {
                    CommonWebViewActivity.start(this, decorationPresenter.getRedirectLinkByType(selectedType));
                } else {
                    SelectFriendActivity.start(this, selectedType, decorationPresenter.carInfo, decorationPresenter.headWearInfo, decorationPresenter.bgInfo);
                }
                break;
        }
    }

    /**
     * Guard: for type 2, 1 or 3 it returns without any dialog when the matching item hasn't been
     * selected, and any other type goes straight through. For example, with type 2 and no car
     * chosen, nothing happens. The flag reaches showPurchaseDialog as sentGift.
     */
    private void checkAndPurchase(boolean purchase) {
        if (selectedType == 2) {
            //尝试购买座驾
            if (decorationPresenter.carInfo == null) {
                return;
            }
        }
        if (selectedType == 1) {
            //头饰
            if (decorationPresenter.headWearInfo == null) {
                return;
            }
        }
        if (selectedType == 3) {
            //背景
            if (decorationPresenter.bgInfo == null) {
                return;
            }
        }
        showPurchaseDialog(purchase);
    }


    private void showPurchaseDialog(boolean sentGift) {
        // targetUser is null until loadUserInfo succeeds, so clicks before that, or after a failed
        // load, are ignored.
        if (decorationPresenter.targetUser == null) {
            return;
        }
        SpannableString purchaseTip = decorationPresenter.buildPurchaseTip(selectedType, needsPurchase, sentGift);
        getDialogManager().showOkCancelDialog("购买提示", purchaseTip, "确定", "取消", new ConfirmDialog.ConfirmListener2() {
            @Override
            public void onCancel() {
                getDialogManager().dismissDialog();
            }

            @Override
            public void onOk() {
                // Gift path: the progress dialog covers the request, all three items go to
                // sendDecoration with userId as the receiver, and a balance error opens the
                // recharge prompt instead of a toast.
                if (sentGift) {
                    getDialogManager().showProgressDialog(context);
                    DecorationSendViewModel.getInstance().sendDecoration(selectedType, decorationPresenter.headWearInfo, decorationPresenter.carInfo, decorationPresenter.bgInfo, userId + "").compose(bindToLifecycle()).subscribe(result -> {
                        getDialogManager().dismissDialog();
                        getDialogManager().showOkDialog("赠送成功");
                    }, throwable -> {
                        getDialogManager().dismissDialog();
                        if (throwable instanceof BalanceNotEnoughExeption) {
                            showBalanceNotEnoughDialog();
                        } else {
                            toast(throwable.getMessage());
                        }
                    });

                } else {
                    // Purchase path dispatches on the same type codes used by checkAndPurchase.
                    if (selectedType == 1) {
                        purchaseHeadwear();
                    } else if (selectedType == 2) {
                        purchaseCar(decorationPresenter.carInfo);
                        // The preview is cleared as soon as the car request starts, without
                        // waiting for its result.
                        decorationPresenter.clearPreview();
                    } else if (selectedType == 3) {
                        purchaseBackground();
                    }
                }
            }
        });
    }

    /**
     * The success message depends on the background's status when the result arrives: status 1
     * gets one message and any other value gets the other. Only the success callback is given
     * here.
     */
    private void purchaseBackground() {
        decorationPresenter.buyBg2().compose(bindToLifecycle()).subscribe(str -> {
            if (decorationPresenter.bgInfo.getStatus() == 1) {
                getDialogManager().showOkDialog("续费成功");
            } else {
                getDialogManager().showOkDialog("购买成功");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the detail overlay is visible, back goes to clearPreview instead of leaving the
        // activity.
        if (mBinding.detailLayout.getVisibility() == View.VISIBLE) {
            decorationPresenter.clearPreview();
        } else {
            super.onBackPressed();
        }
    }

    public void selectCar(CarInfo carInfo) {
        // Rejects null items and non-positive ids, so the presenter keeps its previous car.
        if (carInfo == null || carInfo.getCarId() <= 0) {
            return;
        }
        decorationPresenter.carInfo = carInfo;
        // Example: remainingDay 5 with status 3 needs no purchase; remainingDay 0 with status 3,
        // or any status other than 3, needs one.
        needsPurchase = carInfo.getRemainingDay() <= 0 || carInfo.getStatus() != 3;
        decorationPresenter.bindCar();
    }

    public void selectHeadWear(HeadWearInfo info) {
        if (info == null || info.getHeadwearId() <= 0) {
            return;
        }
        decorationPresenter.headWearInfo = info;
        // Only status 1 clears the flag for headwear.
        needsPurchase = info.getStatus() != 1;
        decorationPresenter.bindHeadWear();
    }

    public void selectBg(BgInfo bgInfo) {
        if (bgInfo == null || bgInfo.getId() <= 0) {
            return;
        }
        decorationPresenter.bgInfo = bgInfo;
        // Only label type 0 updates the flag; for other labels it keeps whatever an earlier
        // selection left.
        if (bgInfo.getLabelType() == 0) {
            needsPurchase = bgInfo.getStatus() != 1;
        }
        decorationPresenter.bindBg();
    }

    /**
     * The buy button goes through checkAndPurchase, so what is bought is the presenter's carInfo
     * under the current selectedType, not this item directly.
     */
    public void showCarDetail(CarInfo item) {
        if (item == null || item.getCarId() <= 0) {
            return;
        }
        mBinding.detailLayout.setVisibility(View.VISIBLE);
        playSvga(item.getEffect());

        mBinding.closeButton.setOnClickListener(v -> decorationPresenter.clearPreview());
        // The close button is wired but hidden, so tapping the mask is the visible way to close
        // the preview.
        mBinding.closeButton.setVisibility(View.GONE);
        mBinding.detailMask.setOnClickListener(v -> decorationPresenter.clearPreview());
        mBinding.buyButton.setOnClickListener(v -> {
            checkAndPurchase(false);
        });

        // Label types 0 to 2 show price and buy button, 3 and 4 hide them, and any other value
        // leaves the visibility from the previous preview.
        if (item.getLabelType() == 0) {
            mBinding.priceIcon.setVisibility(View.VISIBLE);
            mBinding.priceText.setVisibility(View.VISIBLE);
            mBinding.buyButton.setVisibility(View.VISIBLE);
        } else if (1 == item.getLabelType()) {
            mBinding.priceIcon.setVisibility(View.VISIBLE);
            mBinding.priceText.setVisibility(View.VISIBLE);
            mBinding.buyButton.setVisibility(View.VISIBLE);
        } else if (2 == item.getLabelType()) {
            mBinding.priceIcon.setVisibility(View.VISIBLE);
            mBinding.priceText.setVisibility(View.VISIBLE);
            mBinding.buyButton.setVisibility(View.VISIBLE);
        } else if (3 == item.getLabelType()) {
            mBinding.priceIcon.setVisibility(View.INVISIBLE);
            mBinding.priceText.setVisibility(View.INVISIBLE);
            mBinding.buyButton.setVisibility(View.GONE);

        } else if (4 == item.getLabelType()) {
            mBinding.priceIcon.setVisibility(View.INVISIBLE);
            mBinding.priceText.setVisibility(View.INVISIBLE);
            mBinding.buyButton.setVisibility(View.GONE);

        }

        mBinding.nameText.setText(item.getName());
        // After the label rules, the price icon is hidden in every case.
        mBinding.priceIcon.setVisibility(View.GONE);
        // Renewal applies when remainingDay is at least 0 and status is 3. For example, 0 days
        // with status 3 shows the renew price and renew label, while status 1 shows the normal
        // price and buy label.
        int remainingDay = item.getRemainingDay();
        if (remainingDay >= 0 && item.getStatus() == 3) {
            mBinding.priceText.setText(getResources().getString(R.string.car_detail_price_days2, item.getRenewPrice(), item.getDays()));
        } else {
            mBinding.priceText.setText(getResources().getString(R.string.car_detail_price_days2, item.getPrice(), item.getDays()));
        }
        if (remainingDay >= 0 && item.getStatus() == 3) {
            mBinding.buyButton.setText("续费");
        } else {
            mBinding.buyButton.setText("购买");
        }
        // A limited item (the binding's isSelected) hides the buy button whatever the label rules did.
        if (Boolean.TRUE.equals(mBinding.getIsSelected())) {
            mBinding.buyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Rejects null or non-positive ids. It shows the SVGA effect when one is set and the static
     * picture otherwise, and it changes no price or buy views.
     */
    public void showBgDetail(BgInfo bgInfo) {
        if (bgInfo == null || bgInfo.getId() <= 0) {
            return;
        }
        mBinding.detailLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bgInfo.getEffect())) {
            playSvga(bgInfo.getEffect());
        } else {
            ImageLoader.loadImage(this, bgInfo.getPic(), mBinding.effectView);
        }
        mBinding.closeButton.setOnClickListener(v -> decorationPresenter.clearPreview());
    }

    private void purchaseHeadwear() {
        // Buys the selected headwear by id; the result goes to the observer below, whose
        // onSubscribe does nothing.
        decorationPresenter.buyHeadWear2(decorationPresenter.headWearInfo.getHeadwearId(), "1").compose(bindToLifecycle()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(String s) {
                onPurchaseSuccess(s);
            }

            public void onPurchaseSuccess(String s) {
                // The message depends on the status when the result arrives: status 1 gets one
                // message and others get the other.
                if (decorationPresenter.headWearInfo.getStatus() == 1) {
                    getDialogManager().showOkDialog("续费成功");
                } else {
                    getDialogManager().showOkDialog("购买成功");
                }
                // The fragment's adapter is updated only when the fragment and its adapter exist.
                if (headwearFragment != null && headwearFragment.getAdapter() != null) {
                    headwearFragment.getAdapter().updateHeadWearStatus(decorationPresenter.headWearInfo);
                }
                // The flag is cleared so a later dialog for the same item no longer asks for a
                // purchase.
                needsPurchase = false;
                decorationPresenter.bindRenew();
            }

            @Override
            public void onError(Throwable e) {
                // A balance error opens the recharge prompt; any other error is shown as a toast
                // of its message.
                if (e instanceof BalanceNotEnoughExeption) {
                    showBalanceNotEnoughDialog();
                } else {
                    toast(e.getMessage());
                }
            }
        });
    };

    /**
     * Shows a progress dialog and dismisses it in the callback before any branch runs. Branches
     * are checked in order: a throwable, code 2103 (recharge prompt), code 6202, success, a
     * non-success code with its message, and finally a null result.
     */
    private void purchaseCar(CarInfo item) {
        getDialogManager().showProgressDialog(this, "加载中...", true);

        CarModel.get().buyThisCar(item.getCarId()).subscribe((result, throwable) -> {
            getDialogManager().dismissDialog();
            if (throwable != null) {
                Toast.makeText(DecorationStoreActivity.this, "购买失败：网络异常！", Toast.LENGTH_SHORT).show();
            } else if (result != null && result.getCode() == 2103) {
                getDialogManager().showOkCancelDialog("余额不足，请充值", true,
                        new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                ChargeActivity.start(DecorationStoreActivity.this);
                            }
                        });
            } else if (result != null && result.getCode() == 6202) {
                getDialogManager().showOkDialog("该车辆已下架，无法购买！", true, null);
            } else if (result != null && result.isSuccess()) {
                // Status 3 gets one message and other statuses get the other.
                if (item.getStatus() == 3) {
                    getDialogManager().showOkDialog("续费成功");
                } else {
                    getDialogManager().showOkDialog("购买成功");
                }
                if (carFragment != null && carFragment.getAdapter() != null) {
                    carFragment.getAdapter().updateCarStatus(item);
                }
            } else if (result != null && !result.isSuccess()) {
                Toast.makeText(DecorationStoreActivity.this, "购买失败：错误码 " + result.getCode() + result.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                //未知错误
                Toast.makeText(DecorationStoreActivity.this, "购买失败：未知错误", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The URL constructor throws for a null or malformed string; the catch prints it and no effect
     * is shown.
     */
    private void playSvga(String svgaUrl) {
        try {
            URL url = new URL(svgaUrl);
            svgaParser.parse(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The preview may have been closed while the effect was loading
                    if (mBinding.detailLayout.getVisibility() == View.GONE) {
                        return;
                    }
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mBinding.effectView.setLoops(-1);
                    mBinding.effectView.setImageDrawable(drawable);
                    mBinding.effectView.startAnimation();
                    mBinding.effectView.setClearsAfterStop(true);
                }

                @Override
                public void onError() {
                    Toast.makeText(DecorationStoreActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab clicks move the pager directly, and onPageSelected then updates tabIndex.
     */
    @Override
    public void onTabClick(int position) {
        mBinding.viewPager.setCurrentItem(position);
    }
}
