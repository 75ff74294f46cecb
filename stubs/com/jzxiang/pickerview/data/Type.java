// Stand-in for pickerview (com.jzxiang.pickerview): data.Type.
package com.jzxiang.pickerview.data;

/** Which wheels the picker shows. */
public enum Type {
    YEAR_MONTH_DAY
}
