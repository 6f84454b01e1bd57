/*
 * Dagger factory for User, which needs no dependencies. get and newInstance each create a new User
 * with its no-argument constructor.
 */
package it.vodafone.my190.domain.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class User_Factory implements Factory<User> {
  @Override
  public User get() {
    return newInstance();
  }

  public static User newInstance() {
    return new User();
  }

  private static final class InstanceHolder {
    private static final User_Factory INSTANCE = new User_Factory();
  }
}
