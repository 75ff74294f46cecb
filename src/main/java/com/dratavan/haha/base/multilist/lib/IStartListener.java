/*
 * Declares two no-argument callbacks, playDrawable and stopDrawable, for implementers to define.
 */
package com.dratavan.haha.base.multilist.lib;

public interface IStartListener {

    void playDrawable();

    void stopDrawable();

}
