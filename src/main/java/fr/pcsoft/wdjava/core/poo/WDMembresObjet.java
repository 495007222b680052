/*
 * Converts a structure's members to and from text, in getMembres order.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayList;

/**
 * Objet dont les membres se convertissent en chaine et depuis une chaine (structure).<br>
 */
public class WDMembresObjet extends WDClasseObjet {

    /**
     * @param _sSeparateur
     * @return les valeurs des membres séparées par _sSeparateur
     */
    public String membresVersChaine(String _sSeparateur) {
        ArrayList<WDObjet> membres = getMembres();
        StringBuilder chaine = new StringBuilder();
        // Puts the separator only between values: members a and b with ; give a;b, and no members
        // give an empty string.
        for (int i = 0; i < membres.size(); i++) {
            if (i > 0)
                chaine.append(_sSeparateur);
            chaine.append(membres.get(i).getString());
        }
        return chaine.toString();
    }

    /**
     * Affecte les membres, dans l'ordre, avec les valeurs données.<br>
     *
     * @param _tabValeurs
     */
    public void chaineVersMembre(String[] _tabValeurs) {
        ArrayList<WDObjet> membres = getMembres();
        // Stops at the shorter side: extra values are ignored, and members without a value keep
        // their own.
        for (int i = 0; i < membres.size() && i < _tabValeurs.length; i++)
            membres.get(i).setValeur(_tabValeurs[i]);
    }
}
