/*
 * Adapts GenericTutorialViewModel.Factory to GenericTutorialViewModel_Factory: create forwards
 * pagePath and pageName unchanged to delegateFactory.get and returns the view model it builds.
 */
package it.vodafone.my190.tutorial.ui.viewmodels;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GenericTutorialViewModel_Factory_Impl implements GenericTutorialViewModel.Factory {
  private GenericTutorialViewModel_Factory delegateFactory;

  @Override
  public GenericTutorialViewModel create(String pagePath, String pageName) {
    return delegateFactory.get(pagePath, pageName);
  }
}
