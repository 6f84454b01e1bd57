/*
 * Data binding adapters for the info SIM screens: one sets a button's look from a flag, and two
 * attach list adapters to RecyclerViews.
 */
package it.vodafone.my190.iservices.infosim.bindingadapters

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.my190.R
import it.vodafone.my190.iservices.infosim.adapters.InfoSimCardAdapter
import it.vodafone.my190.iservices.infosim.adapters.InfoSimCardDetailsAdapter
import it.vodafone.my190.iservices.infosim.model.InfoSimCard
import it.vodafone.my190.iservices.infosim.model.InfoSimCardDetails

@BindingAdapter("setButtonEnabledStyle")
fun setButtonEnabledStyle(button: AppCompatButton, isEnabled: Boolean) {
    // Picks a text color and background pair together. Only the look changes; the button's enabled
    // state is not set here.
    val (textColorResId, backgroundResId) = if (isEnabled) {
        R.color.black to R.drawable.background_iservices_negative_button  // Attivo
    } else {
        com.lorrania.foundation.R.color.lightGray to R.drawable.background_iservices_negative_light_button // Disattivo
    }

    button.setTextColor(ContextCompat.getColor(button.context, textColorResId))
    button.setBackgroundDrawable(ContextCompat.getDrawable(button.context, backgroundResId))
}

@BindingAdapter("infoSimCardsList")
fun setInfoSimCardAdapter(
    recyclerView: RecyclerView,
    items: List<InfoSimCard>?
) {
    // An adapter is created only when none is attached, so a later binding with a new list keeps
    // the first adapter and its first list, even if that list was null.
    if (recyclerView.adapter == null) {
        recyclerView.adapter = InfoSimCardAdapter(items)
    }
}

@BindingAdapter("cardDetailsList")
fun setInfoSimCardDetailsAdapter(
    recyclerView: RecyclerView,
    items: List<InfoSimCardDetails>?
) {
    // Same rule as the cards list: the first list bound stays.
    if(recyclerView.adapter == null){
        recyclerView.adapter = InfoSimCardDetailsAdapter(items)
    }
}
