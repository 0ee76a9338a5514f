/*
 * Payment backend built on GameInterface from cn.cmgame.billing. startPay looks up a pay code for
 * the order's amount level. It refuses the order if no code exists or another payment is pending,
 * and otherwise starts billing. PayCallback maps each billing result to the listener's success,
 * failure or cancel and clears the shared in-progress flag. Exit, more-games and music queries go
 * straight to GameInterface.
 */
package com.valretia.pay.sdk;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import com.valretia.lib.LogUtil;
import com.valretia.pay.PaymentCallbacks;
import com.valretia.pay.SSOrderInfo;

public class CMGCPayment extends Payment {
	
	private Context mContext;
	
	// 支付订单
	private SSOrderInfo mOrderInfo;
		
	// 正在支付中
	private static boolean mIsPaying = false;
	
	public CMGCPayment(Context context, PaymentCallbacks.OnPayListener listener) {
		super(context, listener);
	}

	@Override
	public boolean initPayment(Context context) {
		// The context is cast to Activity, so initPayment needs an Activity or the cast throws
		// ClassCastException.
		GameInterface.initializeApp((Activity)context);
		return true;
	}

	@Override
	public void startPay(Context context, SSOrderInfo orderInfo) {
		mContext = context;
		
		// The pay code comes from the first channel's config, indexed by the amount level's
		// ordinal; a level with ordinal 2 uses payCodes[2].
		String strCode = orderInfo.request.channels[0].config.payCodes[orderInfo.amount.getLevel().ordinal()];
		
		if(strCode == null)
		{
			// A missing code is reported with 99995 before the busy check, so this path never sets
			// mIsPaying.
			mListener.onPayFailure(orderInfo, 99995, "计费点为空，不支持此金额计费点");
			return;
		}		
		
		// mIsPaying is static, so one pending payment makes startPay on every CMGCPayment instance
		// fail with 99997.
		if(mIsPaying) 
		{
			mListener.onPayFailure(orderInfo, 99997, "上一次支付还在进行中");
			return;
		}
		else 
		{
			mOrderInfo = orderInfo;
		}
		if(orderInfo != null) 
		{
			// Set before doBilling so a second startPay during billing is refused; PayCallback
			// clears it for every result flag.
			mIsPaying = true;
			GameInterface.doBilling(context,
					2,
					2,
					strCode,
					null,
					new PayCallback());
		}
		if (LogUtil.isDebug(context))
		{
			LogUtil.log("基地-开始支付:计费点:" + strCode);
		}
	}

	@Override
	public void onExit(Context context, PaymentCallbacks.OnExitListener exitListener) {
		GameInterface.exit(context, new GameExitCallbackImpl(exitListener));
	}

	@Override
	public void onDestroy(Context context) {
		
	}

	@Override
	public void onResume(Context context) {
		
	}

	@Override
	public void onPause(Context context) {
		
	}
	
	@Override
	public void showMore(Context context) {
		GameInterface.viewMoreGames(context);
	}
	
	@Override
	public boolean isMusicEnabled(Context context) {
		return GameInterface.isMusicEnabled();
	}
	
	@Override
	public String getUserId(Context context) {
		return "123456";
	}
	
	/**
	 * Adapts GameInterface's exit callback to the caller's OnExitListener, passing cancel and
	 * confirm through unchanged.
	 */
	private class GameExitCallbackImpl implements GameInterface.GameExitCallback {
		
		private PaymentCallbacks.OnExitListener _listener;
		
		public GameExitCallbackImpl(PaymentCallbacks.OnExitListener listener) {
			_listener = listener;
		}

		@Override
		public void onCancelExit() {
			_listener.onCancel();
		}

		@Override
		public void onConfirmExit() {
			_listener.onConfirm();
		}	
	}
	
	private class PayCallback implements GameInterface.IPayCallback 
	{
		@Override
		public void onResult(int flag, String tranceNo, Object obj) 
		{
			// Flags 1 and 4 report success with an empty pay id, flag 3 reports cancel, and 2 or
			// any other value reports failure with code 99999.
			switch (flag) 
			{
			case 1:
				if (LogUtil.isDebug(mContext))
					LogUtil.log("基地-支付成功！");
				// The flag is cleared before the listener runs, so a listener that starts a new
				// payment from this callback is not refused as busy.
				mIsPaying = false;
				mListener.onPaySuccess(mOrderInfo, "");
				break;
			case 2:
				if (LogUtil.isDebug(mContext))
					LogUtil.log("基地-支付失败！");
				mIsPaying = false;
				mListener.onPayFailure(mOrderInfo, 99999, "未知错误");
				break;
			case 3:
				if (LogUtil.isDebug(mContext))
					LogUtil.log("基地-支付取消！");
				mIsPaying = false;
				mListener.onPayCancel(mOrderInfo);
				break;
				
			case 4:
				if (LogUtil.isDebug(mContext))
					LogUtil.log("基地-强制计费点已计费成功过的回调处理");
				mIsPaying = false;
				mListener.onPaySuccess(mOrderInfo, "");
				break;
				
			default:
				if (LogUtil.isDebug(mContext))
					LogUtil.log("基地-支付失败！");
				mIsPaying = false;
				mListener.onPayFailure(mOrderInfo, 99999, "未知错误");
				break;
			}
			
		}
	}
}
