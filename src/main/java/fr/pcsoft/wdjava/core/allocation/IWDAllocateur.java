package fr.pcsoft.wdjava.core.allocation;

/**
 * Allocateur des éléments d'un tableau d'objets, fourni par l'appelant.<br>
 */
public interface IWDAllocateur {

    /**
     * @return le type WLangage des éléments alloués
     */
    int getTypeWL();

    /**
     * @return la classe des éléments alloués
     */
    Class<?> getClasseWD();
}
