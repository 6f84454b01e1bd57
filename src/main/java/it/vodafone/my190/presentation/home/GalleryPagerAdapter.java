/*
 * Feeds a ViewPager with one inflated gallery_item page per image name held in an internal list.
 * setItems replaces the list and calls notifyDataSetChanged, so the pager asks getCount again.
 * instantiateItem binds the name at that position, attaches the shared click listener and adds the
 * page root to the container. destroyItem removes that same view, which works because the key
 * returned for each page is the view itself.
 */
package it.vodafone.my190.presentation.home;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.vodafone.my190.R;
import it.vodafone.my190.binding.ImageViewBinding;
import com.lorvozo.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {
    private ArrayList<String> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToParent is false, so the page is added to the container explicitly below, and
        // only when a name exists for the position.
        ImageViewBinding currentItem = (ImageViewBinding) DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.gallery_item, container, false);
        View view = currentItem.getRoot();

        if (CollectionUtils2.isNotEmpty(items) && items.size() > position) {
            currentItem.setImageName(items.get(position));
            currentItem.getRoot().setOnClickListener(onImageClick);
            container.addView(currentItem.getRoot());
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    private final View.OnClickListener onImageClick;

    public GalleryPagerAdapter(View.OnClickListener onImageClick) {
        this.onImageClick = onImageClick;
    }

    public void setItems(List<String> names) {
        this.items.clear();
        this.items.addAll(names);
        notifyDataSetChanged();
    }
}
