/*
 * Shows a card holding a vertical list of anchors. setData must run before the view is created,
 * because onCreateView reads the stored list and listener only once. A null or empty list leaves
 * the inflated layout with no adapter attached. Tapping a row first tracks a page name built from
 * the anchor's name, then hands the anchor to the selection listener.
 */
package it.vodafone.my190.callintercept;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.model.net.anchor.Anchor;

import java.util.List;

public class CallInterceptFragment extends Fragment {

	//region Fields

	//dati fragment
	private List<Anchor> anchors;

	// listener che gestisce la selezione di un anchor
	private OutgoingCallActivity.AnchorSelectionListener listener;


	/**
	 * Returns a new instance of this fragment.
	 */
	public static CallInterceptFragment newInstance() {
		return new CallInterceptFragment();
	}

	//endregion

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.call_intercept_page_fragment, container, false);

		if ((anchors != null && !anchors.isEmpty())) {
			final CardView card = view.findViewById(R.id.call_inercept_card);

			// A single anchor gets the single-item corner radius; two or more share the normal
			// radius.
			if (anchors.size()==1) {
				card.setRadius(getResources().getDimensionPixelSize(R.dimen.callintercept_card_radius_single_item));
			} else {
				card.setRadius(getResources().getDimensionPixelSize(R.dimen.callintercept_card_radius_normal));
			}

			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);


			RecyclerView recyclerView = view.findViewById(R.id.call_intercept_recycler_view);
			recyclerView.setLayoutManager(layoutManager);
			AnchorAdapter adapter = new AnchorAdapter(anchors);
			adapter.setOnAnchorClickListener(new AnchorAdapter.OnAnchorClickListener() {
				@Override
				public void onItemClick(View rowView, int position) {
					//tracking
					Anchor anchor = anchors.get(position);
					AnalyticsTracker.getInstance().trackPageName(TrackingPaths.PageNameBuilder.joinPath(anchor.getName()));

					// The listener is optional; tracking still happens when none was set.
					if (listener != null) {
						listener.onAnchorSelected(anchor);
					}
				}
			});

			recyclerView.setAdapter(adapter);
		}

		return view;
	}

	//region API
	public void setData(List<Anchor> anchors, OutgoingCallActivity.AnchorSelectionListener listener) {
		this.anchors = anchors;
		this.listener = listener;
	}
	//endregion

}
