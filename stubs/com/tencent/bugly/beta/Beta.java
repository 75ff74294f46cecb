// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta): Beta.
package com.tencent.bugly.beta;

/**
 * Plain stand-in: the upgrade server can't be reached, so a check finds nothing and there is no
 * upgrade on record.
 */
public class Beta {

    private static UpgradeInfo upgradeInfo;

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    public static void checkUpgrade() {
        upgradeInfo = null;
    }
}
