/*
 * Wires three text views on the business-user page to click handlers on a BusinessPageViewModel.
 * The constructor maps six slots, creates one listener per clickable view, each with its own
 * source id, and requests a first full rebind. executeBindings attaches the listeners only on that
 * full rebind. Every click then comes back through _internalCallbackOnClick, which uses the source
 * id to choose the view model method. No LiveData is observed, and the view model is read only
 * when a click happens.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.login.business.BusinessPageViewModel;

public class FragmentBusinessUserBindingImpl extends FragmentBusinessUserBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myVodafoneTextView4, 4);
        sViewsWithIds.put(R.id.business_fragment_description, 5);
    }
    private final NestedScrollView scrollView;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public FragmentBusinessUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root scroll view, the three clickable text views at 1 to 3, and the two
        // id-mapped views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because nothing in this layout tracks LiveData.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.registerTextView.setTag(null);
        this.businessFragmentLabel.setTag(null);
        this.myVodafoneTextView2.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Source ids do not follow the field numbers: mCallback1 carries id 2 (register),
        // mCallback2 id 3 (close) and mCallback3 id 1 (download), matching the cases in
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the bit executeBindings checks before attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setting a view model sets only bit 0, so listeners are not reattached. They still reach
        // the new model because they read the field at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.registerTextView.setOnClickListener(mCallback1);
            this.businessFragmentLabel.setOnClickListener(mCallback2);
            this.myVodafoneTextView2.setOnClickListener(mCallback3);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 60 is the only one accepted; other ids return false.
        if (60 == variableId) {
            setBusinessPageViewModel((BusinessPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusinessPageViewModel(BusinessPageViewModel BusinessPageViewModel) {
        this.mBusinessPageViewModel = BusinessPageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies the field once and skips the call when no view model is set, so clicks
        // before that are ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                BusinessPageViewModel businessPageViewModel = mBusinessPageViewModel;
                if (businessPageViewModel != null) {
                    businessPageViewModel.onRegisterClicked();
                }
                break;
            }
            // Fired by businessFragmentLabel, following the listener wiring in executeBindings.
            case 3: {
                // localize variables for thread safety
                BusinessPageViewModel businessPageViewModel = mBusinessPageViewModel;
                if (businessPageViewModel != null) {
                    businessPageViewModel.onCloseClicked();
                }
                break;
            }
            // Fired by myVodafoneTextView2.
            case 1: {
                // localize variables for thread safety
                BusinessPageViewModel businessPageViewModel = mBusinessPageViewModel;
                if (businessPageViewModel != null) {
                    businessPageViewModel.onDownloadClicked();
                }
                break;
            }
        }
    }

    // bit 0: view model, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
