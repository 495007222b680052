/*
 * Lists the properties that can be asked for by name.
 */
package fr.pcsoft.wdjava.core;

/**
 * Propriétés WLangage accessibles par leur nom.<br>
 */
public enum EWDPropriete {
    NOM, VALEUR;

    /**
     * @param _sNom nom de la propriété, sans tenir compte de la casse
     * @return la propriété, null si aucune ne porte ce nom
     */
    public static EWDPropriete getPropByName(String _sNom) {
        // Matches without regard to case, so valeur gives VALEUR; an unknown name or null gives
        // null, since equalsIgnoreCase is false for null.
        for (EWDPropriete propriete : values()) {
            if (propriete.name().equalsIgnoreCase(_sNom))
                return propriete;
        }
        return null;
    }
}
