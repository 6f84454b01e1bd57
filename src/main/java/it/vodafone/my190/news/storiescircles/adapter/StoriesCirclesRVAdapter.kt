/*
 * A RecyclerView adapter for story circles built on BindAdapterGeneral. By default it uses the
 * stories_circle_item layout and binds each item through variable id 23.
 */
package it.vodafone.my190.news.storiescircles.adapter

import androidx.lifecycle.LifecycleOwner

import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.CustomViewHolder
import it.vodafone.my190.R
import it.vodafone.my190.news.storiescircles.model.StoriesCircle

class StoriesCirclesRVAdapter(items: List<StoriesCircle> = emptyList(),
                              nameLayout : Int = R.layout.stories_circle_item,
                              dataSourceVariable: Int = 23,
                              lifecycleOwner: LifecycleOwner? = null,
                              optionalVariables: Map<Int,Any>? = null):
    BindAdapterGeneral<StoriesCircle>(
    items,
    nameLayout,
    dataSourceVariable,
    lifecycleOwner,
    optionalVariables
){

    override fun onBindViewHolder(customViewHolder: CustomViewHolder<*>, position: Int) {
        // 47 is the data binding variable id of the item position
        customViewHolder.getBinding().setVariable(47,position)
        // The position variable is set before the superclass binding runs, so the item layout
        // receives it along with the item.
        super.onBindViewHolder(customViewHolder, position)
    }
}
