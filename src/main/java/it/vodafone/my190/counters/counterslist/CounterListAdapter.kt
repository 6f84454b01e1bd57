/*
 * Binds counter rows as the shared adapter does, and also passes each row's position into binding
 * variable 47.
 */
package it.vodafone.my190.counters.counterslist

import androidx.lifecycle.LifecycleOwner
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.CustomViewHolder

class CounterListAdapter(
    objects: List<Any>?,
    nameLayout: Int,
    dataSourceVariable: Int,
    lifecycleOwner: LifecycleOwner,
    optionalVariables: Map<Int, *>?
) : BindAdapterGeneral<Any>(
    objects,
    nameLayout,
    dataSourceVariable,
    lifecycleOwner,
    optionalVariables
) {

    override fun onBindViewHolder(customViewHolder: CustomViewHolder<*>, position: Int) {
        // Set before the base bind runs, so the position is already in place when the row is
        // bound.
        customViewHolder.getBinding().setVariable(47, position)
        super.onBindViewHolder(customViewHolder, position)
    }
}
