/*
 * Builds a vertical menu from a list of MenuEntry objects. Each rebuild first adds a hidden
 * notification button, a close button and a header, then one ParentMenuItem per single entry or
 * one SubMenuItem per other entry, and indexes each by entry id. Item clicks come back through
 * onMenuItemClicked, which routes them to activation logic that tracks the active top-level item
 * (currentMenu), the active child (currentChildEntry) and the expanded submenu (openSubmenu).
 * Selections are forwarded to the MenuEntryClickListener, so setOnMenuEntryListener must run
 * before any click. The fixed views exist only after setMainMenu has run, and two CountDownTimers
 * later hide the header and the close button.
 */
package it.vodafone.my190.presentation.menu.menulist;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvozo.utils.MenuEntryTypes;
import com.lorvozo.utils.NetworkUtils;
import it.vodafone.my190.domain.config.AppConfig;
import it.vodafone.my190.domain.menu.MenuRepository;
import it.vodafone.my190.domain.menu.MenuRepositoryImpl;
import it.vodafone.my190.model.net.menu.entry.MenuEntry;
import it.vodafone.my190.presentation.menu.MenuEntryClickListener;
import it.vodafone.my190.virtualassistant.session.data.AssistantSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of menu list.<br> In the list there are:<br> {@link NotificationButton} view,
 * which is hidden by default.<br> {@link ParentMenuItem}
 * items, which represent parent menu entries without children.<br> {@link SubMenuItem} items, which
 * represent parent menu entries with children.<br> {@link ChildMenuItem} items, which represent
 * child menu entries of parent item with children.<br>
 */
public class MenuList extends LinearLayout implements OnMenuItemClickListener {

    /**
     * Entries passed to setMainMenu; rebuildMenu iterates them, so they must be non-null whenever
     * a rebuild runs.
     */
    private List<MenuEntry> menuEntries;

    /**
     * Kept across rebuilds so that createChildViews can give the newly created header the same
     * visibility.
     */
    private boolean headerShown = false;

    /**
     * Non-null only while the close-button countdown runs; startTimeout checks for null so that it
     * never starts a second timer.
     */
    private CountDownTimer timeoutTimer;
    /**
     * Read by createChildViews so that a rebuilt close button keeps its visibility.
     */
    private boolean timeoutActive;
    /**
     * Read from AppConfig in showTimeoutButton and converted to milliseconds in startTimeout.
     */
    private int timeoutSeconds;
    /**
     * Active top-level item; when a child is active, this is the child's SubMenuItem parent, so
     * closeCurrentMenu deactivates that parent.
     */
    private MenuItem currentMenu;
    // Receives the selected menu entries
    private MenuEntryClickListener menuListener;
    private NotificationButton notificationButton;
    private MenuHeader menuHeader;
    private CloseButton closeButton;
    private MenuEntry currentEntry;
    /**
     * Read from the repository in setMainMenu and passed to each ParentMenuItem when it is bound.
     */
    private MenuEntry defaultEntry;
    private MenuRepository menuRepository;
    private CountDownTimer autoHideTimer;
    /**
     * Expanded submenu that closeSubmenu toggles shut; openSubmenuDelayed assigns it only after
     * its delay.
     */
    private SubMenuItem openSubmenu;

    // Map of entry ID to menu item
    private Map<String, MenuItem> menuItemMap;

    // The menu entry which has been selected as main menu entry
    private MenuEntry mainEntry;
    // The currently selected child menu entry
    private MenuItem currentChildEntry;


    public MenuList(Context context) {
        this(context, null);
    }

    public MenuList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every shorter constructor chains here, so init runs exactly once per instance.
     */
    public MenuList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Clears any selection, including mainEntry, and then looks up the repository's current entry
     * by id. A ParentMenuItem is activated as a top-level entry, and any other item is treated as
     * a child. The listener is not notified, and nothing is activated while menuItemMap is still
     * null before the first setMainMenu.
     */
    public void selectCurrentEntry() {
        clearSelection();
        currentEntry = menuRepository.getMenuConfiguration().getCurrentEntry();
        if (menuItemMap != null && currentEntry != null) {
            MenuItem item = menuItemMap.get(currentEntry.getId());
            if (item != null) {
                if (item instanceof ParentMenuItem) {
                    activateEntry(item);
                } else {
                    activateChildEntry(item);
                }
            }
        }
    }

    /**
     * The repository created here is what setMainMenu and selectCurrentEntry query for the default
     * and current entries.
     */
    private void init() {
        setOrientation(VERTICAL);

        menuRepository = new MenuRepositoryImpl();
    }

    /**
     * Creates the list of menu items using {@link MenuEntry} items.<br>
     *
     * @param menuEntries
     * @throws NullPointerException If menuEntries parameter is null
     */
    public void setMainMenu(List<MenuEntry> menuEntries) {
        // References to items from the previous build are dropped because rebuildMenu removes
        // those views. mainEntry is kept, so a previously selected entry is activated again during
        // the rebuild.
        this.menuEntries = menuEntries;
        currentChildEntry = null;
        currentMenu = null;
        openSubmenu = null;

        defaultEntry = menuRepository.getMenuConfiguration().getDefaultEntry();

        rebuildMenu();
    }

    private void rebuildMenu() {
        // The map is reused and cleared rather than replaced, and it is refilled with the new
        // items.
        if (menuItemMap == null) {
            menuItemMap = new HashMap<>();
        } else {
            menuItemMap.clear();
        }

        // Recreating the fixed views right after removing everything keeps them above the menu
        // items, in the order notification button, close button, header.
        removeAllViews();
        createChildViews();

        ParentMenuItem parent = null;

        for (MenuEntry un : this.menuEntries) {

            // Single entries become ParentMenuItem rows bound with defaultEntry. All other entries
            // become SubMenuItem rows bound with mainEntry.
            if (MenuEntryTypes.isSingleEntry(un.getCode())) {
                parent = new ParentMenuItem(getContext());
                parent.bind(un, defaultEntry, menuItemMap);
                parent.setListenerNew(this);

                // Restores the highlight when the rebuilt row's entry equals the remembered main
                // entry.
                if (un.equals(mainEntry)) {
                    activateEntry(parent);
                }

                menuItemMap.put(un.getId(), parent);

                addView(parent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else {

                SubMenuItem subitem = new SubMenuItem(getContext());
                subitem.bind(un, mainEntry, menuItemMap);
                subitem.setListenerNew(this);

                // With a main entry present, the submenu's default child is activated. The submenu
                // is expanded only while a network connection is available, so offline the child
                // is highlighted inside a collapsed submenu.
                if (mainEntry != null) {
                    MenuItem defaultMenuEntry = subitem.getDefaultMenuEntry();

                    if (defaultMenuEntry != null && defaultMenuEntry instanceof ChildMenuItem) {
                        activateChildEntry(defaultMenuEntry);

                        if (NetworkUtils.isConnected(getContext())) {
                            openSubmenu = subitem;
                            openSubmenu.expand();
                        }
                    }
                }

                menuItemMap.put(un.getId(), subitem);
                addView(subitem, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Passes the given menu entry and its action to the menu entry listener.
     *
     * @param menuEntry
     */
    public void setMainMenuEntry(MenuEntry menuEntry) {
        // Forwards the entry with its own action; it does not store the entry. It throws if no
        // listener has been set.
        menuListener.onMenuEntrySelected(menuEntry, menuEntry.getAction());
    }

    //Create notification button, close button and menu header
    private void createChildViews() {
        // Runs on each rebuild, so these fields always point at the views currently attached. A
        // click on the notification button sends a null entry together with the button's action.
        notificationButton = new NotificationButton(getContext());
        addView(notificationButton);
        notificationButton.setVisibility(View.GONE);
        notificationButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.onMenuEntrySelected(null, notificationButton.getAction());
            }
        });

        closeButton = new CloseButton(getContext());
        addView(closeButton);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.onTimeoutCloseClicked();
            }
        });
        closeButton.setVisibility(timeoutActive ? VISIBLE : GONE);

        menuHeader = new MenuHeader(getContext());
        addView(menuHeader);
        if (headerShown) {
            menuHeader.setVisibility(VISIBLE);
        } else {
            menuHeader.setVisibility(GONE);
        }

        menuHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.onMenuHeaderClicked();
            }
        });
    }

    /**
     * Update the number of active, unread notifications.
     *
     * @param number_active
     * @param number_unread
     */
    public void setNotifications(int number_active, int number_unread) {
        // The badge shows the unread count, but visibility depends only on the active count. For
        // example, (2, 0) shows the button with 0, while (0, 5) hides it.
        notificationButton.setNotificationNumber(number_unread);
        notificationButton
                .setVisibility(number_active > 0 ? VISIBLE : GONE);
    }

    public void onPause() {
    }

    /**
     * Assumes the header already exists. Each call restarts the auto-hide timer.
     */
    public void showMenuHeader() {
        headerShown = true;
        menuHeader.setVisibility(VISIBLE);
        startHeaderTimer();
    }

    public void hideMenuHeader() {
        // The null check lets the auto-hide timer, or a caller, run this before the first build.
        if (menuHeader != null) {
            headerShown = false;
            menuHeader.setVisibility(GONE);
        }
    }

    public boolean isMenuHeaderShown() {
        return headerShown;
    }

    /**
     * Only shows the button and reads the duration; the countdown starts later, in startTimeout,
     * when a selectable entry is chosen. parseInt throws NumberFormatException if the configured
     * value is not an integer.
     */
    public void showTimeoutButton() {
        timeoutActive = true;
        closeButton.setVisibility(VISIBLE);

        timeoutSeconds = Integer.parseInt(AppConfig.getInstance().getMenuTimeout());
    }

    private void startTimeout() {
        // Later selections do not restart a countdown that is already running. For example, 30
        // seconds becomes a 30000 ms timer that calls hideTimeoutButton when it finishes.
        if (closeButton.getVisibility() == VISIBLE && timeoutTimer == null) {
            timeoutTimer = new CountDownTimer(timeoutSeconds * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    hideTimeoutButton();
                }
            };
            timeoutTimer.start();
        }
    }

    public void hideTimeoutButton() {
        timeoutActive = false;

        // Clearing the reference lets the next startTimeout create a fresh timer.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        closeButton.setVisibility(GONE);
    }

    public void onMenuHidden() {
    }

    public void setOnMenuEntryListener(MenuEntryClickListener menuListener) {
        this.menuListener = menuListener;
    }

    private void startHeaderTimer() {
        int seconds = AssistantSession.getInstance().getHeaderTimeout();

        // Cancelling the previous timer means that only the latest showMenuHeader call decides
        // when the header hides. For example, 5 seconds gives 5000 ms.
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
        }

        autoHideTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                hideMenuHeader();
            }
        };
        autoHideTimer.start();
    }

    @Override
    public void onMenuItemClicked(MenuItem item) {
        // ParentMenuItem and ChildMenuItem clicks select an entry and notify the listener.
        // SubMenuItem clicks only open or close the submenu.
        if (item instanceof ParentMenuItem) {

            Log.d("MenuList", "onMenuItemClicked: " + item.getMenuEntry().getTitle());

            onMenuEntryClicked(item);
        } else if (item instanceof SubMenuItem) {

            Log.d("MenuList", "onMenuItemClicked: " + item.getMenuEntry().getTitle());

            selectSubmenu((SubMenuItem) item);
        } else if (item instanceof ChildMenuItem) {
            handleChildClick(item);
        }
    }

    private void selectSubmenu(SubMenuItem item) {
        // With no submenu open, the clicked one opens after a delay. If a different one is open
        // (ids compared ignoring case), that one is closed first. A click on the open one closes
        // it.
        if (openSubmenu == null) {
            openSubmenuDelayed(item);

        } else if (!openSubmenu.getMenuEntry().getId().equalsIgnoreCase(item.getMenuEntry().getId())) {
            closeSubmenu();
            openSubmenuDelayed(item);

        } else {
            closeSubmenu();
        }
    }

    private void onMenuEntryClicked(MenuItem item) {
        activateEntry(item);
        updateMainMenuEntry(item);
    }

    private void activateEntry(MenuItem item) {
        // A non-selectable entry leaves all state untouched. Otherwise the open submenu, the
        // previous top-level item and any active child are all closed before this item becomes
        // current.
        if (!item.getMenuEntry().isNonSelectable()) {
            closeSubmenu();
            closeCurrentMenu();
            collapseChild();

            item.activate();
            currentMenu = item;
        }
    }


    /**
     * Handles a click action for a {@link ChildMenuItem}.<br> Activates the child menu entry and
     * dispatches the entry to the menu entry listener.
     *
     * @param item
     */
    private void handleChildClick(MenuItem item) {
        activateChildEntry(item);
        updateMainMenuEntry(item);
    }

    /**
     * Activates the {@link ChildMenuItem}. If there was another child menu entry active, it will be
     * deactivated and its parent closed. The parent of the given item is activated.
     *
     * @param item
     */
    private void activateChildEntry(MenuItem item) {
        // collapseChild must run first, because it deactivates the previous child and its parent.
        // The new parent is then activated and stored as currentMenu, so a later closeCurrentMenu
        // deactivates it. The open submenu is not touched.
        if (!item.getMenuEntry().isNonSelectable()) {
            collapseChild();
            closeCurrentMenu();

            item.activate();
            SubMenuItem parent = ((ChildMenuItem) item).getMenuParent();
            parent.activate();

            currentChildEntry = item;
            currentMenu = parent;
        }
    }

    public void reopenParent() {
        // Only acts when the active child's parent is collapsed. It toggles the parent open and
        // records it as both currentMenu and openSubmenu.
        if (currentChildEntry != null) {
            SubMenuItem parent = ((ChildMenuItem) currentChildEntry).getMenuParent();

            if (!parent.isOpen()) {
                currentMenu = parent;
                openSubmenu = parent;
                openSubmenu.toggle();
            }
        }
    }

    /**
     * Deactivates the currently active {@link MenuItem}
     */
    private void closeCurrentMenu() {
        if (currentMenu != null) {
            currentMenu.deactivate();
            currentMenu = null;
        }

    }

    /**
     * Dropping mainEntry stops the next rebuild from reactivating it. The expanded submenu stays
     * open.
     */
    public void clearSelection() {
        collapseChild();
        closeCurrentMenu();

        mainEntry = null;
    }

    /**
     * Deactivates the currently active {@link ChildMenuItem}. Also closes the parent item
     */
    private void collapseChild() {
        // Uses closeMenu, which deactivates the parent without toggling it, so an expanded submenu
        // stays expanded.
        ChildMenuItem faux = (ChildMenuItem) currentChildEntry;
        if (faux != null) {
            faux.deactivate();
            closeMenu(faux.getMenuParent());
            currentChildEntry = null;
        }
    }

    private void closeMenu(SubMenuItem parent) {
        // Deactivates the parent without toggling it, and forgets the current menu. The open
        // submenu is forgotten only once it is no longer expanded.
        parent.deactivate();
        currentMenu = null;
        if (openSubmenu != null && !openSubmenu.isOpen()) {
            openSubmenu = null;
        }
    }

    /**
     * Close the currently open SubMenu
     */
    public void closeSubmenu() {
        // toggle is used as a close here, which relies on openSubmenu being expanded.
        if (openSubmenu != null) {
            openSubmenu.toggle();
            openSubmenu = null;
        }
    }

    /**
     * Close the currently open SubMenu except if the currently active ChildEntry belongs to it
     */
    public void closeUnrelatedSubmenu() {
        // Keeps the open submenu only if it is the same instance as the active child's parent.
        // With no active child, any open submenu is closed.
        if (currentChildEntry != null) {
            SubMenuItem parentNew = ((ChildMenuItem) currentChildEntry).getMenuParent();
            if (openSubmenu != null && parentNew != openSubmenu) {
                openSubmenu.toggle();
                openSubmenu = null;
            }
        } else {
            if (openSubmenu != null) {
                openSubmenu.toggle();
                openSubmenu = null;
            }
        }
    }

    private void openSubmenuDelayed(final SubMenuItem item) {
        // The Handler posts to the calling thread's Looper, 100 ms later. openSubmenu is assigned
        // only when the runnable runs, not at the time of the click.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                openSubmenu = item;
                openSubmenu.toggle();
            }
        }, 100);
    }

    private void updateMainMenuEntry(MenuItem item) {
        MenuEntry m = item.getMenuEntry();

        // A selectable entry starts the close-button countdown and is remembered as mainEntry for
        // later rebuilds. A non-selectable entry is still forwarded but is not remembered.
        if (!m.isNonSelectable()) {
            startTimeout();
            mainEntry = m;
            setMainMenuEntry(mainEntry);
        } else {
            setMainMenuEntry(m);
        }
    }

    public interface MenuListCallback {

    }
}
