/*
 * Keeps, in one process-wide instance, the noble rights list and noble resource configuration
 * handed to it at start-up; each setter replaces the whole reference with whatever is passed, null
 * included.
 */
package com.dratavan.xchat_android_core.noble;

import com.dratavan.xchat_android_core.initial.NobleResourceComponent;

import java.util.List;

/**
 * Keeps the noble rights and resources the server sends at start-up.
 */
public class NobleDataManager {

    /**
     * Created eagerly when the class loads, so get() returns the same object every time.
     */
    private static final NobleDataManager INSTANCE = new NobleDataManager();

    private List<NobleRight> onlineRights;
    private NobleResourceComponent onlineConfigs;

    public static NobleDataManager get() {
        return INSTANCE;
    }

    public void setOnlineRights(List<NobleRight> rights) {
        this.onlineRights = rights;
    }

    public void setOnlineConfigs(NobleResourceComponent configs) {
        this.onlineConfigs = configs;
    }
}
