/*
 * Declares the single entry point that fills a HomeFragment's injected fields.
 */
package it.vodafone.my190.presentation.home.injection;

import it.vodafone.my190.presentation.home.HomeFragment;

public interface HomeComponent {
    void inject(HomeFragment fragment);
}
