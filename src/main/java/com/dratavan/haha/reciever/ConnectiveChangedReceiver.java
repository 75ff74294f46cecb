/*
 * Keeps the last connection kind it saw (none, Wi-Fi or mobile). On each connectivity broadcast it
 * compares the new kind with that one and picks one listener call. The starting kind is read in
 * the constructor, so a broadcast reports only a real change since construction.
 */
package com.dratavan.haha.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity broadcasts and tells its listener how the connection changed since the
 * last state it saw.
 */
public class ConnectiveChangedReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        void change2NoConnection();

        void connectiveWifi();

        void connectiveMobileData();

        void mobileDataChange2Wifi();

        void wifiChange2MobileData();
    }

    private static final int NONE = 0;
    private static final int WIFI = 1;
    private static final int MOBILE = 2;

    private final ConnectivityListener listener;
    private int state;

    public ConnectiveChangedReceiver(Context context, ConnectivityListener listener) {
        this.listener = listener;
        this.state = currentState(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        int now = currentState(context);
        int before = state;
        // The new state is stored before the early return, so equal states do nothing and the next
        // comparison uses the latest state.
        state = now;
        if (now == before) return;
        // Examples: mobile to Wi-Fi calls mobileDataChange2Wifi; none to Wi-Fi calls
        // connectiveWifi; Wi-Fi to mobile calls wifiChange2MobileData; any kind to none calls
        // change2NoConnection.
        if (now == NONE) {
            listener.change2NoConnection();
        } else if (now == WIFI) {
            if (before == MOBILE) listener.mobileDataChange2Wifi();
            else listener.connectiveWifi();
        } else {
            if (before == WIFI) listener.wifiChange2MobileData();
            else listener.connectiveMobileData();
        }
    }

    private static int currentState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NONE;
        // Any connected network that is not Wi-Fi, such as Ethernet, counts as mobile; no service,
        // no active network or a network that is not connected counts as none.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
