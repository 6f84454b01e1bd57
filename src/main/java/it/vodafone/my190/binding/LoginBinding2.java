/*
 * Binds a login screen's views to a LoginViewModel in both directions. Eight LiveData fields of
 * the view model drive texts, visibility, an enabled state, a switch and a header margin, while
 * text and switch edits flow back into the view model's MutableLiveData. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose own bit, the view-model bit 0x200 or the
 * full-refresh bit 0x400 is set. Four click listeners built in the constructor call back into
 * onItemClick, which forwards to view model methods when a view model is present.
 */
package it.vodafone.my190.binding;

import android.content.res.Resources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.login.LoginViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneSwitch;
import it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;
import it.vodafone.my190.presentation.view.TextChangeBindings;

/**
 * Acts as its own click callback, so each click listener it creates reports back to onItemClick
 * with the number it was built with.
 */
public class LoginBinding2 extends LoginBinding
    implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 14 to 19 of the bindings array, so mapBindings can place views
     * that have no binding expression. The constructor reads those slots as the card, guideline,
     * focus container, error icon, barrier and remember description.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_login, 14);
        sViewsWithIds.put(R.id.rightGuideline, 15);
        sViewsWithIds.put(R.id.focus_linear, 16);
        sViewsWithIds.put(R.id.loginErrorIcon, 17);
        sViewsWithIds.put(R.id.loginMessageBarrier, 18);
        sViewsWithIds.put(R.id.loginRememberDesc, 19);
    }
    /**
     * Views held only by this class: slots 0 and 1 are the outer and header layouts, and slots 12
     * and 13 are the two plain views whose visibility follows the error flag and the
     * password-visible flag.
     */
    private final LinearLayout mainLayout;
    private final LinearLayout headerLayout;
    private final View view;
    private final View view3;
    private final View.OnClickListener startLoginHelpAlertDialog190;
    private final View.OnClickListener loginHelpAlertDialog190;
    private final View.OnClickListener createAccountHelpAlertDialog190;
    private final View.OnClickListener counterClearHelpAlertDialog190;
    /**
     * Two-way path for the remember switch. It is attached once, in the full-refresh pass of
     * executeBindings, and writes to rememberChecked, whose change then sets bit 0x20 and pushes
     * the value back to the switch.
     */
    private InverseBindingListener rememberSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back to viewModel.rememberChecked
            boolean rememberCheckedChange = rememberSwitch.isChecked();
            LoginViewModel viewModel = mViewModel;

            // If there is no view model or no rememberChecked LiveData yet, the toggle is dropped
            // and nothing is stored.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelRememberCheckedChange = viewModel.rememberChecked;

                boolean viewModelRememberCheckedChangeJavaLangObjectNull = (viewModelRememberCheckedChange) != (null);
                if (viewModelRememberCheckedChangeJavaLangObjectNull) {
                    viewModelRememberCheckedChange.setValue(Boolean.valueOf(rememberCheckedChange));
                }
            }
        }
    };
    /**
     * Copies the username field into viewModel.username on each text change. The resulting
     * LiveData update sets bit 0x8, so the text comes back to the field on the next rebind.
     */
    private InverseBindingListener usernameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back to viewModel.username
            String usernameChange = usernameInput.getText();
            LoginViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> viewModelUsernameChange = viewModel.username;

                boolean viewModelUsernameChangeJavaLangObjectNull = (viewModelUsernameChange) != (null);
                if (viewModelUsernameChangeJavaLangObjectNull) {
                    viewModelUsernameChange.setValue(usernameChange);
                }
            }
        }
    };
    /**
     * Same round trip for the password field, through viewModel.password and bit 0x1. A null view
     * model or a null LiveData drops the edit.
     */
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back to viewModel.password
            String passwordChange = passwordInput.getText();
            LoginViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> viewModelPasswordChange = viewModel.password;

                boolean viewModelPasswordChangeJavaLangObjectNull = (viewModelPasswordChange) != (null);
                if (viewModelPasswordChangeJavaLangObjectNull) {
                    viewModelPasswordChange.setValue(passwordChange);
                }
            }
        }
    };

    /**
     * Receives the views found by mapBindings. The 8 passed to the parent is the number of
     * LiveData observer slots, matching cases 0 to 7 of onFieldChange.
     */
    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (CardView) bindings[14], (LinearLayout) bindings[16],
                (MyVodafoneTextView) bindings[11], (TextView) bindings[9], (MyVodafoneTextView) bindings[2],
                (LinearLayout) bindings[3], (ImageView) bindings[17], (MyVodafoneTextView) bindings[4],
                (MyVodafoneTextView) bindings[8], (Barrier) bindings[18],
                (MyVodafoneTextInputLayoutMva10) bindings[6], (MyVodafoneTextView) bindings[19],
                (MyVodafoneSwitch) bindings[7], (MyVodafoneTextInputLayoutMva10) bindings[5],
                (MyVodafoneTextView) bindings[10], (Guideline) bindings[15]);
        // Clears the tag each bound view carried for mapping, then tags the root so the binding
        // can be found from it.
        this.actionText.setTag(null);
        this.counterLabel.setTag(null);
        this.secondaryText.setTag(null);
        this.buttonLayout.setTag(null);
        this.infoText.setTag(null);
        this.primaryText.setTag(null);
        this.usernameInput.setTag(null);
        this.rememberSwitch.setTag(null);
        this.passwordInput.setTag(null);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.view = (View) bindings[12];
        this.view.setTag(null);
        this.view3 = (View) bindings[13];
        this.view3.setTag(null);
        this.forgotPasswordText.setTag(null);
        setRootTag(root);
        // listeners
        this.startLoginHelpAlertDialog190 = new ItemClickListener(this, 3);
        this.loginHelpAlertDialog190 = new ItemClickListener(this, 1);
        this.createAccountHelpAlertDialog190 = new ItemClickListener(this, 4);
        this.counterClearHelpAlertDialog190 = new ItemClickListener(this, 2);
        // Runs last so the first executeBindings sees only bit 0x400. That bit attaches the
        // listeners and, because every mask below contains 0x400, fills every view once.
        invalidateAll();
    }

    /**
     * Public entry point. mapBindings walks the root and fills a 20-slot array: slots 0 to 13 come
     * from the layout's bound views, and 14 to 19 come through sViewsWithIds.
     */
    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them in, because 0x400 alone already selects
            // every branch of executeBindings.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one from a LiveData change that has not been
        // bound yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setPasswordVisible((boolean) variable);
        }
        else if (23 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPasswordVisible(boolean IsPasswordVisible) {
        // Bit 0x100 selects only the view3 visibility step, through the 0x500 mask.
        this.mIsPasswordVisible = IsPasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        // Bit 0x200 is part of every 0x6xx mask. A new view model therefore re-reads and
        // re-registers all eight LiveData fields and refreshes every view except view3.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupVisibilityChange((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderBigChange((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUsername((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelRememberCheckedChange((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAccessErrorMessage((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoginEnabledChange((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData update arrives with field id 0. It sets bit 0x1 and returns true so the parent
     * schedules a rebind. The seven handlers below follow the same pattern with bits 0x2 to 0x80.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.LiveData<String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGroupVisibilityChange(androidx.lifecycle.LiveData<Boolean> ViewModelGroupVisibilityChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHeaderBigChange(androidx.lifecycle.LiveData<Boolean> ViewModelHeaderBigChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.LiveData<String> ViewModelUsername, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisible(androidx.lifecycle.LiveData<Boolean> ViewModelErrorVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRememberCheckedChange(androidx.lifecycle.LiveData<Boolean> ViewModelRememberCheckedChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAccessErrorMessage(androidx.lifecycle.LiveData<String> ViewModelAccessErrorMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginEnabledChange(androidx.lifecycle.LiveData<Boolean> ViewModelIsLoginEnabledChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being set raises new bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsPasswordVisible = mIsPasswordVisible;
        LoginViewModel ViewModel = mViewModel;
        // 0x500 combines the password-visible bit 0x100 with the full-refresh bit 0x400. For
        // example, after setPasswordVisible(true) the mask is 0x100 and view3 becomes VISIBLE;
        // with false it becomes GONE.
        long passwordVisibleDirtyFlags = dirtyFlags & 0x500L;
        int passwordVisibleVisibility;
        if (passwordVisibleDirtyFlags != 0L) {
            if (passwordVisibleDirtyFlags != 0L) {
                if (IsPasswordVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The default of 0 is never applied, because the
            // only write is behind the same mask.
            passwordVisibleVisibility = IsPasswordVisible ? View.VISIBLE : View.GONE;
        } else {
            passwordVisibleVisibility = 0;
        }
        String viewModelPasswordValue;
        int groupLayoutVisibility;
        int singleGroupLabelVisibility;
        String viewModelUsernameValue;
        boolean viewModelRememberChecked;
        String viewModelAccessErrorMessageValue;
        boolean viewModelIsLoginEnabled;
        int errorVisibility;
        float headerDimension;
        // 0x6ff is the union of the eight LiveData bits, the view-model bit and the full-refresh
        // bit. When none is set, every derived value below stays at its default and none of the
        // later steps that use them runs.
        if ((dirtyFlags & 0x6ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                androidx.lifecycle.LiveData<String> ViewModelPassword;
                if (ViewModel != null) {
                    ViewModelPassword = ViewModel.password;
                } else {
                    ViewModelPassword = null;
                }
                // Re-registering on each pass moves the observer in slot 0 to the current view
                // model's LiveData, or removes it when the view model or the field is null.
                updateLiveDataRegistration(0, ViewModelPassword);
                if (ViewModelPassword != null) {
                    viewModelPasswordValue = ViewModelPassword.getValue();
                } else {
                    viewModelPasswordValue = null;
                }
            } else {
                viewModelPasswordValue = null;
            }
            long groupDirtyFlags = dirtyFlags & 0x602L;
            if (groupDirtyFlags != 0L) {
                androidx.lifecycle.LiveData<Boolean> ViewModelGroupVisibility;
                if (ViewModel != null) {
                    ViewModelGroupVisibility = ViewModel.groupVisible;
                } else {
                    ViewModelGroupVisibility = null;
                }
                updateLiveDataRegistration(1, ViewModelGroupVisibility);
                // safeUnbox turns a null value into false, so with no view model the button layout
                // is GONE and the secondary text is VISIBLE.
                boolean groupVisible = ViewDataBinding.safeUnbox(ViewModelGroupVisibility != null ? ViewModelGroupVisibility.getValue() : null);
                if (groupDirtyFlags != 0L) {
                    if (groupVisible) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                    }
                }
                groupLayoutVisibility = groupVisible ? View.VISIBLE : View.GONE;
                // The two views are always opposite: groupVisible true shows buttonLayout and
                // hides secondaryText, and false does the reverse.
                singleGroupLabelVisibility = groupVisible ? View.GONE : View.VISIBLE;
            } else {
                singleGroupLabelVisibility = 0;
                groupLayoutVisibility = 0;
            }
            long headerDirtyFlags = dirtyFlags & 0x604L;
            if (headerDirtyFlags != 0L) {
                androidx.lifecycle.LiveData<Boolean> ViewModelHeaderBigChange;
                if (ViewModel != null) {
                    ViewModelHeaderBigChange = ViewModel.headerBig;
                } else {
                    ViewModelHeaderBigChange = null;
                }
                updateLiveDataRegistration(2, ViewModelHeaderBigChange);
                boolean headerBig = ViewDataBinding.safeUnbox(ViewModelHeaderBigChange != null ? ViewModelHeaderBigChange.getValue() : null);
                if (headerDirtyFlags != 0L) {
                    if (headerBig) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                Resources resources;
                int dimenId;
                // headerBig true picks the login_header_margin_top dimension and false picks
                // header_height. The pixel value from Resources.getDimension later becomes the
                // header layout's top margin.
                if (headerBig) {
                    resources = headerLayout.getResources();
                    dimenId = R.dimen.login_header_margin_top;
                } else {
                    resources = headerLayout.getResources();
                    dimenId = R.dimen.header_height;
                }
                headerDimension = resources.getDimension(dimenId);
            } else {
                headerDimension = 0.0F;
            }
            // Username, access error message and password are read as plain strings that may be
            // null, and the later setText calls receive them unchanged.
            if ((dirtyFlags & 0x608L) != 0L) {
                androidx.lifecycle.LiveData<String> ViewModelUsername;
                if (ViewModel != null) {
                    ViewModelUsername = ViewModel.username;
                } else {
                    ViewModelUsername = null;
                }
                updateLiveDataRegistration(3, ViewModelUsername);
                if (ViewModelUsername != null) {
                    viewModelUsernameValue = ViewModelUsername.getValue();
                } else {
                    viewModelUsernameValue = null;
                }
            } else {
                viewModelUsernameValue = null;
            }
            long errorDirtyFlags = dirtyFlags & 0x610L;
            if (errorDirtyFlags != 0L) {
                androidx.lifecycle.LiveData<Boolean> ViewModelErrorVisible;
                if (ViewModel != null) {
                    ViewModelErrorVisible = ViewModel.errorVisible;
                } else {
                    ViewModelErrorVisible = null;
                }
                updateLiveDataRegistration(4, ViewModelErrorVisible);
                // A missing errorVisible value unboxes to false, which hides the view in slot 12.
                boolean errorVisible = ViewDataBinding.safeUnbox(ViewModelErrorVisible != null ? ViewModelErrorVisible.getValue() : null);
                if (errorDirtyFlags != 0L) {
                    if (errorVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                errorVisibility = errorVisible ? View.VISIBLE : View.GONE;
            } else {
                errorVisibility = 0;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> ViewModelRememberCheckedChange;
                if (ViewModel != null) {
                    ViewModelRememberCheckedChange = ViewModel.rememberChecked;
                } else {
                    ViewModelRememberCheckedChange = null;
                }
                updateLiveDataRegistration(5, ViewModelRememberCheckedChange);
                // A null remember value unboxes to false, so the switch shows unchecked until the
                // view model provides a value.
                viewModelRememberChecked = ViewDataBinding.safeUnbox(ViewModelRememberCheckedChange != null ? ViewModelRememberCheckedChange.getValue() : null);
            } else {
                viewModelRememberChecked = false;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                androidx.lifecycle.LiveData<String> ViewModelAccessErrorMessage;
                if (ViewModel != null) {
                    ViewModelAccessErrorMessage = ViewModel.accessErrorMessage;
                } else {
                    ViewModelAccessErrorMessage = null;
                }
                updateLiveDataRegistration(6, ViewModelAccessErrorMessage);
                if (ViewModelAccessErrorMessage != null) {
                    viewModelAccessErrorMessageValue = ViewModelAccessErrorMessage.getValue();
                } else {
                    viewModelAccessErrorMessageValue = null;
                }
            } else {
                viewModelAccessErrorMessageValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> ViewModelIsLoginEnabledChange;
                if (ViewModel != null) {
                    ViewModelIsLoginEnabledChange = ViewModel.isLoginEnabled;
                } else {
                    ViewModelIsLoginEnabledChange = null;
                }
                updateLiveDataRegistration(7, ViewModelIsLoginEnabledChange);
                // isLoginEnabled controls only whether the counter label is enabled.
                viewModelIsLoginEnabled = ViewDataBinding.safeUnbox(ViewModelIsLoginEnabledChange != null ? ViewModelIsLoginEnabledChange.getValue() : null);
            } else {
                viewModelIsLoginEnabled = false;
            }
        } else {
            viewModelAccessErrorMessageValue = null;
            viewModelPasswordValue = null;
            viewModelUsernameValue = null;
            viewModelIsLoginEnabled = false;
            singleGroupLabelVisibility = 0;
            viewModelRememberChecked = false;
            groupLayoutVisibility = 0;
            headerDimension = 0.0F;
            errorVisibility = 0;
        }
        // Listeners are attached only in the full-refresh pass, which the constructor triggers.
        // Later rebinds do not reattach them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.actionText.setOnClickListener(this.createAccountHelpAlertDialog190);
            this.counterLabel.setOnClickListener(this.counterClearHelpAlertDialog190);
            this.primaryText.setOnClickListener(this.loginHelpAlertDialog190);
            TextChangeBindings.setTextChangeListener(this.usernameInput, usernameInputandroidTextAttrChanged);
            // With a null change listener alongside the inverse listener, only the two-way write
            // to rememberChecked reacts to toggles.
            CompoundButtonBindingAdapter.setListeners(this.rememberSwitch, (CompoundButton.OnCheckedChangeListener) null, rememberSwitchandroidCheckedAttrChanged);
            TextChangeBindings.setTextChangeListener(this.passwordInput, passwordInputandroidTextAttrChanged);
            this.forgotPasswordText.setOnClickListener(this.startLoginHelpAlertDialog190);
        }
        // Each view step below is guarded by the same mask that computed its value, so a default
        // from a skipped branch never reaches a view. For example, a username change sets only
        // 0x8: the 0x608 check passes, and only usernameInput receives text.
        if ((dirtyFlags & 0x680L) != 0) {
            this.counterLabel.setEnabled(viewModelIsLoginEnabled);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.secondaryText.setVisibility(singleGroupLabelVisibility);
            this.buttonLayout.setVisibility(groupLayoutVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The library adapter skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.infoText, viewModelAccessErrorMessageValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.usernameInput.setText(viewModelUsernameValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The library adapter sets the switch only when its state differs, so the value
            // written back by the inverse listener does not toggle it again.
            CompoundButtonBindingAdapter.setChecked(this.rememberSwitch, viewModelRememberChecked);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.passwordInput.setText(viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // BindingUtils applies the dimension chosen above as the header's top margin.
            BindingUtils.setTopMargin(this.headerLayout, headerDimension);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.view.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.view3.setVisibility(passwordVisibleVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View clickedView) {
        switch(sourceId) {
            case 1: {
                LoginViewModel ViewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.loginHelpClick();
                }
                break;
            }
            case 2: {
                LoginViewModel ViewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                // The counter label's current text is passed to counterClearClick as a string, and
                // only when that text is non-null.
                if (viewModelJavaLangObjectNull && this.counterLabel != null) {
                    this.counterLabel.getText();
                    boolean counterLabelTextJavaLangObjectNull = (this.counterLabel.getText()) != (null);
                    if (counterLabelTextJavaLangObjectNull) {
                        this.counterLabel.getText().toString();
                        ViewModel.counterClearClick(this.counterLabel.getText().toString());
                    }
                }
                break;
            }
            case 3: {
                LoginViewModel ViewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.startLoginClick();
                }
                break;
            }
            case 4: {
                LoginViewModel ViewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.createAccountClick();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with
     * 0x400 before the first pass. Every read and write of these flags happens under the instance
     * lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
