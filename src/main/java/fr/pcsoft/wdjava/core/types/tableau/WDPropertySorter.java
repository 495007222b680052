/*
 * Property accessor for sorts: all reading is inherited from WDPropertyAccesseur without change.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Accès à une propriété des éléments, pour un tri.<br>
 */
public class WDPropertySorter extends WDPropertyAccesseur {

    public WDPropertySorter(WDTableau _tableau, EWDPropriete _propriete) {
        super(_tableau, _propriete);
    }
}
