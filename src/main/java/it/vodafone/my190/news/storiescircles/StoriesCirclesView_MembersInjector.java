/*
 * Members injector for StoriesCirclesView. injectMembers() resolves one click handler from its
 * provider and passes it to the static injectClickHandler(), which stores it on the view.
 */
package it.vodafone.my190.news.storiescircles;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StoriesCirclesView_MembersInjector implements MembersInjector<StoriesCirclesView> {
  private Provider<StoriesCircleClickHandler> clickHandlerProvider;

  public StoriesCirclesView_MembersInjector(Provider<StoriesCircleClickHandler> clickHandlerProvider) {
    this.clickHandlerProvider = clickHandlerProvider;
  }

  @Override
  public void injectMembers(StoriesCirclesView instance) {
    injectClickHandler(instance, clickHandlerProvider.get());
  }

  public static void injectClickHandler(StoriesCirclesView instance,
      StoriesCircleClickHandler clickHandler) {
    // This is a direct field write, so the field cannot be private. The handler is not checked for
    // null.
    instance.storiesCircleClickHandler = clickHandler;
  }
}
