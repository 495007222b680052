package fr.pcsoft.wdjava.core.application;

/**
 * Lancement du projet, créé par l'activité de lancement après l'affichage du splash screen.<br>
 */
public abstract class WDAbstractLanceur {

    /**
     * Initialisation du projet, appelée avant run.<br>
     */
    public abstract void init();

    /**
     * Ouverture de la première fenêtre.<br>
     */
    public abstract void run();
}
