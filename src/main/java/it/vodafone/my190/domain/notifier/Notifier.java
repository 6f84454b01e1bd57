/*
 * Pair of show and dismiss operations, each keyed by data and sender.
 */
package it.vodafone.my190.domain.notifier;

public interface Notifier {

    void showMessage(String data, String sender);

    void dismissMessage(String data, String sender);

}
