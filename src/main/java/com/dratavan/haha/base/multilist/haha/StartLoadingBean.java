/*
 * Holds the loading row's message and the drawable ids of its animation frames.
 */
package com.dratavan.haha.base.multilist.haha;

import lombok.Data;

@Data
public class StartLoadingBean {

    private String text;
    private int[] drawableList;

}
