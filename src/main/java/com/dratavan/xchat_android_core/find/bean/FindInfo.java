/*
 * Lombok @Data bean for one discovery entry from the discovery/items endpoint; Lombok generates
 * getters, setters, equals, hashCode and toString over all ten fields, and routerValue is read
 * according to routerType.
 */
package com.dratavan.xchat_android_core.find.bean;

import lombok.Data;

@Data
public class FindInfo {

    /**
     * id
     */
    private int id;
    /**
     * 名称
     */
    private String name;
    /**
     * 子标题
     */
    private String subheading;
    /**
     * icon地址
     */
    private String icon;
    /**
     * 路由值，根据类型不同而不同
     */
    private String routerValue;
    /**
     * 路由类型
     */
    private int routerType;
    /**
     * 序号
     */
    private int seqNo;
    /**
     * 状态
     */
    private int status;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 更新时间
     */
    private long updateTime;

}
