/*
 * Exposes one sticky message, looked up by id in the shared redirect store's menu data, as
 * separate live fields for the layout. feedItems maps each menu-data emission: a hit fills the
 * fields and returns the message actions, and a miss goes to handleFailure. The first miss asks
 * the profile loader for the feed. Any later miss shows the map's default error entry, or a
 * built-in generic error if that entry is missing. A selected action is paired with the current
 * message and sent once through openFeedEvent.
 */
package it.vodafone.my190.presentation.stickyfeed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import android.util.Pair;

import it.vodafone.my190.domain.profile.ProfileLoader;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.net.message.dto.MessageResponse;
import it.vodafone.my190.store.RedirectStore;

import java.util.HashMap;
import java.util.List;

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
  /**
   * Set after the first failed lookup, so the feed is requested at most once per view model.
   */
  private boolean initialized;

  StickyFeedViewModel(ProfileLoader feedUseCase, SessionManager simCardRepository, String feedId) {
    this.feedUseCase = feedUseCase;
    this.simCardRepository = simCardRepository;
    this.feedId = feedId;

    this.simCardHolder = RedirectStore.getInstance();

    // Loading stays true until a lookup succeeds or an error message is shown.
    loading.setValue(true);

    initialized = false;
    errorVisible.setValue(false);
    loadFeed();
  }

  private void loadFeed() {

    // The mapping runs only while feedItems has an active observer, and again for every new value
    // of the menu data.
    feedItems = Transformations.map(simCardHolder.getMenuData(), new kotlin.jvm.functions.Function1<HashMap<String, MessageResponse.MessageResult>, List<MessageResponse.MessageResult.MessageAction>>() {

      @Override
      public List<MessageResponse.MessageResult.MessageAction> invoke(HashMap<String, MessageResponse.MessageResult> input) {
        if (input != null) {
          if (input.containsKey(feedId) && feedId != null) {
            feedMessage.setValue(input.get(feedId));
            subtitle.setValue(input.get(feedId).getIcon());
            severity.setValue(input.get(feedId).getTitle());
            message.setValue(input.get(feedId).getAccentColor());
            title.setValue(input.get(feedId).getText());
            code.setValue(input.get(feedId).getDuration());
            loading.setValue(false);
            // On a miss null is returned, so observers of feedItems get null rather than an empty
            // list.
            return input.get(feedId).getActions();
          } else
            handleFailure();
        } else {
          handleFailure();
        }

        return null;
      }
    });
  }

  // The first miss requests the feed; later misses fall back to an error message.
  private void handleFailure() {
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
    // The request type is "landline" or "sim" depending on the current session, sent with the
    // active line and this feed id.
    String type = simCardRepository.getSession().isLandline() ? "landline" : "sim";
    feedUseCase.loadProfile(type, simCardRepository.getActiveLine(), feedId);
  }

  public void onFeedItemSelected(MessageResponse.MessageResult.MessageAction selectedItem) {
    // Nothing is sent before a message has been loaded, so clicks during loading are ignored.
    if (selectedItem != null && feedMessage != null && feedMessage.getValue() != null) {
      openFeedEvent.setValue(new Pair<>(feedMessage.getValue(), selectedItem));
    }
  }

  private boolean loadDefaultErrorMessage() {
    // Returns false when the menu map or its default_error_message entry is missing, which makes
    // the caller fall back to the generic error.
    if (simCardHolder.getMenuData().getValue() != null) {
      MessageResponse.MessageResult message = simCardHolder.getMenuData().getValue().get("default_error_message");
      if (message != null) {
        feedMessage.setValue(message);
        severity.setValue(message.getTitle());
        this.message.setValue(message.getAccentColor());
        subtitle.setValue(message.getIcon());
        title.setValue(message.getText());
        code.setValue(message.getDuration());
        loading.setValue(false);
        return true;
      }
    }
    return false;
  }

  private void showGenericError() {
    // The generic message uses a duration of 2, so the fragment fires its screen event two seconds
    // later; subtitle is not set and keeps any earlier value.
    errorVisible.setValue(true);
    MessageResponse messageResponse = new MessageResponse();
    MessageResponse.MessageResult m = messageResponse.new MessageResult();
    m.setTitle("Errore generico");
    m.setType("WARNING");
    m.setText("Ci dispiace, c'\u00e8 stato un errore nel caricamento del messaggio");
    m.setDuration(2);
    feedMessage.setValue(m);
    severity.setValue(m.getTitle());
    message.setValue(m.getAccentColor());
    title.setValue(m.getText());
    code.setValue(m.getDuration());
    loading.setValue(false);
  }
}
