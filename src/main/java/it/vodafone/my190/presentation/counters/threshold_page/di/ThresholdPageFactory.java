/*
 * Supplies the ThresholdPageViewModelFactory held by a ThresholdPageModule, both as a Dagger
 * Factory instance and through static helpers that injection code can call directly. get,
 * createInstance and proxyProvideData all end in checkedProvideData, which asks the module for a
 * new view-model factory on every call.
 */
package it.vodafone.my190.presentation.counters.threshold_page.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.presentation.counters.threshold_page.ThresholdPageViewModelFactory;

/**
 * A factory for {@link ThresholdPageViewModelFactory}.
 */
public final class ThresholdPageFactory implements Factory<ThresholdPageViewModelFactory>
{
	private ThresholdPageModule module;

	public ThresholdPageFactory(ThresholdPageModule module) {
		this.module = module;
	}

	@Override
	public ThresholdPageViewModelFactory get() {
		return createInstance();
	}

	public ThresholdPageViewModelFactory createInstance() {
		return proxyProvideData(module);
	}

	public static ThresholdPageViewModelFactory proxyProvideData(ThresholdPageModule instance)
	{
		return checkedProvideData(instance);
	}

	public static ThresholdPageViewModelFactory checkedProvideData(ThresholdPageModule instance)
	{
		// Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
		// provideData returns null.
		return Preconditions.checkNotNull(instance.provideData(), "Cannot return null from a non-@Nullable @Provides method");
	}

}
