/*
 * Builds the side menu panel from the menu layout and routes the user's actions to the hosting
 * activity through the Listener interface. init inflates the layout, looks up the header, a
 * collapsible msisdn list, the main menu list, a divider and two bottom menu texts, and wires
 * their click handling. Data arrives through bindMsisdns, setMainMenu and setBottomMenu, and these
 * must run before their lists are tapped, because the click handlers index into the stored lists.
 * Most other public methods forward to MenuList, and the MenuEntryClickListener callbacks pass on
 * to the listener, with an analytics event added for entry clicks.
 */
package it.vodafone.my190.presentation.menu;

import android.content.Context;
import android.graphics.Rect;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvozo.util.MenuEntryTypes;
import com.lorvozo.util.ViewClickListener;

import it.vodafone.my190.R;
import it.vodafone.my190.analytics.AnalyticsTracker;
import it.vodafone.my190.domain.user.MsisdnSummary;
import it.vodafone.my190.model.net.menu.data.MenuEntry;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.presentation.util.MenuDimensions;
import it.vodafone.my190.presentation.menu.menulist.MenuList;
import it.vodafone.my190.presentation.menu.msisdnlist.MsisdnAdapter;
import it.vodafone.my190.presentation.menu.msisdnlist.MsisdnRecycler;
import it.vodafone.my190.presentation.view.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuView extends CoordinatorLayout implements MenuEntryClickListener {
    private List<MenuEntry> mainMenu;
    private List<MenuEntry> bottomMenu;
    private List<String> msisdns;

    private TextView currentItemText;
    private ImageView headerArrow;
    private View header;
    private MsisdnRecycler msisdnRecycler;
    private MenuList menuList;
    private View menuDivider;
    private TextView bottomMenuFirstText;
    private TextView bottomMenuSecondText;
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Set in onAttachedToWindow from the context, so it is null until the view is attached.
     */
    private Listener listener;
    /**
     * Count from the last bindMsisdns; the header click shows or hides the divider only when it is
     * above 1.
     */
    private int msisdnCount;


    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.menu, this);
        header = findViewById(R.id.header);

        header.setOnClickListener(new ViewClickListener() {

            @Override
            public void onViewClick(View view) {
                // isExpanded is read before toggleExpand, so it gives the state being left.
                // Leaving expanded turns the arrow back to 0 and hides the divider, and leaving
                // collapsed turns the arrow to 180 and shows the divider.
                headerArrow.animate().rotation(msisdnRecycler.isExpanded() ? 0 : 180)
                        .start();
                if (msisdnCount > 1) {
                    menuDivider.setVisibility(msisdnRecycler.isExpanded() ? GONE : VISIBLE);
                }

                msisdnRecycler.toggleExpand();
            }
        });


        headerArrow = (ImageView) findViewById(R.id.headerArrow);
        currentItemText = (TextView) findViewById(R.id.currentItem);
        menuDivider = findViewById(R.id.menuDivider);
        msisdnRecycler = (MsisdnRecycler) findViewById(R.id.list);
        menuList = (MenuList) findViewById(R.id.list_second);

        msisdnRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Every row gets right and bottom margins, only adapter position 0 also gets a top margin,
        // and the left margin is always 0. With a margin of 16 px, position 0 gets (0, 16, 16, 16)
        // and position 3 gets (0, 0, 16, 16).
        itemDecoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int index = parent
                        .getChildViewHolder(view).getAdapterPosition();
                int margin = parent.getResources()
                        .getDimensionPixelOffset(R.dimen.activity_vertical_margin);
                outRect.set(0, index == 0 ? margin : 0, margin, margin);
            }
        };
        msisdnRecycler.addItemDecoration(itemDecoration);
        msisdnRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored until bindMsisdns stores a list. Otherwise the list collapses,
                // the arrow resets and the divider hides before the msisdn at the tapped position
                // is reported.
                if (msisdns != null) {
                    headerArrow.animate().rotation(0).start();
                    msisdnRecycler.collapse();
                    menuDivider.setVisibility(GONE);


                    listener.onMsisdnSelected(msisdns.get(position));
                }
            }
        }));

        bottomMenuFirstText = (TextView) findViewById(R.id.bottomMenuFirst);
        bottomMenuSecondText = (TextView) findViewById(R.id.bottomMenuSecond);


        // Each bottom text clears the main list selection, then reports the action of the
        // bottomMenu entry at its own index, 0 or 1.
        bottomMenuFirstText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuList.clearSelection();
                listener.onBottomMenuSelected(bottomMenu.get(0).getAction());
            }
        });
        bottomMenuSecondText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuList.clearSelection();
                listener.onBottomMenuSelected(bottomMenu.get(1).getAction());
            }
        });

        mainMenu = new ArrayList<>();
        menuList.setOnMenuEntryListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Assigning MainActivity to a Listener field means it implements Listener; a host context
        // of any other type throws ClassCastException here.
        listener = (MainActivity) getContext();
    }


    /**
     * Returns the header to its folded look. The collapse and arrow reset happen only when the
     * list is expanded, the divider is hidden in every case, and the main list receives onPause.
     */
    public void resetMenu(boolean collapsedMsisdns) {
        if (msisdnRecycler.isExpanded()) {
            headerArrow.animate().rotation(0).start();
            msisdnRecycler.collapse();
        }
        menuDivider.setVisibility(View.GONE);
        menuList.onPause();
    }


    public void bindMsisdns(MsisdnSummary msisdnSummary, List<String> msisdns) {
        this.msisdns = msisdns;

        // Every binding starts with the msisdn list collapsed.
        msisdnRecycler.collapse();

        msisdnCount = MenuEntryTypes.sizeOf(msisdns);
        // Three cases by count. Several msisdns make the header expandable with an arrow and an
        // adapter. Exactly one shows the label with no arrow and a list size of 0. Any other count
        // hides the header entirely.
        if (msisdnCount > 1) {
            msisdnRecycler.setItemsSize(msisdns.size());
            headerArrow.setVisibility(VISIBLE);
            header.setVisibility(VISIBLE);
            currentItemText.setText(msisdnSummary.getLabel());
            msisdnRecycler.setAdapter(new MsisdnAdapter(getContext(), msisdns));
        } else if (msisdnCount == 1) {
            msisdnRecycler.setItemsSize(0);
            currentItemText.setText(msisdnSummary.getLabel());
            headerArrow.setVisibility(GONE);
            header.setVisibility(VISIBLE);
        } else {
            msisdnRecycler.setItemsSize(0);
            headerArrow.setVisibility(GONE);
            header.setVisibility(GONE);
        }
    }

    /**
     * Needs at least two entries: titles are read at indexes 0 and 1, and a shorter list throws
     * IndexOutOfBoundsException here.
     */
    public void setBottomMenu(List<MenuEntry> bottomMenu) {
        this.bottomMenu = bottomMenu;
        bottomMenuFirstText.setText(bottomMenu.get(0).getTitle());
        bottomMenuSecondText.setText(bottomMenu.get(1).getTitle());
    }


    public void setMainMenu(List<MenuEntry> menu) {
        mainMenu = menu;
        menuList.setMainMenu(menu);
    }

    @Override
    public void onMenuEntryClick(MenuEntry menuEntry, final String requestObject) {
        // The action is tracked only when the tracker has a current state and the entry is not
        // null; the entry is forwarded to the listener in either case, even when it is null.
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        Pair<String, HashMap<String, String>> pair = tracker.getCurrentState();
        if (pair != null && menuEntry != null) {
            tracker.trackAction("Menu:Toggle:" + menuEntry.getTitle(), pair.first, pair.second);
        }
        listener.onMenuEntrySelected(menuEntry, requestObject);
    }

    @Override
    public void onMenuOpened() {
        listener.onMenuOpened();
    }

    @Override
    public void onMenuClosed() {
        listener.onMenuClosed();
    }

    public void setMenuSize(int cellWidth, int cellHeight) {
        menuList.setMenuSize(cellWidth, cellHeight);
    }

    public void openMainMenu() {
        menuList.openMenu();
    }

    public void closeMainMenu() {
        menuList.closeMenu();
    }

    public void toggleMainMenu() {
        menuList.toggleMenu();
    }

    public boolean isMainMenuOpen() {
        return menuList.isMenuOpen();
    }

    public void resetMainMenu() {
        menuList.resetMenu();
    }

    /**
     * Clears the list's size, then reapplies the cell width and height from a new MenuDimensions.
     */
    public void refreshMenuMetrics() {
        menuList.resetMenuSize();
        final MenuDimensions menuDimensions = new MenuDimensions();
        menuList.setMenuSize(menuDimensions.getCellWidth(), menuDimensions.getCellHeight());
    }

    /**
     * Closes and resets the main list, then zeroes its cell size until refreshMenuMetrics or
     * setMenuSize supplies a new one.
     */
    public void resetView() {
        closeMainMenu();
        resetMainMenu();
        menuList.setMenuSize(0, 0);
    }

    public void updateMenu() {
        menuList.updateMenu();
    }

    public interface Listener {

        void onMenuOpened();

        void onMenuEntrySelected(MenuEntry menuEntry, String requestObject);

        void onMenuClosed();

        void onBottomMenuSelected(String action);

        void onMsisdnSelected(String msisdn);
    }

    public void refreshMainMenu() {
        menuList.refreshMenu();
    }

    public void hideMainMenu() {
        menuList.hideMenu();
    }


}
