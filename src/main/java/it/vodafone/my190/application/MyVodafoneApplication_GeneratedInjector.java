/*
 * Singleton-component entry point used by Hilt_MyVodafoneApplication, which casts its component to
 * this type and calls inject once to fill the application's fields.
 */
package it.vodafone.my190.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyVodafoneApplication.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface MyVodafoneApplication_GeneratedInjector {
  void inject(MyVodafoneApplication myVodafoneApplication);
}
