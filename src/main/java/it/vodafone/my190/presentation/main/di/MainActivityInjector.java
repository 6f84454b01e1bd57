/*
 * Declares the single call that fills a MainActivity's injected fields; MainActivityComponent
 * implements it.
 */
package it.vodafone.my190.presentation.main.di;

import it.vodafone.my190.main.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
