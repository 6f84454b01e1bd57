/*
 * Shows the inbox list. onCreate builds the Dagger component to inject the view-model factory and
 * tracker, then obtains the NotificationsViewModel. onCreateView inflates the binding, sets up the
 * recycler and subscribes to the view model and the tracker's poll result. A non-empty list
 * replaces the adapter, click events open details through MainActivity, and poll results mark the
 * matching item read.
 */
package it.vodafone.my190.presentation.notifications;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.NotificationsBinding;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.presentation.notifications.di.DaggerNotificationsComponent;
import it.vodafone.my190.presentation.notifications.di.NotificationsModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NotificationsFragment extends BaseFragment {

  @Inject NotificationsViewModelFactory viewModelFactory;
  @Inject AppViewModel tracker;
  private NotificationsViewModel viewModel;
  private BindingAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before the ViewModelProvider call below, because viewModelFactory stays null until
    // inject fills it.
    DaggerNotificationsComponent.builder()
        .notificationsModule(new NotificationsModule())
        .appComponent(ComponentHolder.getInstance())
        .build()
        .inject(this);
    // Scoped to the fragment, so the same view model is reused across configuration changes and
    // view recreations.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel.class);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    NotificationsBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
    View view = binding.getRoot();
    binding.setViewModel(viewModel);
    setupRecyclerView(binding);
    observeViewModel(binding);
    return view;
  }

  private void setupRecyclerView(NotificationsBinding binding) {
    binding.notificationsRecycler.setHasFixedSize(false);
    binding.notificationsRecycler
        .setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    // The decoration needs a Context to load its drawable, so it is added only while an activity
    // is available.
    if (getActivity() != null) {
      binding.notificationsRecycler.addItemDecoration(new NotificationsDividerDecoration(getActivity()));
    }
  }

  private void observeViewModel(NotificationsBinding binding) {
    // Observing with the view lifecycle owner drops these observers when the view is destroyed, so
    // a recreated view does not stack duplicate subscriptions.
    viewModel.notifications.observe(getViewLifecycleOwner(), new Observer<List<InboxMessage>>() {
      @Override
      public void onChanged(List<InboxMessage> inboxMessages) {
        // A null or empty list leaves the current adapter in place; the empty screen is driven by
        // the view model's emptyState instead.
        if (inboxMessages != null && inboxMessages.size() > 0) {
          // keys and item id are data-binding variable ids
          Map<Integer, Object> variables = new HashMap<>();
          variables.put(23, viewModel);
          // A new adapter is built for each non-empty emission; the footer layout is passed only
          // when isContentRoot() is true, and 0 otherwise.
          adapter = new BindingAdapter(
                  inboxMessages,
                  R.layout.notifications_list_item,
                  7,
                  NotificationsFragment.this,
                  variables,
                  isContentRoot() ? R.layout.transparent_recycler_footer : 0);
          binding.notificationsRecycler.setAdapter(adapter);
        }
      }
    });

    // Push notifications arrive here as inbox message ids and open the message detail; the event
    // is ignored unless the host is MainActivity.
    viewModel.messageEvent.observe(getViewLifecycleOwner(), new Observer<String>() {
      @Override
      public void onChanged(String messageId) {
        if (messageId != null) {
          if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showMessageDetail(messageId, 1, null);
          }
        }
      }
    });

    viewModel.notificationEvent.observe(getViewLifecycleOwner(), new Observer<InboxMessage>() {
      @Override
      public void onChanged(InboxMessage inboxMessage) {
        if (inboxMessage != null) {
          if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openNotification(inboxMessage);
          }
        }
      }
    });

    // A polled message is matched against the adapter's items by equals, marked read, and the
    // whole list is redrawn.
    tracker.getPollResult().observe(getViewLifecycleOwner(), new Observer<InboxMessage>() {
      @Override
      public void onChanged(final InboxMessage inboxMessage) {
        // If a poll result arrives before any non-empty list, the adapter is still null, and this
        // catch drops that update.
        try {
          for (InboxMessage message : (List<InboxMessage>)adapter.getItems()) {
            if (message.equals(inboxMessage)) {
              message.setRead(true);
              // Stops at the first equal item, so only one entry is marked.
              break;
            }
          }
          adapter.notifyDataSetChanged();
        } catch (Throwable ignore) { }
      }
    });
  }

  @Override
  protected HashMap<String, Object> getTrackingParams() {
    // Starts from the base fragment's parameters and adds page-specific keys to them.
    HashMap<String, Object> tracking = super.getTrackingParams();
    tracking.put("page.category.primaryCategory", "content");
    tracking.put("page.attributes.toolName", "push");
    tracking.put("vfapptool.ToolUsedEvent", "1");
    return tracking;
  }

  @Override
  protected String getScreenTag() {
    // The screen tag uses the localized title, while the page and section names below are fixed
    // strings.
    return getString(R.string.notifiche_title);
  }

  @Override
  public boolean showsTitle() { return false; }
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_notifications;
  }
  @Override
  public String getPageName() {
    return "Notifiche";
  }
  @Override
  public String getSectionName() {
    return "Notifiche";
  }
}
