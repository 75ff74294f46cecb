/*
 * Runs the treasure box screen: it shows gold and key counts, sells keys, opens 1, 10 or 100
 * boxes, toggles automatic opening through OpenBoxService, and launches the record, help, jackpot
 * and recharge screens. A manual open goes through openBox2, which first calls ensureKeys; if that
 * opens a purchase dialog, the open stops there. Otherwise the box animation starts, and about one
 * second later the won prizes are handed to prizeCover and the key count is updated. Results
 * posted by the service through RxBus take the same animate, delay and update path. Gold is held
 * in the gold field and also written into PayModel's shared WalletInfo; room event 55 updates it.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.PrizeBoxBaseBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.service.OpenBoxService;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@ActLayoutRes(R.layout.activity_treasure_box)
public class TreasureBoxActivity extends BaseBindingActivity<PrizeBoxBaseBinding> {
    /**
     * Local copy of the wallet gold, refreshed from PayModel in onResume and changed by setGold.
     */
    private double gold;
    private int keyNum;
    private ImageView boxImage;
    /**
     * Price used to estimate gold spent on keys; 20 until getKeyInfo returns the real price.
     */
    private int keyPrice = 20;
    private AnimationDrawable eggAnimation;
    /**
     * Returns the box image to its closed picture; posted 3000 ms after each animation start.
     */
    private Runnable closeBoxRunnable = () -> mBinding.ivBoxBottom.setImageResource(R.drawable.box_close);

    /**
     * The AnimationDrawable is created on the first run; later runs stop it first so that start()
     * plays it again from the first frame.
     */
    private Runnable animRunnable = () -> {
        if (eggAnimation == null) {
            eggAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_egg);
        } else {
            eggAnimation.stop();
        }
        mBinding.ivBoxBottom.setImageDrawable(eggAnimation);
        eggAnimation.start();
    };
    private Intent serviceIntent;


    public static void start(Context context) {
        Intent intent = new Intent(context, TreasureBoxActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content view is set, so these window
        // settings run before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ScreenUtil.getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Subscribed once here, so results from a running auto-open service reach this screen for
        // its whole life.
        subscribeEvents();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        serviceIntent = new Intent(TreasureBoxActivity.this, OpenBoxService.class);
        mBinding.setClickListener(this);
        boxImage = mBinding.ivBoxBottom;
        // If the service is not running, sendMessage resets to true; if it is running, the current
        // choice is kept. Example: service stopped gives true; service running with false keeps
        // false.
        OpenBoxService.sendMessage = !OpenBoxService.isRunning || OpenBoxService.sendMessage;
        // The checkbox means the opposite of sendMessage: checked means no message is sent, and
        // the listener keeps the two inverted.
        mBinding.checkBox.setChecked(!OpenBoxService.sendMessage);
        mBinding.checkBox.setOnCheckedChangeListener((v, state) -> {
            OpenBoxService.sendMessage = !state;
        });
        mBinding.rbAuto.setChecked(OpenBoxService.isRunning);
        // Choosing any mode other than auto stops a running auto-open service and resets its icon;
        // selecting auto does nothing until the open button is pressed.
        mBinding.rgOpenType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_auto:
                    break;
                default:
                    if (OpenBoxService.isRunning) {
                        stopService(serviceIntent);
                        mBinding.prizeIconAuto.setImageResource(R.drawable.auto_open_box);
                    }
                    break;
            }
        });

        // Fetches the key count and price from the server; until this returns, keyNum is 0 and
        // keyPrice is 20.
        BoxModel.get().getKeyInfo()
                .compose(bindToLifecycle())
                .doOnError(new ErrorConsumer())
                .subscribe(info -> {
                    setKeyNum(info.getKeyNum());
                    keyPrice = info.getKeyPrice();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads gold on every resume, for example after returning from ChargeActivity; if there
        // is no wallet, the last value is kept.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            gold = walletInfo.getGoldNum();
        }
        mBinding.tvCoinCount.setText(gold + "");
        mBinding.prizeIconAuto.setImageResource(OpenBoxService.isRunning ? R.drawable.stop_open_box : R.drawable.auto_open_box);
        // Paired with stop() in onPause, so icons are only drawn while the screen is in the
        // foreground.
        mBinding.prizeCover.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.stv_buy:
                showBuyDialog();
                break;
            case R.id.stv_recharge:
                ChargeActivity.start(TreasureBoxActivity.this);
                break;
            case R.id.stv_record:
                // Passes this panel's measured size so the sub-screen opens over the same area.
                BoxPrizeRecordActivity.start(this, mBinding.getRoot().getHeight(), mBinding.getRoot().getWidth());
                break;
            case R.id.stv_help:
                BoxHelpActivity.start(TreasureBoxActivity.this, mBinding.getRoot().getHeight());
                break;
            case R.id.iv_open:
                onOpenClick();
                break;
            case R.id.stv_jackpot:
                BoxPrizeActivity.start(TreasureBoxActivity.this, mBinding.getRoot().getHeight());
                break;
            default:
                break;
        }
    }

    private void onOpenClick() {
        // Resets the box picture before any open, including the auto toggle.
        mBinding.ivBoxBottom.setImageResource(R.drawable.box_close);
        switch (mBinding.rgOpenType.getCheckedRadioButtonId()) {
            case R.id.rb_open_once:
                openBox2(1);
                break;
            case R.id.rb_open_ten:
                openBox2(10);
                break;
            case R.id.rb_open_hundred:
                openBox2(100);
                break;
            case R.id.rb_auto:
                // In auto mode the open button works as a toggle: a running service is stopped;
                // otherwise the service is started only if at least one key is held.
                if (OpenBoxService.isRunning) {
                    stopService(serviceIntent);
                    mBinding.prizeIconAuto.setImageResource(R.drawable.auto_open_box);
                    return;
                }
                if (keyNum == 0) {
                    SingleToastUtil.showToast("请先购买钥匙");
                    return;
                }
                startService(serviceIntent);
                mBinding.prizeIconAuto.setImageResource(R.drawable.stop_open_box);
                break;
            default:
                break;
        }
    }

    private void showBuyDialog() {
        // After a purchase, if the returned gold equals the local gold, the server figure is
        // treated as not yet reduced and the spend is estimated locally. Example: gold 500, keyNum
        // 3, new keyNum 8, keyPrice 20 gives 500 - 5*20 = 400, truncated to int.
        new BuyKeyDialog(this, keyPrice)
                .setOnBuyListener(info -> {
                    int goldNum = info.getGoldNum();
                    if (goldNum == gold) {
                        goldNum = (int) (gold - (info.getKeyNum() - keyNum) * keyPrice);
                    }
                    setKeyNum(info.getKeyNum());
                    setGold(goldNum);
                })
                .showSafely();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops icon drawing while hidden; queued prizes still load in the background.
        mBinding.prizeCover.stop();
    }

    /**
     * Returns true when it has shown a purchase dialog, so the caller must not open. With zero
     * keys it shows the general buy dialog. With too few keys it offers the shortfall, and after
     * that purchase it calls openBox2 again with the same count. Example: need 10 and hold 3, so 7
     * are offered; after buying, openBox2(10) runs again and passes this check once keyNum is at
     * least 10.
     */
    private boolean ensureKeys(int needountKeyNum) {
        //需要手动购买钥匙
        if (keyNum == 0) {
            showBuyDialog();
            return true;
        }
        //钥匙不足
        if (keyNum < needountKeyNum) {
            new BuyRemainingKeyDialog(this, needountKeyNum - keyNum)
                    .setOnBuyListener(info -> {
                        setKeyNum(info.getKeyNum());
                        setGold((double) info.getGoldNum());
                        openBox2(needountKeyNum);
                    })
                    .showSafely();
            return true;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private void openBox2(int keyCount) {
        if (ensureKeys(keyCount)) {
            return;
        }
        // The animation starts before the request; the one-second delay on the main thread lets it
        // play before prizes appear, and it delivers the result on the UI thread.
        startAnimation();
        // The second argument is the inverse of the checkbox, which is the same value as
        // OpenBoxService.sendMessage.
        BoxModel.get().openBox(keyCount, !mBinding.checkBox.isChecked()).compose(bindToLifecycle())
                .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer(true))
                .subscribe(result -> {
                    mBinding.prizeCover.addPrizes(result.getPrizeItemList());
                    setKeyNum(result.getRemainKeyNum());
                });
    }

    private void startAnimation() {
        // Clearing pending callbacks first means repeated opens restart the timeline: the
        // animation starts 100 ms later and the box closes at 3000 ms.
        boxImage.removeCallbacks(closeBoxRunnable);
        boxImage.removeCallbacks(animRunnable);
        boxImage.postDelayed(animRunnable, 100);
        boxImage.postDelayed(closeBoxRunnable, 3000);
    }

    private void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
        mBinding.tvResidueCount.setText("" + this.keyNum);
    }

    /**
     * Updates the field, the label and the shared WalletInfo, so other screens reading PayModel
     * see the same gold.
     */
    private void setGold(double gold) {
        this.gold = gold;
        mBinding.tvCoinCount.setText("" + this.gold);
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            walletInfo.setGoldNum(gold);
        }
    }

    @SuppressLint("CheckResult")
    private void subscribeEvents() {
        // Results posted by OpenBoxService trigger the animation on arrival; after a one-second
        // delay they are handled on the main thread like a manual open.
        RxBus.get().toFlowable(OpenBoxResult.class)
                .compose(bindToLifecycle())
                .doOnNext((Consumer<OpenBoxResult>) result -> {
                    startAnimation();
                })
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<OpenBoxResult>) result -> {
                    mBinding.prizeCover.addPrizes(result.getPrizeItemList());
                    setKeyNum(result.getRemainKeyNum());
                    // With no keys left, the auto icon returns to its start state.
                    if (result.getRemainKeyNum() == 0) {
                        mBinding.prizeIconAuto.setImageResource(R.drawable.auto_open_box);
                    }
                });
        //房间事件 2 关闭界面，事件 55 更新金币
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .subscribe((Consumer<RoomEvent>) roomEvent -> {
                    switch (roomEvent.getEvent()) {
                        case 2:
                            finish();
                            break;
                        case 55:
                            // Event 55 carries a WalletInfo whose gold replaces the local and
                            // shared value.
                            setGold(roomEvent.getWalletInfo().getGoldNum());
                            break;
                        default:
                            break;
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.prizeCover.stop();
        // Removes pending animation and close-box runnables so they do not run after the activity
        // is destroyed.
        boxImage.removeCallbacks(animRunnable);
        boxImage.removeCallbacks(closeBoxRunnable);
    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }
}
