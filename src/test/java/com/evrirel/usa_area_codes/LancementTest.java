/*
 * Checks the launch sequence. Before attendre the splash screen and its gradient background show;
 * after it the main window shows. The database file is copied from a raw resource only when it
 * does not exist yet.
 */
package com.evrirel.usa_area_codes;

import static com.evrirel.usa_area_codes.LancerApplication.attendre;
import static com.evrirel.usa_area_codes.LancerApplication.lancerActivite;
import static com.evrirel.usa_area_codes.LancerApplication.textes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import com.evrirel.usa_area_codes.wdgen.GWDPUSA_AREA_CODES;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LancementTest
{
	@Test
	public void leSplashScreenPuisFEN_USA_Area_Codes()
	{
		Activity lActivite=lancerActivite();
		// Before attendre the activity is only created, so the splash texts are what is on screen.
		assertEquals(Arrays.asList("USA AREA CODES","USA AREA CODES","0.0.8.0","Loading…"),textes(lActivite));
		// The splash's root view is the first child of the content frame, and its background is a
		// GradientDrawable.
		GradientDrawable leFond=(GradientDrawable)((ViewGroup)lActivite.findViewById(android.R.id.content)).getChildAt(0).getBackground();
		// The expected colors are opaque grey, white, grey, running bottom to top; BOTTOM_TOP is
		// the orientation WDDegradeFactory gives for angle 90.
		assertArrayEquals(new int[]{0xFFB4B4B4,0xFFFFFFFF,0xFFB4B4B4},leFond.getColors());
		assertEquals(GradientDrawable.Orientation.BOTTOM_TOP,leFond.getOrientation());
		attendre();
		assertTrue(GWDPUSA_AREA_CODES.ms_Project.mWD_FEN_USA_Area_Codes.isOuverte());
		assertFalse(GWDPUSA_AREA_CODES.ms_Project.mWD_FEN_MENU1.isOuverte());
		assertEquals(Arrays.asList("USA AREA CODES","Area code: its cities","FIND","MENU"),textes(lActivite));
	}

	@Test
	public void laBaseEstCopieeAuPremierLancementPuisLaissee() throws Exception
	{
		File laBase=RuntimeEnvironment.getApplication().getDatabasePath("USA_AREA_CODES.db");
		// The test starts with no database file, so the first launch has to create it.
		assertFalse(laBase.exists());
		lancerActivite();
		attendre();
		// The created file must match the raw resource byte for byte.
		assertArrayEquals(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.usa_area_codes_2).readAllBytes(),Files.readAllBytes(laBase.toPath()));
		// Overwriting the file with three bytes marks it: a second copy would erase the mark, so
		// finding it intact proves an existing file is left alone.
		Files.write(laBase.toPath(),new byte[]{1,2,3});
		lancerActivite();
		attendre();
		assertArrayEquals(new byte[]{1,2,3},Files.readAllBytes(laBase.toPath()));
	}
}
