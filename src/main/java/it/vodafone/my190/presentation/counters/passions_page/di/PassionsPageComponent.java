/*
 * Declares the one injection entry point that the fragment calls from onCreate;
 * DaggerPassionsPageComponent implements it.
 */
package it.vodafone.my190.presentation.counters.passions_page.di;

import it.vodafone.my190.presentation.counters.passions_page.PassionsPageFragment;

public interface PassionsPageComponent {
  void inject(PassionsPageFragment fragment);
}
