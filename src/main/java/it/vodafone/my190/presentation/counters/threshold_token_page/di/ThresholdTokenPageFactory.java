/*
 * Supplies the ThresholdTokenPageViewModelFactory held by a ThresholdTokenPageModule, both as a
 * Dagger Factory instance and through static helpers. get, createInstance and proxyProvideData all
 * end in checkedProvideData, which asks the module for a new view-model factory on every call;
 * ThresholdTokenPageMembersInjector calls that helper directly.
 */
package it.vodafone.my190.presentation.counters.threshold_token_page.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.presentation.counters.threshold_token_page.ThresholdTokenPageViewModelFactory;

/**
 * A factory for {@link ThresholdTokenPageViewModelFactory}.
 */
public final class ThresholdTokenPageFactory implements Factory<ThresholdTokenPageViewModelFactory>
{
	private ThresholdTokenPageModule module;

	public ThresholdTokenPageFactory(ThresholdTokenPageModule module) {
		this.module = module;
	}

	@Override
	public ThresholdTokenPageViewModelFactory get() {
		return createInstance();
	}

	public ThresholdTokenPageViewModelFactory createInstance() {
		return proxyProvideData(module);
	}

	public static ThresholdTokenPageViewModelFactory proxyProvideData(ThresholdTokenPageModule instance)
	{
		return checkedProvideData(instance);
	}

	public static ThresholdTokenPageViewModelFactory checkedProvideData(ThresholdTokenPageModule instance)
	{
		// Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
		// provideData returns null.
		return Preconditions.checkNotNull(instance.provideData(), "Cannot return null from a non-@Nullable @Provides method");
	}

}
