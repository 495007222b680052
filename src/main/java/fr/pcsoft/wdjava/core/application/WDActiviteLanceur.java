/*
 * Shows a splash screen built from an IWDSplashScreen, then, on the next pass of the main loop,
 * creates the lanceur class and calls init and then run. The activity also serves as the window
 * stack: ouvrirFenetre pushes a window with its view and shows it, fermerFenetre removes a window
 * and shows the one below, and Back pops the top window until one is left. The static activite
 * field gives this instance to code that has no Context of its own, such as WDProjet.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

import java.util.ArrayList;

/**
 * Activité de lancement : affiche le splash screen puis lance le projet, et contient ses fenêtres.<br>
 * Le manifeste nomme, en meta-data, la classe de lancement ("lanceur") et celle du splash screen ("splash").<br>
 */
public class WDActiviteLanceur extends Activity {

    /**
     * Set on every onCreate, so it refers to the most recent instance; it stays null until the
     * first one is created.
     */
    private static WDActiviteLanceur activite;

    /**
     * Kept in step with vues, index for index; the last entry is the window on screen.
     */
    private final ArrayList<WDFenetre> fenetres = new ArrayList<WDFenetre>();
    private final ArrayList<View> vues = new ArrayList<View>();

    /**
     * @return l'activité en cours, null avant la première création
     */
    public static WDActiviteLanceur getActivite() {
        return activite;
    }

    @Override
    protected void onCreate(Bundle _etat) {
        super.onCreate(_etat);
        // Set before the launcher runs, since its init may call getActivite; e.g.
        // WDProjet.ajouterFichierAssocie needs it as a Context.
        activite = this;
        Bundle meta = null;
        try {
            meta = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException _ex) {
            // declencher throws, so meta is never read after a failed lookup.
            WDErreurManager.declencher(_ex.toString());
        }
        setContentView(creerSplashScreen((IWDSplashScreen) instancier(meta.getString("splash"))));
        final String lanceur = meta.getString("lanceur");
        // Au tour suivant de la boucle principale, une fois le splash screen affiché
        new Handler(Looper.getMainLooper()).post(() -> {
            // The class name comes from the manifest, and the class is built through its
            // no-argument constructor; init always runs before run.
            WDAbstractLanceur lancement = (WDAbstractLanceur) instancier(lanceur);
            lancement.init();
            lancement.run();
        });
    }

    private static Object instancier(String _sClasse) {
        try {
            // Needs a public no-argument constructor; any failure becomes a WDException, so the
            // null return is never reached.
            return Class.forName(_sClasse).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException _ex) {
            WDErreurManager.declencher(_ex.toString());
            return null;
        }
    }

    private View creerSplashScreen(IWDSplashScreen _splash) {
        LinearLayout vue = new LinearLayout(this);
        vue.setOrientation(LinearLayout.VERTICAL);
        vue.setGravity(Gravity.CENTER);
        IWDDegrade degrade = _splash.getFondDegrade();
        // A gradient, when given, replaces the plain colour; the colour is RGB made opaque, e.g.
        // 0x336699 becomes 0xFF336699.
        Drawable fond = (degrade != null) ? degrade.creerDrawable() : new ColorDrawable(0xFF000000 | _splash.getCouleurFond());
        // The background image is layered above the colour or gradient, so its transparent parts
        // show the fill beneath.
        vue.setBackground((_splash.getIdImageFond() != 0) ? new LayerDrawable(new Drawable[] { fond, getDrawable(_splash.getIdImageFond()) }) : fond);
        if (_splash.getIdLogo() != 0) {
            ImageView logo = new ImageView(this);
            logo.setImageResource(_splash.getIdLogo());
            vue.addView(logo);
        }
        int couleur = 0xFF000000 | _splash.getCouleurLibelle();
        vue.addView(creerLibelle(_splash.getIdNomApplication(), couleur));
        vue.addView(creerLibelle(_splash.getIdInfoVersion(), couleur));
        if (_splash.isAvecAnimationChargement())
            vue.addView(new ProgressBar(this));
        vue.addView(creerLibelle(_splash.getIdMessageChargement(), couleur));
        return vue;
    }

    private TextView creerLibelle(int _nIdTexte, int _nCouleur) {
        TextView libelle = new TextView(this);
        libelle.setText(_nIdTexte);
        libelle.setTextColor(_nCouleur);
        return libelle;
    }

    /**
     * Affiche une fenêtre au-dessus des fenêtres ouvertes.<br>
     */
    public void ouvrirFenetre(WDFenetre _fenetre, View _vue) {
        fenetres.add(_fenetre);
        vues.add(_vue);
        setContentView(_vue);
    }

    /**
     * Ferme une fenêtre ; la dernière fermée termine l'activité.<br>
     */
    public void fermerFenetre(WDFenetre _fenetre) {
        // A window that is not open is ignored, so closing the same window twice does nothing.
        int index = fenetres.indexOf(_fenetre);
        if (index < 0)
            return;
        fenetres.remove(index);
        vues.remove(index);
        // Closing the last window ends the activity; otherwise the view of the window now on top
        // is shown again.
        if (vues.isEmpty())
            finish();
        else
            setContentView(vues.get(vues.size() - 1));
    }

    public boolean isOuverte(WDFenetre _fenetre) {
        return fenetres.contains(_fenetre);
    }

    /**
     * Retour : ferme la fenêtre du dessus tant qu'une autre est ouverte dessous.<br>
     */
    @Override
    public void onBackPressed() {
        // With only one window open, Back is left to the default Activity handling.
        if (fenetres.size() > 1)
            fermerFenetre(fenetres.get(fenetres.size() - 1));
        else
            super.onBackPressed();
    }
}
