package com.dratavan.xchat_android_core.initial.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The tax rates the server sends at start-up.
 */
@Data
public class TaxInfo implements Serializable {
    private double withdrawTax;
}
