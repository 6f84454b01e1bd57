/*
 * Exposes the navigation menu's state to layouts as LiveData. Menu data from ItemRepository and
 * from ConfigStore is merged into itemResponse, from which the first and second quick items, the
 * HAPPY extra item and its message are derived. ContractStore data, read as RewardResponse, drives
 * the SIM section, the accordion and the messages stream. The derived values are
 * Transformations.map results, computed only while something observes them, and some mappings have
 * side effects such as setting messages or asking ConfigFetcher to fetch. The constructor must
 * build these values before bindLayoutNames copies them under the names the layouts use.
 */
package it.vodafone.my190.presentation.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.common.util.CollectionUtils;

import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.domain.Counter;
import it.vodafone.my190.domain.config2.ConfigFetcher;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.config.model.MenuItems;
import it.vodafone.my190.model.net.config.model.SelectorsConfig;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.model.net.menu.dto.MenuResponse;
import it.vodafone.my190.model.net.menu.dto.MenuResult;
import it.vodafone.my190.model.net.reward.model.RewardResponse;
import it.vodafone.my190.model.net.sim.SimResponse;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.store.ActionUrlStore;
import it.vodafone.my190.store.ConfigStore;
import it.vodafone.my190.store.ContractStore;
import it.vodafone.my190.store.ItemRepository;

import java.util.HashMap;

public class MenuViewModel extends ViewModel {

    /**
     * Its summary feeds accountInfo, and through it getNumberForType.
     */
    private ActionUrlStore accountRepository;

    /**
     * Its data is mapped to formattedNumber.
     */
    private ConfigStore profileRepository;

    /**
     * Its data, read as RewardResponse, drives the SIM-section values, showAccordionSection and
     * isFeatureVisible, and happyItemFound reads its current value.
     */
    private ContractStore simRepository;

    /**
     * Session source for number visibility and prepaid state, and the login and active-line
     * fallbacks used when userUseCase is null.
     */
    private SessionManager userRepository;

    /**
     * Asked to fetch when the HAPPY item is found but no successful reward data is held.
     */
    private ConfigFetcher trackingUseCase;

    /**
     * Supplies the banner visibility behind featureEnabled and the subtitle returned by
     * getRemoteConfig.
     */
    private AppViewModel featureConfig;

    /** The signed-in user, which Hilt hands in: the reward is asked for its current line, and it tells whether one is signed in. */
    private it.vodafone.my190.domain.user.UserUseCase userUseCase;

    public LiveData<MenuItem2> firstItem;
    public LiveData<MenuItem2> secondItem;
    public LiveData<Boolean> firstItemFlag;
    public LiveData<Boolean> secondItemFlag;
    public LiveData<String> firstItemName;
    public LiveData<String> secondItemName;
    public LiveData<String> firstItemCode;
    public LiveData<String> firstItemValue;
    public LiveData<String> secondItemValue;
    public LiveData<Boolean> happyItemFound;
    private LiveData<MenuResponse> itemList;
    private LiveData<SelectorsConfig> accountInfo;
    private LiveData<String> simItemTitle;
    private LiveData<String> simItemSubtitle;
    private LiveData<String> happyItemMessage;
    private LiveData<String> simItemMessage;
    private LiveData<String> formattedNumber;
    private LiveData<Boolean> simEnabled;
    private LiveData<Boolean> simActive;
    public LiveData<MenuItem2> simItem;
    public LiveData<Boolean> happySectionIsNotPresent;
    public LiveData<Boolean> simInactive;
    public LiveData<Boolean> featureEnabled;
    private LiveData<Boolean> showAccordionSection;
    /**
     * Set from outside through getBadgeCount; exposed to layouts as swapSimNotifications.
     */
    private MutableLiveData<Integer> badgeCount = new MutableLiveData<>();
    /**
     * Set from outside through getSimCount; showSimSelector is derived from it.
     */
    private MutableLiveData<Integer> simCount = new MutableLiveData<>();
    /**
     * Starts false in the constructor and is flipped only by toggleAccordion, so it holds no null
     * after construction.
     */
    private MutableLiveData<Boolean> accordionOpen = new MutableLiveData<>();
    /**
     * Latest non-null message from either the HAPPY item or the SIM item; a null from either
     * source leaves the previous message in place.
     */
    private MediatorLiveData<String> messages = new MediatorLiveData<>();
    /**
     * Menu result from whichever of its two sources last emitted a usable value.
     */
    public MediatorLiveData<MenuResult> itemResponse = new MediatorLiveData<>();

    /**
     * Built by Hilt (MenuViewModel_Factory). The older session, configuration fetcher and app
     * state come from the older generation's component (ComponentHolder); the reward is asked for
     * the user's current line.
     */
    public MenuViewModel(it.vodafone.my190.domain.user.UserUseCase userUseCase,
                         it.vodafone.my190.user.UserItemUseCase userItemUseCase) {
        // The session, fetcher and app-state parts come from ComponentHolder. userUseCase is
        // assigned only after the delegated constructor has built the LiveData. The mappings that
        // read it run only once observed, which cannot happen before construction ends.
        this(it.vodafone.my190.ComponentHolder.getInstance().provideMainService(),
                it.vodafone.my190.ComponentHolder.getInstance().provideConfigFetcher(),
                it.vodafone.my190.ComponentHolder.getInstance().provideAppViewModel());
        this.userUseCase = userUseCase;
    }

    public MenuViewModel(SessionManager userRepository, ConfigFetcher trackingUseCase, AppViewModel featureConfig) {
        this.userRepository = userRepository;
        this.trackingUseCase = trackingUseCase;
        this.featureConfig = featureConfig;
        this.simRepository = ContractStore.getInstance();
        this.profileRepository = ConfigStore.getInstance();
        this.accountRepository = ActionUrlStore.getInstance();
        // Set before anything reads it so toggleAccordion starts from closed; setValue requires
        // the main thread, so the view model has to be created there.
        accordionOpen.setValue(false);
        // setupLiveData must run before bindLayoutNames, which copies field references; reversed,
        // the names copied from mapped values would hold null.
        setupLiveData();
        bindLayoutNames();
        // The older start that loaded the menu into ItemRepository is not part of this program:
        // the menu screen loads it (ConfigurationRepositoryImpl stores the answer there).
        new it.vodafone.my190.model.configuration.ConfigurationRepositoryImpl(it.vodafone.my190.ComponentHolder.getInstance().provideApiClient())
                .fetchConfiguration(new it.vodafone.my190.model.Callback2<MenuResult>() {
                    @Override
                    public void onSuccess(MenuResult result) {
                    }

                    @Override
                    public void onError(Counter apiError) {
                    }
                });
    }

    /*
     * Names bound by the menu header and line-picker layouts. They are the values above under
     * the layouts' names, set once setupLiveData has built them.
     */

    /** Header: the reward entry's title and subtitle, and the latest reward message. */
    public LiveData<String> title;
    public LiveData<String> subtitle;
    public LiveData<String> actionText;
    /** Header CTAs: the first and second quick items' icons and flags. */
    public LiveData<String> leftIconPath;
    public LiveData<String> rightIconPath;
    public LiveData<Boolean> grayLeftCta;
    public LiveData<Boolean> grayRightCta;
    /** Line picker: the reward message (no SIM), whether the SIM entry is enabled, the swap-SIM badge. */
    public LiveData<String> noSim;
    public LiveData<Boolean> showSim;
    public LiveData<Integer> swapSimNotifications;
    /** The line picker is shown when the user has more than one line. */
    public LiveData<Boolean> showSimSelector;

    /**
     * Copies references rather than values, so each layout name observes the same LiveData as its
     * source field; reassigning a source field later would not update the name.
     */
    private void bindLayoutNames() {
        title = simItemTitle;
        subtitle = simItemSubtitle;
        actionText = messages;
        leftIconPath = firstItemValue;
        rightIconPath = secondItemValue;
        grayLeftCta = firstItemFlag;
        grayRightCta = secondItemFlag;
        noSim = simItemMessage;
        showSim = simEnabled;
        swapSimNotifications = badgeCount;
        // A null or zero count gives false; for example, 1 gives false and 2 gives true.
        showSimSelector = Transformations.map(simCount, new kotlin.jvm.functions.Function1<Integer, Boolean>() {
            @Override
            public Boolean invoke(Integer count) {
                return count != null && count > 1;
            }
        });
    }

    /** The selected line's number, formatted (same as getFormattedNumber). */
    public LiveData<String> getSimSerialNumber() {
        return getFormattedNumber();
    }

    /** Image of a line kind ("sim", "landline"...), as an asset URL. */
    public LiveData<String> getSimImageUrl(String type) {
        // Returns an already-set LiveData that never changes; for example, type "Landline" looks
        // up the key sim_landline, and a null type gives a LiveData holding null.
        return new MutableLiveData<>(type == null ? null
                : it.vodafone.my190.model.net.ImageUrls.getUrl("sim_" + type.toLowerCase()));
    }

    private void setupLiveData() {

        // Null emissions are skipped, so itemResponse keeps its last menu rather than being
        // cleared.
        itemResponse.addSource(ItemRepository.getInstance().getData(), new Observer<MenuResult>() {
            @Override
            public void onChanged(final MenuResult value) {
                if (value != null) {
                    itemResponse.setValue(value);
                }
            }
        });

        itemResponse.addSource(ConfigStore.getInstance().getData(), new Observer<SimResponse>() {
            @Override
            public void onChanged(SimResponse configResponse) {
                // Only a response with a result is converted; its menu part goes through
                // Utils.toMenuResult and replaces whatever ItemRepository last supplied.
                if (configResponse != null && configResponse.result != null) {
                    MenuResult menuResult = Utils.toMenuResult(configResponse.result.menu, null);
                    itemResponse.setValue(menuResult);

                }
            }
        });

        // Unwraps the menu; a null result maps to null, which sends each first- and second-item
        // mapping below into its catch.
        itemList = Transformations.map(itemResponse, new kotlin.jvm.functions.Function1<MenuResult, MenuResponse>() {
            @Override
            public MenuResponse invoke(final MenuResult input) {
                if (input != null) {
                    return input.getMenu();
                }
                return null;
            }
        });

        // Walks session, then its data, to the selectors; any missing step yields null.
        accountInfo = Transformations.map(accountRepository.getSummary(), new kotlin.jvm.functions.Function1<GuestAuthResponse, SelectorsConfig>() {
            @Override
            public SelectorsConfig invoke(final GuestAuthResponse input) {
                if (input != null && input.getSession() != null && input.getSession().getData() != null) {
                    return input.getSession().getData().selectors;
                }
                return null;
            }
        });

        firstItem = Transformations.map(itemList, new kotlin.jvm.functions.Function1<MenuResponse, MenuItem2>() {
            @Override
            public MenuItem2 invoke(final MenuResponse input) {
                // Catching Throwable covers a null menu, missing sections, an empty item list and
                // an item of another type, all giving null.
                try {
                    return (MenuItem2) input.getSections().getItems().get(0);
                } catch (Throwable e) {
                    return null;
                }
            }
        });

        // Unlike the other first-item values, the flag falls back to true when the item cannot be
        // read.
        firstItemFlag = Transformations.map(itemList, new kotlin.jvm.functions.Function1<MenuResponse, Boolean>() {
            @Override
            public Boolean invoke(final MenuResponse input) {
                try {
                    return ((MenuItem2) input.getSections().getItems().get(0)).isEnabled();
                } catch (Throwable e) {
                    return true;
                }
            }
        });

        firstItemName = Transformations.map(itemList, new kotlin.jvm.functions.Function1<MenuResponse, String>() {
            @Override
            public String invoke(final MenuResponse input) {
                try {
                    return ((MenuItem2) input.getSections().getItems().get(0)).getTitle();
                } catch (Throwable e) {

                    return null;
                }
            }
        });

        // Holds the first item's subtitle, read the same way as its title.
        firstItemCode = Transformations.map(itemList, new kotlin.jvm.functions.Function1<MenuResponse, String>() {
            @Override
            public String invoke(final MenuResponse input) {
                try {
                    return ((MenuItem2) input.getSections().getItems().get(0)).getSubtitle();
                } catch (Throwable e) {

                    return null;
                }
            }
        });

        // The first item's icon, bound to layouts as leftIconPath.
        firstItemValue = Transformations.map(itemList, new kotlin.jvm.functions.Function1<MenuResponse, String>() {
            @Override
            public String invoke(final MenuResponse input) {
                try {
                    return ((MenuItem2) input.getSections().getItems().get(0)).getIcon();
                } catch (Throwable e) {

                    return null;
                }
            }
        });

        // Same pattern at index 1: with a one-item list, the second-item values give null and
        // secondItemFlag gives true.
        secondItem = Transformations.map(itemList, new kotlin.jvm.functions.Function1<MenuResponse, MenuItem2>() {
            @Override
            public MenuItem2 invoke(final MenuResponse input) {
                try {
                    return (MenuItem2) input.getSections().getItems().get(1);
                } catch (Throwable e) {

                    return null;
                }
            }
        });

        secondItemName = Transformations.map(itemList, new kotlin.jvm.functions.Function1<MenuResponse, String>() {
            @Override
            public String invoke(final MenuResponse input) {
                try {
                    return ((MenuItem2) input.getSections().getItems().get(1)).getTitle();
                } catch (Throwable e) {

                    return null;
                }
            }
        });

        secondItemFlag = Transformations.map(itemList, new kotlin.jvm.functions.Function1<MenuResponse, Boolean>() {
            @Override
            public Boolean invoke(final MenuResponse input) {
                try {
                    return ((MenuItem2) input.getSections().getItems().get(1)).isEnabled();
                } catch (Throwable e) {

                    return true;
                }
            }
        });

        secondItemValue = Transformations.map(itemList, new kotlin.jvm.functions.Function1<MenuResponse, String>() {
            @Override
            public String invoke(final MenuResponse input) {
                try {
                    return ((MenuItem2) input.getSections().getItems().get(1)).getIcon();
                } catch (Throwable e) {

                    return null;
                }
            }
        });

        formattedNumber = Transformations.map(profileRepository.getData(), new kotlin.jvm.functions.Function1<SimResponse, String>() {
            @Override
            public String invoke(SimResponse input) {
                try {
                    // Null is returned both when the session hides the number and when the
                    // session, options or response chain is incomplete, since every failure is
                    // caught.
                    if (userRepository.getSession().getOptions().isNumberVisible()) {
                        return Utils.formatNumber(input.result.info.number);
                    } else
                        return null;
                } catch (Throwable e) {
                    return null;
                }
            }
        });

        happyItemFound = Transformations.map(itemResponse, new kotlin.jvm.functions.Function1<MenuResult, Boolean>() {
            @Override
            public Boolean invoke(final MenuResult input) {
                // Scans the extra items for an id equal to HAPPY, ignoring case, and stops at the
                // first match; null items or ids are skipped.
                if (input != null && input.getMenu() != null && input.getMenu().getSections() != null && input.getMenu().getSections().getExtraItems() != null) {
                    for (MenuItem2 item : input.getMenu().getSections().getExtraItems()) {

                        if (item != null && item.getId() != null && item.getId().equalsIgnoreCase("HAPPY")) {
                            // Reads the current ContractStore value directly; this map is not
                            // subscribed to it, so a later reward change does not rerun the check.
                            RewardResponse rewardResponse = (RewardResponse) simRepository.getData().getValue();
                            // A fetch is requested each time the map recomputes while reward data
                            // is missing or unsuccessful. It uses the current MSISDN from
                            // userUseCase if present, else the session's active line.
                            if (rewardResponse == null || !rewardResponse.isSuccess())
                                trackingUseCase.fetchConfig(userUseCase != null ? userUseCase.getCurrentMsisdn() : userRepository.getActiveLine());
                            return true;
                        }

                    }
                }
                return false;
            }
        });

        // Recomputes only when reward data changes. happyItemFound is read by value, so it counts
        // only if it has been observed and computed; otherwise its null makes the HAPPY condition
        // false.
        showAccordionSection = Transformations.map(simRepository.getData(), new kotlin.jvm.functions.Function1<RewardResponse, Boolean>() {
            @Override
            public Boolean invoke(final RewardResponse input) {
                if (input != null) {
                    // For example, a successful response whose result is not viewed shows the
                    // section only while happyItemFound is true; a null result hides it.
                    if (input.isSuccess()) {
                        boolean visible = (input.getResult() != null && !input.getResult().isViewed() && happyItemFound != null && happyItemFound.getValue() != null && happyItemFound.getValue());
                        return visible;
                    } else {
                        // On failure the response is converted to a Counter; an unavailable
                        // counter shows the section regardless of the HAPPY item.
                        Counter counterData = ApiClient.toCounter(input);
                        boolean visible = (!counterData.isAvailable() || (!counterData.isViewed() && happyItemFound != null && happyItemFound.getValue() != null && happyItemFound.getValue()));
                        return visible;
                    }

                }
                return false;
            }
        });

        // Passes the banner flag through unchanged, including null.
        featureEnabled = Transformations.map(featureConfig.getBannerVisible(), new kotlin.jvm.functions.Function1<Boolean, Boolean>() {
            @Override
            public Boolean invoke(final Boolean input) {
                return input;
            }
        });

        setupSimLiveData();
    }

    /** The menu shown by MenuFragment (same as getItemList). */
    public LiveData<MenuResponse> getMenu() {
        return itemList;
    }

    /** Number of the user's lines, set by MenuFragment from the SIM list. */
    public MutableLiveData<Integer> getSimCount() {
        return simCount;
    }

    public LiveData<MenuResponse> getItemList() {
        return itemList;
    }

    public MutableLiveData<Integer> getBadgeCount() {
        return badgeCount;
    }

    public LiveData<String> getFormattedNumber() {
        return formattedNumber;
    }

    public LiveData<SelectorsConfig> getAccountInfo() {
        return accountInfo;
    }

    /**
     * Builds a new LiveData on each call, so callers should keep the returned object instead of
     * calling again.
     */
    public LiveData<String> getNumberForType(final String type) {
        LiveData<SelectorsConfig> configResponse = getAccountInfo();
        return Transformations.map(configResponse, new kotlin.jvm.functions.Function1<SelectorsConfig, String>() {
            @Override
            public String invoke(final SelectorsConfig input) {
                MenuItems menuItems = null;
                try {
                    // A null selectors value lands here and leaves menuItems null, which gives
                    // null.
                    menuItems = input.items;
                } catch (Throwable e) {

                }

                // Matching ignores case: "SIM" reads the sim entry's sectionSubtitle, while an
                // unknown type or a missing entry falls through to null.
                if (type != null && menuItems != null)
                    switch (type.toLowerCase()) {
                        case "sim":
                            if (menuItems.sim != null)
                                return menuItems.sim.sectionSubtitle;
                            break;
                        case "contract":
                            if (menuItems.contract != null)
                                return menuItems.contract.sectionSubtitle;
                            break;
                        case "landline":
                            if (menuItems.landline != null)
                                return menuItems.landline.sectionSubtitle;
                            break;
                    }

                return null;
            }
        });
    }

    private void setupSimLiveData() {
        // Null input gives null, not false. Otherwise the value is true when the response failed,
        // carries no result or item, or is active with a null or empty sub-item list. For example,
        // a successful, inactive result with an item gives false.
        simInactive = Transformations.map(simRepository.getData(), new kotlin.jvm.functions.Function1<RewardResponse, Boolean>() {
            @Override
            public Boolean invoke(final RewardResponse input) {
                if (input != null) {
                    return !input.isSuccess() || (input.getResult() == null || input.getResult().getItem() == null || (input.getResult().isActive() && CollectionUtils.isEmpty(input.getResult().getItem().getSubItems())));
                }
                return null;
            }
        });
        // Any missing step, including null input, gives null.
        simItem = Transformations.map(simRepository.getData(), new kotlin.jvm.functions.Function1<RewardResponse, MenuItem2>() {
            @Override
            public MenuItem2 invoke(final RewardResponse input) {
                try {
                    return input.getResult().getItem();
                } catch (Throwable e) {

                    return null;
                }
            }
        });

        // Title and subtitle read the reward item and give null when input, result or item is
        // missing.
        simItemTitle = Transformations.map(simRepository.getData(), new kotlin.jvm.functions.Function1<RewardResponse, String>() {
            @Override
            public String invoke(final RewardResponse input) {
                if (input != null && input.getResult() != null && input.getResult().getItem() != null)
                    return input.getResult().getItem().getTitle();
                return null;
            }
        });

        simItemSubtitle = Transformations.map(simRepository.getData(), new kotlin.jvm.functions.Function1<RewardResponse, String>() {
            @Override
            public String invoke(final RewardResponse input) {
                if (input != null && input.getResult() != null && input.getResult().getItem() != null)
                    return input.getResult().getItem().getSubtitle();
                return null;
            }
        });

        happyItemMessage = Transformations.map(itemResponse, new kotlin.jvm.functions.Function1<MenuResult, String>() {
            @Override
            public String invoke(final MenuResult input) {
                if (input != null && input.getMenu() != null && input.getMenu().getSections() != null && input.getMenu().getSections().getExtraItems() != null) {
                    for (MenuItem2 item : input.getMenu().getSections().getExtraItems()) {

                        if (item != null && item.getId() != null && item.getId().equalsIgnoreCase("HAPPY")) {
                            // Pushes the icon into messages from inside the map, as well as
                            // through the addSource observer below. This runs only while
                            // happyItemMessage is observed, which messages arranges through its
                            // source subscription when it is itself observed.
                            messages.setValue(item.getIcon());
                            return item.getIcon(); // HAPPY item found
                        }

                    }
                }
                return null; // no HAPPY item
            }
        });

        simItemMessage = Transformations.map(simRepository.getData(), new kotlin.jvm.functions.Function1<RewardResponse, String>() {
            @Override
            public String invoke(final RewardResponse input) {
                if (input != null && input.getResult() != null && input.getResult().getItem() != null) {
                    // Same direct push into messages as for the HAPPY item; here the SIM item's
                    // icon is taken as the message.
                    messages.setValue(input.getResult().getItem().getIcon());
                    return input.getResult().getItem().getIcon();
                }
                return null;
            }
        });

        // Whichever source changes last with a non-null value wins: a reward update after the menu
        // replaces the HAPPY message, and the reverse also holds.
        messages.addSource(happyItemMessage, new Observer<String>() {
            @Override
            public void onChanged(final String value) {
                if (value != null) {
                    messages.setValue(value);
                }
            }
        });
        messages.addSource(simItemMessage, new Observer<String>() {
            @Override
            public void onChanged(final String value) {
                if (value != null) {
                    messages.setValue(value);
                }
            }
        });

        simEnabled = Transformations.map(simRepository.getData(), new kotlin.jvm.functions.Function1<RewardResponse, Boolean>() {
            @Override
            public Boolean invoke(final RewardResponse input) {
                // With no data or no result the SIM entry counts as disabled; simActive below uses
                // the same default.
                if (input != null && input.getResult() != null)
                    return input.getResult().isEnabled();
                else
                    return false;
            }
        });

        simActive = Transformations.map(simRepository.getData(), new kotlin.jvm.functions.Function1<RewardResponse, Boolean>() {
            @Override
            public Boolean invoke(final RewardResponse input) {
                if (input != null && input.getResult() != null)
                    return input.getResult().isActive();
                else
                    return false;
            }
        });
    }


    public LiveData<String> getSimItemTitle() {
        return simItemTitle;
    }

    public LiveData<String> getSimItemSubtitle() {
        return simItemSubtitle;
    }

    public LiveData<String> getMessages() {
        return messages;
    }

    public LiveData<Boolean> getSimEnabled() {
        return simEnabled;
    }

    public LiveData<Boolean> getSimActive() {
        return simActive;
    }

    public LiveData<Boolean> isFeatureVisible() {
        // Returns a new LiveData per call; login state is read only when reward data changes, so a
        // later login alone does not update it.
        return Transformations.map(simRepository.getData(), new kotlin.jvm.functions.Function1<RewardResponse, Boolean>() {
            @Override
            public Boolean invoke(final RewardResponse input) {
                if (input != null && input.getResult() != null) {
                    if (input.getResult() != null) {
                        return isLoggedIn() && input.getResult().isEnabled();
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    public boolean isPrepaidUser() {
        try {
            // Any missing session or failure reads as not prepaid.
            return userRepository.getSession().isPrepaid();
        } catch (Throwable e) {
            return false;
        }
    }
    public boolean isLoggedIn() {
        // Prefers userUseCase, which only the first constructor sets; otherwise falls back to the
        // session.
        return userUseCase != null ? userUseCase.getUser().isLoggedIn() : userRepository.getSession().isLoggedIn();
    }

    public boolean toggleAccordion() {
        // Null counts as closed, so it becomes true. The event is tracked only when opening from
        // false: false to true tracks AccordionOpen, and true to false tracks nothing. The method
        // always returns true.
        Boolean open = accordionOpen.getValue();
        accordionOpen.setValue(!(open != null && open));
        if (open != null && !open) {
            AnalyticsTracker.getInstance().trackEvent("Menu", "AccordionOpen", "Menu", new HashMap<String, Object>());
        }
        return true;
    }

    public LiveData<Boolean> getShowAccordionSection() {
        return showAccordionSection;
    }

    public LiveData<Boolean> getAccordionOpen() {
        return accordionOpen;
    }

    public LiveData<String> getRemoteConfig() {
        // Hands back featureConfig's LiveData as is, without mapping.
        return featureConfig.getSubtitle();
    }
}
