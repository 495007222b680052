/*
 * Holds one level of an array. At the last dimension that level is an ArrayList of elements;
 * otherwise it is an array of sub-arrays, each handling the next dimension. get takes 1-based
 * positions, checks them against nbElements, then converts them with WDIndexUtil.versIndexJava.
 * Subclasses supply the compatibility check and the clearing of elements.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDIndexUtil;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;

/**
 * Tableau WLangage : soit des éléments (dernière dimension), soit des sous-tableaux.<br>
 */
public abstract class WDTableau extends WDObjet implements IWDTableau {

    /** Type WLangage des éléments */
    protected int type;
    /** Allocateur des éléments objets, null pour les types simples */
    protected IWDAllocateur allocateur;
    protected int nbDimensions;
    /** Dimension traitée par ce tableau (commence à 1) */
    protected int rang;
    protected int[] intervalles;
    protected int nbColonnes;
    /** Nombre d'éléments ou de sous-tableaux */
    protected int nbElements;
    /**
     * get reads sousTableaux whenever it is non-null and falls back to elements otherwise.
     */
    protected WDTableau[] sousTableaux;
    protected ArrayList<WDObjet> elements;
    protected boolean initialized;
    /** Index Java de la dernière occurrence trouvée */
    protected int positionRecherche;

    /**
     * @return le nombre d'éléments (de lignes pour un tableau à 2 dimensions)
     */
    public long getTaille() {
        return nbElements;
    }

    public WDObjet getElement(long _nPosition) {
        // The position is narrowed to int by a cast, then goes through the same bounds check as
        // get.
        return get((int) _nPosition);
    }

    /**
     * @param _nPosition position à partir de 1
     * @return l'élément ou le sous-tableau à cette position
     */
    @Override
    public WDObjet get(int _nPosition) {
        // Position 0 and positions past the count raise declencher with the position as text: with
        // nbElements 3, get(4) raises "4".
        if (_nPosition < 1 || _nPosition > nbElements)
            WDErreurManager.declencher(String.valueOf(_nPosition));
        int index = WDIndexUtil.versIndexJava(_nPosition);
        return (sousTableaux != null) ? sousTableaux[index] : elements.get(index);
    }

    public int getNbDimensions() {
        return nbDimensions;
    }

    public int getNbColonnes() {
        return nbColonnes;
    }

    /**
     * @return une copie des intervalles, que le tableau qui la reçoit peut garder pour lui
     */
    public int[] getIntervalles() {
        return intervalles.clone();
    }

    public ArrayList<WDObjet> getElements() {
        // Returns the live list, so any change the caller makes changes this array's content.
        return elements;
    }

    public WDTableau[] getSousTableaux() {
        // Returns the live array of sub-arrays, not a copy.
        return sousTableaux;
    }

    public int getTypeElement() {
        return type;
    }

    /**
     * @return false : les tableaux simples sont dynamiques
     */
    public boolean isTableauFixe() {
        return false;
    }

    /**
     * @return true pour les tableaux d'objets, qui se trient par leurs membres
     */
    public boolean isTriImpossible() {
        return allocateur != null;
    }

    @Override
    public boolean isTableau() {
        return true;
    }

    protected abstract boolean isCompatible(WDTableau _autreTableau);

    protected abstract void clearElements();
}
