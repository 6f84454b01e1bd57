/*
 * Dagger members injector that fills the fragment's retrofitWorker field. injectMembers asks the
 * provider for a value on each call and hands it to the static setter, which writes the
 * package-visible field directly.
 */
package it.vodafone.my190.presentation.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.model.net.RetrofitWorker;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContentIdDialogFragment_MembersInjector implements MembersInjector<ContentIdDialogFragment> {
  private final Provider<RetrofitWorker> retrofitWorkerProvider;

  public ContentIdDialogFragment_MembersInjector(Provider<RetrofitWorker> retrofitWorkerProvider) {
    this.retrofitWorkerProvider = retrofitWorkerProvider;
  }

  @Override
  public void injectMembers(ContentIdDialogFragment instance) {
    injectRetrofitWorker(instance, retrofitWorkerProvider.get());
  }

  public static void injectRetrofitWorker(ContentIdDialogFragment instance,
      RetrofitWorker retrofitWorker) {
    instance.retrofitWorker = retrofitWorker;
  }
}
