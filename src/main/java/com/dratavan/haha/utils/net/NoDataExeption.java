/*
 * Checked exception RxHelper2 emits when a successful result has null data.
 */
package com.dratavan.haha.utils.net;

public class NoDataExeption extends Exception {
    public NoDataExeption(String message) {
        super(message);
    }
}
