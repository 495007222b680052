/*
 * Reads the same EWDPropriete from any element through getPropriete, wherever a WDAccesseur is
 * expected.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Accès à une propriété des éléments.<br>
 */
public class WDPropertyAccesseur extends WDAccesseur {

    private final EWDPropriete propriete;

    public WDPropertyAccesseur(WDTableau _tableau, EWDPropriete _propriete) {
        propriete = _propriete;
    }

    @Override
    public WDObjet getMembre(WDObjet _objet) {
        // _objet must not be null, because the call is made on it.
        return _objet.getPropriete(propriete);
    }
}
