package it.vodafone.my190.news.storiescircles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import dagger.hilt.android.AndroidEntryPoint

import it.vodafone.my190.databinding.StoriesCirclesViewBinding
import it.vodafone.my190.news.storiescircles.adapter.StoriesCirclesRVAdapter
import it.vodafone.my190.news.storiescircles.bindingmodel.StoriesCirclesBindingModel

import javax.inject.Inject

@AndroidEntryPoint
class StoriesCirclesView@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
):Hilt_StoriesCirclesView<StoriesCirclesViewBinding, StoriesCirclesBindingModel>(context, attributeSet) {

    /**
     * The layout is inflated straight into this view. Assigning binding makes it available to
     * onBindingAttached and bind.
     */
    init {
        val viewBinding= StoriesCirclesViewBinding.inflate(LayoutInflater.from(context),this,true)
        binding = viewBinding
    }
    @Inject
    lateinit var storiesCircleClickHandler: StoriesCircleClickHandler

    /**
     * The adapter starts with no items. The storiesCircleItems binding adapter fills it later and
     * casts it to this adapter type.
     */
    override fun onBindingAttached() {
        // 6 is the data binding variable id of the click handler in the item layout
        binding.circlesList.adapter=StoriesCirclesRVAdapter(optionalVariables = mapOf(6 to storiesCircleClickHandler))
    }

    override fun bind(bindingModel: StoriesCirclesBindingModel) {
        // A bind that arrives before the binding exists is ignored rather than failing.
        if(hasBinding){
            binding.setModel(bindingModel)
            binding.setEventManager(bindingModel.liveEventManager)
        }
    }
}
