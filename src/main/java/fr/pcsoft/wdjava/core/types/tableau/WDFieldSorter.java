/*
 * Field accessor for sorts that adds nothing to WDFieldAccesseur: getMembre is inherited as is.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import java.lang.reflect.Field;

/**
 * Accès à un membre par son champ Java, pour un tri.<br>
 */
public class WDFieldSorter extends WDFieldAccesseur {

    public WDFieldSorter(WDTableau _tableau, Field _champ) {
        super(_tableau, _champ);
    }
}
