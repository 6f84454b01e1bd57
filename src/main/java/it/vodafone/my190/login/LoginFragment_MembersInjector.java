/*
 * Sets LoginFragment's authUIHelper and storageManager fields by direct assignment, with one
 * static method for each field.
 */
package it.vodafone.my190.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.authentication.view.AuthUIHelper;
import it.vodafone.my190.storage.StorageManager;

@QualifierMetadata
@DaggerGenerated
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(LoginFragment instance) {
  }

  /**
   * Assigns the field directly, so each call replaces any earlier value, and a null argument is
   * stored as is.
   */
  public static void injectAuthUIHelper(LoginFragment instance, AuthUIHelper authUIHelper) {
    instance.authUIHelper = authUIHelper;
  }

  public static void injectStorageManager(LoginFragment instance, StorageManager storageManager) {
    instance.storageManager = storageManager;
  }
}
