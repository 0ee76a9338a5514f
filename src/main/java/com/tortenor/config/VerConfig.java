/*
 * Keeps the game's global channel and version settings as static fields. init reads the
 * FRUITSHOOT_VERSION config value, picks a channel version and adjusts feature flags, then settles
 * containLimitDisplay from its own key. loadGameVersion reads the version that init sets. It picks
 * a GameVersion from the SDK or the config, derives volumeScale from it and then calls
 * Assets.refreshVolume.
 */
package com.tortenor.config;

import android.content.Context;

import com.mgame.appleshoot.assets.Assets;
import com.valretia.lib.StringUtil;
import com.valretia.lib.util.config.ConfigReader;
import com.valretia.sdk.core.SdkManager;

public class VerConfig 
{

	/**
	 * These flags keep their starting values unless the matching branch of loadVersionConfig
	 * changes them; a config string that matches no branch leaves all of them as set here.
	 */
	public static boolean mmBilling = false;
	public static boolean skymobiZhiyifu = true;
	public static boolean daijiEnabled = false;
	public static boolean telecomEnabled = false;
	public static boolean serviceTelEnabled = true;
	public static boolean serviceTelVisible = true;
	public static boolean flagC = false;

	
	/**
	 * Starts as VER_SKYMOBI_ZHIYIFU from the static block and is replaced only when
	 * loadVersionConfig matches a known config string.
	 */
	public static FRUITSHOOT_VERSION version;
	public static enum FRUITSHOOT_VERSION
	{
		VER_SKYMOBI_ZHIYIFU,
		VER_SKYMOBI_DAIJI,
		VER_YIJIE,
		VER_LETU,
		VER_LETU_OUXIN,
		VER_JOLOPAY,
		VER_JIAUPAY11,		
		VER_DNPAY,
		VER_YUANLANG,
		VER_MMBILLING,
		VER_LESKYYI,
		VER_TELECOM,
		VER_CMGC

	}
	
	public static boolean containLimitDisplay = true;
	
	/**
	 * loadGameVersion sets this to 1.0, 0.6 or 0.2 depending on gameVersion.
	 */
	public static float volumeScale = 1.0f;

	static
	{
		version = FRUITSHOOT_VERSION.VER_SKYMOBI_ZHIYIFU;
	}
	
	
	public static void init(Context ctx)
	{
		loadVersionConfig(ctx);
	}
	
	
	
	private static void loadVersionConfig(Context ctx)
	{
    	// Every comparison below is case-insensitive, so "FruitShoot_Letu" selects VER_LETU.
    	String strVer = ConfigReader.getValue(ctx, "FRUITSHOOT_VERSION");	
		
		if(strVer.equalsIgnoreCase("fruitshoot_skymobi_zhiyifu"))
		{
			VerConfig.skymobiZhiyifu = false;
			version = FRUITSHOOT_VERSION.VER_SKYMOBI_ZHIYIFU;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_skymobi_daiji"))
		{
			version = FRUITSHOOT_VERSION.VER_SKYMOBI_DAIJI;
			VerConfig.daijiEnabled = true;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_mmbilling"))
		{
			mmBilling = true;
			serviceTelEnabled = false;
			version = FRUITSHOOT_VERSION.VER_MMBILLING;
			VerConfig.telecomEnabled = true;
			containLimitDisplay = true;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_letu"))
		{
			version = FRUITSHOOT_VERSION.VER_LETU;
			daijiEnabled = false;
			VerConfig.containLimitDisplay = false;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_jolopay"))
		{
			version = FRUITSHOOT_VERSION.VER_JOLOPAY;
			daijiEnabled = false;
			containLimitDisplay = true;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_dnpay"))
		{
			version = FRUITSHOOT_VERSION.VER_DNPAY;
			daijiEnabled = false;
			containLimitDisplay = true;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_yijie"))
		{
			version = FRUITSHOOT_VERSION.VER_YIJIE;
			daijiEnabled = false;
			telecomEnabled = false;
			containLimitDisplay = true;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_jiaupay2"))
		{
			// Several config strings share one enum value: this one maps to VER_YUANLANG, while
			// the jiaupay11, jiaupay11_noservicetel, jiaupay4in1 and jiaupay5in1 strings all map
			// to VER_JIAUPAY11 and differ only in their flags.
			version = FRUITSHOOT_VERSION.VER_YUANLANG;
			daijiEnabled = false;
			telecomEnabled = true;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_cmgc"))
		{
			containLimitDisplay = false;
			serviceTelEnabled = false;
			mmBilling = true;
			version = FRUITSHOOT_VERSION.VER_CMGC;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_telecom"))
		{
			containLimitDisplay = true;
			serviceTelEnabled = false;
			version = FRUITSHOOT_VERSION.VER_TELECOM;
			telecomEnabled = true;
			mmBilling = true;
		}		
		else if(strVer.equalsIgnoreCase("fruitshoot_jiaupay11"))
		{
			version = FRUITSHOOT_VERSION.VER_JIAUPAY11;
			daijiEnabled = false;
			containLimitDisplay = true;
			telecomEnabled = false;
			serviceTelEnabled = false;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_jiaupay11_noservicetel"))
		{
			version = FRUITSHOOT_VERSION.VER_JIAUPAY11;
			daijiEnabled = false;
			containLimitDisplay = true;
			telecomEnabled = false;
			serviceTelEnabled = false;
			// Only this variant hides the service number as well as disabling it.
			serviceTelVisible = false;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_jiaupay4in1"))
		{
			version = FRUITSHOOT_VERSION.VER_JIAUPAY11;
			daijiEnabled = false;
			containLimitDisplay = true;
			telecomEnabled = false;
			serviceTelEnabled = false;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_jiaupay5in1"))
		{
			version = FRUITSHOOT_VERSION.VER_JIAUPAY11;
			daijiEnabled = false;
			containLimitDisplay = true;
			telecomEnabled = false;
			serviceTelEnabled = false;
		}
		else if(strVer.equalsIgnoreCase("fruitshoot_cmgc"))
		{
			version = FRUITSHOOT_VERSION.VER_CMGC;
			daijiEnabled = false;
			containLimitDisplay = true;
			telecomEnabled = false;
			serviceTelEnabled = false;
		}				

		
		// containLimitDisplay is then set from CONTAIN_LIM_DIS whichever branch ran above. A null
		// value gives true, any exception also gives true, and otherwise Boolean.parseBoolean
		// decides: "TRUE" gives true, while "yes" or "1" gives false.
		try
		{
			String strValue = ConfigReader.getValue(ctx, "CONTAIN_LIM_DIS");	
			
			if(strValue == null)
			{
				VerConfig.containLimitDisplay = true;
			}
			else
			{
				VerConfig.containLimitDisplay = Boolean.parseBoolean(strValue);
			}
		}
		catch(Exception e)
		{
			VerConfig.containLimitDisplay = true;	
		}
		 
	}
	
	public static enum GameVersion 
	{
		DV00, DEFAULT, DV01, DV02, NV01, NV02
	}
	
	/**
	 * Stays DEFAULT until loadGameVersion recognizes a value; an unrecognized string keeps
	 * whatever was set before.
	 */
	public static GameVersion gameVersion = GameVersion.DEFAULT;
	public static void loadGameVersion(Context ctx)
	{
		String strValue = "";
		// For CMGC builds the SDK is not asked, so only the SS_GAME_VERSION config entry can
		// choose the game version.
		if(version != FRUITSHOOT_VERSION.VER_CMGC)
		{
			strValue = SdkManager.getGameVersion();
		}
		
		// An empty answer from the SDK falls back to the config value.
		if(StringUtil.isEmpty(strValue))
		{
			strValue = ConfigReader.getValue(ctx, "SS_GAME_VERSION");
		}
		
		if(StringUtil.isEmpty(strValue) == false)
		{
			if(strValue.compareToIgnoreCase("DV00") == 0)
			{
				gameVersion = GameVersion.DV00;
			}
			else if(strValue.compareToIgnoreCase("DEFAULT") == 0)
			{
				gameVersion = GameVersion.DEFAULT;
			}
			else if(strValue.compareToIgnoreCase("DV01") == 0)
			{
				gameVersion = GameVersion.DV01;
			}
			else if(strValue.compareToIgnoreCase("DV02") == 0)
			{
				gameVersion = GameVersion.DV02;
			}
			else if(strValue.compareToIgnoreCase("NV01") == 0)
			{
				gameVersion = GameVersion.NV01;
			}
			else if(strValue.compareToIgnoreCase("NV02") == 0)
			{
				gameVersion = GameVersion.NV02;
			}
		}
		
		// For example, "nv02" matches NV02 ignoring case and gives volumeScale 0.2; DV01 and DV02
		// give 0.6, while DV00 and DEFAULT give 1.0.
		switch(gameVersion)
		{
		case DV00:
			volumeScale = 1.0f;
			break;
		case DV01:
			volumeScale = 0.6f;
			break;
		case DV02:
			volumeScale = 0.6f;
			break;
		case NV01:
			volumeScale = 0.2f;
			break;
		case NV02:
			volumeScale = 0.2f;
			break;
		case DEFAULT:
			volumeScale = 1.0f;
			break;
		}		
		
		// The volume refresh comes only after volumeScale has its new value.
		Assets.refreshVolume();
	}
}
