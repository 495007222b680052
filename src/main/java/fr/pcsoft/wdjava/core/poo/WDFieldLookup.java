/*
 * Finds class members by name through reflection and names classes for error messages.
 */
package fr.pcsoft.wdjava.core.poo;

import java.lang.reflect.Field;

/**
 * Recherche des membres des classes WLangage.<br>
 */
public class WDFieldLookup {

    /**
     * Recherche un membre par son préfixe et son nom, sans tenir compte de la casse, dans la classe et ses parents.<br>
     *
     * @param _classe
     * @param _sNom
     * @param _sPrefixe
     * @return le membre, null s'il n'existe pas
     */
    public static Field getChamp(Class<?> _classe, String _sNom, String _sPrefixe) {
        // Searches the class, then each parent up to Object, and returns the first match, so a
        // child's field hides a parent's field of the same name; e.g. prefix m_ and name Nom match
        // a field m_nom.
        for (Class<?> classe = _classe; classe != null; classe = classe.getSuperclass()) {
            for (Field champ : classe.getDeclaredFields()) {
                if (champ.getName().equalsIgnoreCase(_sPrefixe + _sNom))
                    return champ;
            }
        }
        return null;
    }

    /**
     * @param _classe
     * @return le nom de la classe
     */
    public static String getNomClasse(Class<?> _classe) {
        return _classe.getSimpleName();
    }
}
