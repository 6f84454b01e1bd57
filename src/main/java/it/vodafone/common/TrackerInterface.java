/*
 * Declares an empty public interface with no methods.
 */
package it.vodafone.common;

public interface TrackerInterface {

}
