/*
 * Shows the bank account debit payment methods in a grid whose span count and item layout this
 * class supplies to its base fragment. It reuses the base view setup, then feeds each non-null
 * list from the view model's credit account LiveData into the adapter.
 */
package it.vodafone.my190.paymentmethods.details

import android.os.Bundle
import android.view.View
import it.vodafone.my190.R

class PaymentMethodDetailsCreditAccountFragment : PaymentMethodDetailsAbsFragment() {

    private val creditAccountLayout = R.layout.payment_method_credit_account_item
    private val maxItems = 8

    override val spanCount: Int
        get() = maxItems

    override val itemLayout: Int
        get() = creditAccountLayout

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.paymentCreditAccountItemList.observe(viewLifecycleOwner) { newCreditAccountList ->
            newCreditAccountList?.let {
                setAdapterItems(newCreditAccountList)
            }
        }
    }

    override fun getTrackingCategory(): String = "Conto corrente"

    override fun getTrackingAction(): String = "Il tuo profilo:Metodi di pagamento"

    /**
     * The empty body means calls to it record nothing for this screen.
     */
    override fun trackScreen(
        page: String?,
        state: String?,
        contextData: HashMap<*, *>?
    ) = Unit
}
