/*
 * Contract for the startup configuration model: a network init call, a plain load of the init
 * data, cached reads of it and the splash settings, and the box settings.
 */
package com.dratavan.xchat_android_core.initial;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.initial.bean.BoxInfo;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;

import io.reactivex.Single;

public interface IInitialModel extends IModel {

    Single<ServiceResult<InitInfo>> init(boolean force);

    SplashComponent getLocalSplashVo();

    InitInfo getCacheInitInfo();

    Single<InitInfo> loadInitInfo();

    Single<BoxInfo> getBoxInfo();
}
