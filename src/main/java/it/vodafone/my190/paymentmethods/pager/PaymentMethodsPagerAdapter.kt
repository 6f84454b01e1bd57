/*
 * Backs the payment methods pager: the page count and titles come from the optional tabs list,
 * while each page fragment is picked by its position alone, cards at 0 and credit account at 1.
 * Only the visible page is resumed.
 */
package it.vodafone.my190.paymentmethods.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import it.vodafone.my190.paymentmethods.details.PaymentMethodDetailsCardsFragment
import it.vodafone.my190.paymentmethods.details.PaymentMethodDetailsCreditAccountFragment

internal class PaymentMethodsPagerAdapter(fm: FragmentManager, private val tabs: List<PaymentMethodsTab>?) :

        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return tabs?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A null tabs list, or a position past the end of the list, gives a null title.
        return tabs?.takeIf { position < it.size }?.get(position)?.title
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> PaymentMethodDetailsCardsFragment()
            1-> PaymentMethodDetailsCreditAccountFragment()
            else -> Fragment()
        }
    }
}
