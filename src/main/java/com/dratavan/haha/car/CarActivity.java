/*
 * Shows the user's cars and head wear on two pager pages, with one bottom bar for buying, renewing
 * and using the selected item, and a car detail overlay that plays an SVGA animation. The garage
 * and head wear fragments call back with selections and counts. onCarSelected and showHeadWearInfo
 * store the last item of each kind in fields and redraw the bar, and onClick then acts on one of
 * them according to selectedTab. Car purchases go through showBuyDialog to CarModel, and on
 * success the garage adapter and the bar are refreshed. The overlay views exist only after
 * onCarDrive first inflates the stub.
 */
package com.dratavan.haha.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.decoration.view.MyHeadWearFragment;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.haha.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class CarActivity extends BaseActivity implements View.OnClickListener,  GarageFragment.GarageCountListener, CarTabAdapter.OnTabClickListener, GarageActionListener, MyHeadWearFragment.CountListener {
    /**
     * Intent extra that holds the page to open; start writes it and onCreate reads it.
     */
    private static final String KEY_POSITION = "position";
    private ImageView backButton;
    private ViewPager viewPager;
    private GarageFragment carListFragment;
    private MyHeadWearFragment headWearFragment;
    private MagicIndicator indicator;
    private CommonNavigator navigator;
    private TextView buyButton;
    private TextView priceView;
    private ImageView priceIcon;
    private SVGAParser svgaParser;
    private SVGAImageView svgaImageView;
    /**
     * Holds the overlay layout until the first inflation, so carDetailView and every view found
     * inside it stay null until onCarDrive runs.
     */
    private ViewStub carDetailStub;
    private RelativeLayout carDetailView;
    private TextView buyNowButton;
    private TextView buyCancelButton;
    private TextView carNameView;
    private TextView carPriceView;
    private TextView useButton;

    /**
     * Plain tab titles, kept so that a count change rebuilds the label from the title rather than
     * appending to the old label.
     */
    private String carTabTitle = "";
    private String headTabTitle = "";
    /**
     * Starts true and is cleared by the first isRefreshNeeded call.
     */
    private boolean initialLoad = true;
    /**
     * Picks which stored item the buy and use buttons act on: 2 for the car, 1 for the head wear.
     * It starts at 2 and changes only through setSelectedTab.
     */
    private int selectedTab = 2;
    /**
     * The same TabInfo objects go to the tab adapter and are renamed in place by the count
     * callbacks.
     */
    private List<TabInfo> tabInfos = new ArrayList<>(2);
    private RelativeLayout bottomLayout;
    /**
     * Page index from the intent, 0 when the extra is absent.
     */
    private int position;
    /**
     * Last car shown in the bottom bar. It is replaced only by a non-null argument to
     * onCarSelected, and the same holds for headWearInfo with showHeadWearInfo.
     */
    private CarInfo carInfo;
    private HeadWearInfo headWearInfo;
    private TextView dayView;
    private TextView descriptionView;

    /**
     * Opens the screen on the given page: 0 is the car list and 1 is the head wear list, in the
     * order of the pager adapter.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, CarActivity.class);
        intent.putExtra(KEY_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Only onClick reads this value, and the tab clicks in this class never change it.
     */
    public void setSelectedTab(int tab) {
        selectedTab = tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are made afresh below, so the fragment manager keeps none from before a
        // restart; else the pager would show restored pages that these fields don't point at.
        super.onCreate(null);
        setContentView(R.layout.activity_car);
        // The parser is needed by loadSvgaAnimation when the overlay plays a car effect.
        svgaParser = new SVGAParser(this);
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        initViews();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        viewPager = findViewById(R.id.viewpager);
        carDetailStub = findViewById(R.id.vs_car_detail);
        indicator = findViewById(R.id.view_indicator);

        buyButton = findViewById(R.id.tv_buy);
        priceView = findViewById(R.id.tv_price);
        priceIcon = findViewById(R.id.iv_corn_my_head);
        dayView = findViewById(R.id.tv_day);
        descriptionView = findViewById(R.id.tv_description);
        useButton = findViewById(R.id.tv_use);
        bottomLayout = findViewById(R.id.ll_bottom);

        buyButton.setOnClickListener(this);
        useButton.setOnClickListener(this);

        carTabTitle = getString(R.string.tab_car);
        headTabTitle = getString(R.string.tab_head);

        tabInfos.clear();
        // Both tabs start with a count of 0. For example, after onCountChanged2(5) the first label
        // becomes the car title followed by "(5)".
        tabInfos.add(new TabInfo(1, carTabTitle + "(0)"));
        tabInfos.add(new TabInfo(2, headTabTitle + "(0)"));

        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);

        CarTabAdapter tabAdapter = new CarTabAdapter(this, tabInfos, 0);
        tabAdapter.setOnTabClickListener(this);
        navigator.setAdapter(tabAdapter);
        indicator.setNavigator(navigator);
        // Links the indicator to the pager so that page swipes move the tab highlight; tab clicks
        // come back through onTabClick.
        ViewPagerHelper.bind(indicator, viewPager);

        backButton.setOnClickListener(this);

        headWearFragment = MyHeadWearFragment.newInstance(this);
        carListFragment = GarageFragment.newInstance(this);
        // Only the garage fragment gets the count listener set here, while the head wear fragment
        // receives the activity through newInstance.
        carListFragment.setCountListener(this);

        // With a limit of 3 and only two pages, both fragments stay alive and keep their state
        // while the user switches pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if(position == 0) {
                    // getItem runs when a page is first created. Passing the stored field, which
                    // is null at start, makes onCarSelected redraw from whatever car is already
                    // held, or hide the bar if none is held.
                    onCarSelected(carInfo);
                    return carListFragment;
                }else if(position == 1) {
                    // The head wear page also redraws the shared bottom bar, so whichever page is
                    // created last sets the bar's state.
                    showHeadWearInfo(headWearInfo);
                    return headWearFragment;
                }
                // With a count of 2 only positions 0 and 1 are requested; this return just
                // satisfies the method.
                return carListFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // This runs after setAdapter so the pager has pages to move to.
        viewPager.setCurrentItem(position);

    }

    @Override
    public void onBackPressed() {
        // When the car detail overlay is showing, the back press only clears the animation and
        // hides the overlay, and the activity stays open.
        if (carDetailView != null && carDetailView.getVisibility() == View.VISIBLE) {
            svgaImageView.clearAnimation();
            svgaImageView.setImageDrawable(null);
            carDetailView.setVisibility(View.GONE);
        } else {
            // Otherwise any overlay that was inflated is reset before the default back handling
            // closes the activity.
            if (carDetailView != null && svgaImageView != null) {
                svgaImageView.clearAnimation();
                svgaImageView.setImageDrawable(null);
                carDetailView.setVisibility(View.GONE);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon finishes the activity and then resets the overlay; hideCarDetail does
        // nothing if the overlay was never inflated.
        if (v.getId() == R.id.iv_back) {
            finish();
            hideCarDetail();
        } else if (v.getId() == R.id.tv_buy_cancel) {
            hideCarDetail();
        } else if (v.getId() == R.id.tv_buy) {
            // Buying a car needs a stored car with a positive id and selectedTab equal to 2. Head
            // wear is offered only when selectedTab is 1 and an item is stored. Any other case is
            // ignored.
            if(carInfo != null && carInfo.getCarId() > 0 && selectedTab == 2) {
                buyCar(carInfo);
            }else if(selectedTab == 1 && headWearInfo != null) {
                headWearFragment.showBuyDialog(headWearInfo);
            }
        }else if(v.getId() == R.id.tv_use) {
            // The use button follows the same conditions: it drives the car through the garage
            // fragment, or uses the head wear through its fragment.
            if(carInfo != null && carInfo.getCarId() > 0 && selectedTab == 2) {
                carListFragment.driveCar(carInfo);
            }else if(selectedTab == 1 && headWearInfo != null) {
                headWearFragment.useHeadWear(headWearInfo);
            }
        }
    }

    private void hideCarDetail() {
        // svgaImageView is found in the same inflation that sets carDetailView, so checking one is
        // enough. stopAnimation(true) also clears the frame on screen.
        if (carDetailView != null) {
            svgaImageView.stopAnimation(true);
            svgaImageView.setImageDrawable(null);
            carDetailView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCarSelected(CarInfo carInfo) {
        if(carInfo != null) {
            this.carInfo = carInfo;
        }
        if(this.carInfo != null && this.carInfo.getCarId() > 0) {
            carListFragment.setSelectedCar(this.carInfo.getCarId());
            bottomLayout.setVisibility(View.VISIBLE);
            // Label types 3 and 4 replace the price, days, coin icon and buy button with the car's
            // limit description.
            if (this.carInfo.getLabelType() == 4 || this.carInfo.getLabelType() == 3) {
                dayView.setVisibility(View.GONE);
                priceView.setVisibility(View.GONE);
                priceIcon.setVisibility(View.GONE);
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(this.carInfo.getLimitDesc());
                buyButton.setVisibility(View.GONE);
            } else {
                dayView.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.VISIBLE);
                priceIcon.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.GONE);
                buyButton.setVisibility(View.VISIBLE);

            }
            dayView.setText("/" + this.carInfo.getDays() + "天");
            // A renewal needs both conditions. For example, status 3 with remainingDay 0 and
            // renewPrice 20 shows "20", the renew label and the use button. Status 3 with
            // remainingDay -1 shows the normal price and hides the use button.
            if(this.carInfo.getRemainingDay() >= 0 && this.carInfo.getStatus() == 3) {
                priceView.setText(this.carInfo.getRenewPrice() + "");
                buyButton.setText("续费");
                useButton.setVisibility(View.VISIBLE);
            }else {
                useButton.setVisibility(View.GONE);
                priceView.setText(this.carInfo.getPrice() + "");
                buyButton.setText("购买");
            }
            // The label toggles on isUsing: "取消" while the car is in use, "使用" otherwise.
            useButton.setText(this.carInfo.isUsing() ? "取消" : "使用");
            useButton.setEnabled(true);
            // Status 1 leaves the buy button visible but disabled.
            buyButton.setEnabled(this.carInfo.getStatus() != 1);
        }else {
            bottomLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Follows the same null rule as onCarSelected: a null argument redraws the stored head wear,
     * and if none is stored the bar is hidden.
     */
    public void showHeadWearInfo(HeadWearInfo headWearInfo) {
        if(headWearInfo != null) {
            this.headWearInfo = headWearInfo;
        }
        if(this.headWearInfo == null) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }
        headWearFragment.selectItem(this.headWearInfo.getHeadwearId());
        bottomLayout.setVisibility(View.VISIBLE);
        // Status 2 both disables and hides the use button.
        useButton.setEnabled(this.headWearInfo.getStatus() != 2);
        useButton.setVisibility(this.headWearInfo.getStatus() != 2 ? View.VISIBLE : View.GONE);
        useButton.setText(this.headWearInfo.isUsed() ? "取消" : "使用");
        // Head wear id 0 hides the whole price area and the buy button, leaving at most the use
        // button.
        if(this.headWearInfo.getHeadwearId() == 0) {
            priceView.setVisibility(View.GONE);
            priceIcon.setVisibility(View.GONE);
            dayView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
        }else {
            if (this.headWearInfo.getLabelType() == 4 || this.headWearInfo.getLabelType() == 3) {
                priceView.setVisibility(View.GONE);
                priceIcon.setVisibility(View.GONE);
                dayView.setVisibility(View.GONE);
                buyButton.setVisibility(View.GONE);
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(this.headWearInfo.getLimitDesc());
            } else {
                priceView.setVisibility(View.VISIBLE);
                priceIcon.setVisibility(View.VISIBLE);
                dayView.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.VISIBLE);
                buyButton.setEnabled(true);
                descriptionView.setVisibility(View.GONE);
                descriptionView.setText("");
                dayView.setText("/" + this.headWearInfo.getDays() + "天");
                // For head wear, status 1 selects the renewal price and label, while cars use
                // status 3 together with remainingDay for this.
                if (this.headWearInfo.getStatus() == 1) {
                    priceView.setText(this.headWearInfo.getRenewPrice() + "");
                    buyButton.setText("续费");
                } else {
                    priceView.setText(this.headWearInfo.getPrice() + "");
                    buyButton.setText("购买");
                }
            }
        }
    }

    @Override
    public void onCarDrive(CarInfo carInfo) {
        inflateCarDetail();
        loadSvgaAnimation(carInfo.getEffect());
        updateCarDetail(carInfo);
    }

    private void updateCarDetail(CarInfo carInfo) {
        // For label types 3 or 4, or status 1, the buy-now button is removed and the price is made
        // INVISIBLE, which keeps its space in the layout.
        if(carInfo.getLabelType() == 3 || carInfo.getLabelType() == 4 || carInfo.getStatus() == 1) {
            buyNowButton.setVisibility(View.GONE);
            carPriceView.setVisibility(View.INVISIBLE);
        }else {
            buyNowButton.setVisibility(View.VISIBLE);
            carPriceView.setVisibility(View.VISIBLE);
        }
        carNameView.setText(carInfo.getName());
        if(carInfo.getStatus() != 1) {
            // Within status values other than 1, this gives the same visibility as the check above
            // for these label types.
            buyNowButton.setVisibility(carInfo.getLabelType() == 3 || carInfo.getLabelType() == 4 ? View.GONE : View.VISIBLE);
            if(carInfo.getRemainingDay() >= 0 && carInfo.getStatus() == 3) {
                // The string resource is formatted with the price and the days. Renewal uses the
                // same condition as the bottom bar: remainingDay at least 0 and status 3.
                carPriceView.setText(getResources().getString(R.string.car_detail_price_days2, carInfo.getRenewPrice(), carInfo.getDays()));
                buyNowButton.setText("续费");
            }else {
                carPriceView.setText(getResources().getString(R.string.car_detail_price_days2, carInfo.getPrice(), carInfo.getDays()));
                buyNowButton.setText("购买");
            }
            // This replaces the listener set during inflation, so the button buys the car shown
            // most recently. For status 1 the listener is left unchanged and the button stays
            // hidden.
            buyNowButton.setOnClickListener(view -> {
                showBuyDialog(carInfo);
            });
        }
    }

    private void inflateCarDetail() {
        // A ViewStub can be inflated only once, so later calls just make the kept overlay visible
        // again.
        if(carDetailView == null) {
            carDetailView = (RelativeLayout) carDetailStub.inflate();
            carDetailView.setOnClickListener(this);
            svgaImageView = carDetailView.findViewById(R.id.svga_car_play);
            buyNowButton = carDetailView.findViewById(R.id.tv_buy_now);
            buyCancelButton = carDetailView.findViewById(R.id.tv_buy_cancel);
            carNameView = carDetailView.findViewById(R.id.tv_car_name);
            carPriceView = carDetailView.findViewById(R.id.tv_car_price);
            // The close icon resets the overlay in the same way as hideCarDetail.
            carDetailView.findViewById(R.id.iv_close).setOnClickListener(view -> {
                if (carDetailView != null) {
                    svgaImageView.stopAnimation(true);
                    svgaImageView.setImageDrawable(null);
                    carDetailView.setVisibility(View.GONE);
                }
            });
            // Until updateCarDetail sets its own listener, buy now goes to onClick, which has no
            // branch for its id.
            buyNowButton.setOnClickListener(this);
            buyCancelButton.setOnClickListener(this);
        }else {
            carDetailView.setVisibility(View.VISIBLE);
        }
    }

    private void loadSvgaAnimation(String effect) {
        try {
            // An empty, null or malformed effect string throws here. The catch below only prints
            // it, so no animation plays and no message is shown.
            URL url = new URL(effect);
            svgaParser.parse(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // Parsing finishes later; if the overlay was closed in the meantime, the
                    // result is dropped instead of being started on a hidden view.
                    if (carDetailView.getVisibility() == View.GONE) return;
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgaImageView.setLoops(-1);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                    svgaImageView.setClearsAfterStop(true);
                }

                @Override
                public void onError() {
                    // A failed download or parse is reported only by this toast, and the overlay
                    // stays open without an animation.
                    Toast.makeText(CarActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBuyDialog(CarInfo carInfo) {
        // Cars that are missing or have an id of 0 or below never open the dialog.
        if(carInfo == null || carInfo.getCarId() <= 0) return;
        String message;
        // Status 3 uses the renewal wording with renewPrice, and every other status uses the
        // repurchase wording with the normal price.
        if(carInfo.getStatus() == 3) {
            message = "您将续费“" + carInfo.getName() + "”\n" + carInfo.getRenewPrice() + "金币有效期" + carInfo.getDays() + "天";
        }else {
            message = "您将再次购买“" + carInfo.getName() + "”\n" + carInfo.getPrice() + "金币有效期" + carInfo.getDays() + "天";
        }
        SpannableString spannableString = new SpannableString(message);
        // Colours the text from just after the first ” up to and including the last 币. For
        // example, in "…”\n20金币有效期30天" the part "\n20金币" is coloured. A name containing ”
        // moves this range.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink_fa7197)), message.indexOf("”") + 1, message.lastIndexOf("币") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getDialogManager().showOkCancelDialog("购买提示", spannableString, "确定", "取消", new ConfirmDialog.ConfirmCancelListener() {
            @Override
            public void onCancel() {
                getDialogManager().dismissDialog();
            }

            @Override
            @SuppressLint("CheckResult")
            public void onOk() {
                getDialogManager().showProgressDialog(context);
                CarModel.get().buyThisCar(carInfo
                        .getCarId()).subscribe((result, throwable) -> {
                            getDialogManager().dismissDialog();
                            if (throwable != null) {
                                Toast.makeText(CarActivity.this, "购买失败：网络异常！", Toast.LENGTH_SHORT).show();
                            } else if (result != null && result.getCode() == 2103) {
                                getDialogManager().showConfirmDialog("余额不足，请充值", true, new ConfirmDialog.ConfirmListener(){

                                    @Override
                                    public void onOk() {
                                        ChargeActivity.start(CarActivity.this);
                                    }
                                });
                            } else if (result != null && result.getCode() == 6202) {
                                getDialogManager().showOkDialog("该车辆已下架，无法购买！", true, null);
                            } else if (result != null && result.isSuccess()) {
                                //刷新车辆列表数据
                                getDialogManager().showTip("续费成功");
                                // On success the adapter updates its copy of the car, and
                                // onCarSelected redraws the bar from the same object. Both steps
                                // are skipped if the fragment has no adapter yet.
                                if(carListFragment != null && carListFragment.getAdapter() != null) {
                                    carListFragment.getAdapter().renewCar(carInfo);
                                    onCarSelected(carInfo);
                                }
                            } else if (result != null && !result.isSuccess()) {
                                Toast.makeText(CarActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CarActivity.this, "购买失败：未知错误", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    /**
     * Public entry for buying; it adds nothing to showBuyDialog, including its guard.
     */
    public void buyCar(CarInfo carInfo) {
        showBuyDialog(carInfo);
    }


    // Returns true only on the first call.
    @Override
    public boolean isRefreshNeeded() {
        // The flag is shared, so if several callers ask, only the first one gets true.
        boolean isNeeded = this.initialLoad;
        this.initialLoad = false;
        return isNeeded;
    }

    @Override
    public void onTabClick(int position) {
        // Moving the pager also updates the indicator through the ViewPagerHelper binding.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onCountChanged(int count) {
        // Renames every tab with id 2, which here is only the head wear tab; for example, a count
        // of 3 gives the head title followed by "(3)".
        for(TabInfo info : tabInfos) {
            if(info.getId() == 2) {
                info.setName(headTabTitle + "(" + count + ")");
            }
        }
        // The navigator has to be refreshed, or the renamed TabInfo is not shown.
        navigator.notifyDataSetChanged();
    }

    @Override
    public void onCountChanged2(int count) {
        // Same as onCountChanged, but for the tab with id 1, which carries the car title.
        for(TabInfo info : tabInfos) {
            if(info.getId() == 1) {
                info.setName(carTabTitle + "(" + count + ")");
            }
        }
        navigator.notifyDataSetChanged();
    }
}
