package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Accès à un membre des éléments d'un tableau d'objets.<br>
 */
public abstract class WDAccesseur {

    /**
     * @param _objet élément du tableau
     * @return la valeur du membre dans cet élément
     */
    public abstract WDObjet getMembre(WDObjet _objet);
}
