/*
 * Supplies ResidualCreditRepository objects to Dagger by combining a coroutine Mutex, the remote
 * data source and device info taken from three providers. get() resolves all three in constructor
 * order, and newInstance builds the repository from values the caller already has.
 */
package it.vodafone.my190.residualcredit.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.DeviceInfo;
import it.vodafone.my190.residualcredit.data.sources.remote.ResidualCreditRemoteDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResidualCreditRepository_Factory implements Factory<ResidualCreditRepository> {
  /**
   * The Mutex comes from its own provider, so whether repositories share one lock depends on how
   * that provider is bound.
   */
  private final Provider<Mutex> mutexProvider;

  private final Provider<ResidualCreditRemoteDataSource> sourceProvider;

  private final Provider<DeviceInfo> infoProvider;

  public ResidualCreditRepository_Factory(Provider<Mutex> mutexProvider,
      Provider<ResidualCreditRemoteDataSource> sourceProvider, Provider<DeviceInfo> infoProvider) {
    this.mutexProvider = mutexProvider;
    this.sourceProvider = sourceProvider;
    this.infoProvider = infoProvider;
  }

  @Override
  public ResidualCreditRepository get() {
    // The argument order must match newInstance: mutex, then source, then info.
    return newInstance(mutexProvider.get(), sourceProvider.get(), infoProvider.get());
  }

  public static ResidualCreditRepository newInstance(Mutex mutex,
      ResidualCreditRemoteDataSource source, DeviceInfo info) {
    return new ResidualCreditRepository(mutex, source, info);
  }
}
