/*
 * Builds linear gradient backgrounds as IWDDegrade lambdas, each of which creates a new
 * GradientDrawable from the captured arguments every time it is called.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.GradientDrawable;

/**
 * Création des dégradés.<br>
 */
public class WDDegradeFactory {

    /**
     * Dégradé linéaire.<br>
     *
     * @param _tabCouleurs couleurs RGB, de la première à la dernière
     * @param _nAngle angle en degrés (multiple de 45) : 0 de gauche à droite, 90 de bas en haut
     * @param _tabArrets positions en % des couleurs intermédiaires
     * @return le dégradé
     */
    public static IWDDegrade creerDegrade_GEN(int[] _tabCouleurs, int _nAngle, int[] _tabArrets) {
        // The arrays are captured by reference, so changes made to them later show in drawables
        // created afterwards.
        return () -> {
            int nb = _tabCouleurs.length;
            int[] couleurs = new int[nb];
            float[] positions = new float[nb];
            for (int i = 0; i < nb; i++) {
                // Forcing the alpha byte to 0xFF makes every color opaque: 0xB4B4B4 becomes
                // 0xFFB4B4B4.
                couleurs[i] = 0xFF000000 | _tabCouleurs[i];
                // The first color sits at 0, the last at 1, and color i between them at
                // _tabArrets[i - 1] percent. Three colors with stops {50} give 0, 0.5, 1.
                positions[i] = (i == 0) ? 0f : (i == nb - 1) ? 1f : _tabArrets[i - 1] / 100f;
            }
            // Les orientations vont de 270° (haut vers bas) à 315° par pas de -45°
            GradientDrawable fond = new GradientDrawable(GradientDrawable.Orientation.values()[Math.floorMod((270 - _nAngle) / 45, 8)], null);
            fond.setColors(couleurs, positions);
            return fond;
        };
    }
}
