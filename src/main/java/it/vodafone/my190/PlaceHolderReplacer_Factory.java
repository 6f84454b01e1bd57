/*
 * Dagger factory for PlaceHolderReplacer: get() draws a UserUseCase from its provider and passes
 * it to newInstance(), which calls the constructor, so each call creates a separate replacer.
 */
package it.vodafone.my190;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaceHolderReplacer_Factory implements Factory<PlaceHolderReplacer> {
  private Provider<UserUseCase> userUseCaseProvider;

  @Override
  public PlaceHolderReplacer get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static PlaceHolderReplacer newInstance(UserUseCase userUseCase) {
    return new PlaceHolderReplacer(userUseCase);
  }
}
