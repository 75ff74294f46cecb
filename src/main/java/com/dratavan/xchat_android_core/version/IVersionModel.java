/*
 * Declares one call that emits the version info for a given version code.
 */
package com.dratavan.xchat_android_core.version;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.VersionInfo;

import io.reactivex.Single;

public interface IVersionModel extends IModel {

    Single<VersionInfo> getVersion(String versionCode);
}
