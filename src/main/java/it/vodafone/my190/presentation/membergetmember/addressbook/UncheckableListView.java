/*
 * List whose item clicks open or close the tapped row with an animation. The row's checked state
 * changes only when its animation ends. Every row view must be an ExpandableLinearLayout.
 */
package it.vodafone.my190.presentation.membergetmember.addressbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class UncheckableListView extends CheckableListView {

	public UncheckableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public UncheckableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean performItemClick(View view, final int position, long id) {
        // The current checked state decides the direction: a checked row collapses and an
        // unchecked row expands. The new checked state is set from the animation-end callback.
        final boolean value = isItemChecked(position);
        final ExpandableLinearLayout layout = (ExpandableLinearLayout) view;

        if(value)
            layout.collapseAnimated(new ExpandableLinearLayout.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(ExpandableLinearLayout sender) {
                    setItemChecked(position, false);
                }
            });
        else
            layout.expandAnimated(new ExpandableLinearLayout.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(ExpandableLinearLayout sender) {
                    setItemChecked(position, true);
                }
            });

		// The superclass click handling runs at once, so click listeners fire before the animation
		// ends and before the checked state changes.
		return super.performItemClick(view, position, id);
	}

}
