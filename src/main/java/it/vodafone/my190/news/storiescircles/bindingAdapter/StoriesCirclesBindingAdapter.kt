/*
 * A data binding adapter for storiesCircleItems. It swaps the list held by the RecyclerView's
 * StoriesCirclesRVAdapter for the field's current value and then redraws every row.
 */
package it.vodafone.my190.news.storiescircles.bindingAdapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import it.vodafone.my190.news.storiescircles.adapter.StoriesCirclesRVAdapter
import it.vodafone.my190.news.storiescircles.model.StoriesCircle

@BindingAdapter("storiesCircleItems")
fun RecyclerView.bindStoriesCircleItems(storiesCircleItems: ObservableField<List<StoriesCircle>>?){
    // A null field leaves the adapter and its current items untouched.
    storiesCircleItems?.let {
        (adapter as StoriesCirclesRVAdapter).apply {
            objects = it.get()
            notifyDataSetChanged()
        }
    }
}
