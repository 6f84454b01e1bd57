/*
 * Supplies MenuUiState objects through Dagger's Factory interface. get() delegates to newInstance,
 * which calls the no-argument constructor, so every call returns a new object.
 */
package it.vodafone.my190.dashboardlocal.ui.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuUiState_Factory implements Factory<MenuUiState> {
 @Override
 public MenuUiState get() {
  return newInstance();
 }

 public static MenuUiState newInstance() {
  return new MenuUiState();
 }

 /**
  * Holds one lazily created factory; the factory has no fields, so a single copy can serve every
  * caller.
  */
 private static final class InstanceHolder {
  private static final MenuUiState_Factory INSTANCE = new MenuUiState_Factory();
 }
}
