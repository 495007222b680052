package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Options des éléments de l'arbre d'une requête.<br>
 */
public enum EWDOptionRequete {
    /** "0" : LIKE sans tenir compte de la casse */
    LIKE_CASE_SENSITIVE,
    /** "1" : la valeur au début */
    LIKE_COMMENCE_PAR,
    /** "1" : la valeur n'importe où */
    LIKE_CONTIENT,
    /** "1" : la valeur à la fin */
    LIKE_FINI_PAR,
    /** "1" : NOT LIKE */
    NOT_LIKE,
    /** Code du caractère d'échappement du LIKE */
    LIKE_CARACT_ECHAP,
    /** Tri d'une rubrique de l'ORDER BY : "0" croissant, "1" décroissant */
    TRI,
    /** Position (à partir de 0) dans la liste du SELECT d'une rubrique de l'ORDER BY */
    INDEX_RUB
}
