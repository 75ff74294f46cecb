// Stand-in for the ShareSDK QZone platform (cn.sharesdk.tencent.qzone.QZone): its name.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
