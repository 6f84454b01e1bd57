/*
 * Declares the entry point that the fragment-scoped component implements, so this page's fragment
 * can have its fields injected by casting the component to this interface and calling inject.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to connect {@link ESimManageFirstJunctionPageFragment} with its parent component.
 */
@OriginatingElement(
    topLevelClass = ESimManageFirstJunctionPageFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ESimManageFirstJunctionPageFragment_GeneratedInjector {
  void inject(ESimManageFirstJunctionPageFragment fragment);
}
