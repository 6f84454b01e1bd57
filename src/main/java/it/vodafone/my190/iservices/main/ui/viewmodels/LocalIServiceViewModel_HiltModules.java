/*
 * Module pair for LocalIServiceViewModel. BindsModule is installed in ViewModelComponent and
 * declares no bindings. KeyModule is installed in ActivityRetainedComponent and exposes provide(),
 * which always returns true.
 */
package it.vodafone.my190.iservices.main.ui.viewmodels;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = LocalIServiceViewModel.class
)
public final class LocalIServiceViewModel_HiltModules {
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
