/*
 * Single refresh operation; ProbeController implements it.
 */
package it.vodafone.my190.domain.probe;

public interface Refreshable {

    void refresh();
}
