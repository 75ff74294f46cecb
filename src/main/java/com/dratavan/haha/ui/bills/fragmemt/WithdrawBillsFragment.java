/*
 * Diamond withdraw list. loadData requests the current page of up to 50 records on selectedTime,
 * and passes the response through RxHelper.handleBeanData. dispatchIncomeList then repackages the
 * IncomeListInfo as a BillDataListInfo for onBillsLoaded. Errors and a null result both end in
 * onLoadFailed, and bindToLifecycle ties the request to the fragment's lifecycle.
 */
package com.dratavan.haha.ui.bills.fragmemt;

import com.dratavan.haha.ui.bills.adapter.BillBaseAdapter2;
import com.dratavan.haha.ui.bills.adapter.WithdrawBillsAdapter;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_core.bills.bean.IncomeListInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

public class WithdrawBillsFragment extends BillListFragment<IncomeInfo> {

    @Override
    public BillBaseAdapter2<IncomeInfo> createAdapter() {
        // Built over the shared items list, so rows added by onBillsLoaded show up in this
        // adapter.
        return new WithdrawBillsAdapter(items);
    }

    @Override
    public void loadData() {
        // The page size of 50 matches the first-page threshold in onBillsLoaded that turns
        // load-more off.
        BillModel.get().getWithdrawBills(page, 50, selectedTime)
                .compose(bindToLifecycle())
                .compose(RxHelper.handleBeanData())
                .subscribe(new BeanObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        forwardIncomeList((IncomeListInfo) o);
                    }

                    @Override
                    public void onErrorMsg(String err) {
                        onIncomeError(err);
                    }

                    public void forwardIncomeList(IncomeListInfo list) {
                        dispatchIncomeList(list);
                    }
                });
    }

    private void dispatchIncomeList(IncomeListInfo list) {
        // A null result is handled as a failure with an empty message, so page 1 shows the network
        // error and a later page steps back.
        if (list == null) {
            onLoadFailed("");
            return;
        }
        BillDataListInfo<IncomeInfo> data = new BillDataListInfo<>();
        data.setPageCount(list.getPageCount());
        data.setBillList(list.getBillList());
        onBillsLoaded(data);
    }

    private void onIncomeError(String err) {
        onLoadFailed(err);
    }
}
