/*
 * Decides what happens to an incoming deep link from its auth level, the user's account type and
 * the line it targets. handleDeepLink stores the link in currentLink and picks a branch by account
 * type. A branch may complete the link through completeLink. It may park the link in the shared
 * DeepLinkingModel and ask the callback for login or enriched access. It may also offer another
 * line, or defer the link. recordAnchorStats gets true on completion and false on the blocked
 * paths, and consumePendingLink later hands back a parked link exactly once.
 */
package it.vodafone.my190.deeplinking;

import android.text.TextUtils;

import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.domain.DeepLinkAnchorStatsUseCase;
import it.vodafone.my190.domain.user.IUser;
import it.vodafone.my190.domain.user.UserItem;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.features.FeatureConfigProviderKt;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;

import java.util.List;

/** Coordina i casi d'uso relativi al deeplinking */
public class DeepLinkUseCase {

  /**
   * Shared singleton, so a link parked here outlives this use case and can be taken by
   * consumePendingLink on any instance.
   */
  private final DeepLinkingModel model = DeepLinkingModel.getInstance();
  private final DeepLinkCallback callback;
  private final UserUseCase userUseCase;
  private final MFAUserUseCase mfaUseCase;
  private final DeepLinkAnchorStatsUseCase anchorStatsUseCase;
  /**
   * Set at the start of handleDeepLink and read by the helpers, so the helpers must only run
   * inside that call.
   */
  private DeepLink currentLink;

  public DeepLinkUseCase(
      final DeepLinkCallback callback,
      final UserUseCase userUseCase,
      final MFAUserUseCase mfaUseCase,
      final DeepLinkAnchorStatsUseCase anchorStatsUseCase) {
    this.callback = callback;
    this.userUseCase = userUseCase;
    this.mfaUseCase = mfaUseCase;
    this.anchorStatsUseCase = anchorStatsUseCase;
  }

  /**
   * Logic for handling logged or MFA links.
   *
   * @return True if the deep link is locked
   */
  private boolean handleLoggedOrMfaLink() {
    // Called for prepaid accounts. All, authenticated and enriched links go on to target checks.
    // Logged and mfa links are parked, recorded as failed and need login, returning false. Any
    // other level returns false with no callback.
    boolean locked = false;
    if (currentLink.isAllAuthLevel()
        || currentLink.isAuthenticated()
        || currentLink.isEnriched()) {
      locked = handleLinkTarget();
    } else if (currentLink.isLogged() || currentLink.isMfa()) {
      model.setCurrentLink(currentLink);
      anchorStatsUseCase.recordAnchorStats(false, currentLink);
      callback.onLoginRequired();
    }
    return locked;
  }

  /**
   * Logic for handling enriched links.
   *
   * @return True if the link is locked
   */
  private boolean handleEnrichedLink() {
    // Called for postpaid users. Enriched links are parked and ask for enriched access, returning
    // false. Mfa, All, authenticated and logged links go on to target checks. Unknown levels
    // return false silently.
    boolean locked = false;
    if (currentLink.isMfa()
        || currentLink.isAllAuthLevel()
        || currentLink.isAuthenticated()
        || currentLink.isLogged()) {
      locked = handleLinkTarget();
    } else if (currentLink.isEnriched()) {
      model.setCurrentLink(currentLink);
      anchorStatsUseCase.recordAnchorStats(false, currentLink);
      callback.onEnrichedRequired();
    }
    return locked;
  }

  /**
   * @param user The User model
   * @param targetMsisdn the target msisdn represented as an id
   * @return true if the target line is the active one and the link was completed
   */
  private boolean checkTargetLine(
      final IUser user,
      final String targetMsisdn,
      final UserItem activeUserItem) {
    // An empty id returns false and triggers no callbacks. False also follows a mismatch or an
    // unknown line; handleLinkTarget goes on to type matching after an empty id or an unknown
    // line, not after a mismatch.
    boolean retval = false;
    if (!TextUtils.isEmpty(targetMsisdn)) {

      final UserItem targetItem = user.findUserItem(targetMsisdn);
      // Example: if the target is the active line, the link completes and true is returned. If the
      // target is a known line that is not active, the link is parked and onItemMismatch fires. A
      // null active item with a known target also counts as a mismatch.
      if (activeUserItem != null && activeUserItem.equals(targetItem)) {
        completeLink();
        retval = true;
      } else if (targetItem != null) {
        model.setCurrentLink(currentLink);
        callback.onItemMismatch(targetMsisdn);
      } else {
        // -1 means no message. A user who is none of prepaid, postpaid or prospect sees nothing,
        // but the failed attempt is still recorded.
        int messageId = -1;
        if (user.isPrepaidAccount()) {
          messageId = R.string.PUSH_NOTIFICATION_NOT_USABLE_ENRICHED_NO_SIM_TO_SWAP;
        } else if (user.isPostpaid()) {
          messageId = R.string.PUSH_NOTIFICATION_NOT_USABLE_LOGGED_NO_SIM_TO_SWAP;
        } else if (user.isProspect()) {
          messageId = R.string.PUSH_NOTIFICATION_NOT_USABLE_FOR_PROSPECT_USER;
        }
        if (messageId != -1) {
          callback.onShowMessage(messageId);
        }
        anchorStatsUseCase.recordAnchorStats(false, currentLink);
      }
    }
    return retval;
  }

  /**
   * Logic for handling link targets.
   *
   * @return true if the link is locked
   */
  private boolean handleLinkTarget() {
    // Starts true, so when no line matches by id or type and no callback fires, the method still
    // returns true.
    boolean locked = true;
    if (currentLink.isAllLineFilter() || currentLink.getIgnoreTypeCheck()) {
      completeLink();
      locked = true;
    } else {
      final IUser user = userUseCase.getUser();
      final String lineId = currentLink.getLineId();
      final String lineFilter = currentLink.getLineFilter();

      // check item match by id
      final UserItem activeItem = user.getActiveUserItem();
      if (checkTargetLine(user, lineId, activeItem)) {
        return true;
      }
      // A known but inactive line has already raised onItemMismatch inside checkTargetLine, so
      // stop with false rather than also searching by type.
      if (!TextUtils.isEmpty(lineId) && user.findUserItem(lineId) != null) {
        return false;
      }

      // find a matching type
      if (activeItem != null && activeItem.belongToType(lineFilter)) {
        completeLink();
        locked = true;
      } else {
        // Reached only when the active line does not match the filter type. The first available
        // line of that type is offered through onLineFound without completing the link, and later
        // matches are ignored.
        final List<UserItem> filteredItems = user.getAvailableLines();
        for (final UserItem candidate : filteredItems) {
          if (candidate.belongToType(lineFilter)) {
            callback.onLineFound(candidate.getMsisdn());
            locked = false;
            break;
          }
        }
      }
    }
    return locked;
  }

  private boolean handleUnmatchedLink() {
    // Called for prospect users. Only All-level links reach target checks. Every other level is
    // parked and recorded as failed: logged and mfa links ask for login unless the feature config
    // suppresses it, enriched links ask for enriched access, and others raise nothing. The method
    // returns false.
    boolean locked;
    if (currentLink.isAllAuthLevel()) {
      locked = handleLinkTarget();
    } else {
      model.setCurrentLink(currentLink);
      anchorStatsUseCase.recordAnchorStats(false, currentLink);
      if (currentLink.isLogged() || currentLink.isMfa()) {
        if (!FeatureConfigProviderKt.isLoginRequestSuppressed()) {
          callback.onLoginRequired();
        }
      } else if (currentLink.isEnriched()) {
        callback.onEnrichedRequired();
      }
      locked = false;
    }
    return locked;
  }

  private boolean handleMfaLink(final IUser user, final DeepLink aLink) {
    // With push or MFA enabled, the link goes straight to target checks. Otherwise a prospect user
    // gets the link parked and a login request unless suppressed, returning false. Any other user
    // gets onDeepLinkDeferred and true, with no parking and no stats.
    boolean locked = false;
    if (userUseCase.getPushEnabled() || mfaUseCase.getMfaEnabled()) {
      locked = handleLinkTarget();
    } else {
      if (user.isProspect()) {
        model.setCurrentLink(aLink);
        anchorStatsUseCase.recordAnchorStats(false, aLink);
        if (!FeatureConfigProviderKt.isLoginRequestSuppressed()) {
          callback.onLoginRequired();
        }
      } else {
        callback.onDeepLinkDeferred(aLink);
        locked = true;
      }
    }
    return locked;
  }

  private void completeLink() {
    // Success is recorded before the callback runs.
    anchorStatsUseCase.recordAnchorStats(true, currentLink);
    callback.onDeepLinkHandled(currentLink);
  }

  public boolean handleDeepLink(final DeepLink aLink) {
    // The mfa check comes before the account type, so mfa links always take handleMfaLink. A user
    // matching none of postpaid, prepaid or prospect gets false with no callback. A link with no
    // auth level completes at once and returns true.
    currentLink = aLink;
    boolean isDeepLinkLocked = false;
    if (aLink.hasAuthLevel()) {
      final IUser user = userUseCase.getUser();
      if (aLink.isMfa()) {
        isDeepLinkLocked = handleMfaLink(user, aLink);
      } else if (user.isPostpaid()) {
        isDeepLinkLocked = handleEnrichedLink();
      } else if (user.isPrepaidAccount()) {
        isDeepLinkLocked = handleLoggedOrMfaLink();
      } else if (user.isProspect()) {
        isDeepLinkLocked = handleUnmatchedLink();
      }
    } else {
      completeLink();
      isDeepLinkLocked = true;
    }

    return isDeepLinkLocked;
  }

  public DeepLink consumePendingLink() {
    // Returns the parked link once and empties the slot, so a second call returns null until
    // another link is parked; pendingLink is not touched.
    final DeepLink retVal = model.getCurrentLink();
    model.setCurrentLink(null);
    return retVal;
  }
}
