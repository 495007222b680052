/*
 * Fills the numbered placeholders in a message; getMessage only delegates to formater.
 */
package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Mise en forme des messages : %1, %2… sont remplacés par les arguments.<br>
 */
public class WDMessages {

    public static String getMessage(String _sMessage, String... _tabArguments) {
        return formater(_sMessage, _tabArguments);
    }

    /**
     * E.g. formater("%1 of %2", "3", "5") gives 3 of 5; a placeholder with no matching argument
     * stays as written.
     */
    public static String formater(String _sMessage, String... _tabArguments) {
        // Du dernier au premier, pour que %1 ne remplace pas le début de %10
        for (int i = _tabArguments.length; i > 0; i--)
            _sMessage = _sMessage.replace("%" + i, _tabArguments[i - 1]);
        return _sMessage;
    }
}
