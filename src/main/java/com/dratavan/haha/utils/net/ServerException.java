package com.dratavan.haha.utils.net;

/**
 * Carries the server's error message; ErrorConsumer toasts it when allowed.
 */
public class ServerException extends Exception {
    public ServerException(String s) {
        super(s);
    }


}
