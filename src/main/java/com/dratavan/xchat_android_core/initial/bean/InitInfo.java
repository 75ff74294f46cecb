package com.dratavan.xchat_android_core.initial.bean;

import com.google.gson.annotations.SerializedName;
import com.dratavan.xchat_android_core.initial.FaceComponent;
import com.dratavan.xchat_android_core.initial.NobleResourceComponent;
import com.dratavan.xchat_android_core.initial.SplashComponent;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterInitInfo;
import com.dratavan.xchat_android_core.noble.NobleRight;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 启动页面配置所需要的内容
 */
@Data
public class InitInfo implements Serializable {

    /**
     * 线上配置的face 表情包
     */
    private FaceComponent faceJson;
    /**
     * 闪屏配置
     */
    private SplashComponent splashVo;
    /**
     * 贵族特权列表
     */
    private List<NobleRight> rights;

    /**
     * 贵族资源包
     */
    @SerializedName("nobleZip")
    private NobleResourceComponent nobleResource;


    /**
     * 系统怪物配置信息
     */
    private List<MonsterInitInfo> monsters;
    /**
     * 金币兑换人民币的兑换比率
     */
    private double exchangeGoldRate;

    /**
     * 钻石兑换人民币的兑换比率
     */
    private double exchangeRate;

    /**
     * 税收信息
     */
    private TaxInfo tax;

    /**
     * 网页域名
     */
    private String webHostName;
    /**
     * 宝箱是否默认打开  true:默认打开，   false:默认关闭
     */
    private boolean openBoxSwitch;
    /**
     * 用户等级达到多少级才能显示宝箱
     */
    private int openBoxSwitchLevelNo;

}
