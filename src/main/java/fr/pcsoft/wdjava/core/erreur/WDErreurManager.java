/*
 * Turns a WLangage error into a thrown WDException.
 */
package fr.pcsoft.wdjava.core.erreur;

/**
 * Déclenchement des erreurs WLangage.<br>
 */
public class WDErreurManager {

    /**
     * Déclenche l'erreur WLangage : ne revient pas.<br>
     *
     * @param _sMessage
     */
    public static void declencher(String _sMessage) {
        // Always throws, so any return after a call to declencher is never reached.
        throw new WDException(_sMessage);
    }
}
