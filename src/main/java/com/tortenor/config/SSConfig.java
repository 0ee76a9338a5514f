/*
 * Holds a log tag and per-channel app ids, keys and type values as static strings; apart from
 * LOG_TAG, these fields are not final and can be reassigned at runtime.
 */
package com.tortenor.config;

public class SSConfig {
	
	public final static String LOG_TAG = "fruitShoot";
	
	public static String SKYMOBI_APPID = "YOUR_SKYMOBI_APPID";
	public static String SKYMOBI_SYSTEMID = "YOUR_SKYMOBI_SYSTEMID";
	public static String SKYMOBI_GAMETYPE = "0";
	public static String SKYMOBI_PAYTYPE = "1";
	
	public static String LETU_APPID = "YOUR_LETU_APPID";
	public static String LETU_PAY_UIKEY = "YOUR_LETU_PAY_UIKEY";
	
	public static String ZHANGYOU_APPID = "YOUR_ZHANGYOU_APPID";
	public static String ZHANGYOU_PAY_UIKEY = "YOUR_ZHANGYOU_PAY_UIKEY";
}
