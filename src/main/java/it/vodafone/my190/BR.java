/*
 * Holds _all, property id 0, which the card bindings' change handlers accept.
 */
package it.vodafone.my190;

public class BR {
  public static final int _all = 0;
}
