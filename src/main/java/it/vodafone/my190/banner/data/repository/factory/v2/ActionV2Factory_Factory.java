/*
 * Supplies ActionV2Factory objects for injection; having no dependencies, both get() and
 * newInstance() return a new one per call.
 */
package it.vodafone.my190.banner.data.repository.factory.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionV2Factory_Factory implements Factory<ActionV2Factory> {
  @Override
  public ActionV2Factory get() {
    return newInstance();
  }

  public static ActionV2Factory newInstance() {
    return new ActionV2Factory();
  }

  /**
   * Holder idiom: INSTANCE is built only when this nested class is first touched, which the JVM
   * does once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ActionV2Factory_Factory INSTANCE = new ActionV2Factory_Factory();
  }
}
