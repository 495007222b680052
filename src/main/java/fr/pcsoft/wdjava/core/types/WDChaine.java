/*
 * Text value that reads and writes its string as it is.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Chaine WLangage (types 17, 19 et 81).<br>
 */
public class WDChaine extends WDObjet {

    /**
     * Starts empty, so a newly allocated element reads as an empty string and not as null.
     */
    private String valeur = "";

    public WDChaine() {
    }

    public WDChaine(String _sValeur) {
        valeur = _sValeur;
    }

    @Override
    public String getString() {
        return valeur;
    }

    @Override
    public void setValeur(String _sValeur) {
        valeur = _sValeur;
    }
}
