package it.vodafone.my190.model.tobi;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.view.HelpBubbleView;

public class TobiBubbleViewModel extends AndroidViewModel {

    public MutableLiveData<Boolean> visible = new MutableLiveData<>();
    public MutableLiveData<HelpBubbleView.BubbleParams> bubbleData = new MutableLiveData<>();

    /* Names used by the hybrid page layout and the base fragment for the same values. */

    /** The same LiveData as visible. */
    public final MutableLiveData<Boolean> isVisible = visible;
    /** The same LiveData as bubbleData. */
    public final MutableLiveData<HelpBubbleView.BubbleParams> bubbleParams = bubbleData;
    /** True while the hosting screen loads (the bubble waits meanwhile). */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    /**
     * Both fields get their starting values here: visible starts as false, and the bubble params
     * are built only once.
     */
    public TobiBubbleViewModel(Application application) {
        super(application);
        visible.setValue(false);
        bubbleData.setValue(createBubble());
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
