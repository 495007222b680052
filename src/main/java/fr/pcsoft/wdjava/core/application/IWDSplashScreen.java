/*
 * Supplies what WDActiviteLanceur.creerSplashScreen draws: a gradient or an opaque colour fill
 * with an optional image above it, an optional logo, the name, version and loading texts in the
 * label colour, and a progress bar when the animation flag is set.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Description du splash screen affiché au lancement. Un identifiant de ressource 0 n'en désigne aucune.<br>
 */
public interface IWDSplashScreen {

    int getIdImageFond();

    int getIdNomApplication();

    int getIdInfoVersion();

    int getIdLogo();

    boolean isAvecAnimationChargement();

    int getIdMessageChargement();

    /**
     * @return la couleur des libellés (RGB)
     */
    int getCouleurLibelle();

    /**
     * @return la couleur du fond (RGB), utilisée sans dégradé
     */
    int getCouleurFond();

    /**
     * @return le dégradé du fond, null pour aucun
     */
    IWDDegrade getFondDegrade();
}
