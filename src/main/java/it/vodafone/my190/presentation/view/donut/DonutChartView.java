/*
 * Shows a usage counter with a title, an icon, a subtext and a progress bar that is either linear
 * or stepped. The two flags, staggered and showThreshold, choose which bar is visible and how tall
 * the bar container is, and setPercentage feeds both bars so that switching between them needs no
 * new value. The static bind methods set a bar's percentage from the used and total values of a
 * DonutChartData.
 */
package it.vodafone.my190.presentation.view.donut;

import android.content.res.Resources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Spannable;
import android.view.ViewGroup;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.core.BitmapLoader;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.view.counters.DonutType;
import it.vodafone.my190.presentation.view.barview.BarView;
import it.vodafone.my190.presentation.view.barview.LinearBarView;
import it.vodafone.my190.presentation.view.barview.StaggeredBarView;

public class DonutChartView extends ConstraintLayout {
    private TextView titleView;
    private ViewGroup container;
    private TextView subtextView;
    private AppCompatImageView iconView;
    private LinearBarView linearBar;
    private StaggeredBarView staggeredBar;
    private boolean staggered;
    private boolean showThreshold;
    private DonutType donutType;

    public static void bindPercentage(BarView barView, DonutChartData donutChartData) {
        if (donutChartData != null) {
            // The ratio is scaled to a percentage and truncated toward zero: 2.5 used of 8 gives
            // 31.25, which becomes 31. Null data leaves the bar unchanged.
            barView.setPercentage((int)((donutChartData.getUsedValue() / donutChartData.getTotalValue()) * 100.0));
        }
    }

    /** Binding adapter of the linear and stepped bars (same as bindPercentage). */
    public static void bindData(BarView barView, DonutChartData donutChartData) {
        bindPercentage(barView, donutChartData);
    }

    public void setIcon(String iconUrl) {
        // A null URL makes the icon INVISIBLE, so it still takes up its space in the layout.
        if (iconUrl != null) {
            iconView.setVisibility(VISIBLE);
            BitmapLoader.loadImage(iconUrl, iconView);
        } else {
            iconView.setVisibility(INVISIBLE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIsStaggered(boolean staggered) {
        this.staggered = staggered;
        updateLayout();
    }

    public void setShowThreshold(boolean showThreshold) {
        this.showThreshold = showThreshold;
        updateLayout();
    }

    private void updateLayout() {
        // At most one bar is visible, and both are gone when showThreshold is false; the container
        // height is then the full or small dimension.
        linearBar.setVisibility(!staggered && showThreshold ? VISIBLE : GONE);
        staggeredBar.setVisibility(staggered && showThreshold ? VISIBLE : GONE);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = showThreshold ? getContext().getResources().getDimensionPixelSize(R.dimen.data_bar_height_full) : getContext().getResources().getDimensionPixelSize(R.dimen.data_bar_height_small);
    }

    public void setSteps(String steps) {
        // A step count that is not an integer makes parseInt throw NumberFormatException.
        staggeredBar.setSteps(Integer.parseInt(steps));
    }

    public void setPercentage(float percentage) {
        linearBar.setPercentage(percentage);
        staggeredBar.setPercentage(percentage);
    }

    public void setDonutType(DonutType donutType) {
        this.donutType = donutType;
    }

    public void setTxtSubtext(Spannable subtext) {
        subtextView.setText(subtext);
    }

    protected DonutChartView() {
        super(null, null);
    }

}
