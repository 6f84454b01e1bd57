package it.vodafone.my190.presentation.webviews;

/**
 * Injects view model in fragment at runtime.
 */
public final class WebViewInjectorHelper {
    public static void setViewModel(WebViewHybridFragment fragment,
                                    WebViewHybridViewModel viewModel) {
        fragment.viewModelFactory = viewModel;
    }
}
