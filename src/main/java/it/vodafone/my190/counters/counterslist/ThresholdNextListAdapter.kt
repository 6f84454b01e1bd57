/*
 * Binds expandable counter rows. The base adapter binds each row first. Then the row view receives
 * the item, and each non-null child item is inflated from childItemLayout and added to the row as
 * expandable content. onItemExpanded is passed along with each child, so the caller is told when
 * it expands or collapses.
 */
package it.vodafone.my190.counters.counterslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.CustomViewHolder
import it.vodafone.my190.customview.ExpandableCounterView

class ThresholdNextListAdapter(
    mainDirectiveList: List<Any>?,
    private val childItems: List<Any?>?,
    nameLayout: Int,
    private val childItemLayout: Int,
    dataSourceVariable: Int,
    lifecycleOwner: LifecycleOwner?,
    optionalVariables: Map<Int, *>?,
    private val onItemExpanded: ((v: View?, isExpanding: Boolean) -> Unit)
) : BindAdapterGeneral<Any>(
    mainDirectiveList,
    nameLayout,
    dataSourceVariable,
    lifecycleOwner,
    optionalVariables
) {

    /**
     * Requires the row view to be an ExpandableCounterView. The child is inflated against the row
     * for layout params but not attached, then bound with the same variables as the row.
     * executePendingBindings fills its views before the child is handed over.
     */
    private fun bindChildItem(customViewHolder: CustomViewHolder<*>, item: Any) =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(customViewHolder.itemView.context),
            childItemLayout,
            customViewHolder.itemView as ViewGroup,
            false
        ).apply {
            setVariable(variableId, item)
            optionalVariables?.keys?.forEach { key ->
                this.setVariable(key, optionalVariables[key])
            }
            executePendingBindings()
        }.also { viewBinding ->
            (customViewHolder.itemView as ExpandableCounterView).addContentWithCallback(
                viewBinding.root,
                onItemExpanded
            )
        }

    override fun onBindViewHolder(customViewHolder: CustomViewHolder<*>, position: Int) {
        super.onBindViewHolder(customViewHolder, position)

        val item = getItem(position)
        @Suppress("UNCHECKED_CAST")
        (customViewHolder.itemView as? ExpandableCounterView)?.bindItem(
            variableId,
            optionalVariables as Map<Number, Any>?,
            item
        )

        // The same childItems list is added to every row, whatever its position.
        childItems?.forEach { childItem ->
            childItem?.also { bindChildItem(customViewHolder, it) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CustomViewHolder<*> {
        // When the parent is itself an ExpandableCounterView, its existing binding is reused
        // instead of inflating a new row.
        return (viewGroup as? ExpandableCounterView)?.let {
            CustomViewHolder(it.viewBinding)
        } ?: super.onCreateViewHolder(viewGroup, viewType)
    }


}
