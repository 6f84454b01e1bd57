/*
 * Shows one discover card per banner in a fragment container and keeps that set in step with the
 * view model's banner list. onCreate injects the view model factory through the bottom cards
 * component and gets a fragment-scoped BottomCardsViewModel; onCreateView binds it to the layout
 * and starts observing. Each new banner list first removes every DiscoverCardFragment from the
 * fragment manager, then adds fresh cards in list order. An app-wide skip event asks the view
 * model to send tracking for the current section.
 */
package it.vodafone.my190.presentation.bottom_cards;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.BottomCardsBinding;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.presentation.alerts.DiscoverCardFragment;
import it.vodafone.my190.presentation.bottom_cards.di.DaggerBottomCardsComponent;
import it.vodafone.my190.store.BottomCardsBus;

import java.util.List;

import javax.inject.Inject;

public class BottomCardsFragment extends Fragment {
    @Inject
    BottomCardsViewModelFactory viewModelFactory;

    BottomCardsViewModel viewModel;

    BottomCardsBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish before the ViewModelProvider call below, since viewModelFactory
        // stays null until then.
        DaggerBottomCardsComponent.builder()
                .appComponent(ComponentHolder.getInstance())
                .build()
                .inject(this);

        // Create ViewModel object for the current fragment using factory and injected data
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(BottomCardsViewModel.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // DataBindingUtil class to inflate view and bind ViewModel object
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_cards, container, false);
        // Data binding only updates the layout from LiveData expressions when a lifecycle owner is
        // set.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        observeViewModel();

        return binding.getRoot();
    }


    private void observeViewModel() {
        // Clears the shared banner bus each time the view is created, before any observer is
        // attached.
        BottomCardsBus.getInstance().clear();

        AppViewModel.getInstance().skipEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.trackCurrentSection();
            }
        });

        // Captured once per view creation; it is null when the fragment is not attached, and then
        // a non-empty list adds no cards.
        final FragmentManager fragmentManager = getFragmentManager();
        viewModel.getBanners().observe(getViewLifecycleOwner(), new Observer<List<BannerData>>() {
            @Override
            public void onChanged(List<BannerData> data) {

                // A null or empty list only removes existing cards; this also covers the null the
                // view model emits on an error response.
                if (data == null || data.size() == 0) {
                    removeCardFragments();
                    return;
                }

                if (fragmentManager == null) return;

                // Removal and addition are separate transactions committed in that order, so the
                // earlier list's cards go before the new ones are added. For two banners, two
                // cards are added under the same tag, the class's canonical name.
                removeCardFragments();

                final FragmentTransaction ft = fragmentManager.beginTransaction();
                for (BannerData banner : data) {
                    final DiscoverCardFragment cardFragment = DiscoverCardFragment.newInstance(banner);

                    ft.add(R.id.cardsContainer, cardFragment, cardFragment.getClass().getCanonicalName());
                }

                ft.commit();
            }
        });
    }

    /**
     * Removes every DiscoverCardFragment the manager holds, not only ones added by this fragment,
     * and does nothing when the fragment is not attached.
     */
    private void removeCardFragments() {
        final FragmentManager fragmentManager = getFragmentManager();

        if (fragmentManager != null) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();

            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof DiscoverCardFragment) {
                    ft.remove(fragment);
                }
            }

            ft.commit();
        }


    }
}
