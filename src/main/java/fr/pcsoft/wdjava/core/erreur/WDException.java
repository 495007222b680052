/*
 * Unchecked exception thrown by WDErreurManager.declencher, holding its message.
 */
package fr.pcsoft.wdjava.core.erreur;

/**
 * Erreur WLangage : elle porte son message.<br>
 */
public class WDException extends RuntimeException {

    public WDException(String _sMessage) {
        super(_sMessage);
    }
}
