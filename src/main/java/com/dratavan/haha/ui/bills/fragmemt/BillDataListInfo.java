/*
 * Holds one page of bills: a page count and a list of maps, each from a group title to that
 * group's records; Lombok @Data generates the accessors.
 */
package com.dratavan.haha.ui.bills.fragmemt;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * <p> 账单列表数据模型 <p>
 */
@Data
public class BillDataListInfo<T> implements Serializable {

    private int pageCount;
    private List<Map<String,List<T>>> billList;

}
