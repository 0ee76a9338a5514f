/*
 * Hosts the game as a libGDX Android activity and wires the SDK, analytics and payment agent into
 * its lifecycle. onCreate initializes them in order, and the resume, pause, destroy and
 * activity-result callbacks forward to them. PayListener receives payment outcomes, passes the
 * product id to PayResultHandler and may show a short toast. Whether that toast appears depends on
 * debug mode or on a config flag read through waitDialogKey.
 */
package com.tortenor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.mgame.appleshoot.pay.PayResultHandler;
import com.valretia.lib.LogUtil;
import com.valretia.lib.StringUtil;
import com.valretia.lib.util.config.ConfigReader;
import com.valretia.pay.PaymentCallbacks;
import com.valretia.pay.SSOrderInfo;
import com.valretia.pay.SSPayAgent;
import com.valretia.sdk.analytics.Analytics;
import com.valretia.sdk.core.SdkConfig;
import com.valretia.sdk.core.SdkManager;
import com.valretia.sdk.core.SdkService;

public class TorteNorActivity extends AndroidApplication {

	public TorteNorActivity()
	{
		// The key is fixed here so each PayListener callback looks up the same config entry, which
		// switches result toasts on outside debug mode.
		waitDialogKey = "JOLOPAY_WAITDLG";
	}
	
	private final String waitDialogKey;
	
	/**
	 * Static entry point that hands the order straight to SSPayAgent with the caller's context, so
	 * no activity instance is needed.
	 */
	public static void startPayment(Context context, SSOrderInfo.PayParams info)
	{
		SSPayAgent.pay(context, info);
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.setDebug(LogUtil.isDebug(this));
        
        // This second setDebug call comes after the first, so the SdkConfig value is the one
        // applied last.
        LogUtil.setDebug(SdkConfig.isDebug());
        SdkManager.init(this, new SdkInitCallback(this));
        SdkService.start();
		
    	Analytics.init(this);
    	Analytics.Launch.report(this);	
		
    	// The payment agent is initialized after the SDK and analytics, with a new PayListener as
    	// its result listener.
    	SSPayAgent.init(this, new PayListener());
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	Analytics.PageTracker.onResume(this);
    	SSPayAgent.onResume(this);
    }

    @Override
    protected void onPause() {
    	// Trackers and the payment agent are paused before super.onPause, the mirror of onResume,
    	// which calls super first.
    	Analytics.PageTracker.onPause(this);
    	SSPayAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in the reverse of onCreate's setup order: payment agent, then SDK service,
        // then SDK manager, all before super.onDestroy.
        SSPayAgent.onDestroy(this);
        SdkService.stop();
		SdkManager.release(this);
        super.onDestroy();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
    		Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	SSPayAgent.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Success, failure and cancel each notify PayResultHandler with the order's product id and
     * then decide on a toast the same way; start and progress do nothing.
     */
    private class PayListener implements PaymentCallbacks.OnPayListener
    {

		@Override
		public void onPayStart(SSOrderInfo orderInfo) {
				
		}

		@Override
		public void onPaySuccess(SSOrderInfo orderInfo, String strPayId) 
		{
			// orderInfo and its request must be non-null here, or this line throws.
			PayResultHandler.onSuccess(orderInfo.request.productId);
			
			String wd = ConfigReader.getValue(TorteNorActivity.this,waitDialogKey);
			boolean bWaitDlg = false;
			// The nested if sets the flag only when the config value is non-empty and equals
			// "true" ignoring case, so "TRUE" enables it while a missing or empty value leaves it
			// false.
			if(StringUtil.isEmpty(wd) ==false)
			if(wd.equalsIgnoreCase("true"))
			{
				bWaitDlg = true;
			}
			// In debug mode the toast shows even when the config flag is off; it appears near the
			// bottom centre of the screen.
			if(LogUtil.isDebug(TorteNorActivity.this.getApplicationContext()) || bWaitDlg)
			{
				Toast toast = Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT);
		        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		        toast.show();
			}
		}

		@Override
		public void onPayFailure(SSOrderInfo orderInfo, int iCode,
				String strMsg) {
			
			// The failure code and message are not passed on; only the product id reaches
			// PayResultHandler.
			PayResultHandler.onFailure(orderInfo.request.productId);
			
			String wd = ConfigReader.getValue(TorteNorActivity.this,waitDialogKey);
			boolean bWaitDlg = false;
			if(StringUtil.isEmpty(wd) ==false)
			if(wd.equalsIgnoreCase("true"))	
			{
				bWaitDlg = true;
			}
			if(LogUtil.isDebug(TorteNorActivity.this.getApplicationContext()) || bWaitDlg)
			{	
				Toast toast = Toast.makeText(getApplicationContext(), "支付失败，请重试!", Toast.LENGTH_SHORT);
		        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		        toast.show();
			}	
		}

		@Override
		public void onPayCancel(SSOrderInfo orderInfo) {
			
			PayResultHandler.onCancel(orderInfo.request.productId);
			
			String wd = ConfigReader.getValue(TorteNorActivity.this,waitDialogKey);
			boolean bWaitDlg = false;
			if(StringUtil.isEmpty(wd) ==false)
			if(wd.equalsIgnoreCase("true"))
			{
				bWaitDlg = true;
			}
			if(LogUtil.isDebug(TorteNorActivity.this.getApplicationContext()) || bWaitDlg)
			{	
				Toast toast = Toast.makeText(getApplicationContext(), "支付取消!", Toast.LENGTH_SHORT);
		        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		        toast.show();
			}
		}

		@Override
		public void onPayProgress(SSOrderInfo orderInfo, String strPayId) {
			
		}
    }
}
