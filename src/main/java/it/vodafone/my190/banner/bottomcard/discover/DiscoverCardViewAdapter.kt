/*
 * RecyclerView adapter that shows one DiscoverCardView per binding model in pages. Each holder
 * wraps a new view built from the parent's context alone. onBindViewHolder passes the model at
 * that position to the view's bind. Nothing here reassigns pages, so the item count stays as
 * constructed.
 */
package it.vodafone.my190.banner.bottomcard.discover

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class DiscoverCardViewAdapter(private var pages: List<DiscoverCardBindingModel>) :
  RecyclerView.Adapter<DiscoverCardViewAdapter.DiscoverCardViewHolder>() {

  @StabilityInferred(parameters = 0)
  class DiscoverCardViewHolder(private val view: DiscoverCardView) : RecyclerView.ViewHolder(view) {
    fun bind(bindingModel: DiscoverCardBindingModel) {
      view.bind(bindingModel)
    }
  }

  override fun onBindViewHolder(holder: DiscoverCardViewHolder, position: Int) {
    holder.bind(pages[position])
  }

  override fun getItemCount(): Int = pages.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverCardViewHolder {
    val view = DiscoverCardView(parent.context)
    return DiscoverCardViewHolder(view)
  }
}
