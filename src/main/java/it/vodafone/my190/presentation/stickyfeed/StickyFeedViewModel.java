package it.vodafone.my190.presentation.stickyfeed;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.util.Pair;

import it.vodafone.my190.domain.profile.ProfileLoader;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.feed.response.MessageResponse;
import it.vodafone.my190.store.RedirectStore;

import java.util.HashMap;
import java.util.List;

/**
 * View model for one sticky feed message, chosen by feedId from the shared menu data in
 * RedirectStore.
 */
public class StickyFeedViewModel extends ViewModel {

  public MutableLiveData<Boolean> loading = new MutableLiveData<>();
  LiveData<List<MessageResponse.MessageResult.MessageAction>> feedItems;
  private MutableLiveData<MessageResponse.MessageResult> feedMessage = new MutableLiveData<>();
  public MutableLiveData<String> subtitle = new MutableLiveData<>();
  public MutableLiveData<String> severity = new MutableLiveData<>();
  public MutableLiveData<String> message = new MutableLiveData<>();
  public MutableLiveData<String> title = new MutableLiveData<>();
  public MutableLiveData<Integer> code = new MutableLiveData<>();
  SingleLiveEvent<Pair<MessageResponse.MessageResult, MessageResponse.MessageResult.MessageAction>> openFeedEvent = new SingleLiveEvent<>();
  public MutableLiveData<Boolean> errorVisible = new MutableLiveData<>();
  private ProfileLoader feedUseCase;
  private SessionManager simCardRepository;
  private String feedId;
  private RedirectStore simCardHolder;
  private boolean initialized;

  StickyFeedViewModel(ProfileLoader feedUseCase, SessionManager simCardRepository, String feedId) {
    this.feedUseCase = feedUseCase;
    this.simCardRepository = simCardRepository;
    this.feedId = feedId;

    this.simCardHolder = RedirectStore.getInstance();

    loading.b(true);

    initialized = false;
    errorVisible.b(false);
    // Transformations.map only runs its function while feedItems has an active observer, so the
    // menu data is read after the fragment starts observing.
    loadFeed();
  }

  private void loadFeed() {

    feedItems = Transformations.map(simCardHolder.getMenuData(), new Function<HashMap<String, MessageResponse.MessageResult>, List<MessageResponse.MessageResult.MessageAction>>() {

      @Override
      public List<MessageResponse.MessageResult.MessageAction> apply(HashMap<String, MessageResponse.MessageResult> input) {
        if (input != null) {
          // A null feedId, a missing key or null menu data all take the failure path.
          if (input.containsKey(feedId) && feedId != null) {
            feedMessage.b(input.get(feedId));
            subtitle.b(input.get(feedId).getIcon());
            severity.b(input.get(feedId).getTitle());
            message.b(input.get(feedId).getAccentColor());
            title.b(input.get(feedId).getText());
            code.b(input.get(feedId).getDuration());
            loading.b(false);
            return input.get(feedId).getActions();
          } else
            handleFailure();
        } else {
          handleFailure();
        }

        // Null tells the fragment's observer to keep the current buttons.
        return null;
      }
    });
  }

  // The first miss requests the feed; later misses fall back to an error message.
  private void handleFailure() {
    // initialized is set only here, so requestFeed runs at most once per view model; every later
    // miss ends in one of the two error messages.
    if (initialized) {
      if (!loadDefaultErrorMessage()) {
        showGenericError();
      }
    } else {
      requestFeed();
      initialized = true;
    }
  }

  private void requestFeed() {
    // Landline sessions request type "landline", all others "sim", together with the active line
    // and this feedId.
    String type = simCardRepository.getSession().isLandline() ? "landline" : "sim";
    feedUseCase.loadProfile(type, simCardRepository.getActiveLine(), feedId);
  }

  public void onFeedItemSelected(MessageResponse.MessageResult.MessageAction selectedItem) {
    // A selection made before any message exists opens nothing.
    if (selectedItem != null && feedMessage != null && feedMessage.a() != null) {
      openFeedEvent.b(new Pair<>(feedMessage.a(), selectedItem));
    }
  }

  private boolean loadDefaultErrorMessage() {
    // Returns false when the menu data or its "default_error_message" entry is absent, so the
    // caller falls back to the generic error.
    if (simCardHolder.getMenuData().a() != null) {
      MessageResponse.MessageResult message = simCardHolder.getMenuData().a().get("default_error_message");
      if (message != null) {
        feedMessage.b(message);
        severity.b(message.getTitle());
        this.message.b(message.getAccentColor());
        subtitle.b(message.getIcon());
        title.b(message.getText());
        code.b(message.getDuration());
        loading.b(false);
        return true;
      }
    }
    return false;
  }

  /**
   * Last fallback, built locally; its duration 2 becomes the code the fragment uses as a 2-second
   * timer.
   */
  private void showGenericError() {
    errorVisible.b(true);
    MessageResponse messageResponse = new MessageResponse();
    MessageResponse.MessageResult m = messageResponse.new MessageResult();
    m.setTitle("Errore generico");
    m.setType("WARNING");
    m.setText("Ci dispiace, c'\u00e8 stato un errore nel caricamento del messaggio");
    m.setDuration(2);
    feedMessage.b(m);
    severity.b(m.getTitle());
    message.b(m.getAccentColor());
    title.b(m.getText());
    code.b(m.getDuration());
    loading.b(false);
  }
}
