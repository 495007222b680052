/*
 * Orders elements by several members, each read through a WDAccesseur. The first member whose two
 * values differ decides, and that member's flag in ordres chooses the direction.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Comparator;

/**
 * Tri des éléments selon plusieurs membres, chacun dans son ordre.<br>
 */
public class WDMultiFieldSorter implements Comparator<WDObjet> {

    private final WDAccesseur[] membres;
    private final boolean[] ordres;

    /**
     * @param _tabMembres accès aux membres par ordre d'importance (null : ignoré)
     * @param _tabOrdres true pour l'ordre croissant du membre de même indice
     */
    public WDMultiFieldSorter(WDAccesseur[] _tabMembres, boolean[] _tabOrdres) {
        membres = _tabMembres;
        ordres = _tabOrdres;
    }

    @Override
    public int compare(WDObjet _o1, WDObjet _o2) {
        // ordres must be at least as long as membres, and index i of each describes the same
        // member. A null accessor is skipped, so its flag is never read.
        for (int i = 0; i < membres.length; i++) {
            if (membres[i] == null)
                continue;
            int resultat = WDDescendingSorter.comparer(membres[i].getMembre(_o1), membres[i].getMembre(_o2));
            if (resultat != 0)
                return ordres[i] ? resultat : -resultat;
        }
        return 0;
    }
}
