/*
 * Groups the listener interfaces that payments report to: each payment's start, progress and end,
 * and the player's answer to the exit prompt.
 */
package com.valretia.pay;

public class PaymentCallbacks {
	
	public interface OnPayListener {
		void onPayStart(SSOrderInfo orderInfo);
		void onPaySuccess(SSOrderInfo orderInfo, String payId);
		void onPayFailure(SSOrderInfo orderInfo, int code, String msg);
		void onPayCancel(SSOrderInfo orderInfo);
		void onPayProgress(SSOrderInfo orderInfo, String payId);
	}
	
	public interface OnExitListener {
		void onConfirm();
		void onCancel();
	}
}
