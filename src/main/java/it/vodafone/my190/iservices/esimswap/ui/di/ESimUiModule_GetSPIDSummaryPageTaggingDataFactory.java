/*
 * Supplies the SPID summary page tagging map for Dagger, delegating each get to
 * getSpidTrackingData on the held ESimUiModule.
 */
package it.vodafone.my190.iservices.esimswap.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.HashMap;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimUiModule_GetSPIDSummaryPageTaggingDataFactory implements Factory<HashMap<String, String>> {
  private ESimUiModule module;

  public ESimUiModule_GetSPIDSummaryPageTaggingDataFactory(ESimUiModule module) {
    this.module = module;
  }

  @Override
  public HashMap<String, String> get() {
    return proxyGetSPIDSummaryPageTaggingData(module);
  }

  public static HashMap<String, String> proxyGetSPIDSummaryPageTaggingData(ESimUiModule instance) {
    // A null result from the module method makes checkNotNullFromProvides throw rather than pass
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.getSpidTrackingData());
  }
}
