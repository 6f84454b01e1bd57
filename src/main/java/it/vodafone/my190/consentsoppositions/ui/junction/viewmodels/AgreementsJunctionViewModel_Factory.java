/*
 * Builds AgreementsJunctionViewModel instances from a provider of ConsentsOppositionJunctionData.
 * get pulls a value from the provider and passes it to newInstance, which calls the constructor.
 * create only wraps the provider.
 */
package it.vodafone.my190.consentsoppositions.ui.junction.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.consentsoppositions.ui.junction.models.ConsentsOppositionsJunctionUiState;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgreementsJunctionViewModel_Factory implements Factory<AgreementsJunctionViewModel> {
  private Provider<ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData> dataProvider;

  public AgreementsJunctionViewModel_Factory(
      Provider<ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static AgreementsJunctionViewModel_Factory create(
      Provider<ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData> dataProvider) {
    return new AgreementsJunctionViewModel_Factory(dataProvider);
  }

  @Override
  public AgreementsJunctionViewModel get() {
    return newInstance(dataProvider.get());
  }

  /**
   * Static, so code that already holds the data can construct the view model without a provider.
   */
  public static AgreementsJunctionViewModel newInstance(ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData data) {
    return new AgreementsJunctionViewModel(data);
  }
}
