/*
 * Turns the caller's WDSortContext into a Comparator, so the standard sort methods can order
 * elements by it; results pass through unchanged.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDSortContext;

import java.util.Comparator;

/**
 * Tri des éléments selon le contexte de tri de l'appelant.<br>
 */
public class WDContextSorter implements Comparator<WDObjet> {

    private final WDSortContext contexte;

    public WDContextSorter(WDSortContext _contexte) {
        contexte = _contexte;
    }

    @Override
    public int compare(WDObjet _o1, WDObjet _o2) {
        return contexte.comparer(_o1, _o2);
    }
}
