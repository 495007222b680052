/*
 * Supplies the splash screen settings: title, version text and loading message come from string
 * resources, and the loading animation is on. The background is a three-stop gradient whose outer
 * colours match, while the background image, logo and plain background colour methods return 0.
 */
package com.evrirel.usa_area_codes.wdgen;

import com.evrirel.usa_area_codes.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;

public class WDSplashScreenGen implements IWDSplashScreen
{
	public int getIdImageFond()
	{
		return 0;
	}

	public int getIdNomApplication()
	{
		return R.string.splashscreen_title;
	}

	public int getIdInfoVersion()
	{
		return R.string.splashscreen_version;
	}

	public int getIdLogo()
	{
		return 0;
	}

	public boolean isAvecAnimationChargement()
	{
		return true;
	}

	public int getIdMessageChargement()
	{
		return R.string.splashscreen_message;
	}

	public int getCouleurLibelle()
	{
		return 0x656565;
	}

	public int getCouleurFond()
	{
		return 0;
	}

	public fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade getFondDegrade()
	{
		return fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory.creerDegrade_GEN(new int[]{0xB4B4B4,0xFFFFFF,0xB4B4B4},90,new int[]{50});
	}

}
