/*
 * Maps this module's data-binding layouts to their binding classes and back. A layout resource id
 * is first turned into a small local code from 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that code and checks the root view's tag against the expected
 * layout tag before constructing the matching binding. getLayoutId goes the other way, from tag
 * string to resource id, and convertBrIdToString turns a variable id into its name.
 * collectDependencies lists the other mappers this one relies on, which the data binding library
 * consults as well.
 */
package it.vodafone.mynews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.databinding.LandingFragmentBindingImpl;
import it.vodafone.mynews.databinding.NavigatorFragmentBindingImpl;
import it.vodafone.mynews.databinding.NavigatorHeaderLayoutBindingImpl;
import it.vodafone.mynews.databinding.NewsArticleFragmentBindingImpl;
import it.vodafone.mynews.databinding.NewsBulletItemBindingImpl;
import it.vodafone.mynews.databinding.NewsBulletListBindingImpl;
import it.vodafone.mynews.databinding.NewsCitationBindingImpl;
import it.vodafone.mynews.databinding.NewsGalleryBindingImpl;
import it.vodafone.mynews.databinding.NewsGalleryContainerViewBindingImpl;
import it.vodafone.mynews.databinding.NewsGalleryFragmentBindingImpl;
import it.vodafone.mynews.databinding.NewsGalleryItemBindingImpl;
import it.vodafone.mynews.databinding.NewsHeroBlockBindingImpl;
import it.vodafone.mynews.databinding.NewsHeroImageBindingImpl;
import it.vodafone.mynews.databinding.NewsInlineImageBindingImpl;
import it.vodafone.mynews.databinding.NewsParagraphBindingImpl;
import it.vodafone.mynews.databinding.NewsTitleBlockBindingImpl;
import it.vodafone.mynews.databinding.NewsVideoStoryFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding library can ask it for bindings by layout id and
 * tag. All of its tables are static and are only read after class loading fills them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder treats 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_LANDINGFRAGMENT = 1;

  private static final int LAYOUT_NAVIGATORFRAGMENT = 2;

  private static final int LAYOUT_NAVIGATORHEADERLAYOUT = 3;

  private static final int LAYOUT_NEWSARTICLEFRAGMENT = 4;

  private static final int LAYOUT_NEWSBULLETITEM = 5;

  private static final int LAYOUT_NEWSBULLETLIST = 6;

  private static final int LAYOUT_NEWSCITATION = 7;

  private static final int LAYOUT_NEWSGALLERY = 8;

  private static final int LAYOUT_NEWSGALLERYCONTAINERVIEW = 9;

  private static final int LAYOUT_NEWSGALLERYFRAGMENT = 10;

  private static final int LAYOUT_NEWSGALLERYITEM = 11;

  private static final int LAYOUT_NEWSHEROBLOCK = 12;

  private static final int LAYOUT_NEWSHEROIMAGE = 13;

  private static final int LAYOUT_NEWSINLINEIMAGE = 14;

  private static final int LAYOUT_NEWSPARAGRAPH = 15;

  private static final int LAYOUT_NEWSTITLEBLOCK = 16;

  /**
   * 17 is the highest code and equals the number of layouts. It is also the capacity given to both
   * layout tables.
   */
  private static final int LAYOUT_NEWSVIDEOSTORYFRAGMENT = 17;

  /**
   * Keyed by R.layout resource id, with the local code above as the value. It is filled once, in
   * the static block, when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout gets exactly one code. The same 17 layouts appear here, in InnerLayoutIdLookup
    // and in the switch of getDataBinder, so adding a layout means touching all three places.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landing_fragment, LAYOUT_LANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigator_fragment, LAYOUT_NAVIGATORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigator_header_layout, LAYOUT_NAVIGATORHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_article_fragment, LAYOUT_NEWSARTICLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_bullet_item, LAYOUT_NEWSBULLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_bullet_list, LAYOUT_NEWSBULLETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_citation, LAYOUT_NEWSCITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_gallery, LAYOUT_NEWSGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_gallery_container_view, LAYOUT_NEWSGALLERYCONTAINERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_gallery_fragment, LAYOUT_NEWSGALLERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_gallery_item, LAYOUT_NEWSGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_hero_block, LAYOUT_NEWSHEROBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_hero_image, LAYOUT_NEWSHEROIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_inline_image, LAYOUT_NEWSINLINEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_paragraph, LAYOUT_NEWSPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_title_block, LAYOUT_NEWSTITLEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_video_story_fragment, LAYOUT_NEWSVIDEOSTORYFRAGMENT);
  }

  @Override
  public List collectDependencies() {
    // The capacity of 3 matches the three mappers added below. A new list is built on every call,
    // in this order.
    ArrayList result = new ArrayList(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorrania.foundation.DataBinderMapperImpl());
    result.add(new it.vodafone.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single root view. It resolves the layout id, checks the view's tag, and constructs one
   * new binding object per call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0, which skips the block below, so the method returns null.
    // For example, a resource id outside the 17 entries yields null rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout id paired with an untagged view throws instead of returning null, so a
      // mismatch between view and layout shows up at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its layout. For example, R.layout.news_paragraph maps
      // to code 15: a view tagged "layout/news_paragraph_0" yields a NewsParagraphBindingImpl,
      // while any other tag throws IllegalArgumentException with the received tag in its message.
      switch(localizedLayoutId) {
        case  LAYOUT_LANDINGFRAGMENT: {
          if ("layout/landing_fragment_0".equals(tag)) {
            return new LandingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATORFRAGMENT: {
          if ("layout/navigator_fragment_0".equals(tag)) {
            return new NavigatorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigator_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATORHEADERLAYOUT: {
          if ("layout/navigator_header_layout_0".equals(tag)) {
            return new NavigatorHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigator_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSARTICLEFRAGMENT: {
          if ("layout/news_article_fragment_0".equals(tag)) {
            return new NewsArticleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_article_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSBULLETITEM: {
          if ("layout/news_bullet_item_0".equals(tag)) {
            return new NewsBulletItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_bullet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSBULLETLIST: {
          if ("layout/news_bullet_list_0".equals(tag)) {
            return new NewsBulletListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_bullet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSCITATION: {
          if ("layout/news_citation_0".equals(tag)) {
            return new NewsCitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_citation is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSGALLERY: {
          if ("layout/news_gallery_0".equals(tag)) {
            return new NewsGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSGALLERYCONTAINERVIEW: {
          if ("layout/news_gallery_container_view_0".equals(tag)) {
            return new NewsGalleryContainerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_gallery_container_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSGALLERYFRAGMENT: {
          if ("layout/news_gallery_fragment_0".equals(tag)) {
            return new NewsGalleryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_gallery_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSGALLERYITEM: {
          if ("layout/news_gallery_item_0".equals(tag)) {
            return new NewsGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSHEROBLOCK: {
          if ("layout/news_hero_block_0".equals(tag)) {
            return new NewsHeroBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_hero_block is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSHEROIMAGE: {
          if ("layout/news_hero_image_0".equals(tag)) {
            return new NewsHeroImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_hero_image is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSINLINEIMAGE: {
          if ("layout/news_inline_image_0".equals(tag)) {
            return new NewsInlineImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_inline_image is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSPARAGRAPH: {
          if ("layout/news_paragraph_0".equals(tag)) {
            return new NewsParagraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_paragraph is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSTITLEBLOCK: {
          if ("layout/news_title_block_0".equals(tag)) {
            return new NewsTitleBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_title_block is invalid. Received: " + tag);
        }
        // This is the last case. The switch has no default, but it lists every code from 1 to 17,
        // so a positive code always ends in a return or a throw.
        case  LAYOUT_NEWSVIDEOSTORYFRAGMENT: {
          if ("layout/news_video_story_fragment_0".equals(tag)) {
            return new NewsVideoStoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_video_story_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * This multi-root overload resolves the id and checks a tag the same way the single-view version
   * does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and for a known layout it must be non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, every path ends in the null return
      // below, whatever the layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Looks the tag up in InnerLayoutIdLookup. For example, "layout/news_citation_0" gives
    // R.layout.news_citation, while an unknown or null tag finds nothing and the method returns 0,
    // the same value SparseIntArray uses for missing ids.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 15, because SparseArray.get yields null for absent
    // keys. For example, 10 gives "model".
    String tmpVal = (String) InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a holder class, it builds its tag table only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the root-view tags that getDataBinder expects, each ending in _0. This table
     * and the switch cases must name the same strings.
     */
    static final HashMap sKeys = new HashMap(17);

    static {
      sKeys.put("layout/landing_fragment_0", R.layout.landing_fragment);
      sKeys.put("layout/navigator_fragment_0", R.layout.navigator_fragment);
      sKeys.put("layout/navigator_header_layout_0", R.layout.navigator_header_layout);
      sKeys.put("layout/news_article_fragment_0", R.layout.news_article_fragment);
      sKeys.put("layout/news_bullet_item_0", R.layout.news_bullet_item);
      sKeys.put("layout/news_bullet_list_0", R.layout.news_bullet_list);
      sKeys.put("layout/news_citation_0", R.layout.news_citation);
      sKeys.put("layout/news_gallery_0", R.layout.news_gallery);
      sKeys.put("layout/news_gallery_container_view_0", R.layout.news_gallery_container_view);
      sKeys.put("layout/news_gallery_fragment_0", R.layout.news_gallery_fragment);
      sKeys.put("layout/news_gallery_item_0", R.layout.news_gallery_item);
      sKeys.put("layout/news_hero_block_0", R.layout.news_hero_block);
      sKeys.put("layout/news_hero_image_0", R.layout.news_hero_image);
      sKeys.put("layout/news_inline_image_0", R.layout.news_inline_image);
      sKeys.put("layout/news_paragraph_0", R.layout.news_paragraph);
      sKeys.put("layout/news_title_block_0", R.layout.news_title_block);
      sKeys.put("layout/news_video_story_fragment_0", R.layout.news_video_story_fragment);
    }
  }

  /**
   * Variable ids 0 to 15 listed in name order, 16 entries matching the initial capacity. Id 0 is
   * the _all entry.
   */
  private static class InnerBrLookup {
    static final SparseArray sKeys = new SparseArray(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "block");
      sKeys.put(2, "bulletItem");
      sKeys.put(3, "bulletList");
      sKeys.put(4, "citation");
      sKeys.put(5, "gallery");
      sKeys.put(6, "heroBlock");
      sKeys.put(7, "image");
      sKeys.put(8, "isFirst");
      sKeys.put(9, "item");
      sKeys.put(10, "model");
      sKeys.put(11, "onClick");
      sKeys.put(12, "onItemClick");
      sKeys.put(13, "paragraph");
      sKeys.put(14, "playing");
      // viewModel, at 15, is the last entry, so an id of 16 or higher finds nothing in this table.
      sKeys.put(15, "viewModel");
    }
  }
}
