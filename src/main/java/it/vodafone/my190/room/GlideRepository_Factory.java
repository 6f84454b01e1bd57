package it.vodafone.my190.room;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlideRepository_Factory implements Factory<GlideRepository> {
  private final Provider<CacheExpirationDao> daoProvider;

  public GlideRepository_Factory(Provider<CacheExpirationDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public GlideRepository get() {
    return newInstance(daoProvider.get());
  }

  public static GlideRepository newInstance(CacheExpirationDao dao) {
    return new GlideRepository(dao);
  }
}
