/*
 * Supplies the scan document SDK license string for Dagger by returning the module's
 * getEncodedConfig value.
 */
package it.vodafone.my190.iservices.esimswap.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimUiModule_GetScanDocumentSDKLicenseFactory implements Factory<String> {
  private ESimUiModule module;

  @Override
  public String get() {
    return proxyGetScanDocumentSDKLicense(module);
  }

  public static String proxyGetScanDocumentSDKLicense(ESimUiModule instance) {
    // A null value is rejected with an exception; otherwise the string is passed through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getEncodedConfig());
  }
}
