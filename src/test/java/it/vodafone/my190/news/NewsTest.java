package it.vodafone.my190.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.Gson;
import com.tealium.collectdispatcher.CollectDispatcher;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.news.navigationcontainer.NewsContainerFragment;
import it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel;
import it.vodafone.my190.news.newscategories.NewsCategoriesContainerFragment;
import it.vodafone.my190.news.storiescircles.model.StoriesCircle;
import it.vodafone.my190.news.storiescircles.model.StoriesCircleAll;
import it.vodafone.my190.news.storiescircles.StoriesCircleClickHandler;
import it.vodafone.my190.news.storiescircles.StoriesCirclesView;
import it.vodafone.my190.news.storiescircles.model.StoriesCircleAdapter;
import it.vodafone.mynews.article.NewsArticleFragment;
import it.vodafone.mynews.components.newsGallery.NewsGalleryFragment;
import it.vodafone.mynews.components.newsGallery.NewsGalleryView;
import it.vodafone.mynews.databinding.NavigatorFragmentBinding;
import it.vodafone.mynews.databinding.NewsGalleryFragmentBinding;
import it.vodafone.mynews.landing.NewsLandingFragment;
import it.vodafone.mynews.landing.model.dto.NewsCategoryDto;
import it.vodafone.mynews.landing.model.dto.NewsCategoryItemsDto;
import it.vodafone.mynews.landing.viewModel.NewsLandingViewModel;
import it.vodafone.mynews.navigator.NewsNavigatorFragment;
import it.vodafone.mynews.navigator.model.NewsNavigator;
import it.vodafone.mynews.navigator.pager.NavigatorContainerViewPagerAdapter;
import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModel;
import it.vodafone.mynews.videoStory.NewsVideoStoryFragment;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import kotlin.Lazy;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.NewsRoutes;

/** The news jobs (part I), from the news route and the news screens, against the stub server's catalogue. */
@RunWith(HostRunner.class)
public class NewsTest {

  private static MainActivity open(String anchor) {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor(anchor, null, null);
    return a;
  }

  /** Runs the main looper, with its clock (frames, layout, timers), until the condition holds. */
  static void await(java.util.function.BooleanSupplier done) {
    long end = System.currentTimeMillis() + 20000;
    do {
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
    } while (!done.getAsBoolean());
  }

  private static NewsRoutes.News news(String id) {
    for (NewsRoutes.News n : NewsRoutes.INSTANCE.getCatalogue()) if (n.getId().equals(id)) return n;
    throw new AssertionError(id);
  }

  /** The navigator on screen once it shows the pages of the given news. */
  private static NewsNavigatorFragment navigatorOf(MainActivity a, String id) {
    String title = news(id).getTitle();
    await(() -> {
      NewsNavigatorFragment n = AppHarness.find(a, NewsNavigatorFragment.class);
      return n != null && n.isResumed() && n.getView() != null && pager(n).getAdapter() != null
          && viewModel(n).getNewsLiveData().getValue() != null && title.equals(viewModel(n).getNewsTitle());
    });
    return AppHarness.find(a, NewsNavigatorFragment.class);
  }

  private static NewsNavigatorViewModel viewModel(NewsNavigatorFragment n) {
    return AppHarness.field(n, "newsNavigatorViewModel");
  }

  private static ViewPager2 pager(NewsNavigatorFragment n) {
    return ((NavigatorFragmentBinding) AppHarness.field(n, "binding")).viewPager;
  }

  private static <T extends Fragment> T page(MainActivity a, NewsNavigatorFragment n, int position, Class<T> type) {
    pager(n).setCurrentItem(position, false);
    await(() -> {
      for (Fragment f : n.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.isResumed() && f.getView() != null) return true;
      return false;
    });
    for (Fragment f : n.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.isResumed()) return type.cast(f);
    throw new AssertionError();
  }

  @SuppressWarnings("unchecked")
  private static <T> T lazy(Object owner, String property) {
    return ((Lazy<T>) AppHarness.field(owner, property + "$delegate")).getValue();
  }

  /** The first page of focused news: the newest news of all categories. */
  private static List<String> focusedIds() {
    return NewsRoutes.INSTANCE.getCatalogue().stream().sorted(Comparator.comparing(NewsRoutes.News::getPublishDate).reversed())
        .limit(5).map(NewsRoutes.News::getId).collect(Collectors.toList());
  }

  /** Job: the news route opens the linked news with its stories and queues the focused news to page through. */
  @Test public void newsRouteShowsTheLinkedNewsAndQueuesTheFocusedNews() {
    MainActivity a = open("myvfit://view/native/news?identifier=sport-1&hasToNavigate=true");
    NewsNavigatorFragment n = navigatorOf(a, "sport-1");
    assertEquals(news("sport-1").getStories().size(), pager(n).getAdapter().getItemCount());
    // the header shows the category's icon (an SVG)
    await(() -> ((NavigatorFragmentBinding) AppHarness.field(n, "binding")).headerLayout.logoImage.getDrawable() instanceof android.graphics.drawable.PictureDrawable);
    NewsViewModel container = lazy(AppHarness.find(a, NewsContainerFragment.class), "newsViewModel");
    await(() -> !container.getNewsIdQueue().isEmpty());
    assertEquals(focusedIds(), new ArrayList<>(container.getNewsIdQueue()));
  }

  /** The system recreates the news container by reflection (process death, configuration change). */
  @Test public void newsContainerCanBeRecreatedByTheSystem() {
    Fragment f = new androidx.fragment.app.FragmentFactory().instantiate(NewsTest.class.getClassLoader(), NewsContainerFragment.class.getName());
    assertTrue(f instanceof NewsContainerFragment);
  }

  /** Job: the landing lists the news of every category the server has, newest first. */
  @Test public void landingListsTheNewsOfEachCategory() {
    MainActivity a = AppHarness.launch();
    a.showFragment(NewsCategoriesContainerFragment.class.getName(), null, 0, 0, new NewsCategoriesContainerFragment(), false, false);
    await(() -> AppHarness.find(a, NewsLandingFragment.class) != null && AppHarness.find(a, NewsLandingFragment.class).isResumed());
    NewsLandingViewModel vm = lazy(AppHarness.find(a, NewsLandingFragment.class), "viewModel");
    await(() -> vm.getItemsLiveData().getValue() != null);
    List<NewsCategoryItemsDto> categories = vm.getItemsLiveData().getValue();
    assertEquals(3, categories.size());
    List<String> sport = categories.get(1).getItems().stream().map(NewsCategoryDto::getName).collect(Collectors.toList());
    assertEquals(List.of("sport-1", "sport-2", "sport-3"), sport);
  }

  /** Job: the navigator pages through the stories; a swipe past the last story opens the next queued news. */
  @Test public void navigatorMovesToTheNextQueuedNewsAfterTheLastStory() {
    MainActivity a = open("myvfit://view/native/news?identifier=sport-1&hasToNavigate=true");
    NewsNavigatorFragment n = navigatorOf(a, "sport-1");
    NewsViewModel container = lazy(AppHarness.find(a, NewsContainerFragment.class), "newsViewModel");
    await(() -> !container.getNewsIdQueue().isEmpty());
    page(a, n, 2, NewsArticleFragment.class);
    viewModel(n).getEmptyLiveData().setValue(1);   // the swipe gesture forwards on the last story
    NewsNavigatorFragment next = navigatorOf(a, "sport-2");
    assertEquals("sport-2", viewModel(next).getNewsId());
  }

  /** Job: an article story lists its title, hero and the components the server sent, in order. */
  @Test public void articleShowsTheStoryComponents() {
    MainActivity a = open("myvfit://view/native/news?identifier=viaggi-1");
    NewsNavigatorFragment n = navigatorOf(a, "viaggi-1");
    NewsArticleFragment article = page(a, n, 2, NewsArticleFragment.class);
    RecyclerView list = article.getView().findViewById(it.vodafone.mynews.R.id.vnNewsItemRecyclerView);
    // title, hero, two paragraphs, the gallery, the inline image, the bullet list
    assertEquals(7, list.getAdapter().getItemCount());
  }

  /** A story of a type the app does not know gets no page; the stories after it still get theirs. */
  @Test public void aStoryOfAnUnknownTypeIsSkipped() {
    MainActivity a = open("myvfit://view/native/news?identifier=viaggi-1");
    NewsNavigatorFragment n = navigatorOf(a, "viaggi-1");
    NewsNavigator news = new Gson().fromJson("{\"stories\":[{\"storyType\":\"QUIZ\"},{\"storyType\":\"ARTICLE\"}]}", NewsNavigator.class);
    NavigatorContainerViewPagerAdapter adapter = new NavigatorContainerViewPagerAdapter(n, news, "viaggi-1", null, null);
    assertEquals(1, adapter.getItemCount());
    assertTrue(adapter.createFragment(0) instanceof NewsArticleFragment);
  }

  /** Job: a video story plays the story's stream from the server. */
  @Test public void videoStoryPlaysTheStoryStream() {
    MainActivity a = open("myvfit://view/native/news?identifier=sport-2");
    NewsNavigatorFragment n = navigatorOf(a, "sport-2");
    NewsVideoStoryFragment video = page(a, n, 1, NewsVideoStoryFragment.class);
    assertNotNull(AppHarness.field(video, "player"));
    String url = ((it.vodafone.mynews.videoStory.viewModel.NewsVideoStoryViewModel) AppHarness.field(video, "newsItemViewModel"))
        .getWrappedVideoUrl().getValue();
    assertTrue(url, url.startsWith(stubserver.StubServer.INSTANCE.getBaseUrl() + "content/news/videos/sport-2.m3u8"));
  }

  /** Job: the gallery of a story opens over the news with its pictures and closes again. */
  @SuppressWarnings("unchecked")
  @Test public void galleryOpensWithThePicturesAndCloses() {
    MainActivity a = open("myvfit://view/native/news?identifier=viaggi-1");
    NewsNavigatorFragment n = navigatorOf(a, "viaggi-1");
    NewsArticleFragment article = page(a, n, 2, NewsArticleFragment.class);
    RecyclerView list = article.getView().findViewById(it.vodafone.mynews.R.id.vnNewsItemRecyclerView);
    // the gallery, after title, hero and two paragraphs (scrolled to again while the images above load)
    await(() -> { list.scrollToPosition(4); return AppHarness.findView(list, NewsGalleryView.class) != null; });
    NewsGalleryView galleryView = AppHarness.findView(list, NewsGalleryView.class);
    ((Lazy<it.vodafone.mynews.databinding.NewsGalleryBinding>) AppHarness.field(galleryView, "bindingHolder")).getValue().galleryLayout.performClick();
    await(() -> AppHarness.find(a, NewsGalleryFragment.class) != null);
    NewsGalleryFragment gallery = AppHarness.find(a, NewsGalleryFragment.class);
    assertNotNull(gallery);
    assertEquals(3, ((NewsGalleryFragmentBinding) AppHarness.field(gallery, "binding")).screenPager.getAdapter().getItemCount());
    ((NewsGalleryFragmentBinding) AppHarness.field(gallery, "binding")).closeBtnImage.performClick();
    await(() -> true);
    assertNull(AppHarness.find(a, NewsGalleryFragment.class));
  }

  /** Job: news pages are tagged with the news and story titles. */
  @Test public void newsPagesAreTagged() {
    List<Map<String, Object>> sent = CollectDispatcher.INSTANCE.getCollected();
    MainActivity a = open("myvfit://view/native/news?identifier=tecnologia-1");
    navigatorOf(a, "tecnologia-1");
    String title = news("tecnologia-1").getTitle();
    await(() -> sent.stream().anyMatch(p -> String.valueOf(p.get("page.pageInfo.pageName")).contains("News:" + title)));
    Map<String, Object> page = sent.stream().filter(p -> String.valueOf(p.get("page.pageInfo.pageName")).contains("News:" + title)).findFirst().get();
    assertEquals("tecnologia", page.get("page.category.subCategory1"));
  }

  /** A news the server does not know: the navigator shows its error state and drops the cached news. */
  @Test public void unknownNewsShowsTheNavigatorError() {
    MainActivity a = open("myvfit://view/native/news?identifier=no-such-news");
    await(() -> AppHarness.find(a, NewsNavigatorFragment.class) != null
        && Boolean.TRUE.equals(viewModel(AppHarness.find(a, NewsNavigatorFragment.class)).getErrorLiveData().getValue()));
    NewsNavigatorViewModel vm = viewModel(AppHarness.find(a, NewsNavigatorFragment.class));
    assertNull(vm.getNewsLiveData().getValue());
    assertEquals(Boolean.FALSE, vm.getLoadingLiveData().getValue());
    assertTrue(it.vodafone.mynews.navigator.model.NewsNavigatorData.INSTANCE.getCache().isEmpty());
  }

  /** Focused news come page by page; the page moves on only after a non-empty page, and an empty one sets the empty state. */
  @Test public void focusedNewsArePagedUntilAnEmptyPage() {
    it.vodafone.my190.login.JobHarness h = new it.vodafone.my190.login.JobHarness();
    NewsViewModel vm = h.viewModel(NewsViewModel.class);
    List<String> all = NewsRoutes.INSTANCE.getCatalogue().stream().sorted(Comparator.comparing(NewsRoutes.News::getPublishDate).reversed())
        .map(NewsRoutes.News::getId).collect(Collectors.toList());
    List<List<String>> pages = new ArrayList<>();
    vm.getFocusedNewsList().observeForever(pages::add);
    vm.getFocusedNewsIds(kotlinx.coroutines.Dispatchers.getIO());
    await(() -> pages.size() == 1);
    vm.getFocusedNewsIds(kotlinx.coroutines.Dispatchers.getIO());
    await(() -> pages.size() == 2);
    assertEquals(all.subList(0, 5), pages.get(0));
    assertEquals(all.subList(5, all.size()), pages.get(1));
    assertEquals(3, vm.getPage());
    vm.getFocusedNewsIds(kotlinx.coroutines.Dispatchers.getIO());
    await(() -> Boolean.TRUE.equals(vm.getEmptyState().getValue()));
    assertEquals(3, vm.getPage());
    assertEquals(2, pages.size());
  }

  /** Job: after a login the home shows the story circles of the newest news in a horizontal strip; a tap opens that news. */
  @Test public void homeStoryCirclesOpenTheTappedNews() {
    it.vodafone.my190.testsupport.LmnApp.login("I3001", "sim:3471300001:prepaid");
    MainActivity a = open("myvfit://view/native/home");
    await(() -> AppHarness.find(a, it.vodafone.my190.home.HomeFragment.class) != null
        && AppHarness.find(a, it.vodafone.my190.home.HomeFragment.class).isResumed());
    // a route opened after the login refreshes the line (MainActivity.handleDeepLinkIfPresent); the fresh profile reloads the home
    it.vodafone.my190.main.MainPresenter presenter = AppHarness.field(a, "presenter");
    Object menu = presenter.menuResponse.getValue();
    presenter.refreshUserData();
    View home = AppHarness.find(a, it.vodafone.my190.home.HomeFragment.class).getView();
    RecyclerView circles = AppHarness.findView(AppHarness.findView(home, StoriesCirclesView.class), RecyclerView.class);
    List<String> ids = focusedIds();
    // the fresh profile has come (its home link, run then, would replace a news opened before it)
    await(() -> circles.getAdapter().getItemCount() == ids.size() + 1 && presenter.menuResponse.getValue() != menu);
    assertEquals(RecyclerView.HORIZONTAL, ((androidx.recyclerview.widget.LinearLayoutManager) circles.getLayoutManager()).getOrientation());
    await(() -> circles.getChildCount() > 0 && android.os.SystemClock.elapsedRealtime() > 1000);
    circles.getChildAt(0).performClick();
    assertEquals(ids.get(0), viewModel(navigatorOf(a, ids.get(0))).getNewsId());
  }

  /** The circles keep at most nine news and always end with "all stories"; a second tap within a second is ignored. */
  @Test public void storyCirclesRules() {
    StoriesCircleAdapter adapter = new StoriesCircleAdapter(new it.vodafone.my190.model.net.NetConfigInfoProvider());
    List<NewsCategoryDto> twelve = new ArrayList<>();
    for (int i = 0; i < 12; i++) twelve.add(new NewsCategoryDto("n" + i, "n" + i, null, i == 0 ? null : "L" + i, null, "cat", null, null));
    List<StoriesCircle> circles = adapter.invoke(twelve);
    assertEquals(10, circles.size());
    assertEquals("cat", circles.get(0).getHpLabel());   // no hpLabel: the category is shown
    assertTrue(circles.get(9) instanceof StoriesCircleAll);
    assertEquals(1, adapter.invoke(null).size());

    MainActivity a = AppHarness.launch();
    // the handler the story circles view is injected with
    StoriesCircleClickHandler handler = new StoriesCircleClickHandler(
        ((it.vodafone.my190.application.MyVodafoneApplication) a.getApplication()).getTealiumTracker(), AppHarness.field(a, "deepLinkExecutor"));
    await(() -> android.os.SystemClock.elapsedRealtime() > 1000);
    handler.onItemClick(circles.get(1), 1);
    handler.onItemClick(circles.get(2), 2);
    await(() -> AppHarness.find(a, NewsNavigatorFragment.class) != null && viewModel(AppHarness.find(a, NewsNavigatorFragment.class)).getNewsId() != null);
    assertEquals("n1", viewModel(AppHarness.find(a, NewsNavigatorFragment.class)).getNewsId());
  }
}
