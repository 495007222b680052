/*
 * Test helpers that launch the app's launcher activity under Robolectric and then read or act on
 * its visible views. lancerActivite only creates the activity and keeps its controller in a static
 * field. attendre must follow to start, resume and show the activity and run pending main-loop
 * tasks. textes, boutons, toucher and saisir all walk the same visible view tree from the content
 * frame, depth first.
 */
package com.evrirel.usa_area_codes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, from the launcher Activity that the manifest names, and prints
 * what the screen shows, one visible text a line. -Dmenu=N picks entry N of FEN_MENU1, -Dtexte=...
 * types in the search field, -Dfind=1 taps FIND. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LancerApplication
{
	@Test
	public void lancer()
	{
		Activity lActivite=lancerActivite();
		attendre();
		// The menu step runs before typing and tapping FIND, so the text goes into the screen that
		// the chosen entry opened.
		if(System.getProperty("menu")!=null)
		{
			toucher(lActivite,"MENU");
			// Entries are counted from 1 on the command line and from 0 in the list of visible
			// buttons.
			boutons(lActivite).get(Integer.parseInt(System.getProperty("menu"))-1).performClick();
		}
		if(System.getProperty("texte")!=null)
			saisir(lActivite,System.getProperty("texte"));
		if(System.getProperty("find")!=null)
			toucher(lActivite,"FIND");
		textes(lActivite).forEach(System.out::println);
	}

	/**
	 * Shared by lancerActivite and attendre: attendre acts on the last activity created, and fails
	 * with a NullPointerException if none was.
	 */
	private static ActivityController<? extends Activity> ms_Controleur;

	/**
	 * Creates the launcher Activity of the manifest: its splash screen shows until attendre().
	 */
	public static Activity lancerActivite()
	{
		Context leContexte=RuntimeEnvironment.getApplication();
		// The launcher intent names the activity class, which is then loaded by reflection from
		// that name.
		Intent lIntent=leContexte.getPackageManager().getLaunchIntentForPackage(leContexte.getPackageName());
		try
		{
			// Only create() runs here; the later lifecycle steps are left to attendre.
			ms_Controleur=Robolectric.buildActivity(Class.forName(lIntent.getComponent().getClassName()).asSubclass(Activity.class),lIntent).create();
			return ms_Controleur.get();
		}
		catch(ClassNotFoundException e)
		{
			// A missing class is wrapped as an unchecked exception, so callers need no throws
			// clause.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Ends the start as Android would: the Activity starts and resumes, and the main loop turns.
	 */
	public static void attendre()
	{
		// The lifecycle steps run in Android's order, then idling the main looper runs the tasks
		// posted while starting.
		ms_Controleur.start().postCreate(null).resume().visible();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * The visible texts of the screen, one a line: the title, then the content's, a field's hint
	 * where it has no text.
	 */
	public static List<String> textes(Activity pActivite)
	{
		List<String> lesTextes=new ArrayList<String>();
		lesTextes.add(pActivite.getTitle().toString());
		for(View laVue : vues(pActivite))
		{
			// Buttons and edit fields are TextViews, so their labels and contents are included
			// too.
			if(!(laVue instanceof TextView))
				continue;
			TextView leTexte=(TextView)laVue;
			// An empty field with the hint "City: its area codes" adds that hint; a view with
			// empty text and no hint adds nothing.
			CharSequence sTexte=leTexte.getText().length()>0 ? leTexte.getText() : leTexte.getHint();
			if(sTexte!=null && sTexte.length()>0)
				lesTextes.add(sTexte.toString());
		}
		return lesTextes;
	}

	public static List<Button> boutons(Activity pActivite)
	{
		List<Button> lesBoutons=new ArrayList<Button>();
		for(View laVue : vues(pActivite))
			if(laVue instanceof Button)
				lesBoutons.add((Button)laVue);
		return lesBoutons;
	}

	private static List<View> vues(Activity pActivite)
	{
		List<View> lesVues=new ArrayList<View>();
		parcourir(pActivite.findViewById(android.R.id.content),lesVues);
		return lesVues;
	}

	private static void parcourir(View pVue,List<View> pVues)
	{
		// A hidden view is skipped together with all its children, even children that are visible
		// themselves.
		if(pVue.getVisibility()!=View.VISIBLE)
			return;
		// The parent is added before its children, so the list follows a depth-first walk.
		pVues.add(pVue);
		if(pVue instanceof ViewGroup)
			for(int i=0;i<((ViewGroup)pVue).getChildCount();i++)
				parcourir(((ViewGroup)pVue).getChildAt(i),pVues);
	}

	/**
	 * Taps the button that shows this text.
	 */
	public static void toucher(Activity pActivite,String pTexte)
	{
		// Taps the first button whose text matches exactly; if none matches, Optional.get throws
		// NoSuchElementException.
		boutons(pActivite).stream().filter(b -> b.getText().toString().equals(pTexte)).findFirst().get().performClick();
	}

	/**
	 * Types in the first field of the screen.
	 */
	public static void saisir(Activity pActivite,String pTexte)
	{
		// Only the first EditText in walk order gets the text, and setText replaces whatever it
		// held before.
		vues(pActivite).stream().filter(v -> v instanceof EditText).map(v -> (EditText)v).findFirst().get().setText(pTexte);
	}
}
