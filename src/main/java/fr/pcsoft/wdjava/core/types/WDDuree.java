/*
 * Duration kept in milliseconds, written and read as HH:MM:SS.mmm text, and compared by number
 * against another duration.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Durée WLangage (type 27), en millisecondes.<br>
 */
public class WDDuree extends WDObjet {

    private long millisecondes;

    /**
     * @return la durée au format HH:MM:SS.mmm, que setValeur(String) relit
     */
    public String getDureeFormatee() {
        // E.g. 3723004 ms gives 01:02:03.004; hours have no upper limit, so 100 hours print as
        // 100.
        return String.format("%02d:%02d:%02d.%03d", millisecondes / 3600000, millisecondes / 60000 % 60, millisecondes / 1000 % 60, millisecondes % 1000);
    }

    @Override
    public String getString() {
        return getDureeFormatee();
    }

    /**
     * @param _sValeur durée au format HH:MM:SS.mmm
     */
    @Override
    public void setValeur(String _sValeur) {
        String[] parties = _sValeur.split("[:.]");
        // Splits on colon or dot into four numbers: 01:02:03.004 gives ((1*60+2)*60+3)*1000+4 =
        // 3723004.
        millisecondes = ((Long.parseLong(parties[0]) * 60 + Long.parseLong(parties[1])) * 60 + Long.parseLong(parties[2])) * 1000 + Long.parseLong(parties[3]);
    }

    @Override
    protected int comparer(WDObjet _valeur) {
        // Against any other type, the comparison falls back to the two texts.
        if (_valeur instanceof WDDuree)
            return Long.compare(millisecondes, ((WDDuree) _valeur).millisecondes);
        return super.comparer(_valeur);
    }
}
