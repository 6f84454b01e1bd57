/*
 * Supplies the IDSdkEventsManager by passing an Android Context to ActivityModule's
 * provideIdSdkEventsManager method. The module is reached through its static INSTANCE field rather
 * than a stored reference, so this factory holds only the context provider.
 */
package it.vodafone.my190.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.login.identityprovider.events.IDSdkEventsManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideIDSdkEventsManagerFactory implements Factory<IDSdkEventsManager> {
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideIDSdkEventsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IDSdkEventsManager get() {
    return proxyProvideIDSdkEventsManager(contextProvider.get());
  }

  public static IDSdkEventsManager proxyProvideIDSdkEventsManager(Context context) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of letting null into the graph.
    return (IDSdkEventsManager) Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideIdSdkEventsManager(context));
  }
}
