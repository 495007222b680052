/*
 * Gives WLangage class instances value copying by reflection over their WDObjet fields: getMembres
 * collects these fields and setValeur copies them pair by pair.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Instance d'une classe WLangage : ses membres sont ses champs de type WDObjet.<br>
 */
public class WDClasseObjet extends WDObjet {

    /**
     * Affectation : copie la valeur de chaque membre d'un objet de la même classe.<br>
     *
     * @param _valeur
     */
    @Override
    public void setValeur(WDObjet _valeur) {
        ArrayList<WDObjet> membres = getMembres();
        // checkType accepts this class or a subclass; a subclass's extra members come last in its
        // list, so they are left out of the copy.
        ArrayList<WDObjet> autres = ((WDClasseObjet) _valeur.checkType(getClass())).getMembres();
        for (int i = 0; i < membres.size(); i++)
            membres.get(i).setValeur(autres.get(i));
    }

    /**
     * @return les valeurs des membres, ceux des classes parentes en premier, dans l'ordre de déclaration
     */
    protected ArrayList<WDObjet> getMembres() {
        ArrayList<WDObjet> membres = new ArrayList<WDObjet>();
        // Walks from the runtime class up to WDClasseObjet, without including it; position
        // restarts at 0 for each class, so a parent's fields are inserted ahead of its child's:
        // with A holding a1 and a2, and B extends A holding b1, the list is a1, a2, b1.
        for (Class<?> classe = getClass(); classe != WDClasseObjet.class; classe = classe.getSuperclass()) {
            int position = 0;
            for (Field champ : classe.getDeclaredFields()) {
                if (Modifier.isStatic(champ.getModifiers()) || !WDObjet.class.isAssignableFrom(champ.getType()))
                    continue;
                try {
                    champ.setAccessible(true);
                    membres.add(position++, (WDObjet) champ.get(this));
                } catch (IllegalAccessException _ex) {
                    WDErreurManager.declencher(champ.getName());
                }
            }
        }
        return membres;
    }
}
