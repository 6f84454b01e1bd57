/*
 * Dagger Factory for a SectionHeader taken from DashboardItemModule.getDiscoverSectionHeader().
 * get() delegates to the static proxy, where checkNotNullFromProvides throws a
 * NullPointerException if the module returns null.
 */
package it.vodafone.my190.dashboardlocal.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.dashboardlocal.domain.models.banners.SectionHeader;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardItemModule_GetDiscoverSectionHeaderFactory implements Factory<SectionHeader> {
  private DashboardItemModule module;

  @Override
  public SectionHeader get() {
    return proxyGetDiscoverSectionHeader(module);
  }

  public static SectionHeader proxyGetDiscoverSectionHeader(DashboardItemModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDiscoverSectionHeader());
  }
}
