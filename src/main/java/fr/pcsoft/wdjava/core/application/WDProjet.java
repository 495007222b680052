/*
 * Keeps the project's windows, queries and associated resource files by name, and the SQLite file
 * the queries run on. initialiserProjet calls declarerRessources, in which a subclass calls
 * ajouterFichierAssocie; a file declared with the ##BDD## destination is copied from its raw
 * resource into the app's database directory and becomes fichierBDD. executerRequete then opens
 * that file read-only, looks up the query by its logical name and returns its rows.
 * setCreationAutomatiqueFichierDonnees must be called before declarerRessources runs, or no copy
 * is made.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Projet : ses fenêtres, ses requêtes et ses fichiers associés, par leur nom.<br>
 */
public abstract class WDProjet {

    /**
     * Prefix that marks a destination inside the app's database directory; the rest of the
     * destination is the file name.
     */
    private static final String REPERTOIRE_BDD = "##BDD##/";

    private final HashMap<String, WDFenetre> fenetres = new HashMap<String, WDFenetre>();
    /**
     * Keyed by logical name; adding a second query with the same name replaces the first.
     */
    private final HashMap<String, WDDescRequeteWDR> requetes = new HashMap<String, WDDescRequeteWDR>();
    private final HashMap<String, Integer> fichiersAssocies = new HashMap<String, Integer>();
    /** Fichier de la base de données, déclaré avec la destination ##BDD## */
    private File fichierBDD;
    private String nomProjet;

    private int[] langues;
    private int[] languesAnalyse;
    private int langueDefaut;
    private String nomAnalyse;
    private boolean modeGestionFichier;
    private boolean creationAutomatiqueFichierDonnees;
    private String[] nomsCollectionsProcedures;

    public void setLangueProjet(int[] _tabLangues, int[] _tabLanguesAnalyse, int _nLangueDefaut) {
        langues = _tabLangues;
        languesAnalyse = _tabLanguesAnalyse;
        langueDefaut = _nLangueDefaut;
    }

    public void setNomAnalyseProjet(String _sNomAnalyse) {
        nomAnalyse = _sNomAnalyse;
    }

    public void setModeGestionFichier(boolean _bMode) {
        modeGestionFichier = _bMode;
    }

    public void setCreationAutomatiqueFichierDonnees(boolean _bCreation) {
        creationAutomatiqueFichierDonnees = _bCreation;
    }

    public void setNomCollectionProcedure(String[] _tabNoms) {
        nomsCollectionsProcedures = _tabNoms;
    }

    protected void ajouterFenetre(String _sNom, WDFenetre _fenetre) {
        fenetres.put(_sNom, _fenetre);
    }

    protected void ajouterRequeteWDR(WDDescRequeteWDR _requete) {
        requetes.put(_requete.getNomLogique(), _requete);
    }

    /**
     * Déclaration des fichiers associés au projet (ajouterFichierAssocie).<br>
     */
    protected abstract void declarerRessources();

    /**
     * Déclare un fichier associé.<br>
     * Avec une destination ##BDD##/NOM, la ressource est copiée sous NOM dans le répertoire des bases de
     * l'application si elle n'y est pas encore et que la création automatique des fichiers de données est active.<br>
     *
     * @param _sNom nom du fichier d'origine
     * @param _nIdRessource ressource raw ou drawable
     * @param _sDestination destination, vide pour un fichier seulement déclaré
     */
    protected void ajouterFichierAssocie(String _sNom, int _nIdRessource, String _sDestination) {
        // Every file is recorded whatever its destination; only ##BDD## files go further.
        fichiersAssocies.put(_sNom, _nIdRessource);
        if (!_sDestination.startsWith(REPERTOIRE_BDD))
            return;
        Context contexte = WDActiviteLanceur.getActivite();
        // E.g. ##BDD##/codes.db gives codes.db in the directory getDatabasePath uses; each ##BDD##
        // declaration replaces fichierBDD, so queries run on the last one declared. getActivite
        // must already be set, which WDActiviteLanceur does before launching.
        fichierBDD = contexte.getDatabasePath(_sDestination.substring(REPERTOIRE_BDD.length()));
        // An existing file is kept as it is, so the resource is copied only when no copy exists
        // yet.
        if (!creationAutomatiqueFichierDonnees || fichierBDD.exists())
            return;
        // Creates the database directory, which may not exist yet on a fresh install.
        fichierBDD.getParentFile().mkdirs();
        try (InputStream source = contexte.getResources().openRawResource(_nIdRessource); OutputStream copie = new FileOutputStream(fichierBDD)) {
            source.transferTo(copie);
        } catch (IOException _ex) {
            // Deletes a partly written copy so that the exists check above does not keep it on the
            // next start, then raises the error.
            fichierBDD.delete();
            WDErreurManager.declencher(_ex.toString());
        }
    }

    /**
     * Initialisation du projet : déclaration des ressources.<br>
     *
     * @param _sNomProjet
     * @param _sTypeProjet
     * @param _tabInfosLancement
     */
    public void initialiserProjet(String _sNomProjet, String _sTypeProjet, String[] _tabInfosLancement) {
        nomProjet = _sNomProjet;
        declarerRessources();
    }

    /**
     * Ouvre la première fenêtre à la place du splash screen.<br>
     *
     * @param _sNomFenetre
     */
    public void lancerProjet(String _sNomFenetre) {
        // The name must have been registered with ajouterFenetre; otherwise get returns null and
        // the call fails.
        fenetres.get(_sNomFenetre).ouvrir();
    }

    /**
     * Exécute une requête déclarée sur le fichier de la base de données.<br>
     *
     * @param _sNomRequete nom logique de la requête
     * @param _parametres valeurs des paramètres par nom
     * @return les lignes, chacune avec ses colonnes par alias dans l'ordre de la liste du SELECT
     */
    public ArrayList<LinkedHashMap<String, String>> executerRequete(String _sNomRequete, Map<String, String> _parametres) {
        // Opens and closes the database around each query, read-only; this needs a ##BDD## file
        // declared and the query registered under that name. declencher throws, so the null return
        // is never reached.
        try (SQLiteDatabase bdd = SQLiteDatabase.openDatabase(fichierBDD.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return requetes.get(_sNomRequete).executer(bdd, _parametres);
        } catch (WDInvalidSQLException _ex) {
            WDErreurManager.declencher(_ex.getMessage());
            return null;
        }
    }
}
