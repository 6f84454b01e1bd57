/*
 * Creates TealiumHelper instances from five providers: the Application, three remote commands and
 * the factory that builds DataSetUpRemoteCommand objects. The constructor only stores the
 * providers, so nothing is resolved until get() runs. Each get() resolves every provider and
 * builds a new TealiumHelper; any sharing comes from how the providers are scoped.
 */
package it.vodafone.my190.tealium;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.remotecommand.AdobeRemoteCommand;
import it.vodafone.my190.tealium.remotecommand.DataSetUpRemoteCommand;
import it.vodafone.my190.tealium.remotecommand.SMAPIRemoteCommand;
import it.vodafone.my190.tealium.remotecommand.SurveyDataRemoteCommand;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TealiumHelper_Factory implements Factory<TealiumHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<SMAPIRemoteCommand> smapiRemoteCommandProvider;

  private final Provider<AdobeRemoteCommand> adobeRemoteCommandProvider;

  private final Provider<DataSetUpRemoteCommand.Factory> dataSetUpRemoteCommandFactoryProvider;

  private final Provider<SurveyDataRemoteCommand> surveyDataRemoteCommandProvider;

  public TealiumHelper_Factory(Provider<Application> applicationProvider,
      Provider<SMAPIRemoteCommand> smapiRemoteCommandProvider,
      Provider<AdobeRemoteCommand> adobeRemoteCommandProvider,
      Provider<DataSetUpRemoteCommand.Factory> dataSetUpRemoteCommandFactoryProvider,
      Provider<SurveyDataRemoteCommand> surveyDataRemoteCommandProvider) {
    this.applicationProvider = applicationProvider;
    this.smapiRemoteCommandProvider = smapiRemoteCommandProvider;
    this.adobeRemoteCommandProvider = adobeRemoteCommandProvider;
    this.dataSetUpRemoteCommandFactoryProvider = dataSetUpRemoteCommandFactoryProvider;
    this.surveyDataRemoteCommandProvider = surveyDataRemoteCommandProvider;
  }

  @Override
  public TealiumHelper get() {
    // The providers are resolved in constructor-argument order, so a provider that fails stops the
    // later ones from being resolved for this call.
    return newInstance(applicationProvider.get(), smapiRemoteCommandProvider.get(), adobeRemoteCommandProvider.get(), dataSetUpRemoteCommandFactoryProvider.get(), surveyDataRemoteCommandProvider.get());
  }

  /**
   * The static form lets callers that already hold the five dependencies build a TealiumHelper
   * without wrapping them in providers.
   */
  public static TealiumHelper newInstance(Application application,
      SMAPIRemoteCommand smapiRemoteCommand, AdobeRemoteCommand adobeRemoteCommand,
      DataSetUpRemoteCommand.Factory dataSetUpRemoteCommandFactory,
      SurveyDataRemoteCommand surveyDataRemoteCommand) {
    return new TealiumHelper(application, smapiRemoteCommand, adobeRemoteCommand, dataSetUpRemoteCommandFactory, surveyDataRemoteCommand);
  }
}
