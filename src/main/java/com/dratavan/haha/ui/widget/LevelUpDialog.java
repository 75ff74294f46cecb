/*
 * Runs a full-screen activity that looks like a dialog announcing a level-up. start2 launches it
 * with a name and a flag that choose the text layout. init spins an image, wires the close button
 * and fills in the title and content from the extras. It then closes itself once an interval's
 * first tick arrives 5000 ms later, tied to the lifecycle so the finish is dropped if the screen
 * is already gone.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.DialogLevelUpBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

@ActLayoutRes(R.layout.dialog_level_up)
public class LevelUpDialog extends BaseBindingActivity<DialogLevelUpBinding> {

    public static void start2(Context context, String name, boolean isExper){
        Intent intent = new Intent(context, LevelUpDialog.class);
        // NEW_TASK lets callers start it from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("name", name);
        intent.putExtra("isExper", isExper);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window settings come before super.onCreate because window features must be requested
        // before a content view is set.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Rotates once, to an absolute 360 degrees over 3 seconds.
        mBinding.ivRotate.animate().rotation(360).setDuration(3000).start();

        mBinding.ivClose.setOnClickListener(view -> finish());
        // A missing extra counts as true, so the name goes into the title.
        boolean isExper = getIntent().getBooleanExtra("isExper", true);

        mBinding.setIsExper(isExper);
        if (isExper) {
            // When true, the name goes into the title; otherwise a fixed title is shown and the
            // name becomes the content.
            mBinding.tvTitle.setText("— 恭喜您，升级为" + getIntent().getStringExtra("name" )+ " —");
            mBinding.tvContent.setText("等级越高就有更多特权等你哦");
        } else {
            mBinding.tvTitle.setText("— 恭喜您升级为 —");
            mBinding.tvContent.setText(getIntent().getStringExtra("name"));
        }

        // close automatically after the first tick
        Observable.interval(5000L, 1000L, TimeUnit.MILLISECONDS).take(1L).compose(bindToLifecycle())
                .subscribe(aLong -> finish());

    }
}
