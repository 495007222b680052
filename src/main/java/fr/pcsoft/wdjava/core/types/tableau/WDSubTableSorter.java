/*
 * Sort on a single column, built on WDIndexSorter.
 */
package fr.pcsoft.wdjava.core.types.tableau;

/**
 * Tri des lignes d'un tableau à 2 dimensions selon une colonne.<br>
 */
public class WDSubTableSorter extends WDIndexSorter {

    /**
     * @param _nColonne numéro de la colonne, à partir de 1
     * @param _bCroissant true pour l'ordre croissant
     */
    public WDSubTableSorter(int _nColonne, boolean _bCroissant) {
        // Descending order is encoded as a negative column, so column 3 descending becomes {-3}.
        super(new int[] { _bCroissant ? _nColonne : -_nColonne });
    }
}
