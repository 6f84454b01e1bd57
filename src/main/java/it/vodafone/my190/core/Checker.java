/*
 * Contract for a single yes-or-no test; implementers decide what is checked.
 */
package it.vodafone.my190.core;

public interface Checker {

    boolean check();
}
