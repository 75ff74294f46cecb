// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta): UpgradeInfo.
package com.tencent.bugly.beta;

/** A published upgrade: its version code. */
public class UpgradeInfo {
    public int versionCode;
}
