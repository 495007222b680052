/*
 * Converts WLangage indices and type numbers.
 */
package fr.pcsoft.wdjava.core;

/**
 * Conversions d'indices et de types.<br>
 */
public class WDIndexUtil {

    /**
     * @param _nIndice indice WLangage (commence à 1)
     * @return indice Java (commence à 0)
     */
    public static int versIndexJava(int _nIndice) {
        // E.g. position 1 gives index 0.
        return _nIndice - 1;
    }

    /**
     * @param _nTypeWL
     * @return le nom du type WLangage
     */
    public static String getNomType(int _nTypeWL) {
        // Returns the number as decimal text, e.g. 27 gives 27.
        return String.valueOf(_nTypeWL);
    }
}
