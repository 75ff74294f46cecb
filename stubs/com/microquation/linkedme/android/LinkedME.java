// Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme): LinkedME.
package com.microquation.linkedme.android;

/** Plain stand-in: no deep-link service is reached; it keeps the settings the app makes. */
public class LinkedME {

    private static final LinkedME INSTANCE = new LinkedME();
    private boolean immediate;

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    /** Whether a pending deep link is handed on as soon as the current activity resumes. */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }
}
