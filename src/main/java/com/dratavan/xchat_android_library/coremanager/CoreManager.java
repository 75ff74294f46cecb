package com.dratavan.xchat_android_library.coremanager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the clients (views and presenters) that are alive to hear core events.
 */
public class CoreManager {

    private static final Set<Object> CLIENTS = new CopyOnWriteArraySet<>();

    public static void addClient(Object client) {
        if (client != null) {
            CLIENTS.add(client);
        }
    }

    public static void removeClient(Object client) {
        if (client != null) {
            CLIENTS.remove(client);
        }
    }
}
