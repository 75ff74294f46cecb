package com.dratavan.xchat_android_core.pay.bean;

import lombok.Data;

/**
 * An applied charge as the server records it; status stays "UNPAID" until the payment is made.
 */
@Data
public class ChargeRecord {

    private long chargeRecordId;
    private long uid;
    private int chargeProdId;
    private String payChannel;
    private int money;
    private String status;
    private boolean paid;
}
