/*
 * Binding adapters for notification views: two set a regular or bold font by read state, one
 * pushes a LiveData's current list into the list's adapter, and one formats an acoustic
 * notification's send date.
 */
package it.vodafone.my190.notification.notificationflow.bindingadapter

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.R
import it.vodafone.my190.model.utils.reformatDate
import it.vodafone.my190.notification.model.AcousticNotification
import it.vodafone.my190.notification.model.Notification

@BindingAdapter("isRead")
fun setReadTypeface(
    textView: TextView?,
    isRead: Boolean,
) {
    // A null view is skipped; read text gets the light face and unread text the bold face.
    textView?.let {
        textView.typeface =
            ResourcesCompat
                .getFont(textView.context, if (isRead) R.font.vodafonelt else R.font.vodafonerg_bd)
    }
}

@BindingAdapter("bindNotifications")
fun RecyclerView.bindNotifications(notifications: MutableLiveData<List<Notification>>?) {
    // With no LiveData the adapter keeps its current list.
    notifications ?: return
    @Suppress("UNCHECKED_CAST")
    (adapter as? BindAdapterGeneral<Notification>)?.run {
        this.objects = notifications.value
        notifyDataSetChanged()
    }
}

/**
 * Other notification types leave the text untouched, and a date that fails to reformat becomes an
 * empty string.
 */
@BindingAdapter("bindAcousticDate")
fun bindAcousticDate(
    textView: TextView,
    notification: Notification?,
) {
    (notification as? AcousticNotification)?.run {
        textView.text =
            reformatDate(sendDate, parsePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ", formatPattern = "dd MMMM")
                ?: ""
    }
}

@BindingAdapter("isReadNotification")
fun setNotificationTypeface(
    textView: TextView?,
    isRead: Boolean,
) {
    // Unlike setReadTypeface, read text here uses the regular face, not the light one.
    textView?.let {
        textView.typeface =
            ResourcesCompat
                .getFont(textView.context, if (isRead) R.font.vodafonerg else R.font.vodafonerg_bd)
    }
}
