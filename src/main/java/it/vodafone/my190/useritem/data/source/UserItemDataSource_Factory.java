/*
 * Builds UserItemDataSource objects for Dagger, each wrapping a UserItemService taken from the
 * stored provider.
 */
package it.vodafone.my190.useritem.data.source;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserItemDataSource_Factory implements Factory<UserItemDataSource> {
  private Provider<UserItemService> serviceProvider;

  @Override
  public UserItemDataSource get() {
    // A new data source is constructed on every call, around whatever service the provider returns
    // at that moment.
    return newInstance(serviceProvider.get());
  }

  public static UserItemDataSource newInstance(UserItemService service) {
    return new UserItemDataSource(service);
  }
}
