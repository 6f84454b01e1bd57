/*
 * Writes two dependencies into an EnrichmentPlusFragment. injectMembers takes one value from each
 * provider and passes it to a static helper that assigns the fragment's field directly, so those
 * fields must stay non-private and visible from this package.
 */
package it.vodafone.my190.enrichment.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.authentication.view.AuthUIHelper;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EnrichmentPlusFragment_MembersInjector implements MembersInjector<EnrichmentPlusFragment> {
  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<AuthUIHelper> authUIHelperProvider;

  @Override
  public void injectMembers(EnrichmentPlusFragment instance) {
    // The deep-link executor is set first, so if the auth helper provider throws, the fragment
    // keeps the executor but not the helper.
    injectDeepLinkExecutor(instance, deepLinkExecutorProvider.get());
    injectAuthUIHelper(instance, authUIHelperProvider.get());
  }

  public static void injectDeepLinkExecutor(EnrichmentPlusFragment instance,
      DeepLinkExecutor deepLinkExecutor) {
    instance.deepLinkExecutor = deepLinkExecutor;
  }

  public static void injectAuthUIHelper(EnrichmentPlusFragment instance, AuthUIHelper authUIHelper) {
    instance.authUIHelper = authUIHelper;
  }
}
