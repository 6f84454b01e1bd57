/*
 * Implements AppSettingsManagerFactory by passing each create call's activity to an
 * AppSettingsManager_Factory, which supplies the remaining dependencies and builds the manager.
 */
package it.vodafone.my190.appsettings;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AppSettingsManagerFactory_Impl implements AppSettingsManagerFactory {
  private final AppSettingsManager_Factory delegateFactory;

  AppSettingsManagerFactory_Impl(AppSettingsManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppSettingsManager create(AppCompatActivity activity) {
    return delegateFactory.get(activity);
  }
}
