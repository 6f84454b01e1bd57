/*
 * Integer ids of the data-binding variables, numbered from 1 in name order, with _all as 0.
 */
package com.lorrania.mva10.framework;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int messageText = 2;

  public static final int model = 3;

  public static final int retryListener = 4;

  public static final int titleText = 5;

  public static final int viewModel = 6;
}
