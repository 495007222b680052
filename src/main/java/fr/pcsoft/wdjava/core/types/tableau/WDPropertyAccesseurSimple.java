/*
 * Property accessor for searches: it inherits getMembre unchanged from WDPropertyAccesseur and
 * adds no state.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Accès à une propriété des éléments, pour une recherche.<br>
 */
public class WDPropertyAccesseurSimple extends WDPropertyAccesseur {

    public WDPropertyAccesseurSimple(WDTableau _tableau, EWDPropriete _propriete) {
        super(_tableau, _propriete);
    }
}
