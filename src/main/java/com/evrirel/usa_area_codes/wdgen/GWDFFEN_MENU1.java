/*
 * Builds a two-button menu whose choice sets which lookup the main window runs: each button calls
 * fWD_choisir with its flag, which closes this window and hands the flag to FEN_USA_Area_Codes
 * through the project object.
 */
package com.evrirel.usa_area_codes.wdgen;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Window FEN_MENU1: picks the lookup of FEN_USA_Area_Codes. Picking an entry closes the window;
 * Back closes it and changes nothing.
 */
public class GWDFFEN_MENU1 extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	public Button mWD_OPT_Villes;
	public Button mWD_OPT_Codes;

	protected View creerVue(Activity pActivite)
	{
		LinearLayout laVue=new LinearLayout(pActivite);
		laVue.setOrientation(LinearLayout.VERTICAL);
		mWD_OPT_Villes=new Button(pActivite);
		mWD_OPT_Villes.setText("Cities of an area code");
		// Cities of an area code passes false, the area-code lookup; Area codes of a city below
		// passes true, the city lookup.
		mWD_OPT_Villes.setOnClickListener(pVue -> fWD_choisir(false));
		laVue.addView(mWD_OPT_Villes);
		mWD_OPT_Codes=new Button(pActivite);
		mWD_OPT_Codes.setText("Area codes of a city");
		mWD_OPT_Codes.setOnClickListener(pVue -> fWD_choisir(true));
		laVue.addView(mWD_OPT_Codes);
		return laVue;
	}

	/**
	 * Closes FEN_MENU1 and sets the lookup of FEN_USA_Area_Codes.
	 */
	public void fWD_choisir(boolean pbRechercheVille)
	{
		fermer();
		GWDPUSA_AREA_CODES.ms_Project.getFEN_USA_Area_Codes().setRechercheVille(pbRechercheVille);
	}

}
