/*
 * Immutable, serializable configuration for a quick action dialog, built only through the nested
 * Builder. Builder setters fill internal fields, and show() copies them into a new QuickAction. It
 * then passes that QuickAction to QuickActionDialog.newInstance and shows the dialog with the
 * builder's FragmentManager. The content view is not a field, so it is not written when the object
 * is serialized. Instead it goes into the process-wide instances map under a random instanceKey. A
 * restored object can then look up its view by key.
 */
package com.lorrania.foundation.ui.quickaction

import androidx.fragment.app.FragmentManager
import java.io.Serializable
import java.util.UUID

/**
 * The private constructor means a QuickAction can only be made by Builder.show. Each property is
 * snapshotted from the builder at that moment, so later builder calls do not affect it.
 */
class QuickAction private constructor(builder: Builder) : Serializable {

    val title: String? = builder.title
    val maxHeightPercent: Double = builder.maxHeightPercent
    val fixedHeight: Double = builder.fixedHeight
    val backgroundType: QuickActionBackgroundType = builder.backgroundType
    val removeHorizontalMargins: Boolean = builder.removeHorizontalMargins
    val removePaddingBottom: Boolean = builder.removePaddingBottom
    val canceledOnTouchOutside: Boolean = builder.canceledOnTouchOutside
    val draggable: Boolean = builder.draggable
    val closeable: Boolean = builder.closeable
    val customTitleLayout = builder.customTitleLayout
    val clickListener = builder.clickListener

    /**
     * This must stay declared above the init block, because initializers run in source order and
     * the init block reads this key. On Java deserialization, field initializers do not run, so
     * the original key is restored from the stream rather than regenerated.
     */
    val instanceKey = UUID.randomUUID().toString()

    init {
        // Content views are kept outside the serializable object, keyed by instance
        if (!instances.containsKey(instanceKey)) {
            instances[instanceKey] = builder.contentView
        }
    }

    companion object {
        /**
         * This is shared across all QuickAction objects in the process and maps instanceKey to the
         * content view. The value can be null when setContentView was never called.
         */
        val instances = HashMap<String, QuickActionViewInterface?>()
    }

    /**
     * Holds defaults until show() is called, so every setter must run before show. The fields are
     * internal so the outer constructor can read them.
     */
    class Builder(private val fragmentManager: FragmentManager) {

        internal var title: String? = null
        internal var contentView: QuickActionViewInterface? = null
        internal var maxHeightPercent: Double = 0.95
        internal var fixedHeight: Double = -1.0
        internal var backgroundType: QuickActionBackgroundType = QuickActionBackgroundType.RED
        internal var removeHorizontalMargins = false
        internal var removePaddingBottom = false
        internal var canceledOnTouchOutside = false
        internal var draggable = false
        internal var closeable = true
        internal var customTitleLayout: CustomTitleLayoutViewInterface? = null
        internal var clickListener: ((Any?) -> Unit)? = null

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        fun setDraggable(isDraggable: Boolean) = apply { this.draggable = isDraggable }

        fun setMaxHeightPercent(maxHeightPercent: Double): Builder = apply {
            this.maxHeightPercent = maxHeightPercent
        }

        fun setBackgroundType(quickActionBackgroundType: QuickActionBackgroundType): Builder = apply {
            this.backgroundType = quickActionBackgroundType
        }

        fun setContentView(quickActionView: QuickActionViewInterface): Builder = apply {
            this.contentView = quickActionView
        }

        fun setRemoveHorizontalMargins(removeHorizontalMargins: Boolean): Builder = apply {
            this.removeHorizontalMargins = removeHorizontalMargins
        }

        fun setRemovePaddingBottom(removePaddingBottom: Boolean): Builder = apply {
            this.removePaddingBottom = removePaddingBottom
        }

        fun setTitle(title: String): Builder = apply {
            this.title = title
        }

        /**
         * Returns the shown dialog so the caller can attach listeners to it afterwards.
         */
        fun show(tag: String): QuickActionDialog {
            val dialog = QuickActionDialog.newInstance(QuickAction(this))
            dialog.show(this.fragmentManager, tag)
            return dialog
        }
    }
}
