/*
 * Builds ProductSelectorContentFactory for Dagger from a single string-provider dependency, pulled
 * from the stored provider each time get() is called.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.productselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProductSelectorContentFactory_Factory implements Factory<ProductSelectorContentFactory> {
  private final Provider<StringProvider> stringProvider$implProvider;

  public ProductSelectorContentFactory_Factory(
      Provider<StringProvider> stringProvider$implProvider) {
    // The provider is stored unresolved and the field is final, so the same provider backs every
    // later get() call.
    this.stringProvider$implProvider = stringProvider$implProvider;
  }

  @Override
  public ProductSelectorContentFactory get() {
    return newInstance(stringProvider$implProvider.get());
  }

  // Equivalent to calling the public constructor with the same provider. It adds no checks, so a
  // null provider only surfaces as a NullPointerException when get() runs.
  public static ProductSelectorContentFactory_Factory create(
      Provider<StringProvider> stringProvider$implProvider) {
    return new ProductSelectorContentFactory_Factory(stringProvider$implProvider);
  }

  public static ProductSelectorContentFactory newInstance(
      StringProvider stringProvider$impl) {
    return new ProductSelectorContentFactory(stringProvider$impl);
  }
}
