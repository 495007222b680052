/*
 * Turns a request tree into SQLite text plus a list of bound values, runs it, and returns the rows
 * as ordered maps. executer asks initArbre for a fresh tree on every call. Each node's ecrire
 * appends its SQL and adds a value at the same moment it writes each ?, which keeps the values in
 * placeholder order. Each node checks its options against the set it knows, and anything unknown
 * aborts with WDInvalidSQLException before the query runs.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description d'une requête : le SQL exécuté est construit depuis l'arbre que donne initArbre.<br>
 * Les valeurs (paramètres et littéraux) sont liées comme paramètres SQL, jamais écrites dans le texte SQL.<br>
 */
public abstract class WDDescRequeteWDR {

    public abstract String getNomLogique();

    public abstract String getCodeSQLOriginal();

    public abstract Requete initArbre() throws WDInvalidSQLException;

    public abstract String getNomFichier(int _nIndice);

    public abstract String getAliasFichier(int _nIndice);

    /**
     * Exécution de la requête.<br>
     *
     * @param _bdd base où chaque fichier de la requête est une table
     * @param _parametres valeurs des paramètres par nom
     * @return les lignes, chacune avec ses colonnes par alias dans l'ordre de la liste du SELECT
     */
    public ArrayList<LinkedHashMap<String, String>> executer(SQLiteDatabase _bdd, Map<String, String> _parametres) throws WDInvalidSQLException {
        // The whole text and value list are built first, because rawQuery needs the values in the
        // same order as the ? marks.
        StringBuilder sql = new StringBuilder();
        ArrayList<String> valeurs = new ArrayList<String>();
        initArbre().ecrire(sql, valeurs, _parametres);
        ArrayList<LinkedHashMap<String, String>> lignes = new ArrayList<LinkedHashMap<String, String>>();
        // try-with-resources closes the cursor even when reading a row fails.
        try (Cursor curseur = _bdd.rawQuery(sql.toString(), valeurs.toArray(new String[0]))) {
            while (curseur.moveToNext()) {
                LinkedHashMap<String, String> ligne = new LinkedHashMap<String, String>();
                for (int i = 0; i < curseur.getColumnCount(); i++)
                    ligne.put(curseur.getColumnName(i), curseur.getString(i));
                lignes.add(ligne);
            }
        }
        return lignes;
    }

    /**
     * Élément de l'arbre : nom, alias, options et éléments fils.<br>
     * Par défaut un élément s'écrit comme une valeur liée.<br>
     */
    public static abstract class Element {
        protected String nom;
        protected String alias;
        /**
         * Children are kept in the order they are added, and ecrireElements writes them in that
         * order.
         */
        protected final ArrayList<Element> elements = new ArrayList<Element>();
        /**
         * Each option holds one string value, and adding the same option again replaces the
         * earlier value.
         */
        protected final EnumMap<EWDOptionRequete, String> options = new EnumMap<EWDOptionRequete, String>(EWDOptionRequete.class);

        public void setNom(String _sNom) {
            nom = _sNom;
        }

        public void setAlias(String _sAlias) {
            alias = _sAlias;
        }

        public void ajouterElement(Element _element) {
            elements.add(_element);
        }

        public void ajouterOption(EWDOptionRequete _option, String _sValeur) {
            options.put(_option, _sValeur);
        }

        /**
         * @param _parametres
         * @return la valeur de l'élément
         */
        String getValeur(Map<String, String> _parametres) throws WDInvalidSQLException {
            // Nodes that are not values fail here, so a node placed where a value is expected puts
            // its class name in the exception.
            throw new WDInvalidSQLException(getClass().getSimpleName());
        }

        /**
         * Écrit l'élément en SQL et ajoute ses valeurs à _valeurs.<br>
         */
        void ecrire(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) throws WDInvalidSQLException {
            // With no known options, a value node that carries any option is rejected.
            verifierOptions();
            // The ? and its value are added together so that their positions always match.
            _sql.append('?');
            _valeurs.add(getValeur(_parametres));
        }

        void ecrireElements(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres, String _sSeparateur) throws WDInvalidSQLException {
            // The separator goes only between children: three children with " AND " give "a AND b
            // AND c", and no children write nothing.
            for (int i = 0; i < elements.size(); i++) {
                if (i > 0)
                    _sql.append(_sSeparateur);
                elements.get(i).ecrire(_sql, _valeurs, _parametres);
            }
        }

        /**
         * @param _tabConnues les seules options que l'élément peut avoir
         */
        void verifierOptions(EWDOptionRequete... _tabConnues) throws WDInvalidSQLException {
            // Called with no arguments, this accepts only a node without options. Any option
            // outside _tabConnues throws with its name.
            for (EWDOptionRequete option : options.keySet()) {
                if (!Arrays.asList(_tabConnues).contains(option))
                    throw new WDInvalidSQLException(option.name());
            }
        }

        /**
         * @param _option
         * @param _tabValeurs les valeurs connues de l'option, la première par défaut
         * @return true si l'option a la deuxième valeur connue
         */
        boolean isOption(EWDOptionRequete _option, String... _tabValeurs) throws WDInvalidSQLException {
            // A missing option takes the first known value.
            String valeur = options.getOrDefault(_option, _tabValeurs[0]);
            if (!Arrays.asList(_tabValeurs).contains(valeur))
                throw new WDInvalidSQLException(_option.name() + "=" + valeur);
            // Trace with the values "0" and "1": a missing option gives "0" and false, "1" gives
            // true, and "2" throws with the option name followed by "=2". With a single known
            // value the result is always false, so the call only validates.
            return valeur.equals(_tabValeurs[_tabValeurs.length - 1]) && _tabValeurs.length > 1;
        }
    }

    /**
     * Requête : ses clauses dans l'ordre où elles sont ajoutées.<br>
     */
    public static class Requete extends Element {
        private final int type;

        public Requete(int _nType) {
            type = _nType;
        }

        public void ajouterClause(Element _clause) {
            ajouterElement(_clause);
        }

        @Override
        void ecrire(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) throws WDInvalidSQLException {
            // Clauses are joined by one space in the order they were added, so callers must add
            // them in SQL order: SELECT, FROM, WHERE, ORDER BY. A Limit of type 0 writes nothing
            // but still gets its leading space.
            ecrireElements(_sql, _valeurs, _parametres, " ");
        }
    }

    /**
     * Liste du SELECT : chaque rubrique avec son alias.<br>
     */
    public static class Select extends Element {
        private int type;

        public void setType(int _nType) {
            type = _nType;
        }

        @Override
        void ecrire(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) throws WDInvalidSQLException {
            // Each child contributes only its nom and alias here; its own ecrire is not called and
            // nothing is bound. Two children give "SELECT a AS x, b AS y".
            _sql.append("SELECT ");
            for (int i = 0; i < elements.size(); i++)
                _sql.append(i > 0 ? ", " : "").append(elements.get(i).nom).append(" AS ").append(elements.get(i).alias);
        }
    }

    public static class From extends Element {
        @Override
        void ecrire(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) throws WDInvalidSQLException {
            _sql.append("FROM ");
            // Files are separated by commas, which gives a cross join such as "FROM T1 AS a, T2 AS
            // b".
            ecrireElements(_sql, _valeurs, _parametres, ", ");
        }
    }

    /**
     * Fichier de données : une table de la base.<br>
     */
    public static class Fichier extends Element {
        @Override
        void ecrire(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) {
            // No option check is made and nothing is bound; nom and alias go into the text as they
            // stand.
            _sql.append(nom).append(" AS ").append(alias);
        }
    }

    /**
     * Rubrique : une colonne d'un fichier.<br>
     */
    public static class Rubrique extends Element {
        private String nomFichier;
        private String aliasFichier;

        public void setNomFichier(String _sNomFichier) {
            nomFichier = _sNomFichier;
        }

        public void setAliasFichier(String _sAliasFichier) {
            aliasFichier = _sAliasFichier;
        }

        @Override
        void ecrire(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) throws WDInvalidSQLException {
            // Only a column without options is accepted, and it is written as its nom alone.
            verifierOptions();
            _sql.append(nom);
        }
    }

    public static class Where extends Element {
        @Override
        void ecrire(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) throws WDInvalidSQLException {
            _sql.append("WHERE ");
            // Top-level conditions are joined by AND without parentheses.
            ecrireElements(_sql, _valeurs, _parametres, " AND ");
        }
    }

    /**
     * Expression : 32 LIKE, 24 AND, 10 différent.<br>
     */
    public static class Expression extends Element {
        private final int type;
        private final String operateur;
        private final String texte;

        public Expression(int _nType, String _sOperateur, String _sTexte) {
            type = _nType;
            operateur = _sOperateur;
            texte = _sTexte;
        }

        @Override
        void ecrire(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) throws WDInvalidSQLException {
            // Type 24 wraps its children in parentheses so the AND group keeps its grouping inside
            // a larger expression. Type 10 writes two children as "a <> b". Any other type throws
            // with the operator text.
            switch (type) {
            case 24:
                verifierOptions();
                _sql.append('(');
                ecrireElements(_sql, _valeurs, _parametres, " AND ");
                _sql.append(')');
                break;
            case 10:
                verifierOptions();
                ecrireElements(_sql, _valeurs, _parametres, " <> ");
                break;
            case 32:
                ecrireLike(_sql, _valeurs, _parametres);
                break;
            default:
                throw new WDInvalidSQLException(operateur);
            }
        }

        /**
         * LIKE insensible à la casse ; la valeur est échappée pour que % et _ ne s'y trouvent qu'eux-mêmes.<br>
         */
        private void ecrireLike(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) throws WDInvalidSQLException {
            // Only the six LIKE options are allowed here, so TRI or INDEX_RUB on a LIKE throws.
            verifierOptions(EWDOptionRequete.LIKE_CASE_SENSITIVE, EWDOptionRequete.LIKE_COMMENCE_PAR, EWDOptionRequete.LIKE_CONTIENT, EWDOptionRequete.LIKE_FINI_PAR, EWDOptionRequete.NOT_LIKE, EWDOptionRequete.LIKE_CARACT_ECHAP);
            // Only "0" is accepted for this option, and any other value throws; the returned value
            // is not needed.
            isOption(EWDOptionRequete.LIKE_CASE_SENSITIVE, "0");
            // avant puts a % before the value and apres puts one after it. CONTIENT sets both,
            // FINI_PAR sets only avant, and COMMENCE_PAR sets only apres. With value "ab" and
            // COMMENCE_PAR at "1", the bound pattern is "ab%".
            boolean contient = isOption(EWDOptionRequete.LIKE_CONTIENT, "0", "1");
            boolean avant = contient || isOption(EWDOptionRequete.LIKE_FINI_PAR, "0", "1");
            boolean apres = contient || isOption(EWDOptionRequete.LIKE_COMMENCE_PAR, "0", "1");
            // The left operand is written first, so any values it binds come before the pattern.
            elements.get(0).ecrire(_sql, _valeurs, _parametres);
            _sql.append(isOption(EWDOptionRequete.NOT_LIKE, "0", "1") ? " NOT LIKE ?" : " LIKE ?");
            // The right operand must be a value node. Its text is read rather than written so that
            // it can be escaped before binding.
            String valeur = elements.get(1).getValeur(_parametres);
            String echap = options.get(EWDOptionRequete.LIKE_CARACT_ECHAP);
            if (echap != null) {
                // The option holds the escape character's code as a decimal number.
                echap = String.valueOf((char) Integer.parseInt(echap));
                // The escape character must be doubled first; doing it later would also double the
                // escapes added before % and _. With \ as escape, "a%b" becomes "a\%b" and "a\b"
                // becomes "a\\b".
                valeur = valeur.replace(echap, echap + echap).replace("%", echap + "%").replace("_", echap + "_");
            }
            // The wildcard % signs are added after escaping, so they stay wildcards. Without an
            // escape option, the value is bound exactly as read.
            _valeurs.add((avant ? "%" : "") + valeur + (apres ? "%" : ""));
            // ESCAPE ? and its value follow the pattern, matching the order of their marks.
            if (echap != null) {
                _sql.append(" ESCAPE ?");
                _valeurs.add(echap);
            }
        }
    }

    /**
     * Paramètre nommé de la requête.<br>
     */
    public static class Parametre extends Element {
        @Override
        String getValeur(Map<String, String> _parametres) {
            // A name that is absent from the map gives null.
            return _parametres.get(nom);
        }
    }

    public static class Literal extends Element {
        private String valeur;
        private int typeWL;

        public void setValeur(String _sValeur) {
            valeur = _sValeur;
        }

        public void setTypeWL(int _nTypeWL) {
            typeWL = _nTypeWL;
        }

        @Override
        String getValeur(Map<String, String> _parametres) {
            // The literal is bound like a parameter and is never written into the text.
            return valeur;
        }
    }

    /**
     * ORDER BY : chaque rubrique par sa position dans la liste du SELECT.<br>
     */
    public static class OrderBy extends Element {
        @Override
        void ecrire(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) throws WDInvalidSQLException {
            _sql.append("ORDER BY ");
            for (int i = 0; i < elements.size(); i++) {
                Element rubrique = elements.get(i);
                // Each entry may carry only TRI and INDEX_RUB. INDEX_RUB must be present and
                // numeric, because Integer.parseInt throws NumberFormatException otherwise.
                rubrique.verifierOptions(EWDOptionRequete.TRI, EWDOptionRequete.INDEX_RUB);
                // Les colonnes du résultat se numérotent à partir de 1
                _sql.append(i > 0 ? ", " : "").append(Integer.parseInt(rubrique.options.get(EWDOptionRequete.INDEX_RUB)) + 1);
                // TRI missing or "0" gives ASC, "1" gives DESC, and any other value throws.
                // INDEX_RUB "0" with TRI "1" writes "1 DESC".
                _sql.append(rubrique.isOption(EWDOptionRequete.TRI, "0", "1") ? " DESC" : " ASC");
            }
        }
    }

    /**
     * LIMIT : seul le type 0, sans limite, est connu.<br>
     */
    public static class Limit extends Element {
        private int type;
        private int nbEnregs;
        private int offset;

        public void setType(int _nType) {
            type = _nType;
        }

        public void setNbEnregs(int _nNbEnregs) {
            nbEnregs = _nNbEnregs;
        }

        public void setOffset(int _nOffset) {
            offset = _nOffset;
        }

        @Override
        void ecrire(StringBuilder _sql, List<String> _valeurs, Map<String, String> _parametres) throws WDInvalidSQLException {
            // Type 0 writes nothing, so every row is returned. Any other type aborts the whole
            // query.
            if (type != 0)
                throw new WDInvalidSQLException("LIMIT " + type);
        }
    }
}
