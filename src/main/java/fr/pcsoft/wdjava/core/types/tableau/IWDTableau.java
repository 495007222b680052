/*
 * Declares what a WLangage array offers: adding, inserting and removing elements, searching by
 * value or by member, several sorts, sizing and allocation, copying, conversion to and from text
 * with field and record separators, and clearing.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDSortContext;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;

/**
 * Opérations d'un tableau WLangage. Les positions commencent à 1.<br>
 */
public interface IWDTableau {

    int add(WDObjet _objetAPositionner);

    int insert(WDObjet _objetAPositionner, int _nPosition);

    void removeAt(int _nPosition);

    int indexOf(WDObjet[] _membres, WDObjet _membresRef, int _nChamp);

    int find(WDObjet[] _membres, WDObjet _membresRef, int _nModeRecherche, int _nDebut, int _nChamp);

    int searchMulti(WDObjet[] _membres, WDObjet[] _membresRef, int _nModeRecherche, int _nDebut, int[] _nChampIndice);

    int findByField(WDObjet[] _membres, WDObjet[] _membresRef, String[] _nomChampIndice);

    int findByFieldNames(WDObjet[] _membres, String[] _nomChampIndice, WDObjet[] _membresRef, int _nModeRecherche, int _nDebut);

    void sort(boolean _sens);

    void sort(int _col, boolean _sens);

    void sort(int[] _org);

    /**
     * Takes the caller's WDSortContext, the same interface that WDContextSorter turns into a
     * Comparator.
     */
    void sort(WDSortContext _iContextSorting);

    void sortByFields(String _iFields);

    void redimension(int[] tableauIndex, int niveau);

    /**
     * The two overloads take either a type number or an IWDAllocateur, the same two inputs that
     * WDAllocation.allouer chooses between.
     */
    void allouerTableau(int _nNbIndex, int[] _tiIntervalles, int _nIndex, int _nTypeProp);

    void allouerTableau(int _nNbIndex, int[] _tiIntervalles, int _nIndex, IWDAllocateur _allocateur);

    void copyFrom(IWDTableau _obj);

    void appendTo(StringBuffer _sChaine, String _sSeparateur, String _sSeparateurEnreg);

    void fromString(String _sChaine, String _sSeparateur, String _sSeparateurEnreg);

    void clear();

    void liberer();

    boolean isSimple();
}
