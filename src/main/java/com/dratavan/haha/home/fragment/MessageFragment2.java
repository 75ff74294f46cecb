/*
 * Message tab screen with the title "消息" and no left button, whose three entries open the fans,
 * following and friends lists.
 */
package com.dratavan.haha.home.fragment;

import android.content.Intent;
import android.view.View;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.TitleBarBaseBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.ui.find.MyFriendActivity;
import com.dratavan.haha.ui.relation.AttentionListActivity;
import com.dratavan.haha.ui.relation.FansListActivity;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

@ActLayoutRes(R.layout.fragment_msg)
public class MessageFragment2 extends BaseBindingFragment<TitleBarBaseBinding> {
    @Override
    public void initiate() {
        // The fragment itself is bound as the layout's click listener, so taps arrive in onClick
        // below.
        mBinding.setClickListener(this);
        mBinding.titleBar.setTitle("消息");
        mBinding.titleBar.setLeftVisible(false);
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; ids other than the three entries do nothing more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_fans:
                startActivity(new Intent(getActivity(), FansListActivity.class));
                break;
            case R.id.tv_attention:
                startActivity(new Intent(getActivity(), AttentionListActivity.class));
                break;

            case R.id.tv_friend:
                startActivity(new Intent(getActivity(), MyFriendActivity.class));
                break;
        }
    }
}
