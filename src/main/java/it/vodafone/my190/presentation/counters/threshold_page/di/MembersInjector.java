/*
 * Declares the single-method contract that injects dependencies into a ThresholdPageFragment.
 */
package it.vodafone.my190.presentation.counters.threshold_page.di;

import it.vodafone.my190.presentation.counters.threshold_page.ThresholdPageFragment;

public interface MembersInjector
{
	public void injectMembers(ThresholdPageFragment instance);
}
