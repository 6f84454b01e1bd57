/*
 * Holds the page-level configuration parsed from a JSON string as four lists: page groups, custom
 * metrics, custom timers and custom dimensions. initWithJson builds all four lists from the
 * "pageGroups", "customMetrics", "customTimers" and "customDimensions" arrays. It swaps them in
 * together only if the whole parse succeeds, so malformed input leaves the previous lists
 * untouched. deepCopy makes this instance take another instance's entries. It carries this
 * instance's injection flags, beacon state and page-group values onto the entries that match.
 * toString and the accessors read and replace the same four list fields.
 */
package com.dalnonex.mpulse.android.config;

import com.dalnonex.mpulse.android.MPLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MPConfigPageParams {

    // LOG_TAG specialized for this class.
    private static final String LOG_TAG = "MPConfigPageParams";

    /**
     * initWithJson and deepCopy replace these lists with new ones rather than mutating them, so a
     * list obtained earlier from a getter keeps its old contents.
     */
    private List<MPConfigPageGroup> _pageGroups;
    private List<MPConfigMetric> _metrics;
    private List<MPConfigTimer> _timers;
    private List<MPConfigDimension> _dimensions;

    //////////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////////

    public MPConfigPageParams() {
        // Starts with empty lists so the getters and toString have something to iterate before any
        // configuration is applied.
        _pageGroups = new ArrayList<MPConfigPageGroup>();
        _metrics = new ArrayList<MPConfigMetric>();
        _timers = new ArrayList<MPConfigTimer>();
        _dimensions = new ArrayList<MPConfigDimension>();

    }

    /**
     * With null input no lists are created and initWithJson does nothing, so the fields stay null.
     * With non-null input, empty lists are set first, so a failed parse still leaves empty lists
     * rather than null ones.
     */
    public MPConfigPageParams(String pageParams) {
        if (pageParams != null) {
            _pageGroups = new ArrayList<MPConfigPageGroup>();
            _metrics = new ArrayList<MPConfigMetric>();
            _timers = new ArrayList<MPConfigTimer>();
            _dimensions = new ArrayList<MPConfigDimension>();
        }
        initWithJson(pageParams);
    }

    //////////////////////////////////////////////////////////////////////////
    // Initialization
    //////////////////////////////////////////////////////////////////////////

    /**
     *  Initialize the page params from configuration data.
     *
     *  @param pageParams String representation of the page params JSON from config refresh data
     */
    public void initWithJson(String pageParams) {
        // Null input is ignored and whatever lists are already set are kept.
        if (pageParams != null) {
            // Entries are collected into local lists first, and the fields change only after every
            // array has parsed, so the object is never left with some lists new and others old.
            List<MPConfigPageGroup> pageGroups = new ArrayList<MPConfigPageGroup>();
            List<MPConfigMetric> metrics = new ArrayList<MPConfigMetric>();
            List<MPConfigTimer> timers = new ArrayList<MPConfigTimer>();
            List<MPConfigDimension> dimensions = new ArrayList<MPConfigDimension>();
            try {
                JSONObject pageParamsJson = new JSONObject(pageParams);

                // Each key is optional, and an absent key yields an empty list for that category
                // that replaces any earlier entries. For example, input {"customTimers":[...]}
                // also clears page groups, metrics and dimensions.
                if (pageParamsJson.has("pageGroups")) {
                    JSONArray pageGroupsJson = pageParamsJson.getJSONArray("pageGroups");
                    for (int pageGroupIndex = 0; pageGroupIndex < pageGroupsJson.length(); pageGroupIndex++) {
                        // Each array element is read with getString and handed to the entry's own
                        // constructor to parse.
                        pageGroups.add(new MPConfigPageGroup(pageGroupsJson.getString(pageGroupIndex)));
                    }
                }

                if (pageParamsJson.has("customMetrics")) {
                    JSONArray customMetricsJson = pageParamsJson.getJSONArray("customMetrics");
                    for (int metricsIndex = 0; metricsIndex < customMetricsJson.length(); metricsIndex++) {
                        metrics.add(new MPConfigMetric(customMetricsJson.getString(metricsIndex)));
                    }
                }

                if (pageParamsJson.has("customTimers")) {
                    JSONArray timersJson = pageParamsJson.getJSONArray("customTimers");
                    for (int timersIndex = 0; timersIndex < timersJson.length(); timersIndex++) {
                        timers.add(new MPConfigTimer(timersJson.getString(timersIndex)));
                    }
                }

                if (pageParamsJson.has("customDimensions")) {
                    JSONArray dimensionsJson = pageParamsJson.getJSONArray("customDimensions");
                    for (int dimensionsIndex = 0; dimensionsIndex < dimensionsJson.length(); dimensionsIndex++) {
                        dimensions.add(new MPConfigDimension(dimensionsJson.getString(dimensionsIndex)));
                    }
                }

            } catch (JSONException jsonException) {
                // Any JSONException, such as invalid JSON text or a key whose value is not an
                // array, aborts the whole update. The method returns before the assignments below,
                // so the previous lists stay in place.
                MPLog.warn(LOG_TAG, "JSONException from initWithJson", jsonException);
                return;
            }
            // All four fields are assigned together, only after a clean parse.
            _pageGroups = pageGroups;
            _metrics = metrics;
            _timers = timers;
            _dimensions = dimensions;
        }
    }

    /**
     * Replaces this object's lists with new ArrayLists holding the same element objects as params,
     * then copies runtime state from this object's current entries onto the matching ones. Because
     * the elements are shared, these setters also change the entries seen through params. Entries
     * found only in params keep their own state, and entries found only in this object are
     * dropped.
     */
    public void deepCopy(MPConfigPageParams params) {

        // Copying into a new ArrayList keeps the later assignment from aliasing params' list,
        // though the elements are the same objects params holds.
        List<MPConfigPageGroup> oldPageGroups = new ArrayList<MPConfigPageGroup>(params.getPageGroups());
        for (MPConfigPageGroup oldPageGroup : oldPageGroups) {
            // Every current entry is compared, so if several match one incoming entry, the last
            // match's values are the ones left.
            for (MPConfigPageGroup pageGroup : _pageGroups) {
                // Matching uses the type's own equality check. For timers, that means index, name,
                // type and label must all agree.
                if (oldPageGroup.isEqualToPageGroup(pageGroup)) {
                    oldPageGroup.setHasResponderInjected(pageGroup.hasResponderInjected());
                    oldPageGroup.setPageGroupValue(pageGroup.getPageGroupValue());
                }
            }
        }
        // Assigned only after the loop, because the loop still reads the old _pageGroups.
        _pageGroups = oldPageGroups;

        List<MPConfigMetric> oldMetrics = new ArrayList<MPConfigMetric>(params.getMetrics());
        for (MPConfigMetric oldMetric : oldMetrics) {
            for (MPConfigMetric metric : _metrics) {
                if (oldMetric.isEqualToMetric(metric)) {
                    oldMetric.setHasResponderInjected(metric.hasResponderInjected());
                    oldMetric.setBeaconSent(metric.getBeaconSent());
                }
            }
        }
        _metrics = oldMetrics;

        List<MPConfigTimer> oldTimers = new ArrayList<MPConfigTimer>(params.getTimers());
        for (MPConfigTimer oldTimer : oldTimers) {
            for (MPConfigTimer timer : _timers) {
                if (oldTimer.isEqualToTimer(timer)) {
                    oldTimer.setHasStartTimerResponderInjected(timer.hasStartTimerResponderInjected());
                    oldTimer.setHasEndTimerResponderInjected(timer.hasEndTimerResponderInjected());
                    // A beacon is copied only when the current timer has one, so a match without a
                    // beacon does not clear a beacon already on the incoming timer.
                    if (timer.getBeacon() != null) {
                        oldTimer.setBeacon(timer.getBeacon());
                    }
                }
            }
        }
        _timers = oldTimers;


        // Dimensions follow the same pattern as metrics: the injection flag and the beacon-sent
        // state are carried over.
        List<MPConfigDimension> oldDimensions = new ArrayList<MPConfigDimension>(params.getDimensions());
        for (MPConfigDimension oldDimension : oldDimensions) {
            for (MPConfigDimension dimension : _dimensions) {
                if (oldDimension.isEqualToDimension(dimension)) {
                    oldDimension.setHasResponderInjected(dimension.hasResponderInjected());
                    oldDimension.setBeaconSent(dimension.getBeaconSent());
                }
            }
        }
        _dimensions = oldDimensions;
    }

    //////////////////////////////////////////////////////////////////////////
    // Public method implementations
    //////////////////////////////////////////////////////////////////////////

    /**
     * Provides a logging friendly description.
     * @return String.
     */
    @Override
    public 	String toString() {

        // Null entries contribute nothing, and the others are appended back to back with no
        // separator, using each entry's toString.
        StringBuilder pageGroupsDesc = new StringBuilder();
        for (MPConfigPageGroup pageGroup : getPageGroups()) {
            pageGroupsDesc.append(pageGroup == null ? "" : pageGroup);
        }

        StringBuilder metricsDesc = new StringBuilder();
        for (MPConfigMetric metric : getMetrics()) {
            metricsDesc.append(metric == null ? "" : metric);
        }

        StringBuilder timersDesc = new StringBuilder();
        for (MPConfigTimer timer : getTimers()) {
            timersDesc.append(timer == null ? "" : timer);
        }

        StringBuilder dimensionsDesc = new StringBuilder();
        for (MPConfigDimension dimension : getDimensions()) {
            dimensionsDesc.append(dimension == null ? "" : dimension);
        }

        // Produces text like [MPConfigPageParams: pageGroups=(...), metrics=(...), timers=(...),
        // dimensions=(...)].
        return "[MPConfigPageParams: pageGroups=(" + pageGroupsDesc + "), metrics=(" + metricsDesc
                + "), timers=(" + timersDesc + "), dimensions=(" + dimensionsDesc + ")]";
    }

    //////////////////////////////////////////////////////////////////////////
    // Property accessors and mutators
    //////////////////////////////////////////////////////////////////////////

    public List<MPConfigMetric> getMetrics() { return _metrics; }
    /**
     * The setters store the given list itself, not a copy, and do no null check.
     */
    public void setMetrics(List<MPConfigMetric> metrics) { _metrics = metrics; }

    public List<MPConfigTimer> getTimers() { return _timers; }
    public void setTimers(List<MPConfigTimer> timers) { _timers = timers; }

    public List<MPConfigPageGroup> getPageGroups() { return _pageGroups; }
    public void setPageGroups(List<MPConfigPageGroup> pageGroups) { _pageGroups = pageGroups; }

    public List<MPConfigDimension> getDimensions() { return _dimensions; }
    public void setDimensions(List<MPConfigDimension> dimensions) { _dimensions = dimensions; }

}
