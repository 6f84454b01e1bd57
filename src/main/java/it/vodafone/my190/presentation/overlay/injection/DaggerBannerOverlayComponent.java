/*
 * Component that injects the banner overlay fragment and the tutorial fragment. The builder
 * requires an app component, fills in default overlay and error modules, and hands all three to
 * the component. Each injection builds a fresh view-model factory from dependencies pulled from
 * the app component at that moment. The tutorial fragment also receives an error view-model
 * factory from the error module.
 */
package it.vodafone.my190.presentation.overlay.injection;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.error.di.ErrorModule;
import it.vodafone.my190.presentation.error.di.ErrorModuleProvideFactory;
import it.vodafone.my190.presentation.overlay.BannerOverlayFragmentInjector;
import it.vodafone.my190.presentation.overlay.BannerOverlayFragment;
import it.vodafone.my190.presentation.overlay.BannerOverlayViewModelFactory;
import it.vodafone.my190.presentation.tutorialv4.TutorialFragment;
import it.vodafone.my190.presentation.tutorialv4.TutorialFragmentMembersInjector;

public final class DaggerBannerOverlayComponent implements BannerOverlayInjector {
    private BannerOverlayModule module;
    private AppComponent appComponent;
    private ErrorModule errorComponent;

    private DaggerBannerOverlayComponent(BannerOverlayComponentBuilder builder) {
        initialize(builder);
    }

    public static BannerOverlayComponentBuilder builder() {
        return new BannerOverlayComponentBuilder();
    }

    /**
     * The app component's main service fills the module's session manager parameter. Any null
     * dependency throws with the given message before the factory is built.
     */
    private BannerOverlayViewModelFactory getViewModel() {
        return BannerOverlayModuleFactory.provideViewModel(module, Preconditions.checkNotNull(appComponent.provideNotifier(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final BannerOverlayComponentBuilder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponentHolder;
        this.errorComponent = builder.errorModule;
    }

    @Override
    public void injectBannerOverlayAction(BannerOverlayFragment banner) {
        injectBannerOverlayActionView(banner);
    }

    @Override
    public void injectBannerOverlayAction(TutorialFragment banner) {
        injectBannerOverlayActionView(banner);
    }

    /**
     * Returns the same instance, now injected.
     */
    private BannerOverlayFragment injectBannerOverlayActionView(BannerOverlayFragment instance) {
        BannerOverlayFragmentInjector.injectViewModelFactory(instance, getViewModel());
        return instance;
    }

    /**
     * The overlay factory is injected before the error factory, and both are built on this call.
     */
    private TutorialFragment injectBannerOverlayActionView(TutorialFragment instance) {
        TutorialFragmentMembersInjector.injectOverlayViewModelFactory(instance, getViewModel());
        TutorialFragmentMembersInjector.injectErrorViewModelFactory(instance, ErrorModuleProvideFactory.provideNonNullPresenter(errorComponent));
        return instance;
    }

    public static final class BannerOverlayComponentBuilder {
        private BannerOverlayModule module;
        private ErrorModule errorModule;
        private AppComponent appComponentHolder;

        private BannerOverlayComponentBuilder() {
        }

        /**
         * Only the app component is required; building without it throws an IllegalStateException
         * naming AppComponent. Missing modules are created here, so each built component gets its
         * own module instances.
         */
        public BannerOverlayInjector build() {
            if (module == null) {
                this.module = new BannerOverlayModule();
            }
            if (errorModule == null) {
                this.errorModule = new ErrorModule();
            }
            if (appComponentHolder == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBannerOverlayComponent(this);
        }

        public BannerOverlayComponentBuilder appComponent(AppComponent component) {
            // A null component fails here at once, not later at build time.
            this.appComponentHolder = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
