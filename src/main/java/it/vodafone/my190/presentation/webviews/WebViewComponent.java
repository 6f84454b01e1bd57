/*
 * Hand-built injector that, for each fragment it injects, creates a new hybrid view model from the
 * web view module and three services of the application component. It then passes the model to the
 * fragment through WebViewInjectorHelper. The builder must receive both dependencies before build,
 * and each setter rejects null.
 */
package it.vodafone.my190.presentation.webviews;

import dagger.internal.Preconditions;

import it.vodafone.my190.AppComponent;

/**
 * This component relies on {@link WebViewModule} and injects view model into fragment.
 */
@SuppressWarnings("ALL")
public final class WebViewComponent implements WebViewMembersInjector {
    private WebViewModule webViewModule;
    private AppComponent appComponent;

    private WebViewComponent(Builder builder) {
        initialize(builder);
    }

    public static WebViewComponent.Builder builder() {
        return new WebViewComponent.Builder();
    }

    private WebViewHybridViewModel createViewModel() {
        // The services go in the order config source, notifications service, main service; a null
        // from any of them raises a NullPointerException carrying the given message.
        return WebViewViewModelFactory.provideViewModel(
                webViewModule,
                Preconditions.checkNotNull(
                        appComponent.provideConfigSource(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.provideNotificationsService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.provideMainService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {

        this.webViewModule = builder.webViewModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void injectMembers(WebViewHybridFragment webViewFragment) {
        // A new view model is created on every call, so fragments never share one.
        injectFragment(webViewFragment);
    }

    private WebViewHybridFragment injectFragment(WebViewHybridFragment instance) {
        // The model is delivered by replacing the fragment's view model factory, so the fragment
        // receives it when it next asks that factory.
        WebViewInjectorHelper.setViewModel(instance, createViewModel());

        return instance;
    }

    public static final class Builder {
        private WebViewModule webViewModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public WebViewMembersInjector build() {
            // A missing dependency fails here with IllegalStateException rather than later during
            // injection.
            if (webViewModule == null) {
                throw new IllegalStateException(
                        WebViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WebViewComponent(this);
        }

        public WebViewComponent.Builder webViewModule(WebViewModule webViewModule) {
            // A null argument throws at once.
            this.webViewModule = Preconditions.checkNotNull(webViewModule);
            return this;
        }

        public WebViewComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
