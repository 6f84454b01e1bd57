/*
 * Ids of data-binding variables; _all (0) marks a change to a whole observable object.
 */
package com.lorrania.foundation;

public class BR {
  public static final int _all = 0;

  public static final int isFirst = 1;

  public static final int item = 2;

  public static final int model = 3;

  public static final int playing = 4;

  public static final int viewModel = 5;
}
