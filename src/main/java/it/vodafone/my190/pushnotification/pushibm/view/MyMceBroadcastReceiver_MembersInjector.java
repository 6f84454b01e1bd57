/*
 * Fills the five injected fields of MyMceBroadcastReceiver from providers held since construction.
 * injectMembers takes one value from each provider and writes it through the matching static
 * method. Each static method does a plain field assignment and can also be called alone. These
 * methods reach the fields directly because both classes share a package and the fields are
 * package-private.
 */
package it.vodafone.my190.pushnotification.pushibm.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.pushnotification.pushibm.AcousticRegistrationDetails;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.services.SilentPushServiceHelper;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyMceBroadcastReceiver_MembersInjector implements MembersInjector<MyMceBroadcastReceiver> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<RetrofitWorker> retrofitWorkerProvider;

  private final Provider<SilentPushServiceHelper> silentPushServiceHelperProvider;

  private final Provider<AcousticRegistrationDetails> acousticRegistrationDetailsProvider;

  private final Provider<IBMUtils> ibmUtilsProvider;

  // The providers are only stored here; no value is requested until injectMembers runs.
  public MyMceBroadcastReceiver_MembersInjector(Provider<UserUseCase> userUseCaseProvider,
      Provider<RetrofitWorker> retrofitWorkerProvider,
      Provider<SilentPushServiceHelper> silentPushServiceHelperProvider,
      Provider<AcousticRegistrationDetails> acousticRegistrationDetailsProvider,
      Provider<IBMUtils> ibmUtilsProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.retrofitWorkerProvider = retrofitWorkerProvider;
    this.silentPushServiceHelperProvider = silentPushServiceHelperProvider;
    this.acousticRegistrationDetailsProvider = acousticRegistrationDetailsProvider;
    this.ibmUtilsProvider = ibmUtilsProvider;
  }

  // Fields are written in declaration order: user use case, Retrofit worker, silent-push helper,
  // registration details, then utils. If a provider throws, the fields after it stay unassigned.
  @Override
  public void injectMembers(MyMceBroadcastReceiver instance) {
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectRetrofitWorker(instance, retrofitWorkerProvider.get());
    injectSilentPushServiceHelper(instance, silentPushServiceHelperProvider.get());
    injectAcousticRegistrationDetails(instance, acousticRegistrationDetailsProvider.get());
    injectIbmUtils(instance, ibmUtilsProvider.get());
  }

  // There is no null check, so a null argument is stored as it is.
  public static void injectUserUseCase(MyMceBroadcastReceiver instance, UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  public static void injectRetrofitWorker(MyMceBroadcastReceiver instance,
      RetrofitWorker retrofitWorker) {
    instance.retrofitWorker = retrofitWorker;
  }

  public static void injectSilentPushServiceHelper(MyMceBroadcastReceiver instance,
      SilentPushServiceHelper silentPushServiceHelper) {
    instance.silentPushServiceHelper = silentPushServiceHelper;
  }

  public static void injectAcousticRegistrationDetails(MyMceBroadcastReceiver instance,
      AcousticRegistrationDetails acousticRegistrationDetails) {
    instance.acousticRegistrationDetails = acousticRegistrationDetails;
  }

  public static void injectIbmUtils(MyMceBroadcastReceiver instance, IBMUtils ibmUtils) {
    instance.ibmUtils = ibmUtils;
  }
}
