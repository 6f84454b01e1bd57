package com.lorrania.foundation.vo

import android.view.View
import androidx.fragment.app.Fragment
import com.lorrania.foundation.ui.fragments.FullErrorFragment

/**
 * Fluent builder for the full-screen error fragment. Each setter stores one value and returns the
 * same builder so calls can be chained in any order. build requires all four values: title,
 * description, button text and click listener. It checks them in that order, and the first one
 * missing throws IllegalArgumentException naming it. Because the fragment is created before the
 * checks, a failed build discards it.
 */
class FullErrorStateBuilder {
    private var title: String? = null
    private var description: String? = null
    private var actionButtonText: String? = null
    private var actionButtonClickListener: ((View) -> Unit)? = null

    /**
     * Calling build again creates a new fragment from the same stored values.
     */
    fun build(): Fragment {
        val fullErrorFragment = FullErrorFragment()
        fullErrorFragment.setTitle(title ?: throw IllegalArgumentException("Please provide title in the builder"))
        fullErrorFragment.setDescription(description ?: throw IllegalArgumentException("Please provide description in the builder"))
        fullErrorFragment.setActionButtonText(actionButtonText ?: throw IllegalArgumentException("Please provide actionButtonText in the builder"))
        fullErrorFragment.setOnClickListener(actionButtonClickListener ?: throw IllegalArgumentException("Please provide action button click listener in the builder"))
        return fullErrorFragment
    }

    fun setTitle(title: String): FullErrorStateBuilder {
        this.title = title
        return this
    }

    fun setDescription(description: String): FullErrorStateBuilder {
        this.description = description
        return this
    }

    fun setActionButtonText(actionButtonText: String): FullErrorStateBuilder {
        this.actionButtonText = actionButtonText
        return this
    }

    fun setActionButtonClickListener(actionButtonClickListener: (View) -> Unit): FullErrorStateBuilder {
        this.actionButtonClickListener = actionButtonClickListener
        return this
    }
}
