/*
 * Shows the line picker as an overlay that slides up over a fading background, lists the user's
 * lines in a horizontal list, and closes once a line is picked or a reload is requested. Creation
 * injects the older component's fields and takes the view model from the default provider. View
 * creation binds that view model, adds spacing, and starts observing the line list and the view
 * model's two events. Each new list builds a fresh adapter with its own row handler and scrolls to
 * the current line. Closing only works when the host is the main activity, which removes the
 * fragment from its overlay container.
 */
package it.vodafone.my190.presentation.simselector;

import android.animation.ObjectAnimator;
import dagger.hilt.android.AndroidEntryPoint;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.lorvozo.util.KeyboardUtils;

import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.binding.SimSelectorBinding;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.EnvironmentInfo;
import it.vodafone.my190.presentation.simselector.di.DaggerSimSelectorComponent;
import it.vodafone.my190.presentation.simselector.di.SimSelectorModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class SimSelectorFragment extends Hilt_SimSelectorFragment {
    @Inject
    SessionManager userSession;

    @Inject
    SimSelectorViewModelFactory viewModelFactory;

    @Inject
    AppViewModel tracker;

    /* Injected by Hilt (SimSelectorFragment_MembersInjector). */
    @Inject
    it.vodafone.my190.eventmanager.LiveEventManager eventManager;

    @Inject
    it.vodafone.my190.domain.user.UserUseCase userUseCase;

    /**
     * Passed to the rows through the adapter's binding map, so row edits and selections reach the
     * same instance the fragment observes.
     */
    private SimSelectorViewModel viewModel;

    private SimSelectorBinding binding;

    /**
     * Loaded once in onCreate; the same drawable is run forward on view creation and reversed on
     * view destruction.
     */
    private TransitionDrawable background;

    /**
     * Pixel sizes read from resources on the first setupDecoration call; zero means they have not
     * been read yet.
     */
    private int horizontalSpace = 0;
    private int externalSpace = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The older component injects the session and the app state; the view model is Hilt's,
        // which lists the signed-in user's lines.
        DaggerSimSelectorComponent.builder()
                .setSimSelectorModule(new SimSelectorModule())
                .setAppComponent(ComponentHolder.getInstance())
                .build().inject(this);

        // No factory is passed here, so the injected viewModelFactory is not what builds this
        // instance.
        viewModel = new ViewModelProvider(this).get(SimSelectorViewModel.class);

        Context context = getContext();
        if (context != null)
            background = (TransitionDrawable) ContextCompat.getDrawable(context, R.drawable.background_transaction);
    }

    public boolean showsTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    protected String getScreenTag() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sim_selector, container, false);
        View view = binding.getRoot();

        // Lets the LiveData expressions in the layout update with the fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setSelectorItems(tracker);
        binding.menuSelectorBody.setBackground(background);

        AnalyticsTracker.getInstance().trackScreen("Menu", TrackingPaths.ToolNameBuilder.joinPath("Menu", "Change_MSISDN"));

        // Also reads horizontalSpace, which observeSims later uses as its scroll offset.
        setupDecoration(binding);
        observeSims(binding);

        // Registers the selection and reload observers that close the picker.
        onShake();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fades the background and slides the panel up from half the screen height: on a 1920 px
        // tall display it starts 960 px down and reaches 0 in 200 ms.
        background.startTransition(200);

        int height = getResources().getDisplayMetrics().heightPixels / 2;
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.selectorBody, "translationY", height, 0f);
        anim.setDuration(200).start();
    }

    private void observeSims(final SimSelectorBinding binding) {
        viewModel.getSims().observe(this, new Observer<List<EnvironmentInfo>>() {
            @Override
            public void onChanged(List<EnvironmentInfo> sims) {
                if (sims != null) {
                    // keys and item id are data binding variable ids
                    Map<Integer, Object> bindings = new HashMap<>();
                    bindings.put(23, viewModel);
                    bindings.put(2, new SimSelectorBindings());
                    // A fresh adapter and row handler for each emission means pre-edit names saved
                    // for the previous list are dropped.
                    RecyclerView.Adapter adapter = new BindingAdapter(sims, R.layout.sim_selector_item, 19, SimSelectorFragment.this, bindings);
                    binding.selectorRecycler.setAdapter(adapter);

                    // Scrolls to the first row whose value matches the current line, leaving
                    // horizontalSpace before it; with no match the list keeps its start position.
                    for (int i = 0; i < sims.size(); ++i) {
                        if (sims.get(i).getValue().equals(viewModel.getUserMsisdn())) {
                            LinearLayoutManager manager = (LinearLayoutManager) binding.selectorRecycler.getLayoutManager();
                            manager.scrollToPositionWithOffset(i, horizontalSpace);
                            break;
                        }
                    }
                }
            }
        });
    }

    private void setupDecoration(SimSelectorBinding binding) {
        // Only the first call reads the dimensions; later calls reuse them but still add a new
        // decoration to the given list.
        if (horizontalSpace == 0) {
            horizontalSpace = getActivity().getResources().getDimensionPixelSize(R.dimen.sim_selector_horizontal_space);
            externalSpace = getActivity().getResources().getDimensionPixelSize(R.dimen.sim_selector_horizontal_external_space);
        }

        binding.selectorRecycler.addItemDecoration(new SpaceItemDecoration(horizontalSpace, externalSpace));
    }

    private void onShake() {
        viewModel.getSelectedSim().observe(this, new Observer<EnvironmentInfo>() {
            @Override
            public void onChanged(EnvironmentInfo sim) {
                // Publishes the picked line, null included, to the shared app state, then asks for
                // a reload.
                tracker.setNetStatus(sim);
                AppViewModel.getInstance().fireReloadEvent();
                // The main screen switches to the picked line (MainPresenter.selectItem, against the active
                // line), which then becomes the user's selected one too; the picker closes.
                it.vodafone.my190.domain.user.UserItem item = sim == null ? null : userUseCase.getUser().findUserItem(sim.getValue());
                eventManager.setUserItem(item);
                if (item != null) userUseCase.updateSelectedUserItem(item);
                close();
            }
        });

        // Fired by requestRefresh, which also follows a row click that has already updated the
        // selected item.
        viewModel.reloadEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                if (binding != null)
                    KeyboardUtils.hideKeyboard(binding.getRoot());
                AppViewModel.getInstance().fireReloadEvent();
                close();
            }
        });
    }

    /** The main screen adds the picker bare in its overlay container: it takes it out. */
    private void close() {
        // With any other host the fragment stays in place.
        if (getActivity() instanceof it.vodafone.my190.main.MainActivity) ((it.vodafone.my190.main.MainActivity) getActivity()).closeOverlayFragment(this);
    }

    @Override
    public void onDestroyView() {
        // Mirrors onViewCreated: the background runs back and the panel slides down half the
        // screen height over 200 ms, started before the view is torn down.
        background.reverseTransition(200);

        int height = getResources().getDisplayMetrics().heightPixels / 2;
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.selectorBody, "translationY", 0f, height);
        anim.setDuration(200).start();

        super.onDestroyView();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Alpha from 1 to 1 changes nothing visible; it only gives the transaction the short
        // default duration.
        Animation anim = new AlphaAnimation(1, 1);
        anim.setDuration(getResources().getInteger(R.integer.animation_default_duration_short));
        return anim;
    }

    public String getSectionName() {
        return null;
    }

    public String getPageName() {
        return null;
    }

    /**
     * Both tracking values come from getPageName and getSectionName, which return null here.
     */
    @Override
    public String getTrackingCategory() {
        return getPageName();
    }

    @Override
    public String getTrackingAction() {
        return getSectionName();
    }
}
