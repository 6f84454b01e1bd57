/*
 * Builds StoriesUiState objects for Dagger from two providers, one for the stories click handler
 * and one for the circle adapter. get() asks each provider for a value and passes both to
 * newInstance, which calls the StoriesUiState constructor; newInstance can also be called directly
 * by code that already holds both objects.
 */
package it.vodafone.my190.dashboardlocal.ui.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.news.storiescircles.StoriesCircleClickHandler;
import it.vodafone.my190.news.storiescircles.model.StoriesCircleAdapter;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesUiState_Factory implements Factory<StoriesUiState> {
 private Provider<StoriesCircleClickHandler> handlerProvider;

 private Provider<StoriesCircleAdapter> adapterProvider;

 public StoriesUiState_Factory(Provider<StoriesCircleClickHandler> handlerProvider,
     Provider<StoriesCircleAdapter> adapterProvider) {
  this.handlerProvider = handlerProvider;
  this.adapterProvider = adapterProvider;
 }

 @Override
 public StoriesUiState get() {
  // Both providers are asked on every call, handler first and then adapter, matching the
  // constructor's parameter order, so each state object gets whatever the providers return at that
  // moment.
  return newInstance(handlerProvider.get(), adapterProvider.get());
 }

 public static StoriesUiState newInstance(StoriesCircleClickHandler handler,
     StoriesCircleAdapter adapter) {
  return new StoriesUiState(handler, adapter);
 }
}
