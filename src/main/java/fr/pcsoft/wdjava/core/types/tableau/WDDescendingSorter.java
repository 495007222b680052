/*
 * Orders elements by their own value comparisons, ascending or descending as the constructor flag
 * says.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Comparator;

/**
 * Tri des éléments par valeur, croissant ou décroissant.<br>
 */
public class WDDescendingSorter implements Comparator<WDObjet> {

    private final boolean croissant;

    /**
     * @param _bCroissant true pour l'ordre croissant
     */
    public WDDescendingSorter(boolean _bCroissant) {
        croissant = _bCroissant;
    }

    @Override
    public int compare(WDObjet _o1, WDObjet _o2) {
        // Descending swaps the two operands instead of negating the result.
        return croissant ? comparer(_o1, _o2) : comparer(_o2, _o1);
    }

    /**
     * Comparaison par valeur de deux éléments.<br>
     *
     * @param _o1
     * @param _o2
     * @return négatif, nul ou positif
     */
    static int comparer(WDObjet _o1, WDObjet _o2) {
        // Reduces opInf and opSup to -1, 0 or 1; e.g. the texts b and a give 1, since opInf is
        // false and opSup is true.
        return _o1.opInf(_o2) ? -1 : (_o1.opSup(_o2) ? 1 : 0);
    }
}
