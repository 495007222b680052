package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.Drawable;

/**
 * Dégradé de couleurs d'un fond.<br>
 */
public interface IWDDegrade {

    /**
     * @return un nouveau drawable qui dessine le dégradé
     */
    Drawable creerDrawable();
}
