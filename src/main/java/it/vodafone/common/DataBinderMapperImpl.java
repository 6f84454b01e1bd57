/*
 * Data-binding mapper whose own layout table and tag map are empty. As a result, getDataBinder
 * returns null, getLayoutId returns 0, and binding for other layouts rests with the base-adapters
 * mapper listed by collectDependencies. The only binding id name it knows is 0 for "_all".
 */
package it.vodafone.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created empty and never filled here; get returns 0 for a missing key, so the
     * localizedLayoutId > 0 branches do not run with this table.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // This dependency mapper is consulted for layouts this one does not map.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns before view[0] is indexed, which would otherwise throw.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and an unknown tag both give 0, the value meaning no layout.
        if (tag == null) {
            return 0;
        }
        tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids not present, so only 0 resolves, to "_all".
        String tmpVal = InnerBrLookup.brNames.get(localId);
        return tmpVal;
    }

    /**
     * The holder's static block runs on first use of brNames, so the table is built lazily.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> brNames;

        static {
            SparseArray<String> sparseArray = new SparseArray<String>(1);
            sparseArray.put(0, "_all");
            brNames = sparseArray;
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIds;

        static {
            HashMap<String, Integer> keys = new HashMap<String, Integer>(0);
            layoutIds = keys;
        }
    }
}
