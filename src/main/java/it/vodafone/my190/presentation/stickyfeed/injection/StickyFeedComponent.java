/*
 * Wires a StickyFeedFragment to its view-model factory. The Builder collects a StickyFeedModule
 * and an AppComponent, and build checks both before creating the component. Each inject call then
 * asks the AppComponent for a profile loader and a main service, passes them with the module to
 * StickyFeedFactory, and sets the resulting factory on the fragment.
 */
package it.vodafone.my190.presentation.stickyfeed.injection;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedFragment;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedFragment_MembersInjector;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedViewModelFactory;

public final class StickyFeedComponent implements StickyFeedInjector {

    private AppComponent appComponent;
    private StickyFeedModule stickyFeedModule;

    private StickyFeedComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new factory on every call, since nothing is cached; a null from either AppComponent
     * method fails with a NullPointerException carrying the given message.
     */
    private StickyFeedViewModelFactory getStickyFeedViewModelFactory() {
        return StickyFeedFactory.provideFromDependencies(stickyFeedModule,
                Preconditions.checkNotNull(appComponent.provideProfileLoader(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(Builder builder) {
        appComponent = builder.appComponent;
        stickyFeedModule = builder.stickyFeedModule;
    }

    @Override
    public void inject(StickyFeedFragment fragment) {
        injectStickyFeedFragment(fragment);
    }

    private StickyFeedFragment injectStickyFeedFragment(StickyFeedFragment fragment) {
        StickyFeedFragment_MembersInjector.injectViewModelFactory(fragment, getStickyFeedViewModelFactory());
        return fragment;
    }

    public static final class Builder {
        private StickyFeedModule stickyFeedModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both setters must run first; a missing module or app component fails here with an
         * IllegalStateException naming the missing type.
         */
        public StickyFeedInjector build() {
            if (stickyFeedModule == null) {
                throw new IllegalStateException(StickyFeedModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new StickyFeedComponent(this);
        }

        /**
         * Null is rejected at once by checkNotNull, so the null checks in build only catch a
         * setter that was never called.
         */
        public Builder setModule(StickyFeedModule module) {
            stickyFeedModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appcomponent) {
            appComponent = Preconditions.checkNotNull(appcomponent);
            return this;
        }
    }

}
