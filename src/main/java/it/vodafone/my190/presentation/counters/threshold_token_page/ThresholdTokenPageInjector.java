/*
 * Writes a supplied view-model factory straight into a ThresholdTokenPageFragment's
 * package-visible viewModelFactory field.
 */
package it.vodafone.my190.presentation.counters.threshold_token_page;

public final class ThresholdTokenPageInjector
{
	public static void injectViewModelFactory(ThresholdTokenPageFragment instance, ThresholdTokenPageViewModelFactory viewModelFactory)
	{
		instance.viewModelFactory = viewModelFactory;
	}
}
