/*
 * Orders the rows of a two-dimensional array by comparing their cells column after column, and the
 * first comparison that is not zero decides.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import java.util.Comparator;

/**
 * Tri des lignes d'un tableau à 2 dimensions selon plusieurs colonnes.<br>
 */
public class WDIndexSorter implements Comparator<WDTableau> {

    private final int[] colonnes;

    /**
     * @param _tabColonnes numéros des colonnes (à partir de 1) par ordre d'importance ; négatif pour un tri décroissant
     */
    public WDIndexSorter(int[] _tabColonnes) {
        colonnes = _tabColonnes;
    }

    @Override
    public int compare(WDTableau _ligne1, WDTableau _ligne2) {
        // Columns are numbered from 1 because the sign carries the direction and 0 has no sign.
        // With {2, -1}, rows equal in column 2 are ordered by column 1, descending.
        for (int colonne : colonnes) {
            int resultat = WDDescendingSorter.comparer(_ligne1.get(Math.abs(colonne)), _ligne2.get(Math.abs(colonne)));
            if (resultat != 0)
                return (colonne < 0) ? -resultat : resultat;
        }
        return 0;
    }
}
