/*
 * Hosts a stack of child fragments in its body container and keeps a matching stack of icon style
 * flags in an OverlayViewModel. newInstance stores the initial style and tag. onCreate pushes that
 * style as the base, and onActivityCreated adds the first child once. navigateTo hides or replaces
 * the top child and pushes the new style, while onBackPressed removes the top child and pops one.
 * stackDepth counts the styles above the base and drives the view model's dismissible flag.
 * Dismissal is handed to the app-wide view model, and OverlayPresenter routes the layout's back
 * and close clicks here.
 */
package it.vodafone.my190.presentation.dialog;

import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.R;
import it.vodafone.my190.binding.OverlayDialogBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Checker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.webviews.WebViewHybridFragment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class OverlayFragment extends Fragment implements OverlayPresenter.OverlayView {
    private static final String LOG_TAG = OverlayFragment.class.getSimpleName();

    private static final String ARG_TAG = "ARG_TAG";
    private static final String ARG_STYLE = "ARG_STYLE";

    private OverlayViewModel viewModel;

    /**
     * The head of the list is the top, since push and peek both work there. The base style pushed
     * in onCreate is never popped, because popStyle only pops while stackDepth is above zero.
     */
    private LinkedList<Integer> styleStack = new LinkedList<>();
    /**
     * Styles pushed above the base: after one navigateTo that pushes a style, the list holds two
     * entries and the depth is 1.
     */
    private int stackDepth = 0;

    /**
     * Kept only until onActivityCreated adds it; it is not in the arguments, so a recreated
     * fragment has no child to add.
     */
    private Fragment childFragment;

    public static OverlayFragment newInstance(Fragment contentFragment, String tag, int style) {
        OverlayFragment fragment = new OverlayFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_STYLE, style);
        args.putString(ARG_TAG, tag);
        fragment.setArguments(args);
        fragment.setChildFragment(contentFragment);

        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        Logger2.info(LOG_TAG, "onAttach() called with: context = [" + context + "]");
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(OverlayViewModel.class);

        // Style 1 is used when the arguments are missing or carry no style.
        int style = 1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            style = bundle.getInt(ARG_STYLE, 1);
        }

        styleStack.push(style);

        viewModel.setIconFlags(style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OverlayDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_overlay, container, false);

        binding.setOverlayView(this);
        binding.setViewModel(viewModel);
        binding.setDialogHandler(new OverlayPresenter(this));

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_TAG)) {
            String tag = arguments.getString(ARG_TAG);
            if (!TextUtils.isEmpty(tag) && childFragment != null) {
                if (this.getActivity() != null) {
                    this.getChildFragmentManager().beginTransaction().add(R.id.body, childFragment, tag).commit();
                }

                final HashMap<String, Object> params = new HashMap<>();
                if (childFragment instanceof WebViewHybridFragment) {
                    String url = ((WebViewHybridFragment) childFragment).getUrlArgument();
                    params.put("URL", url);
                }
                AnalyticsTracker.getInstance().trackScreenWithData("Overlay", "Overlay", params);
            }

            // Clearing the tag and the reference means the first child is inserted, and the screen
            // tracked, at most once.
            arguments.remove(ARG_TAG);
            childFragment = null;
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        Logger2.info(LOG_TAG, "onAttachFragment() called with: childFragment = [" + childFragment + "]");

        try {
            // Each BaseFragment child gets the view model's message and dismissible LiveData as
            // its title and loading observers; any error while doing so is printed and ignored.
            if (childFragment instanceof BaseFragment) {
                ((BaseFragment) childFragment).setTitleObserver(viewModel.message);
                ((BaseFragment) childFragment).setLoadingObserver(viewModel.dismissible);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * No back-stack entries are added; the order of getFragments serves as the stack. A normal
     * call hides the top child and pushes flags. With isSubStackRoot the top child is removed and
     * its style popped, then flags are pushed unless that child was the only one. For example,
     * stack [s1, base] at depth 1 with two children, called as sub-stack root with flags f, gives
     * [f, base] at depth 1. With no children, the fragment is just added and no style changes.
     */
    public void navigateTo(Fragment fragment, String tag, int flags, boolean isSubStackRoot) {

        Logger2.info(LOG_TAG, "navigateTo() called with: fragment = [" + fragment + "], tag = [" + tag + "]");

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        List<Fragment> fragments = manager.getFragments();
        int count = fragments.size();
        if (count > 0) {
            Fragment last = fragments.get(count - 1);
            if (last != null) {
                if (isSubStackRoot) {
                    popStyle();
                    transaction.remove(last);
                } else {
                    transaction.hide(last);
                }

                if (!isSubStackRoot || count != 1) {
                    pushStyle(flags);
                }
            }
        }

        transaction.add(R.id.body, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Logger2.info(LOG_TAG, "onDetach() called");
        super.onDetach();
    }

    @Override
    public void onDismiss() {
        // Nothing is removed here; this fragment is posted as the dialog event on the app-wide
        // view model.
        AppViewModel.getInstance().setDialogEvent(this);
    }

    /**
     * Order matters. A top (last) child that is a Checker returning true consumes the press and only
     * pops a style. Otherwise, with two or more children, the top one is removed, the one beneath
     * is shown, and one style is popped. With one child or none, the overlay is dismissed only while
     * visible is true.
     */
    @Override
    public void onBackPressed() {
        Logger2.info(LOG_TAG, "onBackPressed() called");

        FragmentManager manager = getChildFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        int count = fragments.size();
        if (count > 0) {
            Fragment fragment = fragments.get(count - 1);

            boolean ignoreBackPress = (fragment instanceof Checker) && ((Checker) fragment).check();
            if (ignoreBackPress) {
                popStyle();
                return;
            }

            if (count > 1) {
                FragmentTransaction transaction = manager.beginTransaction();
                Fragment last = fragments.get(count - 1);
                if (last != null) {
                    transaction.remove(last);
                }

                Fragment lastMinusOne = fragments.get(count - 2);
                if (lastMinusOne != null) {
                    transaction.show(lastMinusOne);
                }

                transaction.commitAllowingStateLoss();
                popStyle();
                return;
            }
        }

        Boolean visible = viewModel.visible.getValue();
        if (visible != null && visible) {
            onDismiss();
        }
    }

    /**
     * Counts the current child fragments; since navigateTo adds no back-stack entries, this is the
     * overlay's own stack of children.
     */
    public int getBackStackSize() {
        FragmentManager manager = getChildFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        return fragments.size();
    }

    /**
     * Each push also updates the shown icon flags and marks the overlay dismissible, since the
     * depth is then at least 1.
     */
    private void pushStyle(int style) {
        styleStack.push(style);
        viewModel.setIconFlags(style);
        stackDepth++;
        viewModel.dismissible.setValue(stackDepth > 0);
    }

    /**
     * At depth 0 the base style stays and only dismissible is reset to false; otherwise the icon
     * flags fall back to the new top style.
     */
    private void popStyle() {
        if (stackDepth > 0) {
            stackDepth--;
            styleStack.pop();

            if (!styleStack.isEmpty()) {
                viewModel.setIconFlags(styleStack.peek());
            }
        }

        viewModel.dismissible.setValue(stackDepth > 0);
    }


    private void setChildFragment(Fragment fragment) {
        childFragment = fragment;
    }

    /**
     * True only when visible is explicitly false; a null value counts as not blocking.
     */
    public boolean isBlocking() {
        Boolean visible = viewModel.visible.getValue();
        return visible != null && !visible;
    }

    /**
     * Since the base style is never popped, an overlay created with a style holding 0x40 stays
     * non-dismissible for its whole life.
     */
    public boolean canDismiss() {
        if (styleStack != null) {
            // any stacked style carrying flag 0x40 prevents dismissing
            for (Integer integer : styleStack) {
                if (integer != null && ((integer & 0x40) == 0x40)) {
                    return false;
                }
            }
        }

        return true;
    }
}
