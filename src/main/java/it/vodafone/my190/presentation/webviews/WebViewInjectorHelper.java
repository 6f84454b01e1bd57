package it.vodafone.my190.presentation.webviews;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Injects view model in fragment at runtime.
 */
public final class WebViewInjectorHelper {
    public static void setViewModel(WebViewHybridFragment fragment,
                                    final WebViewHybridViewModel viewModel) {
        // The fragment asks a ViewModelProvider for its model, so the built model is handed over
        // through a factory that returns it.
        fragment.viewModelFactory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) viewModel;
            }
        };
    }
}
