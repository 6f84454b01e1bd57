/*
 * Holds a bare View made from the given context, with no data binding.
 */
package it.vodafone.mynews.article.adapter.viewHolder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NewsEmptyVH(context: Context) : RecyclerView.ViewHolder(View(context))
