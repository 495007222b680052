/*
 * Reads one member of an element through a given Java field by reflection, so that sorters such as
 * WDMultiFieldSorter can use it through getMembre.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.Field;

/**
 * Accès à un membre par son champ Java.<br>
 */
public class WDFieldAccesseur extends WDAccesseur {

    private final Field champ;

    public WDFieldAccesseur(WDTableau _tableau, Field _champ) {
        champ = _champ;
    }

    @Override
    public WDObjet getMembre(WDObjet _objet) {
        try {
            // The field value is cast to WDObjet. If access is refused, declencher is raised with
            // the field name, and null is returned only if declencher comes back.
            return (WDObjet) champ.get(_objet);
        } catch (IllegalAccessException _ex) {
            WDErreurManager.declencher(champ.getName());
            return null;
        }
    }
}
