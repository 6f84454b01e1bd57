package it.vodafone.my190.counters.view

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.layoutInflater
import it.vodafone.my190.counters.bindingmodels.NoBundleBindingModel
import it.vodafone.my190.databinding.NoBundleViewBinding

@AndroidEntryPoint
class NoBundleView(context: Context) :
    Hilt_NoBundleView<NoBundleBindingModel>(context) {

    private lateinit var binding: NoBundleViewBinding

    override fun initBinding() {
        /*
        TODO initBinding is called inside the init block of a base class so the binding must be initialized on every subclass
        at parent class creation level. This is a risk of breaking the binding when code changes.
         */
        binding =
            NoBundleViewBinding.inflate(context.layoutInflater(), this, true)
    }

    /**
     * Only sets the model. This page has no click handling.
     */
    override fun bind(countersBindingModel: NoBundleBindingModel) {
        binding.setModel(countersBindingModel)
    }
}
