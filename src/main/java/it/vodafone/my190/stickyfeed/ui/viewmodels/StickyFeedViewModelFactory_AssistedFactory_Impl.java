/*
 * Implements the assisted factory by forwarding each feed key to
 * StickyFeedViewModelFactory_Factory, which adds the injected use cases.
 */
package it.vodafone.my190.stickyfeed.ui.viewmodels;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StickyFeedViewModelFactory_AssistedFactory_Impl implements StickyFeedViewModelFactory.AssistedFactory {
  /**
   * Holds the injected use case providers; this class adds only the feed key.
   */
  private final StickyFeedViewModelFactory_Factory delegateFactory;

  StickyFeedViewModelFactory_AssistedFactory_Impl(
      StickyFeedViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StickyFeedViewModelFactory create(String feedKey) {
    return delegateFactory.get(feedKey);
  }
}
