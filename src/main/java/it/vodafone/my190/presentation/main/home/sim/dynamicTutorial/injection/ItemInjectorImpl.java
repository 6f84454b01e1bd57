/*
 * Injects a PagePresenterFactory into DynamicTutorialPageFragment. ItemInjectorBuilder collects an
 * ItemModule and an AppComponent, both required before build, and initialize copies them into the
 * instance once. Each inject call asks the component for an ImageDownloader and has the module
 * pair it with its view in a new factory. That factory is then handed, with the fragment, to
 * DynamicTutorialPageFragmentInjector.
 */
package it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.injection;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.DynamicTutorialPageFragment;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.DynamicTutorialPageFragmentInjector;
import it.vodafone.my190.presentation.main.home.sim.dynamicTutorial.PagePresenterFactory;

public final class ItemInjectorImpl implements ItemInjector {
    private ItemModule itemModule;

    private AppComponent appComponent;

    private ItemInjectorImpl(ItemInjectorBuilder builder) {
        initialize(builder);
    }

    public static ItemInjectorBuilder builder() {
        return new ItemInjectorBuilder();
    }

    private PagePresenterFactory provideItemPresenter() {
        // The downloader is checked first, so a null from the component fails with this message
        // before the module is asked for a factory.
        return ItemFactory.createPresenter(itemModule, Preconditions.checkNotNull(appComponent.provideImageDownloader(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final ItemInjectorBuilder builder) {
        this.itemModule = builder.itemModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(final DynamicTutorialPageFragment dynamicTutorialPageFragment) {
        injectMembers(dynamicTutorialPageFragment);
    }

    /**
     * Returns the same fragment it was given, now holding a freshly built presenter factory;
     * nothing is cached between calls.
     */
    private DynamicTutorialPageFragment injectMembers(final DynamicTutorialPageFragment instance) {
        DynamicTutorialPageFragmentInjector.injectPresenterFactory(instance, provideItemPresenter());
        return instance;
    }

    public static final class ItemInjectorBuilder {
        private ItemModule itemModule;

        private AppComponent appComponent;

        private ItemInjectorBuilder() {
        }

        /**
         * The setters are optional calls, so completeness is checked here: leaving either part out
         * throws IllegalStateException naming that type's canonical name followed by must be set.
         */
        public ItemInjector build() {
            if (itemModule == null) {
                throw new IllegalStateException(ItemModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ItemInjectorImpl(this);
        }

        public ItemInjectorBuilder setItemModule(final ItemModule itemModule) {
            // A null argument fails here with NullPointerException rather than later in build.
            this.itemModule = Preconditions.checkNotNull(itemModule);
            return this;
        }

        public ItemInjectorBuilder setAppComponent(final AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
