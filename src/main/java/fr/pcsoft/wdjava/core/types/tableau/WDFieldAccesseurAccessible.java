/*
 * Field accessor with no behaviour of its own: every read goes through WDFieldAccesseur.getMembre
 * unchanged.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import java.lang.reflect.Field;

/**
 * Accès à un membre par son champ Java, déjà rendu accessible.<br>
 */
public class WDFieldAccesseurAccessible extends WDFieldAccesseur {

    public WDFieldAccesseurAccessible(WDTableau _tableau, Field _champ) {
        super(_tableau, _champ);
    }
}
