/*
 * Supplies ProductSelectorUiState objects through Dagger's Factory interface. get() delegates to
 * newInstance, which calls the no-argument constructor, so every call returns a new, separate
 * object.
 */
package it.vodafone.my190.dashboardlocal.ui.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductSelectorUiState_Factory implements Factory<ProductSelectorUiState> {
 @Override
 public ProductSelectorUiState get() {
  return newInstance();
 }

 public static ProductSelectorUiState newInstance() {
  return new ProductSelectorUiState();
 }

 /**
  * Holds one lazily created factory; the factory has no fields, so a single copy can serve every
  * caller.
  */
 private static final class InstanceHolder {
  private static final ProductSelectorUiState_Factory INSTANCE = new ProductSelectorUiState_Factory();
 }
}
