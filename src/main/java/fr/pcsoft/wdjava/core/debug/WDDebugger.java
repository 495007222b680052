/*
 * Prints an internal error message to standard error and returns, unlike
 * WDErreurManager.declencher, which throws.
 */
package fr.pcsoft.wdjava.core.debug;

/**
 * Traces de mise au point.<br>
 */
public class WDDebugger {

    /**
     * Trace une erreur interne sans interrompre l'exécution.<br>
     *
     * @param _sMessage
     */
    public static void erreur(String _sMessage) {
        System.err.println(_sMessage);
    }
}
