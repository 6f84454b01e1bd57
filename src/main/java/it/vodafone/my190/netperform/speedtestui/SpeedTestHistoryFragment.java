/*
 * Shows the stored speed-test history as a sortable, multi-select list with a delete action.
 * setupViews wires five header labels to sortHistory, which reorders SpeedTestHistory's entries
 * with SpeedTestEntryComparator, stores the chosen order in CorePreferences and reloads the
 * HistoryAdapter. The adapter calls back showDeleteButton and hideDeleteButton as rows are ticked.
 * The delete button either asks for confirmation or, once the user has opted out of asking, goes
 * straight to clearHistory, which rewrites the stored history from what is left in the adapter.
 * Tapping a row opens a map of that test through a deep link, or a dialog when the test has no
 * position.
 */
package it.vodafone.my190.netperform.speedtestui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoza.netperform.NetPerformContext;
import com.ixvoza.netperform.speedtest.history.SpeedTestEntry;
import com.ixvoza.netperform.speedtest.history.SpeedTestEntryComparator;
import com.ixvoza.netperform.speedtest.history.SpeedTestHistory;

import it.vodafone.my190.R;
import it.vodafone.my190.core.UriRouter;
import it.vodafone.my190.model.speedtest.SpeedTestState;
import it.vodafone.my190.netperform.util.CorePreferences;
import it.vodafone.my190.netperform.util.NetworkUtils;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;
import it.vodafone.my190.presentation.dialog.ThreeButtonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

public class SpeedTestHistoryFragment extends BaseFragment {

    /**
     * Latest result of sortEntries; null when the stored history was null or empty.
     */
    private ArrayList<SpeedTestEntry> sortedEntries;
    private View rootView;
    private HistoryAdapter adapter;
    private View.OnClickListener deleteClickListener;
    private TextView deleteButton;

    /**
     * This method returns an instance of the fragment
     *
     * @return the fragment instance
     */
    public static SpeedTestHistoryFragment newInstance() {
        return new SpeedTestHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return rootView;
    }

    private View getRootView() {
        return rootView;
    }

    private void setupViews() {

        // The bottom padding is shown only when this fragment is the content root.
        getRootView().findViewById(R.id.bottom_bar_padding).setVisibility(isContentRoot() ? View.VISIBLE : View.GONE);

        ((TextView) getRootView().findViewById(R.id.header_box_title)).setText(NetworkUtils.replaceAppName(getString(R.string.vodafone_my_tests), getActivity().getApplicationContext()));

        // Built once here but attached only by showDeleteButton, so the button does nothing while
        // no row is selected.
        deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CorePreferences.isDoNotAskAgain()) {
                    confirmClearHistory();
                } else {
                    clearHistory();
                }
            }
        };

        deleteButton = (TextView) getRootView().findViewById(R.id.vf_history_delete);
        // Start in the disabled look because no rows are selected yet.
        hideDeleteButton();

        TextView networkTextView = (TextView) getRootView().findViewById(R.id.vf_history_network);
        networkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkClick(v);
            }
        });
        TextView dateTextView = (TextView) getRootView().findViewById(R.id.vf_history_date);
        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDateClick(v);
            }
        });
        TextView downloadTextView = (TextView) getRootView().findViewById(R.id.vf_history_download);
        downloadTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadClick(v);
            }
        });
        TextView uploadTextView = (TextView) getRootView().findViewById(R.id.vf_history_upload);
        uploadTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUploadClick(v);
            }
        });
        TextView pingTextView = (TextView) getRootView().findViewById(R.id.vf_history_ping);
        pingTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPingClick(v);
            }
        });

        ListView listView = (ListView) getRootView().findViewById(R.id.listview);
        adapter = new HistoryAdapter(getActivity().getApplicationContext(), R.layout.np_elem_speedtest_history_entry, this);
        listView.setAdapter(adapter);
        listView.setTextFilterEnabled(true);

        // Posting runs the first sort after the current setup pass, using the order
        // CorePreferences last stored.
        listView.post(new Runnable() {
            @Override
            public void run() {
                sortHistory(CorePreferences.getSortOrder());
            }
        });

        TextView emptyText = (TextView) getRootView().findViewById(R.id.empty_text);
        // Empty text versus list is decided from the stored history at setup time only; later
        // deletions do not switch back to the empty text.
        if (SpeedTestHistory.getSpeedTests() != null && SpeedTestHistory.getSpeedTests().size() > 0) {
            emptyText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SpeedTestEntry entry = adapter.getItem(position);
                try {
                    // An entry whose latitude and longitude are both exactly 0 is treated as
                    // having no position, so a dialog is shown instead of the map.
                    if (entry.getLongitude() == 0 && entry.getLatitude() == 0) {
                        final BaseDialog dialog = DialogFactory.createDialogWithButton(getString(R.string.vodafone_footer_item_info), getString(R.string.vodafone_no_location_available), "Chiudi");

                        dialog.setListener(new BaseDialog.DialogButtonListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick() {
                                dialog.dismiss();
                            }
                        });

                        dialog.show(getFragmentManager(), "netperform_speedTest_noGps");

                    } else {
                        // The map screen reads the chosen entry back from the SpeedTestState
                        // singleton, so it must be stored before the deep link is opened.
                        SpeedTestState.getInstance().setEntry(entry);
                        DeepLinkUtils.openUri(getContext(), DeepLinkUtils.buildAnchorUri(UriRouter.Route.NETPERFORM_SPEEDTEST_HISTORY_MAP));
                    }
                } catch (Exception e) {
                    NetPerformContext.onException(e);
                }
                adapter.notifyDataSetChanged();
            }
        });
        listView.setItemsCanFocus(true);
    }

    /**
     * Order matters here. removeSelected first strips the ticked rows from the adapter; then the
     * stored history is wiped and every remaining non-null row is saved again, so storage ends up
     * holding exactly the adapter's rows.
     */
    private void clearHistory() {
        adapter.removeSelected();
        SpeedTestHistory.clearSpeedTests();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) {
                SpeedTestHistory.saveSpeedTest(adapter.getItem(i));
            }
        }
        hideDeleteButton();
    }

    /**
     * The dialog offers three choices. OK clears the history and keeps asking next time; cancel
     * only keeps asking. The third choice records do-not-ask and clears, after which the delete
     * button skips this dialog.
     */
    private void confirmClearHistory() {
        final ThreeButtonDialog dialog = DialogFactory.createChoiceDialog(getActivity().getApplicationContext()
                .getString(R.string.vodafone_footer_item_info), getActivity().getApplicationContext()
                .getString(R.string.vodafone_history_delete_confirm), getString(R.string.vodafone_general_save_no),
                getString(R.string.vodafone_general_save_yes), getString(R.string.vodafone_general_confirm_save_yes));

        dialog.setListener(new ThreeButtonDialog.ThreeButtonDialogListener() {
            @Override
            public void onOkClick() {
                clearHistory();
                dialog.dismiss();
                CorePreferences.setDoNotAskAgain(false);
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                CorePreferences.setDoNotAskAgain(false);
            }

            @Override
            public void onThirdClick() {
                CorePreferences.setDoNotAskAgain(true);
                clearHistory();
                dialog.dismiss();
            }
        });

        dialog.show(getFragmentManager(), "dialog_confirmation_netperform");
    }

    /**
     * Returns the entries drained one by one from a PriorityQueue, so the list comes out in the
     * comparator's order. Null or empty input returns null rather than an empty list, which
     * sortHistory treats as nothing to load.
     */
    private ArrayList<SpeedTestEntry> sortEntries(List<SpeedTestEntry> entries, SpeedTestEntryComparator.SortOrder sortOrder) {
        if (entries == null) {
            return null;
        } else if (entries.size() == 0) {
            return null;
        }
        // The initial capacity equals the entry count. PriorityQueue rejects a capacity below 1,
        // and the empty check above guarantees at least 1.
        PriorityQueue<SpeedTestEntry> pqueue = new PriorityQueue<>(entries.size(), new SpeedTestEntryComparator(sortOrder));
        pqueue.addAll(entries);
        ArrayList<SpeedTestEntry> speedTestEntries = new ArrayList<>();
        while (pqueue.size() != 0) {
            speedTestEntries.add(pqueue.remove());
        }
        return speedTestEntries;
    }

    /**
     * The order is stored before sorting, so it is reused the next time the screen is set up even
     * when there is nothing to sort.
     */
    private void sortHistory(SpeedTestEntryComparator.SortOrder orderBy) {
        CorePreferences.setSortOrder(orderBy);
        sortedEntries = sortEntries(SpeedTestHistory.getSpeedTests(), orderBy);
        if (sortedEntries != null) {
            adapter.clear();
            // Notifications are paused during the bulk add, so the list redraws once at the end
            // instead of after each entry.
            adapter.setNotifyOnChange(false);
            for (int i = 0; i < sortedEntries.size(); i++) {
                adapter.add(sortedEntries.get(i));
            }
            adapter.setNotifyOnChange(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Enabled look: white text with the delete listener attached.
     */
    public void showDeleteButton() {
        deleteButton.setOnClickListener(deleteClickListener);
        deleteButton.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Disabled look: grey text and no listener, so taps are ignored.
     */
    public void hideDeleteButton() {
        deleteButton.setOnClickListener(null);
        deleteButton.setTextColor(getResources().getColor(R.color.deepGrey));

    }

    private void onNetworkClick(View v) {
        sortHistory(SpeedTestEntryComparator.SortOrder.ORDER_BY_NETWORK);
    }

    private void onDateClick(View v) {
        sortHistory(SpeedTestEntryComparator.SortOrder.ORDER_BY_DATE);
    }

    private void onDownloadClick(View v) {
        sortHistory(SpeedTestEntryComparator.SortOrder.ORDER_BY_DOWNLOAD);
    }

    private void onUploadClick(View v) {
        sortHistory(SpeedTestEntryComparator.SortOrder.ORDER_BY_UPLOAD);
    }

    private void onPingClick(View v) {
        sortHistory(SpeedTestEntryComparator.SortOrder.ORDER_BY_PING);
    }

    @Override
    protected String getScreenTag() {
        return getString(R.string.vodafone_speed_test_sections_header);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.np_fragment_speedtest_history;
    }

    @Override
    public String getPageName() {
        return "Copertura";
    }

    @Override
    public String getSectionName() {
        return "Assistenza e supporto:Copertura:SpeedTest:Storico";
    }


}
