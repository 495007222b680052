/*
 * Opens and closes a window by handing it to the activity that WDActiviteLanceur.getActivite
 * returns, and asks that same activity whether the window is open.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.view.View;

import fr.pcsoft.wdjava.core.application.WDActiviteLanceur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDFieldLookup;

/**
 * Fenêtre : elle s'ouvre et se ferme dans l'activité de lancement, la dernière ouverte au-dessus.<br>
 */
public abstract class WDFenetre {

    /**
     * Création du contenu de la fenêtre, à chaque ouverture.<br>
     *
     * @param _activite
     * @return la vue de la fenêtre
     */
    protected abstract View creerVue(Activity _activite);

    public void ouvrir() {
        // The activity is looked up first; creerVue then builds a fresh view, and ouvrirFenetre
        // receives both.
        WDActiviteLanceur.getActivite().ouvrirFenetre(this, creerVue(WDActiviteLanceur.getActivite()));
    }

    public void fermer() {
        WDActiviteLanceur.getActivite().fermerFenetre(this);
    }

    public boolean isOuverte() {
        // A null activity makes the window count as closed, whereas ouvrir and fermer need an
        // activity.
        return WDActiviteLanceur.getActivite() != null && WDActiviteLanceur.getActivite().isOuverte(this);
    }

    /**
     * Déclenche l'erreur WLangage si la fenêtre n'est pas ouverte.<br>
     */
    public void verifierOuverte() {
        // The error names the window through WDFieldLookup.getNomClasse of its runtime class.
        if (!isOuverte())
            WDErreurManager.declencher(WDFieldLookup.getNomClasse(getClass()));
    }
}
