package com.dratavan.xchat_android_core.bills.bean;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * A page of ExpendInfo bills grouped by day: each map has the day (ms, as text) as its key.
 */
@Data
public class ExpendListInfo {
    private int pageCount;
    private List<Map<String, List<ExpendInfo>>> billList;
}
