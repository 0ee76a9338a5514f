/*
 * Base for the payment back ends. It keeps the listener it is given, which subclasses call with
 * each payment's result. It also declares the lifecycle, exit, more-games, music and user-id calls
 * that a back end answers. The context passed to the constructor is not kept.
 */
package com.valretia.pay.sdk;

import android.content.Context;
import android.content.Intent;

import com.valretia.pay.PaymentCallbacks;
import com.valretia.pay.SSOrderInfo;

/**
 * A way to pay, which tells mListener how each payment ends.
 */
public abstract class Payment {
	
	/**
	 * Final and set once, so a payment reports to one listener for its whole life. The exit test
	 * passes null here because it never pays.
	 */
	protected final PaymentCallbacks.OnPayListener mListener;
	
	public Payment(Context context, PaymentCallbacks.OnPayListener listener) {
		mListener = listener;
	}
	
	public abstract boolean initPayment(Context context);
	
	public abstract void startPay(Context context, SSOrderInfo orderInfo);
	
	public abstract void onExit(Context context, PaymentCallbacks.OnExitListener exitListener);
	
	public abstract void onDestroy(Context context);
	
	public abstract void onResume(Context context);
	
	public abstract void onPause(Context context);
	
	public abstract void showMore(Context context);
	
	public abstract boolean isMusicEnabled(Context context);
	
	public abstract String getUserId(Context context);
	
	/** For payments that finish through an activity result; the others ignore it. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
}
