/*
 * Backs the speed-test history list. Each row is inflated from the given layout into a
 * RelativeLayout and filled by SpeedTestEntryViewBinder. Each row also carries a ToggleButton
 * whose state mirrors whether its entry is in a shared selection list. Toggling a row adds or
 * removes its entry and tells the owning SpeedTestHistoryFragment to show or hide its delete
 * button. removeSelected later drops every selected entry from the adapter and empties the
 * selection.
 */
package it.vodafone.my190.netperform.speedtestui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.ixvoza.netperform.speedtest.history.SpeedTestEntry;

import it.vodafone.my190.R;
import it.vodafone.my190.netperform.util.SpeedTestEntryViewBinder;

import java.util.ArrayList;
import java.util.List;

final class HistoryAdapter extends ArrayAdapter<SpeedTestEntry> {

    private final int layoutResId;
    private final Context context;
    private final SpeedTestHistoryFragment historyFragment;

    /**
     * Entries the user has ticked. Membership is tested with contains and remove, so it relies on
     * SpeedTestEntry equality. It is keyed by entry rather than by row, so selections survive view
     * recycling.
     */
    private List<SpeedTestEntry> selectedEntries = new ArrayList<>();

    public HistoryAdapter(Context context, int resource, SpeedTestHistoryFragment historyFragment) {
        super(context, resource);
        this.layoutResId = resource;
        this.context = context;
        this.historyFragment=historyFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SpeedTestEntry entry = getItem(position);
        RelativeLayout relativeLayout;

        // A new row wraps the inflated layout in a fresh RelativeLayout (attachToRoot true), which
        // is why a recycled convertView can be cast back to RelativeLayout below.
        if (convertView == null) {
            relativeLayout = new RelativeLayout(getContext());
            String inflater = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater li = (LayoutInflater) getContext().getSystemService(inflater);
            li.inflate(layoutResId, relativeLayout, true);
        } else {
            relativeLayout = (RelativeLayout) convertView;
        }
        SpeedTestEntryViewBinder.bindEntry(relativeLayout, entry, context);
        final ToggleButton checkBox = (ToggleButton) relativeLayout.findViewById(R.id.checkBox);

        // Detaching the old listener first stops setChecked from firing the listener a recycled
        // view still holds for its previous entry, which would otherwise add or remove the wrong
        // entry.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selectedEntries.contains(entry));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedEntries.add(entry);
                } else {
                    selectedEntries.remove(entry);
                }
                // Any non-empty selection enables the delete button; unticking the last entry
                // disables it again.
                if (selectedEntries.size() > 0) {
                    historyFragment.showDeleteButton();
                } else {
                    historyFragment.hideDeleteButton();
                }
            }
        });

        return relativeLayout;
    }


    /**
     * Rebuilds the adapter with only the unselected entries, in their current order, and returns
     * that same list. For example, rows A, B, C with B ticked leave A, C and an empty selection.
     */
    public List<SpeedTestEntry> removeSelected() {
        List<SpeedTestEntry> remaining = new ArrayList<>();
        for (int i = 0; i < getCount(); ++i) {
            if (!selectedEntries.contains(getItem(i))) {
                remaining.add(getItem(i));
            }
        }
        clear();
        for (int i = 0; i < remaining.size(); ++i) {
            add(remaining.get(i));
        }
        setNotifyOnChange(true);
        notifyDataSetChanged();
        selectedEntries.clear();
        return remaining;
    }


}
