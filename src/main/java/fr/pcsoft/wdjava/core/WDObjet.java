/*
 * Base of every WLangage value: the default getString, setValeur(String), get and getPropriete
 * raise a WDException naming the class or the property, so a subclass supports only what it
 * overrides. setValeur(WDObjet) and the comparisons go through those string methods, so a subclass
 * that overrides getString and setValeur(String) gets copying and ordering with no more code.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDFieldLookup;

/**
 * Classe de base de toutes les valeurs WLangage.<br>
 * Les comparaisons se font par valeur, sur la chaine de la valeur sauf si le type en décide autrement.<br>
 */
public abstract class WDObjet {

    /**
     * @return la valeur sous forme de chaine
     */
    public String getString() {
        WDErreurManager.declencher(WDFieldLookup.getNomClasse(getClass()));
        return null;
    }

    /**
     * Affectation de la valeur à partir d'une chaine.<br>
     *
     * @param _sValeur
     */
    public void setValeur(String _sValeur) {
        WDErreurManager.declencher(WDFieldLookup.getNomClasse(getClass()));
    }

    /**
     * Affectation de la valeur d'un autre objet.<br>
     *
     * @param _valeur
     */
    public void setValeur(WDObjet _valeur) {
        // Copies through text: the source's getString is parsed by this object's
        // setValeur(String), so e.g. a WDDuree can take a WDChaine holding 00:00:01.000.
        setValeur(_valeur.getString());
    }

    /**
     * Comparaison par valeur.<br>
     *
     * @param _valeur
     * @return négatif, nul ou positif selon que cette valeur est inférieure, égale ou supérieure
     */
    protected int comparer(WDObjet _valeur) {
        // Orders by String.compareTo on both texts, so the order is lexical and case-sensitive: 10
        // sorts before 9.
        return getString().compareTo(_valeur.getString());
    }

    public boolean opEgal(WDObjet _valeur) {
        return comparer(_valeur) == 0;
    }

    public boolean opInf(WDObjet _valeur) {
        return comparer(_valeur) < 0;
    }

    public boolean opSup(WDObjet _valeur) {
        return comparer(_valeur) > 0;
    }

    /**
     * Accès à un élément : seuls les tableaux en ont.<br>
     *
     * @param _nIndice
     * @return l'élément
     */
    public WDObjet get(int _nIndice) {
        WDErreurManager.declencher(WDFieldLookup.getNomClasse(getClass()));
        return null;
    }

    /**
     * Vérifie que l'objet est du type attendu et le retourne, sinon déclenche une erreur.<br>
     *
     * @param _classe
     * @return cet objet
     */
    public Object checkType(Class<?> _classe) {
        // isInstance also accepts subclasses; on a mismatch the error names the expected class.
        if (!_classe.isInstance(this))
            WDErreurManager.declencher(WDFieldLookup.getNomClasse(_classe));
        return this;
    }

    /**
     * Valeur d'une propriété : déclenche une erreur sauf si la classe de l'objet y répond.<br>
     *
     * @param _propriete
     * @return la valeur de la propriété
     */
    public WDObjet getPropriete(EWDPropriete _propriete) {
        WDErreurManager.declencher(_propriete.name());
        return null;
    }

    public boolean isTableau() {
        return false;
    }

    public boolean isTableauAssociatif() {
        return false;
    }
}
