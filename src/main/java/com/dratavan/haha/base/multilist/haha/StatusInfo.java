/*
 * Pairs a message with a drawable for the empty and network-error rows.
 */
package com.dratavan.haha.base.multilist.haha;

import android.graphics.drawable.Drawable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class StatusInfo {
    private String text;
    private Drawable drawable;
}
