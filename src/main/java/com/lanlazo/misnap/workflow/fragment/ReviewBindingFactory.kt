/*
 * Supplies the review screen's view-binding factory, a function object that binds an
 * already-inflated view.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import com.lanlazo.misnap.workflow.databinding.ReviewBinding

internal object ReviewBindingFactory: (View) -> ReviewBinding {

    override fun invoke(view: View): ReviewBinding = ReviewBinding.bind(view)

}
