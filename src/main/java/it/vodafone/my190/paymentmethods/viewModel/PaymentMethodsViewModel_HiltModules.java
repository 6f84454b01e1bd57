package it.vodafone.my190.paymentmethods.viewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class PaymentMethodsViewModel_HiltModules {
  /**
   * BindsModule declares no bindings, and KeyModule.provide always returns true.
   */
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
