/*
 * Binds a model to a generic BindingView and does nothing for a null model. Because of erasure, a
 * mismatched model type fails only inside bind, not at the cast.
 */
package it.vodafone.my190.home

import it.vodafone.common.BindingModel
import it.vodafone.common.BindingView

fun bindModel(bindingView: BindingView<*, *>, bindingModel: BindingModel?) {
    @Suppress("UNCHECKED_CAST")
    bindingModel?.let { (bindingView as BindingView<*, BindingModel>).bind(it) }
}
