/*
 * Feeds the overlay's RecyclerView: rows for the page content's items come first, then one row per
 * action banner. Each row's type (text, carousel, action, selector or unknown) decides which
 * binding and view holder are created, and the type's ordinal is used as the view type. View
 * models are created on first bind and cached by position, so a row scrolled away and back rebinds
 * to the same view model. Both setters clear that cache because positions then point at different
 * data. setPageData must run before any text, carousel or action row is first bound, since binding
 * reads the page tag.
 */
package it.vodafone.my190.presentation.overlay.banner;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.binding.OverlayActionItemBinding;
import it.vodafone.my190.binding.OverlayCarouselItemBinding;
import it.vodafone.my190.binding.OverlayItemBinding;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.model.net.overlay.model.BannerContent;
import it.vodafone.my190.model.net.overlay.model.BannerItem;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemActionViewModel;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemCarouselViewModel;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class BannerOverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LifecycleOwner lifecycleOwner;

    /**
     * The cache is keyed by adapter position, not by item identity, which is why every data change
     * empties it.
     */
    private final SparseArray<ViewModel> viewModelCache = new SparseArray<>();
    private ArrayList<BannerData.BannerAction> banners = new ArrayList<>();
    private ArrayList<BannerItem> items = new ArrayList<>();
    private BannerContent pageData;
    /**
     * Captured on attach and passed to text rows, which start their expand/collapse transitions on
     * it.
     */
    private RecyclerView recyclerView;

    public BannerOverlayAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Example: with 3 items and 2 banners, positions 0 to 2 are typed from their items and
     * positions 3 and 4 are ACTION. A null item is UNKNOWN. Otherwise a selector wins over images,
     * and an item with neither is TEXT.
     */
    private BannerItemType getItemType(int i) {
        // Positions after the page items are the action banners
        if (i >= items.size()) {
            return BannerItemType.ACTION;
        }

        if (items.get(i) == null) return BannerItemType.UNKNOWN;
        BannerItem item = items.get(i);

        if (item.getSelector() != null) {
            return BannerItemType.SELECTOR;
        } else if (item.getImages() != null) {
            return BannerItemType.CAROUSEL;
        } else {
            return BannerItemType.TEXT;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This relies on fromCode mapping each ordinal back to its constant. UNKNOWN's ordinal 4
        // falls to fromCode's default and still yields UNKNOWN.
        return getItemType(position).ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        BannerItemType type = BannerItemType.fromCode(itemType);

        switch (type) {
            case TEXT:
                OverlayItemBinding overlayItemBinding = OverlayItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                // The lifecycle owner is set before the holder is built because the holders'
                // constructor and bind methods only observe LiveData when the binding has one.
                overlayItemBinding.setLifecycleOwner(lifecycleOwner);
                return new BannerTextViewHolder(overlayItemBinding);
            case CAROUSEL:
                OverlayCarouselItemBinding overlayCarouselItemBinding = OverlayCarouselItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                overlayCarouselItemBinding.setLifecycleOwner(lifecycleOwner);
                return new BannerCarouselViewHolder(overlayCarouselItemBinding);
            case ACTION:
                OverlayActionItemBinding overlayActionItemBinding = OverlayActionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                overlayActionItemBinding.setLifecycleOwner(lifecycleOwner);
                return new BannerActionViewHolder(overlayActionItemBinding);
            case SELECTOR:
            // Selector and unknown rows get an empty plain View, and binding them does nothing.
            default:
                return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) { };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        // The type is read from the holder, not from the position, so each cast below matches the
        // holder that was actually created.
        BannerItemType type = BannerItemType.fromCode(genericHolder.getItemViewType());
        ViewModel viewModel = viewModelCache.get(position);

        switch (type) {
            case TEXT:
                BannerTextViewHolder holder = (BannerTextViewHolder) genericHolder;
                if (viewModel == null) {
                    viewModel = new BannerOverlayItemViewModel(pageData.getTag(), items.get(position));
                    viewModelCache.put(position, viewModel);
                }
                holder.bind((BannerOverlayItemViewModel) viewModel, recyclerView);
                break;
            case CAROUSEL:
                BannerCarouselViewHolder carouselViewHolder = (BannerCarouselViewHolder) genericHolder;
                if (viewModel == null) {
                    viewModel = new BannerOverlayItemCarouselViewModel(pageData.getTag(), items.get(position));
                    viewModelCache.put(position, viewModel);
                }
                carouselViewHolder.bind((BannerOverlayItemCarouselViewModel) viewModel);
                break;
            case SELECTOR:
                break;
            case ACTION:
                BannerActionViewHolder actionHolder = (BannerActionViewHolder) genericHolder;
                if (viewModel == null) {
                    // Action positions are offset by the item count; with 3 items, position 4 uses
                    // banners.get(1).
                    viewModel = new BannerOverlayItemActionViewModel(pageData.getTag(), banners.get(position - items.size()));
                    viewModelCache.put(position, viewModel);
                }
                actionHolder.bind((BannerOverlayItemActionViewModel) viewModel, genericHolder.itemView.getContext());
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + banners.size();
    }

    /**
     * pageData must be non-null. A null item list leaves only the banner rows.
     */
    public void setPageData(BannerContent pageData) {
        items.clear();

        if (pageData.getItems() != null) {
            items.addAll(pageData.getItems());
        }

        this.pageData = pageData;
        viewModelCache.clear();

        notifyDataSetChanged();
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not reach the adapter. A null list throws.
     */
    public void setBanners(List<BannerData.BannerAction> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        viewModelCache.clear();

        notifyDataSetChanged();
    }

    /**
     * Declaration order matters, because the ordinals are the view types and must agree with the
     * codes in fromCode.
     */
    private enum BannerItemType {
        TEXT,
        SELECTOR,
        CAROUSEL,
        ACTION,
        UNKNOWN;

        static BannerItemType fromCode(int code) {
            switch (code) {
                case 0:
                    return TEXT;
                case 1:
                    return SELECTOR;
                case 2:
                    return CAROUSEL;
                case 3:
                    return ACTION;
                default:
                    return UNKNOWN;
            }
        }
    }
}
