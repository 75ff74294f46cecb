package com.dratavan.xchat_android_core.web.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * What a web page asks of the app through the JS bridge: type 1 a web link, 2 the share panel,
 * 3 an app page (routerType, routerVal); data describes the link or what is shared.
 */
@Data
public class WebJsBeanInfo implements Serializable {

    private int type;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private String title;
        private String desc;
        private String imgUrl;
        private String showUrl;
        private String link;
        private String msg;
        private int routerType;
        private String routerVal;
    }
}
