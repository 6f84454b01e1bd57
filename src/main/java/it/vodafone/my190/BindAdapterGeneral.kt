/*
 * A generic RecyclerView adapter that inflates one data-binding layout per item and binds each
 * item to one variable, plus any fixed extra variables. It can add one footer row after the items.
 * The footer exists only when the six-argument constructor gets a positive layout id. getItemCount
 * then adds it after the items, and getItemViewType marks its position with type 2.
 * onCreateViewHolder uses that type to choose the footer layout. The footer row is still bound,
 * with a null item, because getItem returns null past the end of the list.
 */
package it.vodafone.my190

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

open class BindAdapterGeneral<T> : RecyclerView.Adapter<CustomViewHolder<*>> {

    var objects: List<T>? = null
    private var footerLayoutId: Int = 0
    private var footerCount: Int = 0

    private fun isFooterPosition(position: Int): Boolean =
        objects != null && position == objects!!.size && footerCount == 1

    private val layoutId: Int
    protected val variableId: Int
    protected val lifecycleOwner: LifecycleOwner?
    protected val optionalVariables: Map<Int, *>?

    constructor(
        objects: List<T>?,
        nameLayout: Int,
        dataSourceVariable: Int,
        lifecycleOwner: LifecycleOwner?,
        optionalVariables: Map<Int, *>?,
        footerLayout: Int
    ) {
        this.layoutId = nameLayout
        this.objects = objects
        this.variableId = dataSourceVariable
        this.lifecycleOwner = lifecycleOwner
        this.optionalVariables = optionalVariables
        this.footerLayoutId = footerLayout
        // A footerLayout of 0 leaves footerCount at 0, so no footer row is counted.
        this.footerCount = if (footerLayout > 0) 1 else 0
    }

    constructor(
        objects: List<T>?,
        nameLayout: Int,
        dataSourceVariable: Int,
        lifecycleOwner: LifecycleOwner?,
        optionalVariables: Map<Int, *>?
    ) {
        this.layoutId = nameLayout
        this.objects = objects
        this.variableId = dataSourceVariable
        this.lifecycleOwner = lifecycleOwner
        this.optionalVariables = optionalVariables
    }

    /**
     * Returns null for any position at or past the list size, which is what the footer position
     * receives.
     */
    fun getItem(position: Int): Any? {
        return if (objects == null || objects!!.size <= position) {
            null
        } else objects!![position]
    }


    override fun getItemCount(): Int {
        // Three items plus a footer gives 4, and position 3 is the footer.
        return (objects?.size ?: 0) + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        return if (isFooterPosition(position))
            2
        else 1
    }

    override fun onBindViewHolder(customViewHolder: CustomViewHolder<*>, position: Int) {
        val binding = customViewHolder.getBinding()
        binding.setVariable(variableId, getItem(position))
        if (optionalVariables != null)
            // The extra variables are set on every bound row, footer included, after the item
            // variable.
            for (varKey in optionalVariables!!.keys)
                binding.setVariable(varKey, optionalVariables!![varKey])

        // Applies the new values at once, so a recycled view does not show old data until the next
        // frame.
        binding.executePendingBindings()

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CustomViewHolder<*> {
        val binding: ViewDataBinding = if (viewType == 2)
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                footerLayoutId,
                viewGroup,
                false
            )
        else
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                layoutId,
                viewGroup,
                false
            )
        if (lifecycleOwner != null)
            // Without an owner, LiveData used in the layout expressions would not be observed.
            binding.lifecycleOwner = lifecycleOwner

        return CustomViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes when it moves in the list.
        return position.toLong()
    }

    companion object
}
