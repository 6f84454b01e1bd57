/*
 * Composes ProductSelectorItemFactory out of four part factories: header, content, footer and
 * bottom tab. Each part comes from its own provider. Building an item factory here therefore also
 * obtains the part factories, which carry their own dependencies, such as the string provider or
 * deep-link executor taken by the neighbouring factories.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.productselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProductSelectorItemFactory_Factory implements Factory<ProductSelectorItemFactory> {
  private Provider<ProductSelectorHeaderFactory> headerFactoryProvider;

  private Provider<ProductSelectorContentFactory> contentFactoryProvider;

  private Provider<ProductSelectorFooterFactory> footerFactoryProvider;

  private Provider<ProductSelectorBottomTabFactory> bottomTabFactoryProvider;

  // Only stores the four providers; no part factory is created until get() is called.
  public ProductSelectorItemFactory_Factory(Provider<ProductSelectorHeaderFactory> headerFactoryProvider,
      Provider<ProductSelectorContentFactory> contentFactoryProvider,
      Provider<ProductSelectorFooterFactory> footerFactoryProvider,
      Provider<ProductSelectorBottomTabFactory> bottomTabFactoryProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.contentFactoryProvider = contentFactoryProvider;
    this.footerFactoryProvider = footerFactoryProvider;
    this.bottomTabFactoryProvider = bottomTabFactoryProvider;
  }

  @Override
  public ProductSelectorItemFactory get() {
    // Resolves header, content, footer, then bottom tab, matching the parameter order of
    // newInstance and the constructor. If any of the four provider calls throws, the whole build
    // is abandoned.
    return newInstance(headerFactoryProvider.get(), contentFactoryProvider.get(), footerFactoryProvider.get(), bottomTabFactoryProvider.get());
  }

  public static ProductSelectorItemFactory newInstance(ProductSelectorHeaderFactory headerFactory,
      ProductSelectorContentFactory contentFactory, ProductSelectorFooterFactory footerFactory,
      ProductSelectorBottomTabFactory bottomTabFactory) {
    return new ProductSelectorItemFactory(headerFactory, contentFactory, footerFactory, bottomTabFactory);
  }
}
