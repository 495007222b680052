package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDSortContext;
import fr.pcsoft.wdjava.core.WDIndexUtil;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.allocation.WDAllocation;
import fr.pcsoft.wdjava.core.chaine.WDStringSplitter;
import fr.pcsoft.wdjava.core.debug.WDDebugger;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDClasseObjet;
import fr.pcsoft.wdjava.core.poo.WDFieldLookup;
import fr.pcsoft.wdjava.core.poo.WDMembresObjet;
import fr.pcsoft.wdjava.core.ressources.messages.WDMessages;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class WDTableauSimple extends WDTableau {

    private static final String[] MESSAGES={
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    decode(toChars("")),
    };

    public WDTableauSimple() {
        super();
    }

    /**
     * Constructeur d'un tableau simple avec allocateur implicite<br>
     *
     * @param _nNbIndex
     * @param _tiIntervalles
     * @param _nIndex
     * @param _nTypeProp
     */
    public WDTableauSimple(int _nNbIndex, int[] _tiIntervalles, int _nIndex, int _nTypeProp) {
        this(_nNbIndex, _tiIntervalles, _nIndex, _nTypeProp, null);
    }

    /**
     * Constructeur d'un tableau simple<br>
     *
     * @param _nNbIndex
     * @param _tiIntervalles
     * @param _nIndex
     * @param _nTypeProp
     * @param _allocateur
     */
    private WDTableauSimple(int _nNbIndex, int[] _tiIntervalles, int _nIndex, int _nTypeProp, IWDAllocateur _allocateur) {
        super();
        type = _nTypeProp;
        allocateur = _allocateur;
        nbDimensions = _tiIntervalles.length;
        rang = _nIndex + 1;
        intervalles = _tiIntervalles;

        if (nbDimensions > 1)
            nbColonnes = intervalles[1];

        nbElements = intervalles[_nIndex];
        try {
            if (_nNbIndex > 1) {
                sousTableaux = new WDTableauSimple[intervalles[_nIndex]];
                int i, n;
                for (i = 0, n = _nNbIndex - 1; i < sousTableaux.length; i++)
                    sousTableaux[i] = new WDTableauSimple(n, _tiIntervalles, _nIndex + 1, _nTypeProp, allocateur);
                elements = null;
            } else {
                sousTableaux = null;
                int i = 0, n;
                for (n = _tiIntervalles[_nIndex], elements = new ArrayList<WDObjet>(n); i < n; i++)
                    try {
                        elements.add(WDAllocation.allouer(_nTypeProp, allocateur));
                    } catch (OutOfMemoryError _ex) {
                        throw _ex;
                    }
            }
        } catch (OutOfMemoryError _oe) {
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[9]));
        }
        initialized = true;
    }

    /**
     * Constructeur d'un tableau simple avec allocateur explicite<br>
     *
     * @param _nNbIndex
     * @param _tiIntervalles
     * @param _nIndex
     * @param _allocateur
     */
    public WDTableauSimple(int _nNbIndex, int[] _tiIntervalles, int _nIndex, IWDAllocateur _allocateur) {
        this(_nNbIndex, _tiIntervalles, _nIndex, _allocateur.getTypeWL(), _allocateur);
    }

    /**
     * Retourne le chaine décryptée tout juste avant de l'utiliser
     *
     * @param buf
     * @return la chaine décryptée
     */
    private static String decode(char[] buf) {
        char xor;
        int len = buf.length;
        for (int i = 0; len > i; i++) {
            switch (i % 5) {
            case 0:
                xor = 22;
                break;
            case 1:
                xor = 51;
                break;
            case 2:
                xor = 92;
                break;
            case 3:
                xor = 83;
                break;
            default:
                xor = 0x30;
                break;
            }
            buf[i] = (char) (buf[i] ^ xor);
        }
        return new String(buf).intern();
    }

    /**
     * Méthode de conversion utilisée pour convertir une chaine littéral en un tableau de
     * caractères qu'on utilisera juste avant de décrypter la chaine.<br>
     */
    private static char[] toChars(String s) {
        char[] buf = s.toCharArray();
        if (buf.length == 1) {
            buf[0] ^= 0x30;
        }
        return buf;
    }

    /**
     * Positionnement de la valeur d'un élément à une position/index donné.<br>
     * Le nombre d'éléments et la dimension seront incrémentés en conséquence.<br>
     * Si la valeur passée en paramètre est un tableau,celui-ci sera inséré dans le tableau.<br>
     * Note : Cette fonction n'est utilisable que sur les tableaux dont le nombre de dimension est égal à 1.<br>
     *
     * @param _objetAPositionner
     *            : si null un élément vide sera inserré.
     * @param _nPosition
     *            : La position de l'insertion (0 pour insérer à la fin)
     * @return l'index où l'objet à été inseré, -1 sinon
     */
    @Override
    public synchronized int insert(WDObjet _objetAPositionner, int _nPosition) {
        int retour = -1;
        if (nbDimensions == 1) {
            if (_nPosition < 0 || _nPosition > nbElements + 1)
                WDErreurManager.declencher(WDMessages.formater(MESSAGES[0], "", "" + nbElements, "" + _nPosition));
            if (_nPosition == 0)
                _nPosition = nbElements + 1;

            boolean isTab = _objetAPositionner != null && _objetAPositionner.isTableau() && !_objetAPositionner.isTableauAssociatif();
            int length = isTab ? (int) ((WDTableau) _objetAPositionner).getTaille() : 1;

            nbElements += length;
            intervalles[0] = nbElements;
            elements.ensureCapacity(nbElements);
            int index, b;
            WDObjet obj;
            index = WDIndexUtil.versIndexJava(_nPosition);

            if (isTab) {
                for (b = 0; b < length; elements.add(index + b, obj), b++) {
                    obj = WDAllocation.allouer(type, allocateur);

                    WDObjet objetAux = ((WDTableau) _objetAPositionner).getElement(b + 1);
                    if (objetAux != null)
                        obj.setValeur(objetAux);
                }
            } else {
                obj = WDAllocation.allouer(type, allocateur);

                if (_objetAPositionner != null)
                    obj.setValeur(_objetAPositionner);
                elements.add(index, obj);
            }
            retour = _nPosition;
        } else {
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[1]));
        }
        return retour;
    }

    /**
     * Recherche de l'index d'un objet par dichotomie.<br>
     *
     * @param _membres
     *            : Recherche de l'index d'une structure
     * @param _membresRef
     *            : Valeur recherchée.
     * @param _nChamp
     *            : Champ de recherche (-1 pour comparer les objets eux-mêmes)
     * @return -1 si non trouvé sinon index trouvé.
     */
    @Override
    public synchronized int indexOf(WDObjet[] _membres, WDObjet _membresRef, int _nChamp) {
        int retour = -1;
        if (_membres != null) {
            retour = binarySearch(_membres, _membresRef, 0, _membres.length, _nChamp);
            retour = (retour != -1) ? retour + 1 : -1;
        }
        return retour;
    }

    /**
     * Retourne les index d'un tableau correspondant à un mode de recherche<br>
     *
     * @param _membres
     *            : objets a tester
     * @param _membresRef
     *            : valeur recherchée.
     * @param _nModeRecherche
     *            : -Recherche la première occurrence.<br>
     *            -Recherche la suivante (par rapport à l'index de début).<br>
     *            -Recherche la précédente (par rapport à l'index de début).<br>
     *            -Recherche la dernière occurrence.<br>
     * @param _nDebut
     *            : Index de recherche. -1 indique que la recherche commence sur l'index par défaut, c'est à dire le suivant, le précédent, le premier ou le dernier
     *            sinon la recherche commence sur l'index passé en paramètre.
     * @param _nChamp
     *            : Index du champ.
     * @return -1 si non trouvé sinon retourne l'index de l'occurrence trouvée.
     */
    @Override
    public synchronized int find(WDObjet[] _membres, WDObjet _membresRef, int _nModeRecherche, int _nDebut, int _nChamp) {
        // Variable test trouvé
        boolean trouve;
        // Variable index de l'occurrence trouvée
        int retour = -1;

        if (_membres == null) {
            // Pas d'occurrence
            positionRecherche = -1;
        } else {
            // Le sens de la recherche (incrémentation ou décrementation de l'index)
            boolean croissant = _nModeRecherche != 4 && _nModeRecherche != 5;
            int i, n;
            // Recherche par défaut
            if (_nDebut == -1) {
                // Initialisation du point de départ en fonction du mode de recherche
                _nDebut = _initPoint(_nModeRecherche, _membres.length);
                if (_nDebut < 0) {
                    // La recherche n'aura pas lieu, pas d'occurrence
                    positionRecherche = -1;
                    return retour;
                }
            }
            // Recherche à partir de l'index de départ.
            if (croissant) {
                for (i = _nDebut, n = _membres.length, trouve = false; i < n; i++) {
                    trouve = _nChamp != -1 ? (_membres[i].get(_nChamp).opEgal(_membresRef)) : _membres[i].opEgal(_membresRef);
                    if (trouve) {
                        retour = positionRecherche = i;
                        retour++;
                        break;
                    }
                }
            } else {
                for (i = _nDebut, trouve = false; i >= 0; i--) {
                    trouve = _nChamp != -1 ? (_membres[i].get(_nChamp).opEgal(_membresRef)) : _membres[i].opEgal(_membresRef);
                    if (trouve) {
                        retour = positionRecherche = i;
                        retour++;
                        break;
                    }
                }
            }
            // Si la recherche n'est pas fructueuse pas d'index.
            if (!trouve)
                positionRecherche = retour = -1;
        }
        return retour;
    }

    /**
     * Recherche dichotomique à partir de l'index de départ sur la valeur d'un membre
     *
     * @param _membres
     * @param _membresRef
     * @param _nDebut
     * @param _nFin
     * @param _accessor
     * @return l'index du champ correspondant à la valeur de recherche, -1 sinon
     */
    public int binarySearchBy(WDObjet[] _membres, WDObjet _membresRef, int _nDebut, int _nFin, WDAccesseur _accessor) {
        if (_nDebut > _nFin) {
            return -1;
        } else {
            int _milieu = (_nDebut + _nFin) / 2;
            if (_milieu >= 0 && _milieu < _membres.length) {
                WDObjet champLowerBound = _accessor.getMembre((WDObjet) _membres[_nDebut].checkType(WDClasseObjet.class));
                WDObjet champMiddle = _accessor.getMembre((WDObjet) _membres[_milieu].checkType(WDClasseObjet.class));
                WDObjet champUpperBound = _nFin > _nDebut ? _accessor.getMembre((WDObjet) _membres[_nFin - 1].checkType(WDClasseObjet.class)) : null;
                // Un tableau non trié ne permet pas la recherche dichotomique
                if (champLowerBound != null && champUpperBound != null && champLowerBound.opSup(champUpperBound)) {
                    WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[7]));
                    return -1;
                } else {
                    if (champMiddle.opInf(_membresRef))
                        return binarySearchBy(_membres, _membresRef, _milieu + 1, _nFin, _accessor);
                    else if (champMiddle.opSup(_membresRef))
                        return binarySearchBy(_membres, _membresRef, _nDebut, _milieu - 1, _accessor);
                    else
                        return _milieu;
                }
            } else {
                return -1;
            }
        }
    }

    /**
     * Recherche dichotomique à partir de l'index de départ.
     *
     * @param _membres
     *            : tableau d'objets dans lequel on recherche la valeur
     * @param _membresRef
     *            : objet cherché
     * @param _nDebut
     *            : index du premier objet dans lequel on recherche
     * @param _nFin
     *            : borne de fin de la recherche
     * @param _nChamp
     *            : indique l'index de l'objet dans _membres dans lequel il faut rechercher
     * @return un index dans _membres de l'objet trouvé, -1 sinon.
     */
    private int binarySearch(WDObjet[] _membres, WDObjet _membresRef, int _nDebut, int _nFin, int _nChamp) {
        if (_nDebut > _nFin) {
            return -1;
        } else {
            int _milieu = (_nDebut + _nFin) / 2;
            if (_milieu >= 0 && _milieu < _membres.length) {
                WDObjet champLowerBound, champMiddle;
                WDObjet champUpperBound = null;
                if (_nChamp != -1) {
                    champLowerBound = _membres[_nDebut].get(_nChamp);
                    champMiddle = _membres[_milieu].get(_nChamp);
                    if (_nFin > _nDebut)
                        champUpperBound = _membres[_nFin - 1].get(_nChamp);
                } else {
                    champLowerBound = _membres[_nDebut];
                    champMiddle = _membres[_milieu];
                    if (_nFin > _nDebut)
                        champUpperBound = _membres[_nFin - 1];
                }
                // Un tableau non trié ne permet pas la recherche dichotomique
                if (champLowerBound != null && champUpperBound != null && champLowerBound.opSup(champUpperBound)) {
                    WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[7]));
                    return -1;
                } else {
                    if (champMiddle.opInf(_membresRef))
                        return binarySearch(_membres, _membresRef, _milieu + 1, _nFin, _nChamp);
                    else if (champMiddle.opSup(_membresRef))
                        return binarySearch(_membres, _membresRef, _nDebut, _milieu - 1, _nChamp);
                    else
                        return _milieu;
                }
            } else {
                return -1;
            }
        }
    }

    /**
     * Point de départ de la recherche selon le mode de recherche.
     *
     * @param _nModeRecherche
     * @param _nTaille
     * @return l'index de départ, négatif si la recherche ne peut pas avoir lieu
     */
    private int _initPoint(int _nModeRecherche, int _nTaille) {
        int _nDebut = -1;
        switch (_nModeRecherche) {
        case 3: // suivante
            _nDebut = positionRecherche + 1;
            break;
        case 4: // précédente
            _nDebut = positionRecherche - 1;
            break;
        case 2: // première
            _nDebut = 0;
            break;
        case 5: // dernière
            _nDebut = _nTaille - 1;
            break;
        default:
            WDDebugger.erreur(MESSAGES[22] + _nModeRecherche);
        }
        return _nDebut;
    }

    /**
     * Rechercher dans un tableau indicé.<br>
     *
     * @param _membres
     *            : Tableaux de membres à tester
     * @param _membresRef
     *            : Tableau de tableau des membres à rechercher
     * @param _nModeRecherche
     *            : -Recherche la première occurrence.<br>
     *            -Recherche la suivante (par rapport à l'index de début).<br>
     *            -Recherche la précédente (par rapport à l'index de début).<br>
     *            -Recherche la dernière occurrence.<br>
     * @param _nDebut
     *            : Index de recherche. -1 indique que la recherche commence sur l'index par défaut, c'est à dire le suivant, le précédent, le premier ou le dernier
     *            sinon la recherche commence sur l'index passé en paramètre.
     * @param _nChampIndice
     *            : Index du tableau qui contiendra les membres de la structure recherchée.
     * @return : index de l'occurrence trouvée, -1 sinon
     */
    @Override
    public synchronized int searchMulti(WDObjet[] _membres, WDObjet[] _membresRef, int _nModeRecherche, int _nDebut, int[] _nChampIndice) {
        // Variable index de l'occurrence trouvée
        int retour = -1;

        if (_membres == null) {
            positionRecherche = -1;
        } else {
            // Le sens de la recherche (incrémentation ou décrementation de l'index)
            boolean croissant = _nModeRecherche != 4 && _nModeRecherche != 5;
            int n = _membres.length;
            WDObjet membre;
            if (_nDebut == -1) {
                _nDebut = _initPoint(_nModeRecherche, _membres.length);
                if (_nDebut < 0) {
                    positionRecherche = -1;
                    return retour;
                }
            }
            if (croissant) {
                for (; _nDebut < n; _nDebut++) {
                    membre = _membres[_nDebut];
                    // On teste l'égalité avec le champ associé au premier membre
                    // Si il y a égalité alors on teste l'égalité de l'ensemble des occurrences, sinon ok on passe au suivant.
                    boolean trouve = membre.get(_nChampIndice[0]).opEgal(_membresRef[1]);
                    for (int i = 1; trouve && (i < _nChampIndice.length); i++) {
                        WDObjet tableauAux = this.get(_nDebut + 1);
                        int _nChamp = _nChampIndice[i];
                        trouve = tableauAux.get(_nChamp).opEgal(_membresRef[i + 1]);
                    }

                    if (trouve) {
                        retour = positionRecherche = _nDebut;
                        retour++;
                        break;
                    }
                }
            } else {
                for (; _nDebut >= 0; _nDebut--) {
                    membre = _membres[_nDebut];
                    boolean trouve = membre.get(_nChampIndice[0]).opEgal(_membresRef[1]);
                    for (int i = 1; trouve && (i < _nChampIndice.length); i++) {
                        WDObjet tableauAux = this.get(_nDebut + 1);
                        int _nChamp = _nChampIndice[i];
                        trouve = tableauAux.get(_nChamp).opEgal(_membresRef[i + 1]);
                    }
                    if (trouve) {
                        retour = positionRecherche = _nDebut;
                        retour++;
                        break;
                    }
                }
            }

            if (retour == -1)
                positionRecherche = -1;
        }
        return retour;
    }

    /**
     * Recherche dichotomique dans un tableau d'objets sur la valeur d'un membre nommé.
     *
     * @param _membres
     *            : Tableaux de membres à tester
     * @param _membresRef
     *            : Valeurs recherchées (seule la première est utilisée)
     * @param _nomChampIndice
     *            : Noms des membres (seul le premier est utilisé)
     * @return -1 si non trouvée sinon index de l'occurrence trouvée
     */
    @Override
    public synchronized int findByField(WDObjet[] _membres, WDObjet[] _membresRef, String[] _nomChampIndice) {
        // Variable index de l'occurrence trouvée
        int retour = -1;

        if (_membres == null) {
            retour = -1;
        } else {

            if (getNbDimensions() > 1)
                WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[5]));

            String champNom = _nomChampIndice[0];
            WDObjet champRef = _membresRef[0];
            WDAccesseur _accessor = null;
            if (allocateur.getTypeWL() != 111) {
                Class<?> clazz = allocateur.getClasseWD();
                Field field = WDFieldLookup.getChamp(clazz, champNom, MESSAGES[4]);
                if (null == field)
                    field = WDFieldLookup.getChamp(clazz, champNom, MESSAGES[2]);
                if (null == field)
                    WDErreurManager.declencher(WDMessages.formater(MESSAGES[3], champNom, WDFieldLookup.getNomClasse(clazz)));
                field.setAccessible(true);
                _accessor = new WDFieldAccesseur(this, field);
            } else {
                EWDPropriete propriete = EWDPropriete.getPropByName(champNom);
                if (propriete != null) {
                    _accessor = new WDPropertyAccesseur(this, propriete);
                } else {
                    WDErreurManager.declencher(WDMessages.formater(MESSAGES[3], champNom, WDIndexUtil.getNomType(allocateur.getTypeWL())));
                }
            }
            retour = binarySearchBy(_membres, champRef, 0, _membres.length, _accessor);
            retour = (retour != -1) ? retour + 1 : -1;
        }
        return retour;
    }

    /**
     * Recherche séquentielle dans un tableau d'objets sur les valeurs de plusieurs membres nommés.
     *
     * @param _membres
     *            : Tableaux de membres à tester
     * @param _nomChampIndice
     *            : Noms des membres à comparer
     * @param _membresRef
     *            : Valeurs recherchées, une par membre
     * @param _nModeRecherche
     *            : mode de recherche
     * @param _nDebut
     *            : index de départ, -1 pour l'index par défaut
     * @return -1 si non trouvée sinon index de l'occurrence trouvée
     */
    @Override
    public synchronized int findByFieldNames(WDObjet[] _membres, String[] _nomChampIndice, WDObjet[] _membresRef, int _nModeRecherche, int _nDebut) {
        if (getNbDimensions() > 1)
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[5]));
        int retour = -1;

        if (_membres == null) {
            positionRecherche = -1;
            retour = -1;
        } else {
            WDAccesseur[] _accessor = new WDAccesseur[_nomChampIndice.length];
            if (allocateur.getTypeWL() != 111) {
                Class<?> clazz = allocateur.getClasseWD();
                for (int i = 0; i < _nomChampIndice.length; i++) {
                    String champNom = _nomChampIndice[i];
                    Field field = WDFieldLookup.getChamp(clazz, champNom, MESSAGES[4]);
                    if (null == field)
                        field = WDFieldLookup.getChamp(clazz, champNom, MESSAGES[2]);
                    if (null == field)
                        WDErreurManager.declencher(WDMessages.formater(MESSAGES[3], champNom, WDFieldLookup.getNomClasse(clazz)));
                    field.setAccessible(true);
                    _accessor[i] = new WDFieldAccesseurAccessible(this, field);
                }

            } else {
                for (int i = 0; i < _nomChampIndice.length; i++) {
                    String champNom = _nomChampIndice[i];
                    EWDPropriete propriete = EWDPropriete.getPropByName(champNom);
                    if (null != propriete) {
                        _accessor[i] = new WDPropertyAccesseurSimple(this, propriete);
                    } else {
                        WDErreurManager.declencher(WDMessages.formater(MESSAGES[3], champNom, WDIndexUtil.getNomType(allocateur.getTypeWL())));
                    }
                }
            }
            // Le sens de la recherche (incrémentation ou décrementation de l'index)
            boolean croissant = _nModeRecherche != 4 && _nModeRecherche != 5;

            if (_nDebut == -1) {
                _nDebut = _initPoint(_nModeRecherche, _membres.length);
                if (_nDebut < 0) {
                    positionRecherche = -1;
                    return -1;
                }
            }
            int n = _membres.length;
            if (croissant) {
                for (; _nDebut < n; _nDebut++) {
                    retour = -1;
                    for (int i = 0, count = _accessor.length; i < count; i++) {
                        boolean egal;
                        try {
                            egal = _accessor[i].getMembre((WDObjet) _membres[_nDebut].checkType(WDClasseObjet.class)).opEgal(_membresRef[i]);
                        } catch (Exception _ex) {
                            positionRecherche = -1;
                            return -1;
                        }
                        if (!egal) {
                            retour = -1;
                            break;
                        }
                        retour = _nDebut;
                    }
                    if (retour != -1)
                        break;
                }
            } else {
                for (; _nDebut >= 0; _nDebut--) {
                    retour = -1;
                    for (int i = 0, count = _accessor.length; i < count; i++) {
                        boolean egal;
                        try {
                            egal = _accessor[i].getMembre((WDObjet) _membres[_nDebut].checkType(WDClasseObjet.class)).opEgal(_membresRef[i]);
                        } catch (Exception _ex) {
                            positionRecherche = -1;
                            return -1;
                        }
                        if (!egal) {
                            retour = -1;
                            break;
                        }
                        retour = _nDebut;
                    }
                    if (retour != -1)
                        break;
                }
            }

            if (retour != -1)
                positionRecherche = _nDebut;
            else
                positionRecherche = -1;

            retour = retour != -1 ? retour + 1 : retour;
        }
        return retour;
    }

    /**
     * Tri des sous-tableaux selon une colonne.
     *
     * @param _col
     * @param _sens
     */
    @Override
    public synchronized void sort(final int _col, final boolean _sens) {
        // Ok pour la dimension multiple 1 ou 2, le tableau fournie est tjrs le bon
        if (isTriImpossible())
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[11]));
        if (getNbDimensions() == 1)
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[12]));
        if (_col < 1 || _col > getNbColonnes())
            WDErreurManager.declencher(WDMessages.formater(MESSAGES[13], String.valueOf(_col), String.valueOf(getNbColonnes())));
        if (nbDimensions <= 2) {
            if (sousTableaux != null)
                Arrays.sort(sousTableaux, new WDSubTableSorter(_col, _sens));
        } else {
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[14]));
        }
    }

    /**
     * Réinitialisation d'un tableau.<br>
     *
     * @param _nNbIndex
     *            : nombre d'index
     * @param _tiIntervalles
     *            : ensemble des intervalles.
     * @param _nIndex
     *            : index de la dimension courante
     * @param _nTypeProp
     *            : type des donnée du tableau.
     * @param _allocateur
     */
    protected void initialize(int _nNbIndex, int[] _tiIntervalles, int _nIndex, int _nTypeProp, IWDAllocateur _allocateur) {
        // Initialisations des variables membres
        try {
            sousTableaux = null;
            elements = null;
            rang = 0;
            nbElements = 0;
            nbDimensions = 0;
            type = 0; // Type des données
            nbColonnes = 0;
            intervalles = null; // Tableau des intervalles
            positionRecherche = 0;
            type = _nTypeProp;
            allocateur = _allocateur;
            nbDimensions = _tiIntervalles.length;
            rang = _nIndex + 1;
            intervalles = _tiIntervalles;
            if (nbDimensions > 1)
                nbColonnes = intervalles[1];
        } catch (OutOfMemoryError _ex) {
            throw _ex;
        }

        nbElements = _tiIntervalles[_nIndex];

        try {
            if (_nNbIndex > 1) {
                sousTableaux = new WDTableauSimple[_tiIntervalles[_nIndex]];
                for (int i = 0, n = _nNbIndex - 1; i < sousTableaux.length; i++)
                    sousTableaux[i] = new WDTableauSimple(n, _tiIntervalles, _nIndex + 1, _nTypeProp, allocateur);
                elements = null;
            } else {
                sousTableaux = null;
                int nbre = _tiIntervalles[_nIndex];
                elements = new ArrayList<WDObjet>(nbre);
                for (int i = 0; i < nbre; i++)
                    try {
                        elements.add(WDAllocation.allouer(_nTypeProp, _allocateur));
                    } catch (OutOfMemoryError _ex) {
                        throw _ex;
                    }
            }
        } catch (OutOfMemoryError _oe) {
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[9]));
        }
        initialized = true;
    }

    /**
     * Tri d'un tableau à une dimension selon un contexte de tri.
     *
     * @param _iContextSorting
     */
    @Override
    public synchronized void sort(WDSortContext _iContextSorting) {
        if (nbDimensions == 1) {
            if (elements != null)
                Collections.sort(elements, new WDContextSorter(_iContextSorting));
        } else
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[8]));
    }

    /**
     * Affectation de la valeur d'un tableau à un autre
     *
     * @param _obj
     */
    @Override
    public synchronized void copyFrom(IWDTableau _obj) {
        if (!(_obj instanceof WDTableau))
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[21]));
        WDTableau autreTableau = (WDTableau) _obj;
        if (nbDimensions != autreTableau.getNbDimensions())
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[18]));
        if (type != autreTableau.getTypeElement())
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[20]));
        if (isTableauFixe())
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[19]));
        redimension(autreTableau.getIntervalles(), 0);
        copyContents(autreTableau);
    }

    /**
     * Procédure de conversion de chaine en tableaux dimensionnés.<br>
     *
     * @param _sChaine
     *            : chaine à convertir.<br>
     * @param _sSeparateur
     *            : séparateur d'enregistrement.<br>
     * @param _sSeparateurEnreg
     *            : séparateur de zone.<br>
     */
    @Override
    public void fromString(String _sChaine, String _sSeparateur, String _sSeparateurEnreg) {
        if (nbDimensions > 2)
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[15]));
        boolean _tabObj = (type == 36);
        if (_tabObj && nbDimensions > 1)
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[5]));

        if (allocateur != null && !_tabObj) {
            String classeNom = WDFieldLookup.getNomClasse(allocateur.getClasseWD());
            if (classeNom.startsWith(MESSAGES[16])) {
                classeNom = classeNom.substring(MESSAGES[16].length(), classeNom.length());
            }
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[17], classeNom));
        }

        String[] sTab = WDStringSplitter.decouper(_sChaine, _sSeparateur);
        int cLigne, cColonne;
        String[] cChaine = WDStringSplitter.decouper(sTab[0], _sSeparateurEnreg);
        int tailleLoop = cChaine.length;
        cLigne = sTab.length;
        cColonne = tailleLoop;
        StringBuffer buffer = null;

        int nbDimensionsLues = (_tabObj) ? 1 : nbDimensions;

        if (nbDimensionsLues != nbDimensions || nbDimensionsLues == 1 && nbElements != cLigne || nbDimensionsLues == 2 && (intervalles[0] != cLigne || intervalles[1] != cColonne)) {
            this.redimension((nbDimensionsLues == 1) ? new int[] { cLigne } : new int[] { cLigne, cColonne }, 0);
        }

        for (int i = 1, col, max; i <= cLigne; i++) {
            if (i > 1)
                cChaine = WDStringSplitter.decouper(sTab[i - 1], _sSeparateurEnreg);
            if (type == 36) {

                if (nbDimensions == 1)
                    ((WDMembresObjet) get(i)).chaineVersMembre(cChaine);
            } else {
                if (nbDimensionsLues > 1) {
                    for (int j = 1; j <= tailleLoop && j <= cChaine.length; j++) {
                        String data = cChaine[j - 1];
                        // La dernière colonne reçoit le reste de la ligne
                        if (j == tailleLoop && cChaine.length > tailleLoop) {
                            buffer = new StringBuffer(data);
                            for (col = j + 1, max = cChaine.length; col <= max; col++)
                                buffer.append(_sSeparateurEnreg).append(cChaine[col - 1]);
                            data = buffer.toString();
                        }
                        get(i).get(j).setValeur(data);
                    }
                } else {
                    get(i).setValeur(sTab[i - 1]);
                }
            }
        }
    }

    /**
     * Ajout des éléments à une chaine.<br>
     *
     * @param _sChaine
     * @param _sSeparateur
     * @param _sSeparateurEnreg
     */
    @Override
    public synchronized void appendTo(StringBuffer _sChaine, String _sSeparateur, String _sSeparateurEnreg) {
        if (nbDimensions > 2)
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[15]));
        // Gestion de la récursivité
        String sSep = (getNbDimensions() == 1) ? _sSeparateur : _sSeparateurEnreg;
        if (allocateur != null && type != 36) {
            String classeNom = WDFieldLookup.getNomClasse(allocateur.getClasseWD());
            if (classeNom.startsWith(MESSAGES[16])) {
                classeNom = classeNom.substring(MESSAGES[16].length(), classeNom.length());
            }
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[17], classeNom));
        }

        if (sousTableaux != null) {
            for (int i = 0, nbre = sousTableaux.length; i < nbre; i++) {
                if (i > 0)
                    _sChaine.append(_sSeparateur);
                sousTableaux[i].appendTo(_sChaine, _sSeparateur, sSep);
            }
        } else if (elements != null) {
            for (int i = 0, nbre = elements.size(); i < nbre; i++) {
                if (i > 0)
                    _sChaine.append(sSep);
                String s = null;
                switch (type) {
                case 27:
                    _sChaine.append(((WDDuree) elements.get(i)).getDureeFormatee());
                    break;
                case 17:
                case 81:
                    s = elements.get(i).getString();
                    if (s.equals(""))
                        s = String.valueOf((char) 0);
                    _sChaine.append(s);
                    break;
                case 36:
                    _sChaine.append(((WDMembresObjet) elements.get(i)).membresVersChaine(_sSeparateurEnreg));
                    break;
                default:
                    _sChaine.append(elements.get(i).getString());
                    break;
                }
            }
        }
    }

    /**
     * Fonction de tri sur la première colonne.<br>
     *
     * @param _sens
     *            : Ordre selon lequel le tri doit être fait<br>
     */
    @Override
    public synchronized void sort(boolean _sens) {
        if (isTriImpossible())
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[11]));
        // Ok pour la dimension 1 ou 2
        if (nbDimensions <= 2) {

            if (nbDimensions == 1) { // dimension 1
                if (elements != null) {
                    Collections.sort(elements, new WDDescendingSorter(_sens));
                }
            } else {
                if (sousTableaux != null)
                    Arrays.sort(sousTableaux, new WDSubTableSorter(1, _sens));
            }
        } else { // Dimension supèrieure à 2
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[14]));
        }
    }

    /**
     * Tri des sous-tableaux selon plusieurs colonnes.<br>
     *
     * @param _org
     */
    @Override
    public synchronized void sort(int[] _org) {
        // Ok pour la dimension multiple 1 ou 2, le tableau fournie est tjrs le bon
        if (isTriImpossible())
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[11]));
        if (getNbDimensions() == 1)
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[12]));

        if (nbDimensions <= 2) {
            if (sousTableaux != null)
                Arrays.sort(sousTableaux, new WDIndexSorter(_org));
        } else {
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[14]));
        }
    }

    /**
     * Fonction de redimensionnement d'un tableau.<br>
     *
     * @param tableauIndex
     *            : liste d'intervalles dimensionnelles.
     * @param niveau
     *            : index de la dimension à traiter.<br>
     */
    @Override
    public void redimension(int[] tableauIndex, int niveau) {
        // On ne peux pas modifier le nombre de dimension.
        if (tableauIndex.length != nbDimensions)
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[6]));
        if (nbDimensions > 1)
            nbColonnes = tableauIndex[1];
        nbElements = Math.max(0, tableauIndex[niveau]);
        intervalles = tableauIndex;
        if (rang != nbDimensions) {
            WDTableauSimple[] aux = new WDTableauSimple[nbElements];
            System.arraycopy(sousTableaux, 0, aux, 0, Math.min(sousTableaux.length, aux.length));
            int s = niveau + 1;
            if (aux.length > sousTableaux.length) {
                for (int j = sousTableaux.length; j < aux.length; j++)
                    aux[j] = new WDTableauSimple(nbDimensions - s, tableauIndex, s, type, allocateur);
            }
            for (int j = 0, count = aux.length; j < count; j++)
                aux[j].redimension(tableauIndex, s);
            sousTableaux = aux;
        } else {
            if (nbElements > elements.size()) {
                elements.ensureCapacity(nbElements);
                for (int j = elements.size(); j < nbElements; j++)
                    elements.add(WDAllocation.allouer(type, allocateur));
            } else if (nbElements < elements.size()) {
                for (int j = elements.size(); j > nbElements; j--)
                    elements.remove(j - 1);
            }
        }
    }

    /**
     * @param _autreTableau
     * @return booleen
     */
    @Override
    protected boolean isCompatible(WDTableau _autreTableau) {
        return (_autreTableau instanceof WDTableauSimple);
    }

    /**
     * @param _nNbIndex
     * @param _tiIntervalles
     * @param _nIndex
     * @param _nTypeProp
     */
    @Override
    public void allouerTableau(int _nNbIndex, int[] _tiIntervalles, int _nIndex, int _nTypeProp) {
        initialize(_nNbIndex, _tiIntervalles, _nIndex, _nTypeProp, null);
    }

    /**
     * @param _nNbIndex
     * @param _tiIntervalles
     * @param _nIndex
     * @param _allocateur
     */
    @Override
    public void allouerTableau(int _nNbIndex, int[] _tiIntervalles, int _nIndex, IWDAllocateur _allocateur) {
        initialize(_nNbIndex, _tiIntervalles, _nIndex, _allocateur.getTypeWL(), _allocateur);
    }

    /**
     * Ajout d'un élément à un tableau.<br>
     *
     * @param _objetAPositionner
     *            objet à ajouter au tableau
     * @return nombre d'éléments après l'ajout, -1 en cas d'erreur.
     */
    @Override
    public synchronized int add(WDObjet _objetAPositionner) {
        // Variable de retour
        int retour = -1;
        if (nbDimensions == 1) {
            int b = 0;
            int length = ((_objetAPositionner != null) && !_objetAPositionner.isTableauAssociatif() && _objetAPositionner.isTableau()) ? (int) ((WDTableau) _objetAPositionner).getTaille() : 1;
            nbElements += length;
            retour = nbElements;
            intervalles[0] = nbElements;
            elements.ensureCapacity(nbElements);
            WDObjet obj;
            if (_objetAPositionner != null && _objetAPositionner.isTableau() && !_objetAPositionner.isTableauAssociatif()) {
                for (b = 0; b < length; elements.add(obj), b++) {
                    obj = WDAllocation.allouer(type, allocateur);
                    WDObjet objetAux = ((WDTableau) _objetAPositionner).getElement(b + 1);
                    if (objetAux != null)
                        obj.setValeur(objetAux);
                }
            } else {
                obj = WDAllocation.allouer(type, allocateur);
                if (_objetAPositionner != null)
                    obj.setValeur(_objetAPositionner);
                elements.add(obj);
            }
        } else {
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[1]));
        }
        return retour;
    }

    /**
     * Destruction d'un élément à un index donné.<br>
     * Note : Le nombre d'éléments et la dimension seront décrémentès en conséquence.<br>
     * Note 2 : Les index du tableau seront alors réordonnés.<br>
     * Note 3 : Si l'élément n'existe pas une erreur est déclenchée<br>
     * Note 4 : Cette fonction n'est utilisable que sur les tableaux dont le nombre de dimenssion est égal à 1.<br>
     *
     * @param _nPosition
     *            : Index de l'élément à détruire.<br>
     */
    @Override
    public synchronized void removeAt(int _nPosition) {
        if (nbDimensions == 1) {
            if (_nPosition < 1 || _nPosition > nbElements)
                WDErreurManager.declencher(WDMessages.formater(MESSAGES[0], "", "" + nbElements, "" + _nPosition));
            elements.remove(WDIndexUtil.versIndexJava(_nPosition));
            nbElements--;
            intervalles[0]--;
        } else {
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[1]));
        }
    }

    /**
     * Copie des valeurs des éléments d'un tableau dans celui-ci.<br>
     *
     * @param _base
     *            : tableau source.<br>
     */
    protected void copyContents(WDTableau _base) {
        if (elements != null) { // Tableaux de type basique
            ArrayList<WDObjet> baseElements = _base.getElements();
            int nbElements = Math.min(baseElements.size(), elements.size());
            for (int i = 0; i < nbElements; i++)
                elements.get(i).setValeur(baseElements.get(i));
        } else if (sousTableaux != null) { // Tableaux Multidimentionnel
            WDTableau[] baseSousTableaux = _base.getSousTableaux();
            int nombreIndiceElement = Math.min(sousTableaux.length, baseSousTableaux.length);
            for (int i = 0; i < nombreIndiceElement; i++)
                ((WDTableauSimple) sousTableaux[i]).copyContents(baseSousTableaux[i]);
        }
    }

    /**
     * @param _iFields
     */
    @Override
    public synchronized void sortByFields(String _iFields) {
        String[] noms = _iFields.split(";");
        WDAccesseur[] field = new WDAccesseur[noms.length];
        boolean[] ordre = new boolean[noms.length];

        // On travaille sur celui du tableau
        Class<?> clazz = allocateur.getClasseWD();

        for (int i = 0, n = noms.length; i < n; i++) {
            String fieldName = noms[i];
            if (!fieldName.equals("")) {

                switch (fieldName.charAt(0)) {
                case '+':
                    ordre[i] = true;
                    fieldName = fieldName.substring(1, fieldName.length());
                    break;
                case '-':
                    ordre[i] = false;
                    fieldName = fieldName.substring(1, fieldName.length());
                    break;
                default:
                    ordre[i] = true;
                    break;
                }
                // Récupération du champ dans la classe conteneur de l'allocateur
                if (allocateur.getTypeWL() != 111) {
                    Field wdField = WDFieldLookup.getChamp(clazz, fieldName, MESSAGES[4]);
                    if (null == wdField)
                        wdField = WDFieldLookup.getChamp(clazz, fieldName, MESSAGES[2]);
                    if (null == wdField)
                        WDErreurManager.declencher(WDMessages.formater(MESSAGES[3], fieldName, WDFieldLookup.getNomClasse(clazz)));
                    wdField.setAccessible(true);
                    field[i] = new WDFieldSorter(this, wdField);
                } else {
                    EWDPropriete propriete = EWDPropriete.getPropByName(fieldName);
                    if (null != propriete) {
                        field[i] = new WDPropertySorter(this, propriete);
                    } else {
                        WDErreurManager.declencher(WDMessages.formater(MESSAGES[3], fieldName, WDFieldLookup.getNomClasse(clazz)));
                    }
                }

            }
        }
        // Tableau
        if (nbDimensions == 1) {
            if (elements != null) {
                Collections.sort(this.elements, new WDMultiFieldSorter(field, ordre));
            }
        } else
            WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[5]));
    }

    @Override
    public synchronized void clear() {
        nbElements = 0;
        nbColonnes = 0;
        positionRecherche = 0;
        if (intervalles != null) {
            for (int i = 0, nbre = intervalles.length; i < nbre; i++)
                intervalles[i] = 0;
        }
        if (elements != null) {
            elements.clear();
        }
        if (sousTableaux != null) {
            for (int i = 0, nbre = sousTableaux.length; i < nbre; i++)
                sousTableaux[i].clear();
            sousTableaux = new WDTableau[0];
        }
    }

    /**
     * @see fr.pcsoft.wdjava.core.types.tableau.WDTableau#liberer()
     */
    @Override
    public void liberer() {
        WDErreurManager.declencher(WDMessages.getMessage(MESSAGES[10]));
    }

    /**
     * @return true
     */
    @Override
    public boolean isSimple() {
        return true;
    }

    @Override
    protected void clearElements() {
        if (elements != null) {
            elements.clear();
        } else if (sousTableaux != null) {
            for (int i = 0; i < sousTableaux.length; i++) {
                sousTableaux[i].clearElements();
            }
        }
    }

}
