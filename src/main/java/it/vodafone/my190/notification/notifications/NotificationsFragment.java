/*
 * Shows the user's notifications in a RecyclerView bound through data binding, and reacts to taps
 * and dismissals. onCreate gets the view model and copies the overlay flag from the arguments.
 * onCreateView binds the layout, sets up the list and starts observers tied to the view lifecycle.
 * Each list emission rebuilds the adapter. Acoustic events open a dialog in MainActivity, and
 * dismiss events from the shared event manager mark the matching item read. Tracking labels depend
 * on whether the user is landline, which is known only after setupRecyclerView runs.
 */
package it.vodafone.my190.notification.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.BindAdapterGeneral;
import it.vodafone.my190.R;
import it.vodafone.my190.databinding.FragmentNotificationsBinding;
import it.vodafone.my190.deeplinking.DeepLink;
import it.vodafone.my190.deeplinking.DeepLinkingUtilsKt;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.notification.model.Notification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class NotificationsFragment extends Hilt_NotificationsFragment {

    /**
     * Set in setupRecyclerView; until then both tracking methods return the plain label.
     */
    boolean useResourceTitle = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    /**
     * Null until the first non-empty list arrives. markNotificationRead depends on it and catches
     * the failure when it is still null.
     */
    private BindAdapterGeneral adapter;
    private NotificationsViewModel viewModel;

    /**
     * Filled during onAttach by the injection in the parent class, so it is set by the time
     * observeViewModel runs.
     */
    @Inject LiveEventManager liveEventManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model survives configuration changes.
        viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
        // Only a true flag is copied; the view model's default of false covers missing arguments.
        if (getArguments() != null && getArguments().getBoolean("OVERLAY_KEY")){
            viewModel.overlayEnabled.setValue(getArguments().getBoolean("OVERLAY_KEY"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId, so binding that view here avoids
        // inflating a second copy.
        View baseView = super.onCreateView(inflater, container, savedInstanceState);
        FragmentNotificationsBinding binding = DataBindingUtil.bind(baseView);
        View view = binding.getRoot();
        binding.setViewModel(viewModel);
        setupRecyclerView(binding);
        observeViewModel(binding);
        return view;
    }

    private void setupRecyclerView(FragmentNotificationsBinding binding) {
        binding.notificationsRecycler.setHasFixedSize(false);
        binding.notificationsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (getActivity() != null) {
            binding.notificationsRecycler.addItemDecoration(new NotificationsItemDecoration(getActivity()));
        }
        // Decides the tracking labels: a landline user gets the prefixed label.
        useResourceTitle = viewModel.getUser().isLandline();
    }

    private void bindNotifications(FragmentNotificationsBinding binding, List<Notification> notifications){
        // A null or empty list leaves the previous adapter in place, so the old rows stay on
        // screen.
        if (notifications != null && notifications.size() > 0) {
            // keys and the item variable are data-binding variable ids
            Map<Integer, Object> variables = new HashMap<>();
            variables.put(60, viewModel);
            // Every emission creates a new adapter over the emitted list. The view model is passed
            // as an extra binding variable so each row can reach it.
            adapter = new BindAdapterGeneral(notifications, R.layout.notifications_list_item, 43, this,
                    variables, 0);
            binding.notificationsRecycler.setAdapter(adapter);
        }
    }

    private void openDeepLink(String dialogId) {
        // A null id, or a host that is not MainActivity, does nothing.
        if (dialogId != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.showDeepLinkDialog(dialogId, 1, null);
            }
        }
    }

    private void markNotificationRead(Notification notification){
        try {
            List<Notification> notificationList = adapter.getObjects();
            for (Notification not: notificationList){
                // Matching uses equals, so the dismissed object need not be the same instance as
                // the list entry; only the first match is marked.
                if (not.equals(notification)){
                    not.setRead(true);
                    break;
                }
            }
            // Redraws every row, even when no entry matched.
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            // Any failure, including a dismiss that arrives before any list was bound, is logged
            // and otherwise ignored.
            MyVFLog.w("NotificationsFragment", e.getMessage(), e);
        }
    }

    public static NotificationsFragment newInstance(DeepLink deepLink){
        NotificationsFragment notificationsFragment = new NotificationsFragment();
        Bundle bundle = DeepLinkingUtilsKt.toBundle(deepLink);
        // Overlay mode is on only when the payload equals "full" ignoring case: "FULL" gives true,
        // "partial" gives false.
        Boolean isOverlay = deepLink.getDataPayload().equalsIgnoreCase("full");
        bundle.putBoolean("OVERLAY_KEY", isOverlay);
        notificationsFragment.setArguments(bundle);
        return notificationsFragment;
    }

    private void observeViewModel(FragmentNotificationsBinding binding) {
        // Observers follow the view lifecycle, so they are removed when the view is destroyed and
        // added again on the next onCreateView without stacking duplicates.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        viewModel.notifications.observe(lifecycleOwner, notifications -> {
            bindNotifications(binding, notifications);
        });
        viewModel.acousticEvent.observe(lifecycleOwner, dialogId -> {
            openDeepLink(dialogId);
        });
        liveEventManager.getDismiss().observe(lifecycleOwner, notification -> {
            markNotificationRead((Notification) notification);
        });
    }

    @NonNull
    @Override
    protected HashMap getTrackingParams() {
        // Adds the push-tool keys on top of the base class parameters.
        HashMap trackingParams = super.getTrackingParams();
        trackingParams.put("page.category.primaryCategory", "content");
        trackingParams.put("page.attributes.toolName", "push");
        trackingParams.put("vfapptool.ToolUsedEvent", "1");
        return trackingParams;
    }

    @NonNull
    @Override
    public String getTrackingCategory() {
        // For example, a landline user gets "Res:Notifiche" and any other user gets "Notifiche".
        return useResourceTitle ? "Res:Notifiche" : "Notifiche";
    }

    @NonNull
    @Override
    public String getTrackingAction() {
        return useResourceTitle ? "Res:Notifiche" : "Notifiche";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.notifiche_title);
    }
}
