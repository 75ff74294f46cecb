/*
 * Checked exception RxHelper2 raises when a failed result carries code 1500.
 */
package com.dratavan.haha.utils.net;

public class AlreadyOpenExeption extends Exception {
    public AlreadyOpenExeption(String message) {
        super(message);
    }
}
