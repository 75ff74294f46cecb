package com.dratavan.xchat_android_core.file;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import java.io.File;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Uploads a local file (photo, voice, zipped logs) to the file store and gives back its URL.
 */
public class FileModel extends BaseModel {

    private final Api api = RxNet.create(Api.class);

    private static final class Helper {
        public static final FileModel INSTANCE = new FileModel();
    }

    public static FileModel get() {
        return Helper.INSTANCE;
    }

    private interface Api {
        @Multipart
        @POST("file/upload")
        Single<ServiceResult<String>> upload(@Query("uid") String uid,
                                             @Query("ticket") String ticket,
                                             @Part MultipartBody.Part file);
    }

    /**
     * Sends the file; the Single gives the URL it can be fetched from, on the main thread. A
     * missing file fails without a request.
     */
    public Single<String> uploadFile(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return Single.error(new Throwable("文件不存在"));
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return api.upload(String.valueOf(AuthModel.get().getCurrentUid()), AuthModel.get().getTicket(), part)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }
}
