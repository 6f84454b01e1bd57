/*
 * Hilt entry point in the activity component that Hilt_AbstractMainActivity.inject() uses to fill
 * an AbstractMainActivity's fields.
 */
package it.vodafone.my190.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AbstractMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AbstractMainActivity_GeneratedInjector {
  void inject(AbstractMainActivity abstractMainActivity);
}
