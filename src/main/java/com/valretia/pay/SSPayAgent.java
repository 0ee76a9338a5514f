/*
 * Static front for payments. initApplication stores the app context, and init builds a CMGCPayment
 * from it and the listener. pay, the lifecycle calls and onActivityResult then forward to that
 * payment. initApplication must come before init, and init before any other call, because the
 * fields start null.
 */
package com.valretia.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valretia.pay.sdk.CMGCPayment;
import com.valretia.pay.sdk.Payment;

/**
 * The game's way into payments: it holds the one payment, CMGCPayment.
 */
public class SSPayAgent {
	
	private static Context mAppContext;
	
	private static Payment mPayment;
	
	private static PaymentCallbacks.OnPayListener mListener;
	
	public static void initApplication(Context context) {
		mAppContext = context;
	}
	
	public static void init(Activity activity, PaymentCallbacks.OnPayListener listener) {
		mListener = listener;
		mPayment = new CMGCPayment(mAppContext, listener);
		mPayment.initPayment(activity);
	}
	
	public static void pay(Context context, SSOrderInfo.PayParams params) {
		SSOrderInfo orderInfo = new SSOrderInfo(params);
		// The listener hears onPayStart before the payment begins, so the start is always reported
		// before the payment's own result.
		mListener.onPayStart(orderInfo);
		mPayment.startPay(context, orderInfo);
	}
	
	public static void onResume(Context context) {
		mPayment.onResume(context);
	}
	
	public static void onPause(Context context) {
		mPayment.onPause(context);
	}
	
	public static void onDestroy(Context context) {
		mPayment.onDestroy(context);
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		mPayment.onActivityResult(requestCode, resultCode, data);
	}
}
