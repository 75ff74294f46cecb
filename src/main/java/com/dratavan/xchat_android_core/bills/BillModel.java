/*
 * Fetches one page of the user's bill records of a given type and date from billrecord/get and
 * reshapes each successful reply for the screens. The public methods only pick a type code and one
 * of three fetchers (expend, income, red packet), which differ in the bean type, the list bean
 * they fill and which timestamp groups the bills. Each fetcher copies the reply's code and message
 * into a new envelope and, only on success, fills it with the bills grouped by byDay. The uid and
 * ticket are read from AuthModel on every call, so calls made before login carry uid 0 and a null
 * ticket.
 */
package com.dratavan.xchat_android_core.bills;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_core.bills.bean.ExpendListInfo;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_core.bills.bean.IncomeListInfo;
import com.dratavan.xchat_android_core.bills.bean.RedBagInfo;
import com.dratavan.xchat_android_core.bills.bean.RedBagListInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The user's bills of one day, a page at a time, grouped by day as the bills screens list them.
 */
public class BillModel extends BaseModel {

    /**
     * The server's type codes for the bill kinds; each public method passes one of them to a
     * fetcher.
     */
    private static final int TYPE_CHARGE = 1;
    private static final int TYPE_GIFT_EXPEND = 2;
    private static final int TYPE_GIFT_INCOME = 3;
    private static final int TYPE_RED_PACKET = 10;
    private static final int TYPE_RED_PACKET_WITHDRAW = 11;
    private static final int TYPE_WITHDRAW = 12;
    private static final int TYPE_CHAT = 13;

    /**
     * Built once together with the singleton and reused by all calls.
     */
    private final Api api = RxNet.create(Api.class);

    /**
     * Holder class: the JVM builds INSTANCE on the first call to get(), lazily and without
     * explicit locking.
     */
    private static final class Helper {
        public static final BillModel INSTANCE = new BillModel();
    }

    public static BillModel get() {
        return Helper.INSTANCE;
    }

    public Single<ServiceResult<ExpendListInfo>> getGiftExpendBills(int pageNo, int pageSize, long time) {
        return getExpendBills(TYPE_GIFT_EXPEND, pageNo, pageSize, time);
    }

    public Single<ServiceResult<ExpendListInfo>> getChargeBills(int pageNo, int pageSize, long time) {
        return getExpendBills(TYPE_CHARGE, pageNo, pageSize, time);
    }

    public Single<ServiceResult<IncomeListInfo>> getGiftIncomeBills(int pageNo, int pageSize, long time) {
        return getIncomeBills(TYPE_GIFT_INCOME, pageNo, pageSize, time);
    }

    public Single<ServiceResult<IncomeListInfo>> getChatBills(int pageNo, int pageSize, long time) {
        return getIncomeBills(TYPE_CHAT, pageNo, pageSize, time);
    }

    /**
     * Withdrawals are read as income beans and grouped by record time.
     */
    public Single<ServiceResult<IncomeListInfo>> getWithdrawBills(int pageNo, int pageSize, long time) {
        return getIncomeBills(TYPE_WITHDRAW, pageNo, pageSize, time);
    }

    /** Red packets that came in (invite rewards). */
    public Single<ServiceResult<RedBagListInfo>> getRedBagBills(int pageNo, int pageSize, long time) {
        return getRedBagBills(TYPE_RED_PACKET, pageNo, pageSize, time);
    }

    /** Red-packet withdrawals. */
    public Single<ServiceResult<RedBagListInfo>> getWithdrawRedBills(int pageNo, int pageSize, long time) {
        return getRedBagBills(TYPE_RED_PACKET_WITHDRAW, pageNo, pageSize, time);
    }

    private Single<ServiceResult<RedBagListInfo>> getRedBagBills(int type, int pageNo, int pageSize, long time) {
        return api.getRedBagBills(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), type, time, pageNo, pageSize)
                .map(result -> {
                    // On failure the envelope carries only code and message, with null data, so
                    // callers must check isSuccess before reading the data.
                    ServiceResult<RedBagListInfo> out = envelope(result);
                    if (result.isSuccess()) {
                        RedBagListInfo info = new RedBagListInfo();
                        // Red packets are grouped by creation time, the other kinds by record
                        // time; a success without a list yields an empty grouped list, not null.
                        info.setBillList(byDay(result.getData(), bill -> bill.getCreateTime()));
                        out.setData(info);
                    }
                    return out;
                })
                .compose(RxHelper.handleSchedulers());
    }

    private Single<ServiceResult<IncomeListInfo>> getIncomeBills(int type, int pageNo, int pageSize, long time) {
        return api.getIncomeBills(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), type, time, pageNo, pageSize)
                .map(result -> {
                    ServiceResult<IncomeListInfo> out = envelope(result);
                    if (result.isSuccess()) {
                        IncomeListInfo info = new IncomeListInfo();
                        info.setBillList(byDay(result.getData(), bill -> bill.getRecordTime()));
                        out.setData(info);
                    }
                    return out;
                })
                .compose(RxHelper.handleSchedulers());
    }

    private Single<ServiceResult<ExpendListInfo>> getExpendBills(int type, int pageNo, int pageSize, long time) {
        return api.getExpendBills(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), type, time, pageNo, pageSize)
                .map(result -> {
                    ServiceResult<ExpendListInfo> out = envelope(result);
                    if (result.isSuccess()) {
                        ExpendListInfo info = new ExpendListInfo();
                        info.setBillList(byDay(result.getData(), bill -> bill.getRecordTime()));
                        out.setData(info);
                    }
                    return out;
                })
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * The type parameter is free because only code and message are copied; the caller sets the
     * data.
     */
    private static <T> ServiceResult<T> envelope(ServiceResult<?> result) {
        ServiceResult<T> out = new ServiceResult<>();
        out.setCode(result.getCode());
        out.setMessage(result.getMessage());
        return out;
    }

    private interface RecordTime<T> {
        long of(T bill);
    }

    /** One map per day in the order the bills came, keyed by the day's start in ms. */
    private static <T> List<Map<String, List<T>>> byDay(List<T> bills, RecordTime<T> recordTime) {
        // LinkedHashMap keeps days in the order their first bill arrived, so the server's order
        // survives.
        Map<String, List<T>> days = new LinkedHashMap<>();
        if (bills != null) {
            // One Calendar in the device's default time zone is reused for every bill, so days are
            // local days.
            Calendar calendar = Calendar.getInstance();
            for (T bill : bills) {
                calendar.setTimeInMillis(recordTime.of(bill));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Clearing the time fields leaves local midnight of the bill's day; with a UTC+8
                // zone, a bill at 1700000000000 ms, 06:13:20 local, gets the key 1699977600000, as
                // does every other bill of that local day.
                String day = String.valueOf(calendar.getTimeInMillis());
                // A later bill of a day already seen joins that day's first list rather than
                // starting a new group.
                List<T> list = days.get(day);
                if (list == null) {
                    list = new ArrayList<>();
                    days.put(day, list);
                }
                list.add(bill);
            }
        }
        // Each day becomes its own single-entry map, so the list has one element per distinct day
        // in first-seen order; no bills give an empty list.
        List<Map<String, List<T>>> out = new ArrayList<>();
        for (Map.Entry<String, List<T>> entry : days.entrySet()) {
            Map<String, List<T>> map = new LinkedHashMap<>();
            map.put(entry.getKey(), entry.getValue());
            out.add(map);
        }
        return out;
    }

    private interface Api {
        /**
         * All three calls hit the same endpoint with the same parameters, with date taking the
         * caller's time; only the bean type Gson parses the list into differs.
         */
        @GET("billrecord/get")
        Single<ServiceResult<List<ExpendInfo>>> getExpendBills(@Query("uid") long uid, @Query("ticket") String ticket, @Query("type") int type, @Query("date") long date, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        @GET("billrecord/get")
        Single<ServiceResult<List<IncomeInfo>>> getIncomeBills(@Query("uid") long uid, @Query("ticket") String ticket, @Query("type") int type, @Query("date") long date, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        @GET("billrecord/get")
        Single<ServiceResult<List<RedBagInfo>>> getRedBagBills(@Query("uid") long uid, @Query("ticket") String ticket, @Query("type") int type, @Query("date") long date, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    }
}
