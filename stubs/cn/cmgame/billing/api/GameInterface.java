/*
 * Stand-in for China Mobile's billing SDK, which can't be had here: only the members that
 * CMGCPayment calls. Billing answers unpaid (flag 2) unless a test's own call sets the flag.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int flag, String tranceNo, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	private static int mBillingFlag = 2;
	private static boolean mMusicEnabled = true;
	private static int mTransactions = 0;

	/** For tests only: the flag that the next billings answer with. */
	public static void setBillingFlag(int flag) {
		mBillingFlag = flag;
	}

	/** For tests only: the music setting. */
	public static void setMusicEnabled(boolean enabled) {
		mMusicEnabled = enabled;
	}

	/**
	 * Does nothing in this stub, whereas the billing SDK's initializeApp sets up billing before
	 * any doBilling.
	 */
	public static void initializeApp(Activity activity) {
	}

	/** Answers later on the main thread, with a new transaction number. */
	public static void doBilling(Context context, int first, int second, String billingIndex,
			String cpParam, final IPayCallback callback) {
		// Answers with the flag a test set, never showing a billing screen or charging, unlike the
		// SDK, which runs the payment.
		final int flag = mBillingFlag;
		final String tranceNo = String.valueOf(++mTransactions);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(flag, tranceNo, null);
			}
		});
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "More games", Toast.LENGTH_SHORT).show();
	}

	public static boolean isMusicEnabled() {
		return mMusicEnabled;
	}
}
