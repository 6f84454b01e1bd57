/*
 * Provides the ConsentsOppositionJunctionData part of the junction UI state by passing a list of
 * ActionMenuItemData to ConsentsOppositionModule.createConsentsOppositionJunctionData. get reads
 * the list from listProvider on each call, so the data is built from whatever list that provider
 * returns at that moment. The static helper then checks the module's result for null.
 */
package it.vodafone.my190.consentsoppositions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.consentsoppositions.ui.junction.models.ConsentsOppositionsJunctionUiState;
import it.vodafone.my190.designsystem.components.menus.action_menu.data.ActionMenuItemData;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentsOppositionModule_GetConsentsOppositionJunctionDataFactory implements Factory<ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData> {
  private ConsentsOppositionModule module;

  private Provider<List<ActionMenuItemData>> listProvider;

  @Override
  public ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData get() {
    return provideConsentsOppositionJunctionData(module, listProvider.get());
  }

  public static ConsentsOppositionsJunctionUiState.ConsentsOppositionJunctionData provideConsentsOppositionJunctionData(
      ConsentsOppositionModule instance, List<ActionMenuItemData> list) {
    // A null result from the module method raises a NullPointerException here, while the list
    // argument itself is passed through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.createConsentsOppositionJunctionData(list));
  }
}
