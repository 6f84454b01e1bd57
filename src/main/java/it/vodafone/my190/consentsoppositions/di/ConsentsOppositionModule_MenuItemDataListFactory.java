/*
 * Provides a List of ActionMenuItemData built by ConsentsOppositionModule.menuItemDataList from a
 * TealiumTracker. Its output type matches what the junction-data factory's list provider supplies.
 */
package it.vodafone.my190.consentsoppositions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.designsystem.components.menus.action_menu.data.ActionMenuItemData;
import it.vodafone.my190.tealium.TealiumTracker;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentsOppositionModule_MenuItemDataListFactory implements Factory<List<ActionMenuItemData>> {
  private ConsentsOppositionModule module;

  private Provider<TealiumTracker> trackerProvider;

  @Override
  public List<ActionMenuItemData> get() {
    // A tracker is fetched from trackerProvider on every get, and the module method is invoked
    // again each time, since this factory caches nothing.
    return menuItemDataList(module, trackerProvider.get());
  }

  // checkNotNullFromProvides throws a NullPointerException if menuItemDataList returns null.
  // An empty list passes this check.
  public static List<ActionMenuItemData> menuItemDataList(ConsentsOppositionModule instance,
      TealiumTracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.menuItemDataList(tracker));
  }
}
