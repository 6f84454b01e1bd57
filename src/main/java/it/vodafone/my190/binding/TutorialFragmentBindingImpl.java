/*
 * Binds the tutorial screen to its view models by observing six LiveData fields of the banner
 * tutorial view model and turning their values into view visibility and alpha. It passes the error
 * view model to an included error layout and routes clicks on the background image and both
 * buttons back to the banner view model. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only what they select. The included error binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.error.ErrorViewModel;
import it.vodafone.my190.presentation.tutorialv4.BannerTutorialViewModel;

public class TutorialFragmentBindingImpl extends TutorialFragmentBinding implements ItemClickListener.ItemClickCallback {
  /**
   * Describes the one included layout: the ConstraintLayout in slot 2 hosts fragment_error, whose
   * binding lands in slot 8.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids that carry no binding expression to slots 9 to 14 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds;

  private final CoordinatorLayout mboundView0;

  private final ConstraintLayout mboundView2;

  /**
   * Binding of the included error layout; this binding invalidates it, forwards the lifecycle
   * owner to it and executes it along with itself.
   */
  private final ErrorBinding mboundView8;

  private final FrameLayout mboundView7;

  /**
   * Click listeners built once in the constructor with origin ids 1, 2 and 3, which onItemClick
   * switches on; they are attached to views only on a full rebind.
   */
  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  /**
   * Bit set of pending changes, guarded by synchronized(this) and decoded in the flag mapping at
   * the end of the class; the constructor's invalidateAll replaces the initial -1 with 0x100.
   */
  private long mDirtyFlags = -1L;

  static {
    // Fifteen slots, one for each view entry mapBindings fills for this layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(2, new String[] {"fragment_error"}, new int[] {8}, new int[] {R.layout.fragment_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_layout, 9);
    sViewsWithIds.put(R.id.collapsing_toolbar, 10);
    sViewsWithIds.put(R.id.alertsContainer, 11);
    sViewsWithIds.put(R.id.homeScrollBackground, 12);
    sViewsWithIds.put(R.id.viewPager, 13);
    sViewsWithIds.put(R.id.fullLoading_progress, 14);
  }

  public TutorialFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated root and returns a 15-entry array, indexed by the slot
    // numbers set up in the static block, which the private constructor casts into typed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private TutorialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observed local fields, matching the LiveData ids 0 to 5 handled in
    // onFieldChange; each array slot is cast to the matching field of TutorialFragmentBinding.
    super(bindingComponent, root, 6
        , (android.widget.FrameLayout) bindings[11]
        , (com.google.android.material.appbar.AppBarLayout) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
        , (android.widget.ProgressBar) bindings[14]
        , (android.view.View) bindings[12]
        , (android.widget.Button) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (android.widget.Button) bindings[6]
        , (it.vodafone.my190.presentation.middlecards.customview.SwipingCallbackViewPager) bindings[13]
        );
    // Clearing the tags that the layout left for slot lookup frees each bound view's tag for other
    // use.
    this.cardView.setTag(null);
    this.backgroundImage.setTag(null);
    this.primaryButton.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView8 = (it.vodafone.my190.binding.ErrorBinding) bindings[8];
    // Registers the included error binding as a child of this binding.
    setContainedBinding(this.mboundView8);
    this.mboundView7 = (android.widget.FrameLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.tabLayout.setTag(null);
    this.secondaryButton.setTag(null);
    // Associates this binding with the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback1 = new ItemClickListener(this, 1);
    mCallback2 = new ItemClickListener(this, 2);
    mCallback3 = new ItemClickListener(this, 3);
    // Marks everything dirty so the first executeBindings sets the alphas, visibilities and click
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: 0x100 alone is enough because every mask tested in
        // executeBindings includes it, for example 0x181, 0x1a0 and 0x140.
        mDirtyFlags = 0x100L;
    }
    // The included layout keeps its own dirty flags, so it must be invalidated separately.
    mboundView8.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included error binding counts here too, because executeBindings runs it.
    if (mboundView8.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Variable id 17 selects the error view model and 23 the banner tutorial view model; any
      // other id leaves state unchanged and returns false.
      if (17 == variableId) {
          setErrorViewModel((ErrorViewModel) variable);
      }
      else if (23 == variableId) {
          setBannerTutorialViewModel((BannerTutorialViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setErrorViewModel(ErrorViewModel ErrorViewModel) {
    this.mErrorViewModel = ErrorViewModel;
    synchronized(this) {
        // Bit 0x40 is tested only by mask 0x140, so it refreshes just the view model of the
        // included error binding.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  public void setBannerTutorialViewModel(BannerTutorialViewModel BannerTutorialViewModel) {
    this.mBannerTutorialViewModel = BannerTutorialViewModel;
    synchronized(this) {
        // Bit 0x80 is in every banner mask, so a new view model re-reads and re-registers all six
        // LiveData fields; the error mask 0x140 does not include it.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so LiveData bound inside the included error layout is observed with the
    // same lifecycle.
    mboundView8.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id passed to updateLiveDataRegistration, so ids 0 to 5 stand for alpha,
    // nextDisabled, alphaLocked, previousDisabled, loading and dataLoaded; returning true makes
    // the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeAlpha((androidx.lifecycle.LiveData<Float>) object, fieldId);
      case 1 :
        return onChangeNextDisabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeAlphaLocked((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangePreviousDisabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeDataLoaded((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAlpha(androidx.lifecycle.LiveData<Float> Alpha, int fieldId) {
    // LiveData changes arrive with BR._all. Only then is bit 0x1 set, and because mask 0x181 alone
    // tests that bit, the next pass updates just the background image alpha.
    if (fieldId == it.vodafone.my190.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNextDisabled(androidx.lifecycle.LiveData<Boolean> NextDisabled, int fieldId) {
    // Bit 0x2 reaches only mask 0x182, so the next pass updates just the secondary button alpha.
    if (fieldId == it.vodafone.my190.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlphaLocked(androidx.lifecycle.LiveData<Boolean> AlphaLocked, int fieldId) {
    // Bit 0x4 reaches only mask 0x184, the visibility of the included error layout's root.
    if (fieldId == it.vodafone.my190.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePreviousDisabled(androidx.lifecycle.LiveData<Boolean> PreviousDisabled, int fieldId) {
    // Bit 0x8 reaches only mask 0x188, the primary button alpha.
    if (fieldId == it.vodafone.my190.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(androidx.lifecycle.LiveData<Boolean> Loading, int fieldId) {
    // Bit 0x10 reaches only mask 0x190, the visibility of the frame in slot 7.
    if (fieldId == it.vodafone.my190.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataLoaded(androidx.lifecycle.LiveData<Boolean> DataLoaded, int fieldId) {
    // Bit 0x20 reaches only mask 0x1a0, the visibility of the card, the tab layout and both
    // buttons.
    if (fieldId == it.vodafone.my190.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a change that arrives while views are
    // being updated sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each local keeps its default only when its block is skipped, and each value is applied only
    // under the same mask that computes it.
    int bannerTutorialViewModelLoading2VISIBLEViewGONE = 0;
    float bannerTutorialViewModelAlphaGet = 0f;
    boolean bannerTutorialViewModelAlphaLockedGet = false;
    boolean bannerTutorialViewModelPreviousDisabledGet = false;
    boolean bannerTutorialViewModelLoadingGet = false;
    boolean bannerTutorialViewModelNextDisabledGet = false;
    float bannerTutorialViewModelPreviousDisabledGetPrimaryEnABLEDA = 0f;
    boolean bannerTutorialViewModelDataLoadedGet = false;
    androidx.lifecycle.LiveData<Float> bannerTutorialViewModelAlpha = null;
    int bannerTutorialViewModelDataLoadedGetViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<Boolean> bannerTutorialViewModelAlphaLocked = null;
    androidx.lifecycle.LiveData<Boolean> bannerTutorialViewModelNextDisabled = null;
    ErrorViewModel errorViewModel = mErrorViewModel;
    androidx.lifecycle.LiveData<Boolean> bannerTutorialViewModelLoading = null;
    float bannerTutorialViewModelNextDisabledGetSecondaryButt = 0f;
    int bannerTutorialViewModelAlphaLockedGet2VISIBLEVi = 0;
    androidx.lifecycle.LiveData<Boolean> bannerTutorialViewModelPreviousDisabled = null;
    BannerTutorialViewModel bannerTutorialViewModel = mBannerTutorialViewModel;
    androidx.lifecycle.LiveData<Boolean> bannerTutorialViewModelDataLoaded = null;

    // 0x1bf is every banner bit plus the full-rebind bit but leaves out 0x40, so a change of the
    // error view model alone skips all LiveData reads.
    if ((dirtyFlags & 0x1bfL) != 0) {
        if ((dirtyFlags & 0x181L) != 0) {
            if (bannerTutorialViewModel != null) {
                // read bannerTutorialViewModel.alpha
                bannerTutorialViewModelAlpha = bannerTutorialViewModel.alpha;
            }
            // Registering under local id 0 observes the current alpha LiveData and drops any
            // earlier one; with no view model, null is registered and observation stops.
            updateLiveDataRegistration(0, bannerTutorialViewModelAlpha);


            // safeUnbox turns a null value into 0f, so an unset alpha leaves the background image
            // fully transparent.
            if (bannerTutorialViewModelAlpha != null) {
                // read bannerTutorialViewModel.alpha.getValue()
                bannerTutorialViewModelAlphaGet = ViewDataBinding.safeUnbox(bannerTutorialViewModelAlpha.getValue());
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (bannerTutorialViewModel != null) {
                    // read bannerTutorialViewModel.nextDisabled
                    bannerTutorialViewModelNextDisabled = bannerTutorialViewModel.nextDisabled;
                }
                // Local id 1 ties this LiveData to onChangeNextDisabled.
                updateLiveDataRegistration(1, bannerTutorialViewModelNextDisabled);


                if (bannerTutorialViewModelNextDisabled != null) {
                    // read bannerTutorialViewModel.nextDisabled.getValue()
                    bannerTutorialViewModelNextDisabledGet = ViewDataBinding.safeUnbox(bannerTutorialViewModelNextDisabled.getValue());
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(bannerTutorialViewModelNextDisabledGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Example: nextDisabled holding true gives 0.3f and dims the secondary button; false
            // or null gives 1f.
            bannerTutorialViewModelNextDisabledGetSecondaryButt = ((bannerTutorialViewModelNextDisabledGet) ? (0.3f) : (1f));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            if (bannerTutorialViewModel != null) {
                // read bannerTutorialViewModel.alphaLocked
                bannerTutorialViewModelAlphaLocked = bannerTutorialViewModel.alphaLocked;
            }
            updateLiveDataRegistration(2, bannerTutorialViewModelAlphaLocked);


            if (bannerTutorialViewModelAlphaLocked != null) {
                // read bannerTutorialViewModel.alphaLocked.getValue()
                bannerTutorialViewModelAlphaLockedGet = ViewDataBinding.safeUnbox(bannerTutorialViewModelAlphaLocked.getValue());
            }
            if((dirtyFlags & 0x184L) != 0) {
                if(bannerTutorialViewModelAlphaLockedGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // alphaLocked true shows the included error layout; false or a null value hides it
            // with View.GONE.
            bannerTutorialViewModelAlphaLockedGet2VISIBLEVi = ((bannerTutorialViewModelAlphaLockedGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (bannerTutorialViewModel != null) {
                    // read bannerTutorialViewModel.previousDisabled
                    bannerTutorialViewModelPreviousDisabled = bannerTutorialViewModel.previousDisabled;
                }
                updateLiveDataRegistration(3, bannerTutorialViewModelPreviousDisabled);


                if (bannerTutorialViewModelPreviousDisabled != null) {
                    // read bannerTutorialViewModel.previousDisabled.getValue()
                    bannerTutorialViewModelPreviousDisabledGet = ViewDataBinding.safeUnbox(bannerTutorialViewModelPreviousDisabled.getValue());
                }
            if((dirtyFlags & 0x188L) != 0) {
                if(bannerTutorialViewModelPreviousDisabledGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // previousDisabled true dims the primary button to 0.3f; otherwise it stays at 1f.
            bannerTutorialViewModelPreviousDisabledGetPrimaryEnABLEDA = ((bannerTutorialViewModelPreviousDisabledGet) ? (0.3f) : (1f));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            if (bannerTutorialViewModel != null) {
                // read bannerTutorialViewModel.loading
                bannerTutorialViewModelLoading = bannerTutorialViewModel.loading;
            }
            updateLiveDataRegistration(4, bannerTutorialViewModelLoading);


            if (bannerTutorialViewModelLoading != null) {
                // read bannerTutorialViewModel.loading.getValue()
                bannerTutorialViewModelLoadingGet = ViewDataBinding.safeUnbox(bannerTutorialViewModelLoading.getValue());
            }
            if((dirtyFlags & 0x190L) != 0) {
                if(bannerTutorialViewModelLoadingGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // loading true shows the slot 7 frame; false or null removes it from layout with
            // View.GONE.
            bannerTutorialViewModelLoading2VISIBLEViewGONE = ((bannerTutorialViewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            if (bannerTutorialViewModel != null) {
                // read bannerTutorialViewModel.dataLoaded
                bannerTutorialViewModelDataLoaded = bannerTutorialViewModel.dataLoaded;
            }
            updateLiveDataRegistration(5, bannerTutorialViewModelDataLoaded);


            if (bannerTutorialViewModelDataLoaded != null) {
                // read bannerTutorialViewModel.dataLoaded.getValue()
                bannerTutorialViewModelDataLoadedGet = ViewDataBinding.safeUnbox(bannerTutorialViewModelDataLoaded.getValue());
            }
            if((dirtyFlags & 0x1a0L) != 0) {
                if(bannerTutorialViewModelDataLoadedGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // The card, tabs and buttons show only when dataLoaded holds true; before that, and
            // whenever the view model is null, they are GONE.
            bannerTutorialViewModelDataLoadedGetViewVISIBLEViewGONE = ((bannerTutorialViewModelDataLoadedGet) ? (View.VISIBLE) : (View.GONE));
        }
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

        this.cardView.setVisibility(bannerTutorialViewModelDataLoadedGetViewVISIBLEViewGONE);
        this.primaryButton.setVisibility(bannerTutorialViewModelDataLoadedGetViewVISIBLEViewGONE);
        this.tabLayout.setVisibility(bannerTutorialViewModelDataLoadedGetViewVISIBLEViewGONE);
        this.secondaryButton.setVisibility(bannerTutorialViewModelDataLoadedGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        // View.setAlpha needs API level 11, so every alpha write is guarded by this build check.
        if ( getBuildSdkInt() >= 11) {
            // api target 11

            this.backgroundImage.setAlpha(bannerTutorialViewModelAlphaGet);
        }
    }
    // Listeners are attached only on a full rebind, which the constructor triggers. They read the
    // view model at click time, so replacing the view model needs no re-attach.
    if ((dirtyFlags & 0x100L) != 0) {

        this.backgroundImage.setOnClickListener(mCallback1);
        this.primaryButton.setOnClickListener(mCallback2);
        this.secondaryButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        if ( getBuildSdkInt() >= 11) {
            // api target 11

            this.primaryButton.setAlpha(bannerTutorialViewModelPreviousDisabledGetPrimaryEnABLEDA);
        }
    }
    if ((dirtyFlags & 0x184L) != 0) {

        // Shows or hides the root of the included layout as a whole.
        this.mboundView8.getRoot().setVisibility(bannerTutorialViewModelAlphaLockedGet2VISIBLEVi);
    }
    if ((dirtyFlags & 0x140L) != 0) {

        // Hands the view model to the included error binding, which binds it in its own
        // executeBindings.
        this.mboundView8.setViewModel(errorViewModel);
    }
    if ((dirtyFlags & 0x190L) != 0) {

        this.mboundView7.setVisibility(bannerTutorialViewModelLoading2VISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        if ( getBuildSdkInt() >= 11) {
            // api target 11

            this.secondaryButton.setAlpha(bannerTutorialViewModelNextDisabledGetSecondaryButt);
        }
    }
    // Runs the included error binding's pending work inside this pass, after its view model and
    // visibility were set above.
    executeBindingsOn(this.mboundView8);
  }

  @Override
  public final void onItemClick(int originId, android.view.View callbackArg_0) {
    switch (originId) {

            case 1: {
                // The view model is read at click time; if none is set, the click does nothing.
                BannerTutorialViewModel bannerTutorialViewModel = mBannerTutorialViewModel;
                if (bannerTutorialViewModel != null) {
                    bannerTutorialViewModel.onBannerClick();
                }
                break;
            }
            case 2: {
                BannerTutorialViewModel bannerTutorialViewModel = mBannerTutorialViewModel;
                if (bannerTutorialViewModel != null) {
                    bannerTutorialViewModel.onPrevious();
                }
                break;
            }
            case 3: {
                BannerTutorialViewModel bannerTutorialViewModel = mBannerTutorialViewModel;
                if (bannerTutorialViewModel != null) {
                    bannerTutorialViewModel.onNext();
                }
                break;
            }
    }
  }
    /* flag mapping
        flag 0 (0x1L): bannerTutorialViewModel.alpha
        flag 1 (0x2L): bannerTutorialViewModel.nextDisabled
        flag 2 (0x4L): bannerTutorialViewModel.alphaLocked
        flag 3 (0x8L): bannerTutorialViewModel.previousDisabled
        flag 4 (0x10L): bannerTutorialViewModel.loading
        flag 5 (0x20L): bannerTutorialViewModel.dataLoaded
        flag 6 (0x40L): errorViewModel
        flag 7 (0x80L): bannerTutorialViewModel
        flag 8 (0x100L): all bindings (invalidateAll)
        flag 9 (0x200L): bannerTutorialViewModel.loading.getValue()? View.VISIBLE : View.GONE
        flag 10 (0x400L): bannerTutorialViewModel.loading.getValue()? View.VISIBLE : View.GONE
        flag 11 (0x800L): bannerTutorialViewModel.previousDisabled.getValue()? 0.3f : 1f
        flag 12 (0x1000L): bannerTutorialViewModel.previousDisabled.getValue()? 0.3f : 1f
        flag 13 (0x2000L): bannerTutorialViewModel.alphaLocked.getValue()? View.VISIBLE : View.GONE
        flag 14 (0x4000L): bannerTutorialViewModel.alphaLocked.getValue()? View.VISIBLE : View.GONE
        flag 15 (0x8000L): bannerTutorialViewModel.nextDisabled.getValue()? 0.3f : 1f
        flag 16 (0x10000L): bannerTutorialViewModel.nextDisabled.getValue()? 0.3f : 1f
        flag 17 (0x20000L): bannerTutorialViewModel.dataLoaded.getValue()? View.VISIBLE : View.GONE
        flag 18 (0x40000L): bannerTutorialViewModel.dataLoaded.getValue()? View.VISIBLE : View.GONE
    flag mapping end*/
}
