/*
 * Shows the notification list in a RecyclerView bound to NotificationFlowViewModel and keeps read
 * states in step with dismiss events. The adapter starts empty and gets the view model and click
 * handler as extra bindings for each row. A dismissed notification observed on LiveEventManager is
 * marked read among the adapter's items and the list redrawn. It also supplies the screen title
 * and tracking values.
 */
package it.vodafone.my190.notification.notificationflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.R
import it.vodafone.my190.databinding.FragmentNotificationFlowBinding
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.notification.model.Notification

import javax.inject.Inject

@AndroidEntryPoint
class NotificationFlowFragment : Hilt_NotificationFlowFragment() {

    private val viewModel: NotificationFlowViewModel by viewModels()
    private var adapter: BindAdapterGeneral<*>? = null

    @Inject
    lateinit var liveEventManager6: LiveEventManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNotificationFlowBinding.inflate(inflater, container, false)

        // Raw data-binding variable ids for the item and the extra bindings.
        adapter = BindAdapterGeneral<Any>(
            emptyList(),
            R.layout.notification_dashboard_item,
            43,
            null,
            mapOf(
                60 to viewModel,
                6 to viewModel.clickHandler
            )
        )

        binding.recyclerView.adapter = adapter
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so the observer ends with the view. Notification has no
        // equals override, so the match is by identity: the dismissed object must be the same
        // instance the adapter holds, and every item must be a Notification or the cast throws.
        liveEventManager6.dismiss?.observe(viewLifecycleOwner) { notification ->

            adapter?.objects?.let { items ->
                (items.find { notification == it as Notification } as Notification?)?.apply {
                    isRead = true
                }
                // Full redraw, since the changed position is not tracked.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private val screenClassName: String? = NotificationFlowFragment::class.java.javaClass.kotlin.simpleName

    /**
     * The view is built in onCreateView from the generated binding instead.
     */
    override fun getLayoutId(): Int = -1


    override fun getTrackingParams(): HashMap<String, String>? {
        @Suppress("UNCHECKED_CAST")
        val params = super.getTrackingParams() as HashMap<String, String>?
        params!!.put("page.category.primaryCategory", "content")
        params.put("page.attributes.toolName", "push")
        params.put("vfapptool.ToolUsedEvent", "1")
        params.put("page.pageInfo.version", "MVA12")

        return params
    }

    override fun getTrackingCategory(): String? {
        return "Notifiche"
    }

    override fun getTrackingAction(): String? {
        return "Notifiche"
    }

    override fun getTitle(): String? {
        return getString(R.string.notifiche_title)
    }
}
