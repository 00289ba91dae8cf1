/*
 * Base RxJava subscriber for network requests that can store results in Hawk, manages the shared
 * progress dialog and turns failures into BN_Exception callbacks. onNext stores the response under
 * cacheKey when caching is on, then passes it through handleResult to the subclass's onSuccess.
 * onError decodes an HttpTimeException message as a JSON BN_Exception and maps other errors to
 * code 1002. For some codes it also toasts and posts an ET_TokenLogic event. The dialog appears
 * only if showProgress is called, which RequestManager does on subscribe.
 */
package com.common.android.library_common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.common.android.library_common.R;
import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.http.exception.HttpTimeException;
import com.common.android.library_common.util.ProgressDialogUtils;
import com.common.android.library_common.util.ToastUtils;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSubscriber<T> extends rx.Subscriber<T> implements Cancelable {
	private boolean showProgress = false;
	private String cacheKey;
	private boolean cacheEnabled;
	private Context context;

	public BaseSubscriber(Context context) {
		this.context = context;
	}

	public BaseSubscriber(Context context, boolean showProgress) {
		this.context = context;
		this.showProgress = showProgress;
	}

	public BaseSubscriber(Context context, String cacheKey, boolean cacheEnabled) {
		this.context = context;
		this.cacheKey = cacheKey;
		this.cacheEnabled = cacheEnabled;
	}

	/**
	 * @param cacheEnabled 如果需要同时使用cache的数据，请把此参数设置为true
	 * @param showProgress 显示loading
	 */
	public BaseSubscriber(Context context, String cacheKey, boolean cacheEnabled, boolean showProgress) {
		this.context = context;
		this.cacheKey = cacheKey;
		this.cacheEnabled = cacheEnabled;
		this.showProgress = showProgress;
	}


	@Override
	public void cancel() {
		if (!isUnsubscribed()) {
			unsubscribe();
		}
	}

	/**
	 * The dialog is dismissed after onSuccess, so an exception from onSuccess skips the dismissal;
	 * onNext then catches and prints it.
	 */
	protected void handleResult(T response) {
		onSuccess(response);

		if(showProgress) {
			ProgressDialogUtils.dismiss();
		}
	}

	public String getCacheKey() {
		return cacheKey;
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		try{
			// 防止监听已销毁，但请求依旧进行onError
			if (context == null) {
				return;
			}
			BN_Exception exception = null;

			// With no active network only a toast is shown: exception stays null, so neither
			// onBusinessError nor a token event follows.
			if(!isNetworkAvailable(SApplication.getInstance())) {
				// 无网络
				ToastUtils.show( SApplication.getInstance(), R.string.no_network);
			}
			else if (e instanceof HttpTimeException) {
				// The message is the JSON written from a BN_Exception in
				// RetrofitClient.bindUntilEvent, so it reads back to the same code and
				// description.
				exception = new com.google.gson.Gson().fromJson(e.getMessage(), BN_Exception.class);
				onBusinessError(exception);
			} else {
				exception = new BN_Exception(1002, "");
				onBusinessError(exception);
			}

			if(exception != null) {
				// Codes -999 and 2021020101 post TASKID_TOKEN_INVALIDE and 2021020102 posts
				// TASKID_TOKEN_LESS, each after toasting the description; other codes post
				// nothing.
				if(exception.getErrorCode() == -999 || exception.getErrorCode() == 2021020101) {
					ToastUtils.show(SApplication.getInstance(),
							exception.getErrorDesc());
					EventBus.getDefault().post(new ET_TokenLogic(ET_TokenLogic.TASKID_TOKEN_INVALIDE));
				} else if(exception.getErrorCode() == 2021020102) {
					ToastUtils.show(SApplication.getInstance(),
							exception.getErrorDesc());
					EventBus.getDefault().post(new ET_TokenLogic(ET_TokenLogic.TASKID_TOKEN_LESS));
				}
			}

			e.printStackTrace();
			ProgressDialogUtils.dismiss();
		}catch (Exception e1){
			e1.printStackTrace();
		}

	}

	@Override
	public void onNext(T response) {
		try {
			// Caching happens before the context check, so a response is stored even when it is
			// not delivered.
			if(cacheEnabled && !TextUtils.isEmpty(cacheKey)) {
				Hawk.put(cacheKey, response);
			}

			// 防止监听已销毁，但请求依旧进行onNext
			if(context == null) {
				ProgressDialogUtils.dismiss();
				return;
			}
			handleResult(response);

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void showProgress(Context context) {
		if(showProgress) {
			ProgressDialogUtils.show(context,this);
		}
	}

	/**
	 * 判断网络是否可用
	 *
	 * @param context   context
	 * @return 网络可用则返回true
	 */
	public static Boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo == null) {
			return false;
		} else {
			return networkInfo.isAvailable();
		}
	}

	protected abstract void onSuccess(T response);

	protected abstract void onBusinessError(BN_Exception error);

}
