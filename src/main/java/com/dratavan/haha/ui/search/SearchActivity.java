/*
 * Lets the user search by keyword and shows the matching entries in a list. When started with the
 * send flag, it lets them pick a recipient for a car, headwear or background item instead. Each
 * edit clears the list and schedules a delayed handler message. The handler runs the search
 * request and routes the result either to the list or to the error view. In send mode, a row's
 * send button opens a confirm dialog, and confirming sends the item and type read from the intent.
 */
package com.dratavan.haha.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.decoration.model.DecorationSendViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.NetworkUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 * 
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
	private TextView cancelView;
	private RecyclerView recyclerView;
	private SearchResultAdapter adapter;
	private EditText searchEdit;
    /**
     * Main-looper handler that debounces searches. Only messages with what 0 are ever posted to it
     * or removed from it.
     */
    private Handler handler;

	/**
	 * Selects which item is sent, as matched in showGiftConfirmDialog: 1 is headwear, 2 is car and
	 * 3 is background. It stays 0 outside send mode, so no confirm dialog can be shown.
	 */
	private int giftType;
	private CarInfo carInfo;
	private HeadWearInfo headWearInfo;
	private BgInfo bgInfo;

	/**
	 * Opens the screen without extras, so isSend is false and tapping a row opens the user's
	 * profile instead of offering a send button.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, SearchActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
        // Created before initViews because the text watcher registered there posts to this
        // handler.
        handler = new SearchHandler(getMainLooper());
		initViews();
		adjustTitleBar();
	}

	private void initViews() {
		boolean isSend = getIntent().getBooleanExtra("isSend",false);
		if(isSend){
		    // Defaults to 1 (headwear) when the extra is absent. Any of the three item extras may
		    // be null; the dialog only proceeds when the item matching giftType is present.
		    giftType = getIntent().getIntExtra("isCar",1);
			carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
			headWearInfo = (HeadWearInfo) getIntent().getSerializableExtra("wearInfo");
			bgInfo = (BgInfo) getIntent().getSerializableExtra("bgInfo");
		}
		recyclerView = findViewById(R.id.recycler_view);
		cancelView = findViewById(R.id.cancel);
		searchEdit = findViewById(R.id.search_edit);
		searchEdit.addTextChangedListener(searchTextWatcher);
		LinearLayoutManager lm = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(lm);
		// Starts with no data; getItemCount treats null as zero rows.
		adapter = new SearchResultAdapter(this,null);
		adapter.setSendMode(isSend);
		adapter.setOnItemClickListener(new SearchResultAdapter.OnRoomClickListener() {
			@Override
			public void onClick(SearchRoomInfo data) {
				//送礼
				showGiftConfirmDialog(data.getUid()+"",data.getNick());
			}
		});
		recyclerView.setAdapter(adapter);

		cancelView.setOnClickListener(this);
	}

	private void adjustTitleBar() {
		View viewBar = findView(R.id.view_bar);
		ViewGroup.LayoutParams lp = viewBar.getLayoutParams();
		lp.height = TitleBar.getStatusBarHeight();
	}

	private TextWatcher searchTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Debounce: dropping the pending message and posting a new one means only the text
			// left 800 ms after the last edit is searched. For example, typing "a" then "ab"
			// within 800 ms sends a single search for "ab".
			handler.removeMessages(0);
			// Old results are cleared at once so they are not shown under the new text.
			adapter.setData(null);
			adapter.notifyDataSetChanged();
			// Empty text schedules no search and shows the empty-result view.
			if(StringUtil.isEmpty(s.toString())){
				showNoData();
			}else{
				showLoading();
			    Message msg = Message.obtain();
			    msg.what = 0;
			    msg.obj = s.toString();
                handler.sendMessageDelayed(msg,800);
            }
		}
	};

	private void showSearchResult(List<SearchRoomInfo> result){
        showResultList(result);
    }

    /**
     * A null or empty list counts as no result and shows the empty view rather than a blank list.
     */
    private void showResultList(List<SearchRoomInfo> result){
        if(result!=null && result.size()>0){
            hideStatus();
            adapter.setData(result);
            adapter.notifyDataSetChanged();
        }else{
            showNoData();
        }
    }

	/**
	 * The server message is toasted only when a network is available; otherwise the network error
	 * view is shown instead.
	 */
	private void showError(String msg){
    	if(NetworkUtils.isNetworkAvailable(this)){
            toast(msg);
			showNoData();
		}else{
            showNetworkErr();
		}
	}

	@Override
	public void showNoData() {
		showNoData(R.drawable.icon_empty_search, getString(R.string.dearch_no_data));
	}


	/**
	 * The cancel text is the only view registered with this listener, so any click closes the
	 * screen.
	 */
	@Override
	public void onClick(View v) {
		onBackPressed();
	}

    private class SearchHandler extends Handler {
        SearchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj is the query text captured in afterTextChanged.
            String keyWord = (String) msg.obj;
            AvRoomModel.get().roomSearch(keyWord)
                    .compose(bindToLifecycle())
                    .flatMap(new Function<ServiceResult<List<SearchRoomInfo>>, SingleSource<List<SearchRoomInfo>>>() {

                        @Override
                        public SingleSource<List<SearchRoomInfo>> apply(ServiceResult<List<SearchRoomInfo>> listServiceResult) throws Exception {
                            // A success with null data becomes an empty list, so the observer
                            // always receives a list. A failure becomes an error carrying the
                            // server's message, which ends up in showError.
                            if (listServiceResult.isSuccess()) {
                                if (listServiceResult.getData() == null) {
                                    listServiceResult.setData(new ArrayList<>());
                                }
                                return Single.just(listServiceResult.getData());
                            } else {
                                return Single.error(new Throwable(RxHelper.getValidMessage(listServiceResult)));
                            }
                        }
                    })
                    .subscribe(new BeanObserver<List<SearchRoomInfo>>() {
                        @Override
                        public void onSuccess(List<SearchRoomInfo> roomList) {
                            showSearchResult(roomList);
                        }

                        @Override
                        public void onErrorMsg(String msg) {
                            showError(msg);
                        }
                    });
        }
    }

	@Override
	protected void onDestroy() {
		// Drops a queued search so the handler does not start a request after the screen is
		// destroyed.
		handler.removeMessages(0);
		super.onDestroy();
	}

	/**
	 * Builds the confirm text from the item that matches giftType and opens an OK/cancel dialog;
	 * confirming starts the send with the given uid.
	 */
	public void showGiftConfirmDialog(String uid, String niCke) {
		String resStr = "";
		if (giftType == 2 && carInfo != null) {
			resStr = "您将赠送给" + niCke + "“" + carInfo.getName() + "”\n有效期" + carInfo.getDays() + "天";

		} else if (giftType == 1 && headWearInfo != null) {
			resStr = "您将赠送给" + niCke + "“" + headWearInfo.getName() + "”\n有效期" + headWearInfo.getDays() + "天";
		} else if (giftType == 3 && bgInfo != null) {
			resStr = "您将赠送给" + niCke + "“" + bgInfo.getName() + "”\n有效期" + bgInfo.getDays() + "天";
		} else {
			// Returns without a dialog when giftType has no matching non-null item.
			return;
		}

		SpannableString spanStr = new SpannableString(resStr);
		// The nickname starts at index 5, right after the five-character fixed prefix. For
		// example, the nickname "Mo" covers indices 5 to 7 and gets 1.2x size and dark grey.
		spanStr.setSpan(new RelativeSizeSpan(1.2f), 5, 5 + niCke.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, 5 + niCke.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		getDialogManager().showOkCancelDialog("购买提示", spanStr, "确定", "取消", new ConfirmDialog.ConfirmListener2(){

			@Override
			public void onCancel() {
             getDialogManager().dismissDialog();
			}

			@Override
			public void onOk() {
				// Closes the confirm dialog and shows a progress dialog; sendGift then resolves it
				// with a tip dialog or by dismissing it.
				getDialogManager().dismissDialog();
				getDialogManager().showProgressDialog(SearchActivity.this, "加载中...");
				sendGift(uid);
			}
		});
	}

	/**
	 * Sends the same giftType and item fields the dialog text was built from. On success it shows
	 * a tip dialog; on failure it dismisses the dialog and toasts the error message.
	 */
	private void sendGift(String uid) {
		DecorationSendViewModel.getInstance().sendDecoration(giftType, headWearInfo, carInfo, bgInfo, uid)
				.compose(bindToLifecycle())
				.doOnSuccess(s -> {
					getDialogManager().showTipDialog("赠送成功");
				}).subscribe(s -> {
				}, e -> {
					getDialogManager().dismissDialog();
					toast(e.getMessage());
				});
	}

}
