/*
 * Shows a settings screen as a RecyclerView of sections, each followed by its actions. onCreate
 * injects the fragment through DaggerPreferencesComponent, then obtains the PreferencesViewModel
 * with the injected factory, so injection must come first. onCreateView inflates the layout, binds
 * the view model, and builds a PreferencesAdapter over a list the fragment fills. The view model's
 * categories LiveData refills that list by flattening each section and its action list. A
 * WeakClickHandler placed in the binding map opens an item's action URL.
 */
package it.vodafone.my190.presentation.impostazioni;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.PreferencesBinding;
import it.vodafone.my190.model.net.preferences.ActionListItem;
import it.vodafone.my190.model.net.preferences.SectionsItem;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.impostazioni.injection.DaggerPreferencesComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PreferencesFragment extends BaseFragment {

    @Inject
    PlaceholderResolver appPreferences;

    @Inject
    PreferencesViewModelFactory viewModelFactory;

    PreferencesViewModel viewModel;
    PreferencesBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        DaggerPreferencesComponent.builder()
                .appComponent(ComponentHolder.getInstance())
                .build()
                .inject(this);

        // The provider is scoped to this fragment, so an existing PreferencesViewModel is reused
        // while the fragment lives. viewModelFactory is consulted only when none exists yet.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PreferencesViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preferences, container, false);

        final View view = binding.getRoot();

        // Setting the lifecycle owner lets LiveData expressions in the layout update the bound
        // views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // Raw list handed to the adapter. The observer below mutates this same list in place and
        // then calls notifyDataSetChanged, instead of passing a new list.
        final List items = new ArrayList();

        final RecyclerView preferencesRecycler = binding.preferencesRecycler;
        preferencesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Data binding variable ids mapped to the objects bound in each row
        Map<Integer, Object> bindingMap = new HashMap<>();
        bindingMap.put(21, new WeakClickHandler(this));
        bindingMap.put(20, appPreferences);

        // preferences_row with variable id 19 is passed as the default row layout; SectionsItem
        // rows are switched to the header layout inside PreferencesAdapter.
        final PreferencesAdapter adapter = new PreferencesAdapter(items, R.layout.preferences_row, 19, this, bindingMap);
        preferencesRecycler.setAdapter(adapter);

        // Observed with the fragment's view as lifecycle owner. A null or empty result is ignored and
        // leaves the rows unchanged.
        viewModel.categories.observe(getViewLifecycleOwner(), new Observer<List<SectionsItem>>() {
            @Override
            public void onChanged(List<SectionsItem> sectionsItems) {

                if (sectionsItems == null || sectionsItems.isEmpty())
                    return;

                // Rebuilds from scratch on each emission. Sections A with actions [a1, a2] and B
                // with a null action list give rows A, a1, a2, B. Null sections add nothing.
                items.clear();

                for (SectionsItem section : sectionsItems) {

                    if (section != null) {
                        items.add(section);
                        if (section.getActionList() != null)
                            items.addAll(section.getActionList());
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });

        return view;
    }

    @Override
    protected String getScreenTag() {
        return getString(R.string.preferences_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preferences;
    }

    public class WeakClickHandler {

        WeakReference<PreferencesFragment> fragmentRef;

        public WeakClickHandler(PreferencesFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Opens the item's action URL with the fragment's context only while the weak reference
         * still returns the fragment; otherwise the click does nothing.
         */
        public void openLink(ActionListItem link) {
            PreferencesFragment fragment = fragmentRef.get();
            if (fragment != null)
                DeepLinkUtils.openUrl(fragment.getContext(), link.getActionUrl());
        }
    }

    @Override
    public String getPageName() {
        // Page and section name return the same fixed string.
        return "Impostazioni";
    }

    @Override
    public String getSectionName() {
        return "Impostazioni";
    }
}
