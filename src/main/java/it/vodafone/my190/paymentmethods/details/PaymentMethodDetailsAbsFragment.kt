/*
 * Base screen that lists payment method items in a grid. Subclasses choose the item layout and
 * column count, then push lists into setAdapterItems. onCreateView inflates the binding and
 * attaches the view model, so the binding must exist before any list is set.
 */
package it.vodafone.my190.paymentmethods.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.R
import it.vodafone.my190.databinding.FragmentPaymentMethodDetailsBinding
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel
import javax.inject.Inject

@AndroidEntryPoint
abstract class PaymentMethodDetailsAbsFragment: Hilt_PaymentMethodDetailsAbsFragment() {

    /**
     * Assigned in onCreateView; calling setAdapterItems earlier throws because it is still
     * uninitialized.
     */
    private lateinit var viewBinding: FragmentPaymentMethodDetailsBinding

    override fun getLayoutId(): Int = R.layout.fragment_payment_method_details

    @Inject
    lateinit var eventManager: LiveEventManager

    abstract val itemLayout: Int

    abstract val spanCount: Int

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    protected val viewModel: PaymentMethodDetailsViewModel by viewModels()

    /**
     * A null list returns early and leaves the current adapter in place; a non-null list replaces
     * the whole adapter instead of updating it.
     */
    protected fun setAdapterItems(itemList: List<*>?) {
            viewBinding.detailsList.adapter = BindAdapterGeneral(
                    itemList ?: return,
                    itemLayout,
                    spanCount,
                    viewLifecycleOwner,
                    mapOf(
                            28 to eventManager
                    )
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPaymentMethodDetailsBinding.inflate(inflater, container, false).apply {
            // Lets LiveData bound in the layout update only while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@PaymentMethodDetailsAbsFragment.viewModel)
        }
        return viewBinding.root
    }
}
