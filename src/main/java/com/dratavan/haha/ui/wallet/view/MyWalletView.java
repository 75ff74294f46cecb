/*
 * Adds onActionClick to WalletView; MyWalletActivity implements it to open a screen for a view id.
 */
package com.dratavan.haha.ui.wallet.view;

import com.dratavan.haha.ui.pay.view.WalletView;

public interface MyWalletView extends WalletView {
    void onActionClick(int id);

}
