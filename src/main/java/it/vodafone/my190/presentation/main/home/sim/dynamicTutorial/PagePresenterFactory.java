/*
 * Gives ViewModelProvider the page presenter, built from the page view and downloader held here.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.image.ImageDownloader;

public class PagePresenterFactory implements ViewModelProvider.Factory {
  private DynamicTutorialPageView view;
  private ImageDownloader useCase;

  public PagePresenterFactory(DynamicTutorialPageView view, ImageDownloader useCase) {
    this.view = view;
    this.useCase = useCase;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Ignores modelClass and always builds the page presenter; the unchecked cast holds only when
    // that class is requested.
    return (T) new DynamicTutorialPagerFragmentPresenter(view, useCase);
  }
}
