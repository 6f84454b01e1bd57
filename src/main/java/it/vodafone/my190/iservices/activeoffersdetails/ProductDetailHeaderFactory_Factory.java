/*
 * Builds a ProductDetailHeaderFactory by handing the StringProvider taken from its provider to the
 * constructor; newInstance serves callers that already hold a StringProvider.
 */
package it.vodafone.my190.iservices.activeoffersdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailHeaderFactory_Factory implements Factory<ProductDetailHeaderFactory> {
  private final Provider<StringProvider> stringProvider;

  public ProductDetailHeaderFactory_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public ProductDetailHeaderFactory get() {
    // A new header factory is built on every call, and the StringProvider is fetched from its
    // provider each time.
    return newInstance(stringProvider.get());
  }

  public static ProductDetailHeaderFactory newInstance(StringProvider stringProvider) {
    return new ProductDetailHeaderFactory(stringProvider);
  }
}
