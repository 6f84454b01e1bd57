package it.vodafone.my190.appupdate.di

import android.app.Application
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The Hilt module that provides the dependency chain related to
 * the in-app updates.
 */
@InstallIn(SingletonComponent::class)
@Module
object AppUpdateModule {

  /**
   * Unscoped, so each injection creates a new manager. It is built from the application, so it
   * outlives any activity.
   */
  @Provides
  fun provideAppUpdateManager(application: Application): AppUpdateManager {
    return AppUpdateManagerFactory.create(application)
  }
}
