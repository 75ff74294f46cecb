/*
 * Declares the treasure box calls, each returning an RxJava Single. They cover the rule picture,
 * key info and purchase, box opening, and prize lists.
 */
package com.dratavan.xchat_android_core.room.box;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.ConfigImgUrl;
import com.dratavan.xchat_android_core.room.bean.KeyInfo;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;

import java.util.List;

import io.reactivex.Single;

/** The treasure box: keys, draws, prizes and records. */
public interface IBoxModel extends IModel {
    Single<ConfigImgUrl> getRule();

    Single<OpenBoxResult> openBox(int keyNum, boolean sendMessage);

    /**
     * Unlike the others, both prize-list calls return the whole ServiceResult rather than its
     * data, so the caller gets the wrapper and not only the list.
     */
    Single<ServiceResult<List<PrizeInfo>>> getPrizeRecord(int page, int pageSize, String sortType, long uid);

    Single<KeyInfo> buyKey(int keyNum);

    Single<KeyInfo> getKeyInfo();

    Single<ServiceResult<List<PrizeInfo>>> getPrizes();
}
