/*
 * Holds the app's single project object: its constructor registers two windows and two query
 * descriptions, and the static block then sets the project language, the analysis name
 * "areacodes", file-management mode and automatic data-file creation. The nested WDLanceur drives
 * start-up: init initialises the project with no launch information, then run opens
 * FEN_USA_Area_Codes, so init must come first. declarerRessources pairs image files and the
 * bundled USA_AREA_CODES.db with Android resource ids. The getters and fixed-value methods answer
 * the framework's questions about the app.
 */
package com.evrirel.usa_area_codes.wdgen;

import com.evrirel.usa_area_codes.R;

public class GWDPUSA_AREA_CODES extends fr.pcsoft.wdjava.core.application.WDProjet
{
	/**
	 * Initialised before the static block runs, so the constructor has already registered the
	 * windows and queries when the settings below are applied. GWDPUSA_AREA_CODES_TermineProjet
	 * sets it to null, after which WDLanceur.run and any other access through ms_Project throw
	 * NullPointerException.
	 */
	public static GWDPUSA_AREA_CODES ms_Project=new GWDPUSA_AREA_CODES();
	
	/**
	 * Both windows are built together with the project. They are the same objects the constructor
	 * registers by name and the getters return.
	 */
	public GWDFFEN_MENU1 mWD_FEN_MENU1=new GWDFFEN_MENU1();
	public GWDFFEN_USA_Area_Codes mWD_FEN_USA_Area_Codes=new GWDFFEN_USA_Area_Codes();

	static
	{
		ms_Project.setLangueProjet(new int[]{4},new int[]{0},4);
		ms_Project.setNomAnalyseProjet("areacodes");
		ms_Project.setModeGestionFichier(true);
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		ms_Project.setNomCollectionProcedure(new String[0]);
	}

	/**
	 * Constructeur. <br>
	 */
	public GWDPUSA_AREA_CODES()
	{
		super();
		ajouterFenetre("FEN_MENU1",mWD_FEN_MENU1);
		// WDLanceur.run passes this same name to lancerProjet, so renaming the window means
		// changing both places.
		ajouterFenetre("FEN_USA_Area_Codes",mWD_FEN_USA_Area_Codes);
		ajouterRequeteWDR(new GWDRREQ_GET_CODE());
		ajouterRequeteWDR(new GWDRREQ_GET_CITY());
	}

	public GWDFFEN_MENU1 getFEN_MENU1()
	{
		// Each call runs verifierOuverte on the stored window before returning it. The getter
		// never creates a new window.
		mWD_FEN_MENU1.verifierOuverte();
		return mWD_FEN_MENU1;
	}

	public GWDFFEN_USA_Area_Codes getFEN_USA_Area_Codes()
	{
		mWD_FEN_USA_Area_Codes.verifierOuverte();
		return mWD_FEN_USA_Area_Codes;
	}

	public String getVersionApplication()
	{
		return "0.0.8.0";
	}

	public String getNomAPK()
	{
		return "USA AREA CODES";
	}

	public int getIdNomApplication()
	{
		return R.string.app_name;
	}

	public boolean isModeAnsi()
	{
		return false;
	}

	public boolean isAffectationTableauParCopie()
	{
		return true;
	}

	public String getPackageRacine()
	{
		return "com.evrirel.usa_area_codes";
	}

	public int getIdIconeApplication()
	{
		return R.drawable.logo_1;
	}

	public String getIdentifiantAdMob()
	{
		return "ca-app-pub-0000000000000000/0000000000";
	}

	public int getInfoPlateforme(fr.pcsoft.wdjava.core.application.EWDInfoPlateforme pInfo)
	{
		// Six keys get fixed values; any other key matches no case and the method returns 0.
		int nResultat=0;
		switch(pInfo)
			{
			case DPI_ECRAN:
				nResultat=120;
				break;
			case HAUTEUR_BARRE_TITRE:
				nResultat=25;
				break;
			case HAUTEUR_ACTION_BAR:
				nResultat=56;
				break;
			case HAUTEUR_BARRE_BAS:
				nResultat=48;
				break;
			case HAUTEUR_ECRAN:
				nResultat=267;
				break;
			case LARGEUR_ECRAN:
				nResultat=160;
				break;
			}
		return nResultat;
	}

	protected void declarerRessources()
	{
		// Déclaration des fichiers ressources associés au projet.
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\FIND.PNG?E5",R.drawable.find_14_selector,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\BG_BLACKSIDE_ORANGE02.PNG?_3NP_75_82_14_14",R.drawable.bg_blackside_orange02_13_np3_75_82_14_14,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\ACTIVANDROID 4-HOLOLIGHT_TAB_TOP_BG.GIF",R.drawable.activandroid_4_hololight_tab_top_bg_12,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\ACTIVANDROID 4-HOLOLIGHT_TAB_TOP.PNG?E2_Tabs_1NP",R.drawable.activandroid_4_hololight_tab_top_11_np1_selector,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\ACTIVANDROID 4-HOLOLIGHT_TAB_RIGHT.PNG",R.drawable.activandroid_4_hololight_tab_right_10,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\ACTIVANDROID 4-HOLOLIGHT_TAB_LEFT.PNG",R.drawable.activandroid_4_hololight_tab_left_9,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\ACTIVANDROID 4-HOLOLIGHT_TAB_BOTTOM.PNG",R.drawable.activandroid_4_hololight_tab_bottom_8,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\ACTIVANDROID 4-HOLOLIGHT_SELECT.PNG?E5_3NP_4_4_4_4",R.drawable.activandroid_4_hololight_select_7_np3_4_4_4_4_selector,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\ACTIVANDROID 4-HOLOLIGHT_ROLLOVER.PNG",R.drawable.activandroid_4_hololight_rollover_6,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\ACTIVANDROID 4-HOLOLIGHT_EDT.PNG?E5_3NP_8_8_8_8",R.drawable.activandroid_4_hololight_edt_5_np3_8_8_8_8_selector,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\ACTIVANDROID 4-HOLOLIGHT_BREAK.GIF",R.drawable.activandroid_4_hololight_break_4,"");
		ajouterFichierAssocie("C:\\MES PROJETS MOBILE\\USA AREA CODES\\ACTIVANDROID 4-HOLOLIGHT_BTN_STD.PNG?E5_3NP_9_6_10_10",R.drawable.activandroid_4_hololight_btn_std_3_np3_9_6_10_10_selector,"");
		// Unlike the image entries, which pass an empty third argument, the database entry gives a
		// target path under ##BDD## for the raw resource.
		ajouterFichierAssocie("USA_AREA_CODES.db",R.raw.usa_area_codes_2,"##BDD##/USA_AREA_CODES.db");
	}

	/**
	 * Initialisation du projet.<br>
	 *
	 * @param infosLancement informations de lancement.
	 */
	static void GWDPUSA_AREA_CODES_InitProjet(String[] infosLancement)
	{
		ms_Project.initialiserProjet("USA AREA CODES","Application Android",infosLancement);
	}

	/**
	 * Fin du projet.<br>
	 */
	protected static void GWDPUSA_AREA_CODES_TermineProjet()
	{
		ms_Project=null;
	}

	/**
	 * Classe de lancement
	 */
	public static class WDLanceur extends fr.pcsoft.wdjava.core.application.WDAbstractLanceur
	{
		public void init()
		{
			// Passes null as the launch information; initialiserProjet also receives the project
			// name and a fixed description string.
			GWDPUSA_AREA_CODES.GWDPUSA_AREA_CODES_InitProjet(null);
		}
		public void run()
		{
			// Starts on the area-codes window rather than FEN_MENU1, even though both are
			// registered.
			GWDPUSA_AREA_CODES.ms_Project.lancerProjet("FEN_USA_Area_Codes");
		}
	}	

}
