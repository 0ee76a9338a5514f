/*
 * Drives CMGCPayment through GameInterface. Each test sets the flag that the next billings answer
 * with, starts a payment, and idles the main looper, where the answer is posted. It then checks
 * the toast, PayResultHandler or the recorded callbacks. @After puts the flag back to 2 so that no
 * paid state leaks into the next test.
 */
package com.valretia.pay.sdk;

import static com.tortenor.Settings.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cmgame.billing.api.GameInterface;

import com.mgame.appleshoot.pay.PayResultHandler;
import com.tortenor.activity.TorteNorActivity;
import com.valretia.pay.PaymentCallbacks;
import com.valretia.pay.SSOrderInfo;
import com.valretia.pay.SSOrderInfo.Amount;
import com.valretia.pay.SSOrderInfo.Channel;
import com.valretia.pay.SSOrderInfo.ChannelConfig;
import com.valretia.pay.SSOrderInfo.PayParams;

@RunWith(RobolectricTestRunner.class)
public class CMGCPaymentTest {

	/**
	 * A fresh activity for each test, since JUnit makes a new instance of the class for each test
	 * method.
	 */
	private final TorteNorActivity activity = Robolectric.buildActivity(TorteNorActivity.class).setup().get();

	private final List<String> results = new ArrayList<String>();

	/** Pay codes for 1 and 2 yuan; 4 yuan has none. */
	private static PayParams params(String productId, int fen) {
		// One code per level starting at YUAN_1: 100 fen finds "001", 200 finds "002", and 400
		// (YUAN_4, index 2) finds null.
		return new PayParams(productId, new Amount(fen), new Channel(new ChannelConfig("001", "002", null)));
	}

	private static void idle() {
		// Runs the billing answers posted to the main looper; without this no result callback
		// arrives.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void unpaid() {
		GameInterface.setBillingFlag(2);
	}

	@Test
	public void payForAProduct() {
		set("JOLOPAY_WAITDLG", "true");
		// With the flag at 2, the payment is expected to fail, show the failure toast and leave
		// the product unpaid.
		TorteNorActivity.startPayment(activity, params("sword", 200));
		idle();
		assertEquals("支付失败，请重试!", ShadowToast.getTextOfLatestToast());
		assertFalse(PayResultHandler.isPaid("sword"));

		// Flag 1 is expected to count as success, which PayResultHandler then records.
		GameInterface.setBillingFlag(1);
		TorteNorActivity.startPayment(activity, params("sword", 200));
		idle();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(PayResultHandler.isPaid("sword"));
	}

	@Test
	public void resultToastOnlyForWaitDialogTrueInAnyCase() {
		GameInterface.setBillingFlag(3);
		set("JOLOPAY_WAITDLG", "TRUE");
		TorteNorActivity.startPayment(activity, params("shield", 100));
		idle();
		assertEquals("支付取消!", ShadowToast.getTextOfLatestToast());

		set("JOLOPAY_WAITDLG", "yes");
		TorteNorActivity.startPayment(activity, params("shield", 100));
		idle();
		// Still one toast, the cancel one from above: "yes" is not taken as true, so no result
		// toast is shown.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void exitMoreGamesMusicAndUserId() {
		// No pay listener is given, because only calls that don't pay are made.
		CMGCPayment payment = new CMGCPayment(activity, null);
		PaymentCallbacks.OnExitListener exit = new PaymentCallbacks.OnExitListener() {
			@Override
			public void onConfirm() {
				results.add("confirm");
			}

			@Override
			public void onCancel() {
				results.add("cancel");
			}
		};
		payment.onExit(activity, exit);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		payment.onExit(activity, exit);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// Each button calls its own exit callback, once per prompt.
		assertEquals(List.of("confirm", "cancel"), results);

		payment.showMore(activity);
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
		// True because the music setting starts on.
		assertTrue(payment.isMusicEnabled(activity));
		assertEquals("123456", payment.getUserId(activity));
	}

	@Test
	public void payCodeBusyAndResultFlags() {
		CMGCPayment payment = new CMGCPayment(activity, new PaymentCallbacks.OnPayListener() {
			public void onPayStart(SSOrderInfo orderInfo) {
			}

			public void onPaySuccess(SSOrderInfo orderInfo, String payId) {
				results.add("success");
			}

			public void onPayFailure(SSOrderInfo orderInfo, int code, String msg) {
				results.add("failure " + code);
			}

			public void onPayCancel(SSOrderInfo orderInfo) {
				results.add("cancel");
			}

			public void onPayProgress(SSOrderInfo orderInfo, String payId) {
			}
		});
		// No pay code for the price: fails at once and blocks nothing.
		payment.startPay(activity, new SSOrderInfo(params("bow", 400)));
		// The first 100-fen pay is still waiting for its posted answer, so the second fails at
		// once with 99997. After idle, the first ends with 99999 from the default flag 2.
		payment.startPay(activity, new SSOrderInfo(params("bow", 100)));
		payment.startPay(activity, new SSOrderInfo(params("bow", 100)));
		idle();
		assertEquals(List.of("failure 99995", "failure 99997", "failure 99999"), results);

		results.clear();
		// The test expects flag 3 to cancel, 4 to succeed and 7 to fail with 99999, each answered
		// before the next pay starts.
		for(int flag : new int[] {3, 4, 7})
		{
			GameInterface.setBillingFlag(flag);
			payment.startPay(activity, new SSOrderInfo(params("bow", 100)));
			idle();
		}
		assertEquals(List.of("cancel", "success", "failure 99999"), results);
	}
}
