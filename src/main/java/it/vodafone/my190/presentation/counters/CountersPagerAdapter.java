package it.vodafone.my190.presentation.counters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.Pair;

import com.lorvozo.util.CollectionUtils2;

import it.vodafone.my190.domain.counters.model.ChartEmptyModel;
import it.vodafone.my190.domain.counters.model.ChartModel;
import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.domain.counters.model.DonutChartModel;
import it.vodafone.my190.presentation.counters.chart_empty_page.ChartEmptyPageFragment;
import it.vodafone.my190.presentation.counters.no_bundle_page.NoBundlePageFragment;
import it.vodafone.my190.presentation.counters.passions_page.PassionsPageFragment;
import it.vodafone.my190.presentation.counters.threshold_page.ThresholdPageFragment;
import it.vodafone.my190.presentation.counters.threshold_token_page.ThresholdTokenPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one pager page per counter group from a chart model. Each page is paired with a tag
 * string that CountersFragment switches on.
 */
public class CountersPagerAdapter extends FragmentPagerAdapter {

    private List<Pair<Fragment, String>> pages = new ArrayList<>();

    CountersPagerAdapter(FragmentManager fm, ChartModel chartModel) {
        super(fm);
        addPages(chartModel);
    }

    /**
     * Models that are neither donut nor empty produce no pages.
     */
    private void addPages(ChartModel chartModel) {
        if (chartModel instanceof DonutChartModel) {
            addDonutPages((DonutChartModel) chartModel);
        } else if (chartModel instanceof ChartEmptyModel) {
            addEmptyPage((ChartEmptyModel) chartModel);
        }
    }

    private void addDonutPages(DonutChartModel model) {
        List<DonutChartData> donutChartDataList = model.getItems();
        if (donutChartDataList == null || donutChartDataList.isEmpty()) {
            return;
        }

        // Pages are ordered by group: token items, then no-bundle, then credit, then passions,
        // whatever the input order.
        List<DonutChartData> tokensMockCheck = new ArrayList<>();
        List<DonutChartData> noBundleItems = new ArrayList<>();
        List<DonutChartData> passionCountersList = new ArrayList<>();
        List<DonutChartData> creditsCountersList = new ArrayList<>();
        for (DonutChartData element : donutChartDataList) {
            // Token takes precedence: an item with a token is never placed in the other groups.
            if (element.getToken() != null) {
                tokensMockCheck.add(element);
            } else if (element.isNoBundle()) {
                noBundleItems.add(element);
            } else if (element.isPassion()) {
                passionCountersList.add(element);
            } else {
                creditsCountersList.add(element);
            }
        }

        if (CollectionUtils2.isNotEmpty(tokensMockCheck)) {
            for (DonutChartData donutChartData : tokensMockCheck) {
                pages.add(new Pair<Fragment, String>(ThresholdTokenPageFragment.newInstance(donutChartData), "THRESHOLD_TOKEN_PAGE_FRAGMENT"));
            }
        }
        if (CollectionUtils2.isNotEmpty(noBundleItems)) {
            for (DonutChartData donutChartData : noBundleItems) {
                pages.add(new Pair<Fragment, String>(NoBundlePageFragment.newInstance(donutChartData), "NO_BUNDLE_PAGE_FRAGMENT"));
            }
        }
        if (CollectionUtils2.isNotEmpty(creditsCountersList)) {
            for (DonutChartData donutChartData : creditsCountersList) {
                pages.add(new Pair<Fragment, String>(ThresholdPageFragment.newInstance(donutChartData), "THRESHOLD_PAGE_FRAGMENT"));
            }
        }
        // Passion counters are shown four per page.
        if (CollectionUtils2.isNotEmpty(passionCountersList)) {
            // Worked example: 10 passions gives chunks = 2.5. Iterations 0 to 2 add pages [0,4),
            // [4,8) and [8,10). With 8 passions the third iteration has to == from, so it adds
            // nothing.
            double chunks = ((double) passionCountersList.size()) / 4;
            if (chunks > 0) {
                int from = 0;
                int to = 4;
                for (int i = 0; i <= chunks; ++i) {
                    if (to > passionCountersList.size()) {
                        to = passionCountersList.size();
                    }
                    if (to > from) {
                        pages.add(
                                new Pair<Fragment, String>(
                                        PassionsPageFragment.newInstance(
                                                new ArrayList<>(
                                                        passionCountersList.subList(from, to))),
                                        "PASSIONS_PAGE_FRAGMENT-CREDIT"));
                        from += 4;
                        to += 4;
                    }
                }
            }
        }
    }

    private void addEmptyPage(ChartEmptyModel model) {
        // The empty-chart page reuses the no-bundle tag.
        pages.add(new Pair<Fragment, String>(ChartEmptyPageFragment.newInstance(model), "NO_BUNDLE_PAGE_FRAGMENT"));
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position yields null rather than throwing.
        return CollectionUtils2.hasIndex(pages, position) ? pages.get(position).first : null;
    }

    public Pair<Fragment, String> getPageInfo(int position) {
        return CollectionUtils2.hasIndex(pages, position) ? pages.get(position) : null;
    }

    @Override
    public int getCount() {
        return CollectionUtils2.size(pages);
    }
}
