/*
 * Message-less checked exception that RxHelper2's Single unwrap emits for result code 2103.
 */
package com.dratavan.haha.utils.net;

public class BalanceNotEnoughClientExeption extends Exception {

    public BalanceNotEnoughClientExeption() {

    }
}
