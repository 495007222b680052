package fr.pcsoft.wdjava.core;

/**
 * Contexte de tri fourni par l'appelant d'un tri de tableau.<br>
 */
public interface WDSortContext {

    /**
     * @param _o1
     * @param _o2
     * @return négatif, nul ou positif selon l'ordre voulu des deux éléments
     */
    int comparer(WDObjet _o1, WDObjet _o2);
}
