/*
 * Red-packet withdraw list. loadData asks BillModel for the current page of up to 50 records on
 * selectedTime, and unwraps the response with RxHelper2. It then passes the result to
 * dispatchRedBagList, which copies the RedBagListInfo into a BillDataListInfo for onBillsLoaded.
 * Errors and a null result go to onLoadFailed, and bindToLifecycle ties the request to the
 * fragment's lifecycle.
 */
package com.dratavan.haha.ui.bills.fragmemt;

import com.dratavan.haha.ui.bills.adapter.BillBaseAdapter2;
import com.dratavan.haha.ui.bills.adapter.RedBagBillsAdapter2;
import com.dratavan.haha.utils.net.RxHelper2;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.RedBagInfo;
import com.dratavan.xchat_android_core.bills.bean.RedBagListInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

public class RedBagBillsFragment extends BillListFragment<RedBagInfo> {

    @Override
    public void loadData() {
        // The page size of 50 matches the threshold in onBillsLoaded below which a first page
        // disables load-more.
        BillModel.get().getWithdrawRedBills(page, 50, selectedTime)
                .compose(bindToLifecycle())
                .compose(RxHelper2.unwrapSingleNoLoading())
                .subscribe(new BeanObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        forwardRedBagList((RedBagListInfo) o);
                    }

                    @Override
                    public void onErrorMsg(String err) {
                        onRedBagError(err);
                    }

                    public void forwardRedBagList(RedBagListInfo data) {
                        dispatchRedBagList(data);
                    }
                });
    }

    @Override
    public BillBaseAdapter2<RedBagInfo> createAdapter() {
        // The adapter receives the shared items list that onBillsLoaded fills.
        return new RedBagBillsAdapter2(items);
    }

    private void onRedBagError(String err) {
        onLoadFailed(err);
    }

    private void dispatchRedBagList(RedBagListInfo list){
        // A null result counts as a failure with an empty message: page 1 shows the network error,
        // and a later page steps back.
        if(list == null){
            onLoadFailed("");
            return;
        }
        BillDataListInfo<RedBagInfo> data = new BillDataListInfo<>();
        data.setPageCount(list.getPageCount());
        data.setBillList(list.getBillList());
        onBillsLoaded(data);
    }
}
