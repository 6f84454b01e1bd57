/*
 * Supplies the page's view model factory from a PassionsPageModule. get, provide and provideFrom
 * all end in the static provideChecked, which is the method the component calls.
 */
package it.vodafone.my190.presentation.counters.passions_page.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.vodafone.my190.presentation.counters.passions_page.PassionsPageViewModelFactory;

public final class PassionsPageModuleFactory
    implements Factory<PassionsPageViewModelFactory> {
  private PassionsPageModule module;

  @Override
  public PassionsPageViewModelFactory get() {
    return provide();
  }

  public PassionsPageViewModelFactory provide() {
    return provideFrom(module);
  }

  public static PassionsPageViewModelFactory provideFrom(PassionsPageModule module) {
    return provideChecked(module);
  }

  public static PassionsPageViewModelFactory provideChecked(PassionsPageModule module) {
    // A null result from the module throws NullPointerException with this message; a null module
    // fails earlier, on the method call itself.
    return Preconditions.checkNotNull(
        module.provideViewModelFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
