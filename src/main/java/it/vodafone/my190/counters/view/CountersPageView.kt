package it.vodafone.my190.counters.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import it.vodafone.my190.R
import it.vodafone.my190.counters.bindingmodels.CountersPageBindingModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import javax.inject.Inject

/**
 * Common base for counter pages. Subclasses must inflate their binding in initBinding, because it
 * runs during this constructor.
 */
abstract class CountersPageView<T: CountersPageBindingModel>(context: Context) :
    ConstraintLayout(context) {

    @Inject
    lateinit var deepLinkExecutor: DeepLinkExecutor

    /*
    TODO initBinding is called inside the init block of this base class so the binding must be initialized on every subclass
    at parent class creation level. This is a risk of breaking the binding when code changes.
     */
    protected abstract fun initBinding()

    abstract fun bind(countersBindingModel: T)

    init {
        // Constructor to set common attributes etc on the concrete views.
        isClickable = true
        // Each page fills its parent.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        val padding = resources.getDimensionPixelSize(R.dimen.dimen_12dp)
        setPadding(padding, padding, padding, padding)

        // Runs last so padding and layout params are already set when the binding is inflated.
        // Subclass properties with initializers are not yet assigned at this point.
        initBinding()
    }
}
