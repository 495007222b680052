/*
 * Checked exception whose message is the rejected operator, option, option value or node class.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * L'arbre d'une requête contient un opérateur, une option ou une clause inconnus.<br>
 */
public class WDInvalidSQLException extends Exception {

    public WDInvalidSQLException(String _sMessage) {
        super(_sMessage);
    }
}
