/*
 * Integer ids of data-binding variables: _all (0) refers to every variable at once, and the named
 * ones run in alphabetical order from 1. Binding classes compare the id passed to setVariable
 * against these, as NewsInlineImageBindingImpl does for image and onClick.
 */
package it.vodafone.mynews;

public class BR {
  public static final int _all = 0;

  public static final int block = 1;

  public static final int bulletItem = 2;

  public static final int bulletList = 3;

  public static final int citation = 4;

  public static final int gallery = 5;

  public static final int heroBlock = 6;

  public static final int image = 7;

  public static final int isFirst = 8;

  public static final int item = 9;

  public static final int model = 10;

  public static final int onClick = 11;

  public static final int onItemClick = 12;

  public static final int paragraph = 13;

  public static final int playing = 14;

  public static final int viewModel = 15;
}
