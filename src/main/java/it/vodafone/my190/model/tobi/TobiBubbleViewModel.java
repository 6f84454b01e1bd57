package it.vodafone.my190.model.tobi;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.n;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.view.HelpBubbleView;

public class TobiBubbleViewModel extends AndroidViewModel {

    public n<Boolean> visible = new n<>();
    public n<HelpBubbleView.BubbleParams> bubbleData = new n<>();

    /**
     * Both fields get their starting values here: visible starts as false, and the bubble params
     * are built only once.
     */
    public TobiBubbleViewModel(Application application) {
        super(application);
        visible.b(false);
        bubbleData.b(createBubble());
    }

    public HelpBubbleView.BubbleParams createBubble(){
        HelpBubbleView.BubbleParams params = new HelpBubbleView.BubbleParams();
        params.bubbleType = "1";
        params.rightMargin = getApplication().getResources().getDimensionPixelSize(R.dimen.tobi_bubble_black_margin_right);
        params.topMargin = getApplication().getResources().getDimensionPixelSize(R.dimen.tobi_bubble_black_margin_top);
        // Both margins are read from dimension resources as whole pixel sizes, so they follow the
        // device density. The bubble type is always "1".
        return params;
    }
}
