/*
 * Gives ViewModelProvider the tutorial screen presenter, built from the view and downloader held
 * here.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.image.ImageDownloader;

public class FragmentPresenterFactory implements ViewModelProvider.Factory {
  private DynamicTutorialView view;
  private ImageDownloader useCase;

  public FragmentPresenterFactory(DynamicTutorialView view, ImageDownloader useCase) {
    this.view = view;
    this.useCase = useCase;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Ignores modelClass and always builds the screen presenter; the unchecked cast holds only
    // when that class is requested.
    return (T) new DynamicTutorialFragmentPresenter(view, useCase);
  }
}
