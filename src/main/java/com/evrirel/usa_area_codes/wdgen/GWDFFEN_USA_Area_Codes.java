/*
 * Builds the main search screen and runs its lookup: FIND sends the field's text as Param1 to the
 * project's REQ_GET_CITY or REQ_GET_CODE query, chosen by mWD_bRechercheVille, and lists each
 * returned row as one line of text. MENU opens FEN_MENU1, which calls setRechercheVille to switch
 * the query and the field's hint. The flag is read only when FIND is pressed, so switching does
 * not redo a search already on screen.
 */
package com.evrirel.usa_area_codes.wdgen;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrirel.usa_area_codes.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Window FEN_USA_Area_Codes: a search field, FIND, a button that opens FEN_MENU1 and the table of
 * results. It starts on the area-code lookup (REQ_GET_CITY); FEN_MENU1 can switch it to the city
 * lookup (REQ_GET_CODE).
 */
public class GWDFFEN_USA_Area_Codes extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	public EditText mWD_SAI_Recherche;
	public Button mWD_BTN_FIND;
	public Button mWD_BTN_MENU;
	/**
	 * Holds one TextView per result row, and sits inside a ScrollView so that long result lists
	 * scroll.
	 */
	public LinearLayout mWD_TABLE_Resultats;
	/**
	 * true once the city lookup is picked in FEN_MENU1.
	 */
	public boolean mWD_bRechercheVille;

	protected View creerVue(Activity pActivite)
	{
		LinearLayout laVue=new LinearLayout(pActivite);
		laVue.setOrientation(LinearLayout.VERTICAL);
		mWD_SAI_Recherche=new EditText(pActivite);
		laVue.addView(mWD_SAI_Recherche);
		mWD_BTN_FIND=new Button(pActivite);
		mWD_BTN_FIND.setText("FIND");
		mWD_BTN_FIND.setCompoundDrawablesWithIntrinsicBounds(R.drawable.find_14_selector,0,0,0);
		mWD_BTN_FIND.setOnClickListener(pVue -> fWD_rechercher());
		laVue.addView(mWD_BTN_FIND);
		mWD_BTN_MENU=new Button(pActivite);
		mWD_BTN_MENU.setText("MENU");
		mWD_BTN_MENU.setOnClickListener(pVue -> GWDPUSA_AREA_CODES.ms_Project.mWD_FEN_MENU1.ouvrir());
		laVue.addView(mWD_BTN_MENU);
		mWD_TABLE_Resultats=new LinearLayout(pActivite);
		mWD_TABLE_Resultats.setOrientation(LinearLayout.VERTICAL);
		ScrollView leDefilement=new ScrollView(pActivite);
		leDefilement.addView(mWD_TABLE_Resultats);
		laVue.addView(leDefilement);
		// Must come after the field is created, since setRechercheVille writes its hint; it starts
		// the window on the area-code lookup.
		setRechercheVille(false);
		return laVue;
	}

	/**
	 * Picks the lookup that FIND runs, and says it in the field's hint.
	 */
	public void setRechercheVille(boolean pbRechercheVille)
	{
		mWD_bRechercheVille=pbRechercheVille;
		mWD_SAI_Recherche.setHint(pbRechercheVille ? "City: its area codes" : "Area code: its cities");
	}

	/**
	 * FIND: runs the lookup with the field's text as Param1 and shows its rows, in the query's order,
	 * in place of the rows before.
	 */
	public void fWD_rechercher()
	{
		HashMap<String,String> lesParametres=new HashMap<String,String>();
		lesParametres.put("Param1",mWD_SAI_Recherche.getText().toString());
		// Clears the earlier rows first, so a new search replaces them instead of adding to them,
		// even when the query returns no row.
		mWD_TABLE_Resultats.removeAllViews();
		// true selects REQ_GET_CODE and false selects REQ_GET_CITY; e.g. after Area codes of a
		// city is picked, the field text goes to REQ_GET_CODE.
		for(LinkedHashMap<String,String> laLigne : GWDPUSA_AREA_CODES.ms_Project.executerRequete(mWD_bRechercheVille ? "REQ_GET_CODE" : "REQ_GET_CITY",lesParametres))
		{
			TextView leTexte=new TextView(mWD_TABLE_Resultats.getContext());
			// Columns are read by alias, so the query must name them code, city, state and county;
			// e.g. a row with code 5, city A, state B and county C shows 5 | A | B | C.
			leTexte.setText(laLigne.get("code")+" | "+laLigne.get("city")+" | "+laLigne.get("state")+" | "+laLigne.get("county"));
			mWD_TABLE_Resultats.addView(leTexte);
		}
	}

}
