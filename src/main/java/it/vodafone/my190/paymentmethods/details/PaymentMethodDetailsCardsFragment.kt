/*
 * Card variant of the payment method details screen. It shows card items three per row and
 * rebuilds the list whenever the view model emits a non-null card list. It also supplies fixed
 * tracking labels.
 */
package it.vodafone.my190.paymentmethods.details

import android.os.Bundle
import android.view.View
import it.vodafone.my190.R

class PaymentMethodDetailsCardsFragment: PaymentMethodDetailsAbsFragment() {

    override val itemLayout: Int = R.layout.payment_method_card_item

    override val spanCount: Int = 3

    override fun getTrackingCategory(): String = "Carta di credito"

    override fun getTrackingAction(): String = "Il tuo profilo:Metodi di pagamento"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the observer stops when the view is destroyed and
        // re-registers when it is recreated.
        viewModel.paymentCardItemList.observe(viewLifecycleOwner) {
            if (it!= null)
                setAdapterItems(it)
        }
    }

    /**
     * Empty override: this screen sends nothing through this call.
     */
    override fun trackScreen(page: String?, state: String?, contextData: HashMap<*, *>?) {
    }
}
