/*
 * Injects a FragmentPresenterFactory into DynamicTutorialFragment. TutorialInjectorBuilder gathers
 * a TutorialModule and an AppComponent, both required before build, and initialize copies them
 * into the instance once. Each inject call asks the component for an ImageDownloader and has the
 * module wrap it with its view in a new factory. That factory is then passed, with the fragment,
 * to DynamicTutorialFragmentInjector.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.DynamicTutorialFragment;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.DynamicTutorialFragmentInjector;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.FragmentPresenterFactory;

public final class TutorialInjectorImpl implements TutorialInjector {
    private TutorialModule tutorialModule;

    private AppComponent appComponent;

    private TutorialInjectorImpl(TutorialInjectorBuilder builder) {
        initialize(builder);
    }

    public static TutorialInjectorBuilder builder() {
        return new TutorialInjectorBuilder();
    }

    private FragmentPresenterFactory provideTutorialPresenter() {
        // The downloader is checked before the module runs, so a null from the component fails
        // with this message and no factory is built.
        return TutorialFactory.createPresenter(tutorialModule, Preconditions.checkNotNull(appComponent.provideImageDownloader(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final TutorialInjectorBuilder builder) {
        this.tutorialModule = builder.tutorialModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(final DynamicTutorialFragment dynamicTutorialFragment) {
        injectMembers(dynamicTutorialFragment);
    }

    /**
     * Returns the same fragment, now holding a freshly built presenter factory; no factory is kept
     * between calls.
     */
    private DynamicTutorialFragment injectMembers(final DynamicTutorialFragment instance) {
        DynamicTutorialFragmentInjector.injectPresenterFactory(instance, provideTutorialPresenter());
        return instance;
    }

    public static final class TutorialInjectorBuilder {
        private TutorialModule tutorialModule;

        private AppComponent appComponent;

        private TutorialInjectorBuilder() {
        }

        /**
         * The setters are optional calls, so completeness is checked here: a missing module or
         * component throws IllegalStateException naming that type's canonical name.
         */
        public TutorialInjector build() {
            if (tutorialModule == null) {
                throw new IllegalStateException(TutorialModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new TutorialInjectorImpl(this);
        }

        public TutorialInjectorBuilder setTutorialModule(final TutorialModule tutorialModule) {
            // Null is refused at once with NullPointerException instead of surfacing later in
            // build.
            this.tutorialModule = Preconditions.checkNotNull(tutorialModule);
            return this;
        }

        public TutorialInjectorBuilder setAppComponent(final AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
