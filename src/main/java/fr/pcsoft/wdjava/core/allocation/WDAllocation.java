/*
 * Creates an empty array element, either from the caller's allocator class or from a WLangage type
 * number.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDuree;

/**
 * Allocation des éléments des tableaux.<br>
 */
public class WDAllocation {

    /**
     * Alloue un élément vide.<br>
     *
     * @param _nType type WLangage de l'élément
     * @param _allocateur si non null, l'élément est une instance de sa classe
     * @return l'élément alloué
     */
    public static WDObjet allouer(int _nType, IWDAllocateur _allocateur) {
        if (_allocateur != null) {
            try {
                // Needs a public no-argument constructor; a failure raises a WDException, so
                // control never falls through to the type number.
                return (WDObjet) _allocateur.getClasseWD().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException _ex) {
                WDErreurManager.declencher(_ex.toString());
            }
        }
        // Reached only without an allocator: type 27 gives a WDDuree, and any other type gives a
        // WDChaine.
        return (_nType == 27) ? new WDDuree() : new WDChaine();
    }
}
