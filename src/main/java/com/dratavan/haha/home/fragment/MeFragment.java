/*
 * Builds the "me" tab: it shows the logged-in user's profile and routes each menu item to its
 * screen. onResume fetches the current user's info on every resume and binds it to the layout
 * until the fragment is destroyed. initiate registers the fragment as the layout's click listener,
 * so every tap ends in onClick, which chooses a destination by view id.
 */
package com.dratavan.haha.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.FragmentMeBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.decoration.view.DecorationStoreActivity;
import com.dratavan.haha.ui.income.activity.MyIncomeActivity;
import com.dratavan.haha.ui.relation.AttentionListActivity;
import com.dratavan.haha.ui.relation.FansListActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import io.reactivex.functions.Consumer;

@ActLayoutRes(R.layout.fragment_me)
public class MeFragment extends BaseBindingFragment<FragmentMeBinding> {

    @Override
    public void initiate() {
        // Makes onClick the entry point for every clickable view bound in the layout.
        mBinding.setClickListener(this);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so edits made on other screens show up when the user
        // returns. The second argument true is passed to UserModel on each call.
        UserModel.get().getUserInfo(AuthModel.get().getCurrentUid(), true)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        bindUserInfo(userInfo);
                    }

                    public void bindUserInfo(UserInfo userInfo) throws Exception {
                        mBinding.setUserInfo(userInfo);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps on the root container are consumed without any action.
            case R.id.ll_fragment_me:
                break;
            // Both the count label and its caption open the same list. The same holds for fans and
            // for the avatar and info block.
            case R.id.tv_user_attentions:
            case R.id.tv_attention:
                startActivity(new Intent(getActivity(), AttentionListActivity.class));
                break;
            case R.id.tv_user_fans:
            case R.id.tv_fan:
                startActivity(new Intent(getActivity(), FansListActivity.class));
                break;
            case R.id.ll_info_container:
            case R.id.iv_user_head:
                Navigator.startUserInfoActivity(getActivity(), AuthModel.get().getCurrentUid());
                break;
            case R.id.me_item_charge: {
                Navigator.startMyWalletActivity(getActivity());
            }
            break;
            case R.id.me_item_decoration_store: {
                DecorationStoreActivity.start(getActivity(), AuthModel.get().getCurrentUid());
            }
            break;
            case R.id.me_item_level:{
                // The level page is addressed by the current uid in the query string, appended to
                // JAVA_WEB_URL.
                CommonWebViewActivity.start(getActivity(), UriProvider.JAVA_WEB_URL + "/h5/modules/level/index.html?uid=" + AuthModel.get().getCurrentUid());
            }
            break;
            case R.id.me_item_my_income: {
                startActivity(new Intent(getActivity(), MyIncomeActivity.class));
            }
            break;
            case R.id.me_item_help: {
                Navigator.startHelpWebView(getActivity());
            }
            break;
            case R.id.me_item_contact_us: {
                Navigator.startContactWebView(getActivity());
            }
            break;
            case R.id.me_item_setting: {
                Navigator.startSettingActivity(getActivity());
            }
            break;
        }
    }

}
