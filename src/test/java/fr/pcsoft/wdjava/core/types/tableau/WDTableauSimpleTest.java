/*
 * Exercises WDTableauSimple through adding, inserting, searching, sorting, resizing, copying and
 * conversion to and from text, with positions counted from 1. tableau builds arrays of strings,
 * tableau2 builds two-dimensional ones from text, and objets builds arrays of structures or
 * objects through an allocator that reports the type and class. Results are compared as text from
 * texte, which joins rows with "," and columns with ";". The find and searchMulti modes carry a
 * cursor in the array from one call to the next, so the order of calls in those tests matters.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasseObjet;
import fr.pcsoft.wdjava.core.poo.WDMembresObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.junit.Test;

public class WDTableauSimpleTest {

    /** Structure (type 36) */
    public static class Client extends WDMembresObjet {
        /**
         * Filled from the ";"-separated parts in the order nom then ville, and texte writes them
         * back in that order.
         */
        public WDChaine nom = new WDChaine();
        public WDChaine ville = new WDChaine();
    }

    /** Objet (type 111) qui répond à la propriété VALEUR seulement */
    public static class Valeur extends WDClasseObjet {
        public WDChaine valeur = new WDChaine();

        @Override
        public WDObjet getPropriete(EWDPropriete _propriete) {
            return (_propriete == EWDPropriete.VALEUR) ? valeur : super.getPropriete(_propriete);
        }
    }

    private static WDTableauSimple tableau(String... _valeurs) {
        // One dimension, starting size 0, elements of type 19; add then appends at the end.
        WDTableauSimple tableau = new WDTableauSimple(1, new int[] { 0 }, 0, 19);
        for (String valeur : _valeurs)
            tableau.add(new WDChaine(valeur));
        return tableau;
    }

    /** Tableau à 2 dimensions : lignes séparées par ",", colonnes par ";" */
    private static WDTableauSimple tableau2(String _sChaine) {
        WDTableauSimple tableau = new WDTableauSimple(2, new int[] { 0, 0 }, 0, 19);
        tableau.fromString(_sChaine, ",", ";");
        return tableau;
    }

    private static WDTableauSimple objets(int _nType, Class<?> _classe, String... _valeurs) {
        // The array creates its elements through this allocator, so the type it reports decides
        // how they are read and written.
        WDTableauSimple tableau = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
            public int getTypeWL() {
                return _nType;
            }

            public Class<?> getClasseWD() {
                return _classe;
            }
        });
        for (int i = 0; i < _valeurs.length; i++) {
            // add(null) has the array make a new element of _classe, which the cast on the next
            // line relies on.
            tableau.add(null);
            if (_nType == 36)
                ((Client) tableau.get(i + 1)).chaineVersMembre(_valeurs[i].split(";"));
            else
                ((Valeur) tableau.get(i + 1)).valeur.setValeur(_valeurs[i]);
        }
        return tableau;
    }

    private static String texte(WDTableau _tableau) {
        StringBuffer chaine = new StringBuffer();
        _tableau.appendTo(chaine, ",", ";");
        return chaine.toString();
    }

    private static WDObjet[] elements(WDTableau _tableau) {
        return _tableau.getElements().toArray(new WDObjet[0]);
    }

    @Test
    public void ajoutInsertionSuppression() {
        WDTableauSimple tableau = tableau("a", "c");
        // add returns the new element's position: 3 after a and c.
        assertEquals(3, tableau.add(new WDChaine("d")));
        // Inserting b at 2 shifts c to 3 and returns 2.
        assertEquals(2, tableau.insert(new WDChaine("b"), 2));
        // Position 0 appends x and y after d and returns the first new position, 5; inserting 1
        // and 2 at 1 and then removing position 1 leaves 2 in front.
        assertEquals(5, tableau.insert(tableau("x", "y"), 0));
        tableau.insert(tableau("1", "2"), 1);
        tableau.removeAt(1);
        assertEquals("2,a,b,c,d,x,y", texte(tableau));
        assertEquals(7, tableau.getTaille());
    }

    @Test
    public void positionHorsDuTableauEtLiberer() {
        WDTableauSimple tableau = tableau("a", "b");
        // With two elements, positions 3 and 4 are out of range for removeAt, get and insert, and
        // liberer also throws; none of these failed calls changes the contents.
        assertThrows(WDException.class, () -> tableau.removeAt(3));
        assertThrows(WDException.class, () -> tableau.insert(new WDChaine("x"), 4));
        assertThrows(WDException.class, () -> tableau.get(3));
        assertThrows(WDException.class, () -> tableau.liberer());
        assertEquals("a,b", texte(tableau));
    }

    @Test
    public void rechercheSequentielle() {
        WDTableauSimple tableau = tableau("a", "b", "a", "c", "a");
        WDObjet[] elements = elements(tableau);
        WDChaine a = new WDChaine("a");
        // Mode 2 finds the first match, and mode 3 finds each next one after the last match until
        // -1.
        assertEquals(1, tableau.find(elements, a, 2, -1, -1));
        assertEquals(3, tableau.find(elements, a, 3, -1, -1));
        assertEquals(5, tableau.find(elements, a, 3, -1, -1));
        assertEquals(-1, tableau.find(elements, a, 3, -1, -1));
        // Mode 5 gives the last match, and mode 4 then gives the one before it.
        assertEquals(5, tableau.find(elements, a, 5, -1, -1));
        assertEquals(3, tableau.find(elements, a, 4, -1, -1));
        assertEquals(-1, tableau.find(elements, new WDChaine("z"), 2, -1, -1));
    }

    @Test
    public void rechercheDichotomique() {
        WDTableauSimple trie = tableau("a", "b", "c", "d");
        // indexOf searches the sorted array by halves; c is at 3 and the missing bb gives -1.
        assertEquals(3, trie.indexOf(elements(trie), new WDChaine("c"), -1));
        assertEquals(-1, trie.indexOf(elements(trie), new WDChaine("bb"), -1));
        WDTableauSimple nonTrie = tableau("a", "b", "a", "c", "a");
        // On an unsorted array it throws instead of returning a position.
        assertThrows(WDException.class, () -> nonTrie.indexOf(elements(nonTrie), new WDChaine("c"), -1));
    }

    @Test
    public void rechercheSurPlusieursColonnes() {
        WDTableauSimple tableau = tableau2("1;b,2;a,1;a");
        // Slot 0 stays null because the values line up with the 1-based columns 1 and 2.
        WDObjet[] cherches = { null, new WDChaine("1"), new WDChaine("a") };
        // Only row 3 holds 1 and a; mode 3 continues after it and finds nothing.
        assertEquals(3, tableau.searchMulti(tableau.getSousTableaux(), cherches, 2, -1, new int[] { 1, 2 }));
        assertEquals(-1, tableau.searchMulti(tableau.getSousTableaux(), cherches, 3, -1, new int[] { 1, 2 }));
    }

    @Test
    public void rechercheParMembres() {
        WDTableauSimple clients = objets(36, Client.class, "Ann;Paris", "Bob;Lyon", "Cid;Nice");
        // Member names match regardless of case, so NOM finds nom in Bob's row.
        assertEquals(2, clients.findByField(elements(clients), new WDObjet[] { new WDChaine("Bob") }, new String[] { "NOM" }));
        // Every listed member must match: Nice with Cid is row 3, and Nice with Bob matches no
        // row.
        assertEquals(3, clients.findByFieldNames(elements(clients), new String[] { "ville", "nom" }, new WDObjet[] { new WDChaine("Nice"), new WDChaine("Cid") }, 2, -1));
        assertEquals(-1, clients.findByFieldNames(elements(clients), new String[] { "ville", "nom" }, new WDObjet[] { new WDChaine("Nice"), new WDChaine("Bob") }, 2, -1));
        assertThrows(WDException.class, () -> clients.findByField(elements(clients), new WDObjet[] { new WDChaine("Bob") }, new String[] { "age" }));

        WDTableauSimple valeurs = objets(111, Valeur.class, "x", "y", "z");
        // For type 111 objects the name Valeur finds z at 3, while Nom throws.
        assertEquals(3, valeurs.findByField(elements(valeurs), new WDObjet[] { new WDChaine("z") }, new String[] { "Valeur" }));
        assertThrows(WDException.class, () -> valeurs.findByField(elements(valeurs), new WDObjet[] { new WDChaine("z") }, new String[] { "Nom" }));
    }

    @Test
    public void tris() {
        WDTableauSimple tableau = tableau("b", "c", "a");
        // true sorts ascending and false descending.
        tableau.sort(true);
        assertEquals("a,b,c", texte(tableau));
        tableau.sort(false);
        assertEquals("c,b,a", texte(tableau));
        WDTableauSimple longueurs = tableau("bb", "a", "ccc");
        // The comparator sorts by string length instead of by value.
        longueurs.sort((_o1, _o2) -> _o1.getString().length() - _o2.getString().length());
        assertEquals("a,bb,ccc", texte(longueurs));

        WDTableauSimple lignes = tableau2("1;b,2;a,1;a");
        // Sorting on column 2 keeps the two a rows in their old order, 2;a before 1;a.
        lignes.sort(2, true);
        assertEquals("2;a,1;a,1;b", texte(lignes));
        // A negative column number sorts that column descending: column 1 up, then column 2 down.
        lignes.sort(new int[] { 1, -2 });
        assertEquals("1;b,1;a,2;a", texte(lignes));
        // Descending without a column puts 2;a first and keeps 1;b ahead of 1;a.
        lignes.sort(false);
        assertEquals("2;a,1;b,1;a", texte(lignes));
        // Column 3 does not exist in a two-column array.
        assertThrows(WDException.class, () -> lignes.sort(3, true));
    }

    @Test
    public void triParMembres() {
        WDTableauSimple clients = objets(36, Client.class, "Bob;Lyon", "Ann;Paris", "Cid;Lyon");
        // The + and - signs set each member's direction: Lyon rows first with nom descending, then
        // Paris.
        clients.sortByFields("+ville;-nom");
        assertEquals("Cid;Lyon,Bob;Lyon,Ann;Paris", texte(clients));
        WDTableauSimple valeurs = objets(111, Valeur.class, "x", "z", "y");
        // The member valeur orders type 111 objects too: z, y, x.
        valeurs.sortByFields("-valeur");
        assertEquals("zyx", ((Valeur) valeurs.get(1)).valeur.getString() + ((Valeur) valeurs.get(2)).valeur.getString() + ((Valeur) valeurs.get(3)).valeur.getString());
        assertThrows(WDException.class, () -> clients.sortByFields("age"));
    }

    @Test
    public void redimensionEtCopie() {
        WDTableauSimple tableau = tableau("a", "b", "c");
        // Shrinking drops c; growing to 4 adds empty elements at the end.
        tableau.redimension(new int[] { 2 }, 0);
        assertEquals("a,b", texte(tableau));
        tableau.redimension(new int[] { 4 }, 0);
        assertEquals("a,b,,", texte(tableau));
        WDTableauSimple copie = tableau("z");
        // copyFrom replaces copie's content with copies of the elements, so the later changes to
        // tableau leave copie at a,b,,.
        copie.copyFrom(tableau);
        tableau.get(1).setValeur("x");
        tableau.add(new WDChaine("e"));
        assertEquals("a,b,,", texte(copie));
        // A two-dimensional source cannot be copied into a one-dimensional array.
        assertThrows(WDException.class, () -> copie.copyFrom(tableau2("1;2")));
        // Overriding isTableauFixe makes a fixed array of two empty elements.
        WDTableauSimple fixe = new WDTableauSimple(1, new int[] { 2 }, 0, 19) {
            @Override
            public boolean isTableauFixe() {
                return true;
            }
        };
        fixe.get(2).setValeur("f");
        // copie takes the fixed array's size and values, yet copying back into the fixed array
        // throws even though the sizes now agree.
        copie.copyFrom(fixe);
        assertEquals(",f", texte(copie));
        assertThrows(WDException.class, () -> fixe.copyFrom(copie));

        WDTableauSimple lignes = tableau2("1;2,3;4");
        // Both dimensions grow, so each row gets an empty third column and an empty third row is
        // added.
        lignes.redimension(new int[] { 3, 3 }, 0);
        assertEquals("1;2;,3;4;,;;", texte(lignes));
    }

    @Test
    public void versChaineEtDepuisChaine() {
        WDTableauSimple tableau = tableau("q");
        // fromString replaces the q instead of appending to it.
        tableau.fromString("a,b,c", ",", ";");
        assertEquals(3, tableau.getTaille());
        assertEquals("a,b,c", texte(tableau));
        assertEquals("1;2,3;4,5;6", texte(tableau2("1;2,3;4,5;6")));
        // The column count comes from the first row, so the extra parts of a longer row stay
        // together in its last column.
        assertEquals("d;e", tableau2("a;b,c;d;e").get(2).get(2).getString());
        assertEquals("d;e;f", tableau2("a;b,c;d;e;f").get(2).get(2).getString());

        // Elements of type 27 are parsed from text and sorted by value.
        WDTableauSimple durees = new WDTableauSimple(1, new int[] { 0 }, 0, 27);
        durees.fromString("01:02:03.004,00:00:59.000", ",", ";");
        durees.sort(true);
        assertEquals("00:00:59.000,01:02:03.004", texte(durees));

        WDTableauSimple clients = objets(36, Client.class);
        // For structures each row fills one element's members.
        clients.fromString("Ann;Paris,Bob;Lyon", ",", ";");
        assertEquals("Ann;Paris,Bob;Lyon", texte(clients));
        // Turning type 111 objects into text throws.
        assertThrows(WDException.class, () -> texte(objets(111, Valeur.class, "x")));
    }
}
