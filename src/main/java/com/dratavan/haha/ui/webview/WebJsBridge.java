/*
 * Exposes native actions and app data to page scripts through @JavascriptInterface methods, which
 * the WebView calls on its own background thread rather than the main thread. Navigation calls
 * parse ids or JSON from the page and open app screens with the stored context. Data calls return
 * the ticket, uid, device id, version, channel, room uid or a device-info JSON string. initNav
 * posts a WebJsEvent that CommonWebViewActivity uses to set up its title bar. startRecode and
 * stopRecode share the recorder and file fields and must be called in that order: start writes a
 * WAV file, stop uploads it and returns its URL.
 */
package com.dratavan.haha.ui.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.orhanobut.logger.Logger;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.decoration.view.DecorationStoreActivity;
import com.dratavan.haha.ui.im.RouterJumper;
import com.dratavan.haha.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.ui.widget.ShareDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;
import com.dratavan.xchat_android_library.record.AuditRecorderConfiguration;
import com.dratavan.xchat_android_library.record.ExtAudioRecorder;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.AppMetaDataUtil;
import com.dratavan.xchat_android_library.utils.AppUtils;
import com.dratavan.xchat_android_library.utils.DeviceUuidFactory;
import com.dratavan.xchat_android_library.utils.SystemUtils;
import com.dratavan.xchat_android_library.utils.VersionUtil;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.io.File;

public class WebJsBridge {
    private static final String TAG = "d";
    private WebView webView;
    private Context context;
    /**
     * Shared by startRecode and stopRecode; both fields are null when no recording is running.
     */
    private ExtAudioRecorder audioRecorder;
    private File recordFile;
    /**
     * Set by the hosting activity before the bridge is added; returned to the page as a string.
     */
    private int position;

    public WebJsBridge(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @JavascriptInterface
    public void openPersonPage(String uid) {
        LogUtil.i(TAG, "openPersonPage：" + uid);
        if (!TextUtils.isEmpty(uid)) {
            try{
                long memberId = Long.parseLong(uid);
                Navigator.startUserInfoActivity(context,memberId);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void openChargePage() {

        if (context != null) {
            ChargeActivity.start(context);
        }
    }

    @JavascriptInterface
    public void openSharePage() {
        Log.e(TAG, "openSharePage: ");
        if (context != null) {
            ShareDialog shareDialog = new ShareDialog(context);
            // Shares chosen in the dialog reach onPlatformSelected only when the context is
            // CommonWebViewActivity; otherwise the dialog shows with no listener.
            if (context instanceof CommonWebViewActivity) {
                shareDialog.setOnShareListener((CommonWebViewActivity) context);
            }
            shareDialog.show();
        }
    }

    @JavascriptInterface
    public void openPurse() {
        LogUtil.i(TAG, "openPurse：");
    }

    @JavascriptInterface
    public void openRoom(String roomId) {
        LogUtil.i(TAG, "openRoom：" + roomId);
        if (!TextUtils.isEmpty(roomId)) {
            try {
                long roomId1 = Long.parseLong(roomId);
                AVRoomActivity.startRoom(context, roomId1);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public String getTicket() {
        return AuthModel.get().getTicket();
    }

    @JavascriptInterface
    public String getDeviceId() {

        return DeviceUuidFactory.getDeviceId(BasicConfig.INSTANCE.getAppContext());
    }

    @JavascriptInterface
    public String getUid() {
        // The long uid is returned as decimal text.
        return String.valueOf(AuthModel.get().getCurrentUid());
    }

    @JavascriptInterface
    public String getPosition() {
        return String.valueOf(position);
    }

    @JavascriptInterface
    public void initNav(String json) {
        Log.e(TAG, "initNav: " + json);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        WebJsBeanInfo info = gson.fromJson(json, WebJsBeanInfo.class);
        RxBus.get().post(new WebJsEvent().setBeanInfo(info));
    }

    @JavascriptInterface
    public void openDecorateMallPage(int index) {
        if (index <= 0) return;
        DecorationStoreActivity.startWithPosition(context, AuthModel.get().getCurrentUid(), index - 1);
    }

    @JavascriptInterface
    public void clipboardToPhone(String content) {
        // Copies content as a plain-text clip; nothing happens if the service lookup returns null.
        ClipboardManager cm = (ClipboardManager) BasicConfig.INSTANCE.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("text", content);
        if (cm != null) {
            cm.setPrimaryClip(cd);
        }
    }

    @JavascriptInterface
    public void contactSomeOne(String account) {
        NimP2PMessageActivity.start(context, account);
    }

    @JavascriptInterface
    public boolean startRecode() {
        if (audioRecorder != null) {
            audioRecorder.stop();
            audioRecorder.release();
            audioRecorder = null;
            if (recordFile != null) {
                recordFile.delete();
                recordFile = null;
            }
        }
        AuditRecorderConfiguration configuration = new AuditRecorderConfiguration.Builder().uncompressed(true).builder();
        audioRecorder = new ExtAudioRecorder(configuration);
        File file = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File myRecAudioDir = new File(file.getAbsolutePath() + File.separator + "wewawa");
        if (!myRecAudioDir.exists()) {
            boolean mkdirResult = myRecAudioDir.mkdir();
            Log.e(TAG, "startRecode: mkdirResult: " + mkdirResult);
        }
        recordFile = new File(myRecAudioDir.getAbsolutePath(), "wewawa-" + System.currentTimeMillis() + ".wav");
        Log.i(TAG, "startRecode: myRecAudioFile path: " + recordFile.getAbsolutePath());
        audioRecorder.setOutputFile(recordFile.getAbsolutePath());
        audioRecorder.prepare();
        audioRecorder.start();
        return true;
    }

    @JavascriptInterface
    public String stopRecode() {
        String url = null;
        if (audioRecorder != null && recordFile != null) {
            audioRecorder.stop();
            audioRecorder.release();
            audioRecorder = null;
            url = FileModel.get().uploadFile(recordFile.getAbsolutePath()).blockingGet();
            recordFile.delete();
            recordFile = null;
            Log.i(TAG, "stopRecord: url: " + url);
        }
        return url;
    }

    @JavascriptInterface
    public String getRoomUid() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        String roomUid = null;
        if (roomInfo != null && roomInfo.getUid() != 0) {
            roomUid = String.valueOf(roomInfo.getUid());
        }
        return roomUid;
    }

    @JavascriptInterface
    public String getAppVersion() {
        return VersionUtil.getLocalName(context.getApplicationContext());
    }

    @JavascriptInterface
    public String getChannel() {
        return AppMetaDataUtil.getChannelID();
    }

    @JavascriptInterface
    public int loadingStatus() {
        return BasicConfig.INSTANCE.isCheck() ? 1 : 0;
    }

    @JavascriptInterface
    public void jumpAppointPage(String routeType) {
        Logger.d("jumpAppointPage: "+routeType);
        WebJsBeanInfo.DataBean bean = JSON.parseObject(routeType,WebJsBeanInfo.DataBean.class);
        RouterJumper.jump(context, bean.getRouterType(), String.valueOf(bean.getRouterVal()));
    }

    @JavascriptInterface
    public String getDeviceInfo(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("os","android");
        jsonObject.put("osVersion", Build.VERSION.RELEASE);  //系统版本
        jsonObject.put("app","tutu");
        jsonObject.put("ispType",String.valueOf(SystemUtils.getIspType(context.getApplicationContext()))); //电信卡联通卡
        jsonObject.put("netType",String.valueOf(SystemUtils.getNetworkType(context.getApplicationContext()))); //网络类型
        jsonObject.put("model",SystemUtils.getPhoneModel());
        jsonObject.put("appVersion",VersionUtil.getLocalName(context.getApplicationContext())); //app的versionName
        jsonObject.put("appVersionCode",String.valueOf(AppUtils.getVersionCode(context.getApplicationContext()))); //versionCode
        jsonObject.put("deviceId",DeviceUuidFactory.getDeviceId(context.getApplicationContext()));
        jsonObject.put("channel", AppMetaDataUtil.getChannelID());
        return jsonObject.toJSONString();
    }
}
