/*
 * Records which products were paid for and logs each payment's outcome. Only onSuccess changes
 * state, by adding the id to an in-memory set that isPaid checks.
 */
package com.mgame.appleshoot.pay;

import java.util.HashSet;
import java.util.Set;

import com.valretia.lib.LogUtil;

/**
 * The game's side of each payment's result.
 */
public class PayResultHandler {
	
	/**
	 * Lasts only as long as the process, and a repeated success for one id is kept once.
	 */
	private static final Set<String> mPaid = new HashSet<String>();
	
	public static void onSuccess(String productId) {
		mPaid.add(productId);
		LogUtil.log("paid for: " + productId);
	}
	
	public static void onFailure(String productId) {
		LogUtil.log("payment failed: " + productId);
	}
	
	public static void onCancel(String productId) {
		LogUtil.log("payment cancelled: " + productId);
	}
	
	/** Whether the product has been paid for. */
	public static boolean isPaid(String productId) {
		return mPaid.contains(productId);
	}
}
