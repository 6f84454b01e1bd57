/*
 * Feeds a list of Anchor items into a RecyclerView. onCreateViewHolder inflates one row layout per
 * holder. onBindViewHolder writes the anchor's name into the row and hides the divider on the last
 * row. Each row's click is forwarded, with its adapter position, to the registered listener. The
 * adapter keeps the caller's list reference, so the row count and bound data follow whatever that
 * list holds.
 */
package it.vodafone.my190.callintercept;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.model.net.anchor.Anchor;

import java.util.List;

class AnchorAdapter extends RecyclerView.Adapter {

	// region Interfaces
	interface OnAnchorClickListener {
		void onItemClick(View view, int position);
	}
	//endregion

	//region Fields
	private OnAnchorClickListener listener;
	private List<Anchor> anchors;
	//endregion

	//region Inner Classes
	final class AnchorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		//region Fields
		final TextView title;
		final View divider;
		//endregion

		//region Constructor
		AnchorViewHolder(View itemView) {
			super(itemView);
			title = itemView.findViewById(R.id.anchor_title);
			divider = itemView.findViewById(R.id.anchor_divider);
			itemView.setOnClickListener(this);
		}
		//endregion

		//region View.OnClickListener
		@Override
		public void onClick(View v) {
			if (listener != null) {
				// getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
				// current item, so the listener can receive -1.
				listener.onItemClick(v, getAdapterPosition());
			}
		}
		//endregion
	}
	//endregion

	//region Constructor
	AnchorAdapter(List<Anchor> anchors) {
		// Null is rejected up front so getItemCount and bindAnchor can dereference the list
		// without checks; an empty list is accepted and yields zero rows.
		if (anchors==null) {
			throw new IllegalArgumentException("anchors must not be null");
		}
		this.anchors = anchors;
	}
	//endregion

	//region RecyclerView.Adapter implementation
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createAnchorViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createAnchorViewHolder is the only place holders are made.
		bindAnchor((AnchorViewHolder) holder, position);
	}

	public AnchorViewHolder createAnchorViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_intercept_anchor_view, parent, false);
		return new AnchorViewHolder(v);
	}

	public void bindAnchor(AnchorViewHolder holder, int position) {

		Anchor anchor = anchors.get(position);

		holder.title.setText(anchor.getName());

		// With 3 anchors only position 2 hides its divider. INVISIBLE keeps the divider's space so
		// row heights stay equal. The else branch is needed because recycled holders may arrive
		// with the divider already hidden.
		if (position == anchors.size() - 1) {
			holder.divider.setVisibility(View.INVISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public int getItemCount() {
		return anchors.size();
	}
	//endregion

	//region API
	void setOnAnchorClickListener(OnAnchorClickListener clickListener) {
		listener = clickListener;
	}
	//endregion

}
