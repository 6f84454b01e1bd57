package it.vodafone.common

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

/**
 * Abstract base class for creating views that utilize data binding.
 *
 * This class extends ConstraintLayout and provides a generic framework for binding data
 * from a BindingModel to a ViewDataBinding instance.
 *
 * @param B The type of ViewDataBinding associated with this view.
 * @param BM The type of BindingModel containing the data to be bound.
 * @param context The Context in which the view is running, through which it can
 *                access the current theme, resources, etc.
 * @param attributeSet The attributes of the XML tag that is inflating the view.
 */
@Suppress("TooManyFunctions", "MemberVisibilityCanBePrivate")
abstract class BindingView<B : ViewDataBinding, BM : BindingModel>
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {
    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException; check
     * hasBinding first.
     */
    lateinit var binding: B
        protected set

    /**
     * True only after a subclass has assigned binding.
     */
    protected val hasBinding
        get() = ::binding.isInitialized

    /**
     * Abstract method that should be overridden by subclasses to bind the BindingModel to the UI.
     *
     * @param bindingModel The BindingModel containing the data to be displayed in the view.
     */
    abstract fun bind(bindingModel: BM)

    /**
     * Called when the view is attached to a window.
     *
     * Can be overridden by subclasses for any additional setup or configuration.
     */
    protected open fun onBindingAttached() = Unit

    /**
     * The superclass runs first, so the view is attached before onBindingAttached is called.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onBindingAttached()
    }
}
