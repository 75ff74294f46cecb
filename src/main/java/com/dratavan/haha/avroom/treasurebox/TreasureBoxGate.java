/*
 * Emits whether the treasure box is off for the current user, by combining the box settings from
 * InitialModel with the cached login user's level.
 */
package com.dratavan.haha.avroom.treasurebox;

import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.Single;

public class TreasureBoxGate {

    public static Single<Boolean> isBoxDisabled() {
            Single<Boolean> unDone = InitialModel.get().getBoxInfo()
                    .flatMap(boxInfo -> {
                        // 如果未登录，获取不到用户信息
                        UserInfo user = UserModel.get().getCacheLoginUserInfo();
                        UserLevelVo userLevel = null;
                        if (user != null) {
                            userLevel = user.getUserLevelVo();
                        }

                        // True if any condition holds: no user or level, the BasicConfig check
                        // flag set, the box switch off, or a level below the required one (level 9
                        // against a required 10 gives true). The null test comes first, so
                        // getExperLevelSeq is never called on null.
                        boolean isLevelLimit = userLevel == null ||
                                BasicConfig.INSTANCE.isCheck() ||
                                !boxInfo.isOpenBoxSwitch() ||
                                userLevel.getExperLevelSeq() < boxInfo.getOpenBoxSwitchLevelNo();
                        return Single.just(isLevelLimit);
                    });

        return unDone;
    }
}
