/*
 * Single callback that is run when flag settings report a change.
 */
package it.vodafone.my190.domain.flags;

public interface Listener {

    public void run();
}
