/*
 * Names the platform measures: screen density, bar heights and screen size.
 */
package fr.pcsoft.wdjava.core.application;

/**
 * Caractéristiques de la plateforme pour laquelle le projet a été décrit.<br>
 */
public enum EWDInfoPlateforme {
    DPI_ECRAN, HAUTEUR_BARRE_TITRE, HAUTEUR_ACTION_BAR, HAUTEUR_BARRE_BAS, HAUTEUR_ECRAN, LARGEUR_ECRAN
}
