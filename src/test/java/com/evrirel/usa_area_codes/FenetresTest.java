/*
 * Drives the area-code app under Robolectric through the LancerApplication helpers, by typing,
 * tapping FIND and MENU, and going back. It compares the visible texts against the lists expected
 * for both searches. It also expects an error when the menu window is read while closed.
 */
package com.evrirel.usa_area_codes;

import static com.evrirel.usa_area_codes.LancerApplication.attendre;
import static com.evrirel.usa_area_codes.LancerApplication.lancerActivite;
import static com.evrirel.usa_area_codes.LancerApplication.saisir;
import static com.evrirel.usa_area_codes.LancerApplication.textes;
import static com.evrirel.usa_area_codes.LancerApplication.toucher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.evrirel.usa_area_codes.wdgen.GWDPUSA_AREA_CODES;

import fr.pcsoft.wdjava.core.erreur.WDException;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FenetresTest
{
	@Test
	public void lesDeuxRecherchesCommeUnUtilisateur()
	{
		Activity lActivite=lancerActivite();
		attendre();
		// The search text itself appears in the expected list, because textes shows a field's text
		// when it has one.
		saisir(lActivite,"12");
		toucher(lActivite,"FIND");
		// Each result row shows four columns joined by " | ", and an empty last column leaves the
		// row ending in "| ".
		assertEquals(Arrays.asList("USA AREA CODES","12","FIND","MENU",
			"912 | Savannah | GA | Chatham","712 | Council Bluffs | IA | Pottawattamie","312 | Chicago | IL | Cook",
			"812 | Bloomington | IN | Monroe","612 | Minneapolis | MN | Hennepin","212 | New York City | NY | ",
			"412 | Pittsburgh | PA | Allegheny","512 | Austin | TX | Travis"),textes(lActivite));

		// Back closes FEN_MENU1 and keeps the area-code lookup.
		toucher(lActivite,"MENU");
		assertEquals(Arrays.asList("USA AREA CODES","Cities of an area code","Area codes of a city"),textes(lActivite));
		lActivite.onBackPressed();
		// Emptying the field makes textes show its hint, which names the search in use.
		saisir(lActivite,"");
		assertEquals("Area code: its cities",textes(lActivite).get(1));

		toucher(lActivite,"MENU");
		// The second menu entry switches the screen to the search by city.
		toucher(lActivite,"Area codes of a city");
		assertEquals("City: its area codes",textes(lActivite).get(1));
		saisir(lActivite,"NEW");
		toucher(lActivite,"FIND");
		assertEquals(Arrays.asList("USA AREA CODES","NEW","FIND","MENU",
			"212 | New York City | NY | ","646 | New York City | NY | ","917 | New York City | NY | ",
			"973 | Newark | NJ | Essex","724 | New Castle | PA | Lawrence"),textes(lActivite));

		saisir(lActivite,"Nowhere");
		toucher(lActivite,"FIND");
		// No match leaves only the title, the field and the two buttons.
		assertEquals(Arrays.asList("USA AREA CODES","Nowhere","FIND","MENU"),textes(lActivite));
	}

	@Test
	public void getFEN_MENU1QuandElleEstFermee()
	{
		lancerActivite();
		attendre();
		// FEN_MENU1 was never opened after launch, so reading it must raise WDException.
		assertThrows(WDException.class,() -> GWDPUSA_AREA_CODES.ms_Project.getFEN_MENU1());
	}
}
