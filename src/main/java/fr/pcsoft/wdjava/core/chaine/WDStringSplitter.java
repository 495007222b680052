/*
 * Splits text on a literal separator and keeps empty pieces.
 */
package fr.pcsoft.wdjava.core.chaine;

import java.util.ArrayList;

/**
 * Découpage d'une chaine selon un séparateur (pas une expression régulière).<br>
 */
public class WDStringSplitter {

    /**
     * @param _sChaine
     * @param _sSeparateur
     * @return les morceaux, vides compris
     */
    public static String[] decouper(String _sChaine, String _sSeparateur) {
        // An empty separator would match at debut on every pass and never advance, so the text
        // comes back whole.
        if (_sSeparateur.isEmpty())
            return new String[] { _sChaine };
        ArrayList<String> morceaux = new ArrayList<String>();
        int debut = 0;
        for (int fin; (fin = _sChaine.indexOf(_sSeparateur, debut)) >= 0; debut = fin + _sSeparateur.length())
            morceaux.add(_sChaine.substring(debut, fin));
        // Always adds the tail, so a,,b on a comma gives a, empty, b, and a trailing comma gives a
        // last empty piece.
        morceaux.add(_sChaine.substring(debut));
        return morceaux.toArray(new String[0]);
    }
}
