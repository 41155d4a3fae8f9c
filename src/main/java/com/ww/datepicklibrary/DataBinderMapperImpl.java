/*
 * Resolves this module's data-binding layouts to binding objects for the data-binding runtime. A
 * static lookup turns the layout resource id into a local index. getDataBinder checks the root
 * view's tag before building ItemCalendarBindingImpl. getLayoutId and convertBrIdToString map tags
 * and variable ids, and collectDependencies adds the base adapters mapper so its layouts resolve
 * too.
 */
package com.ww.datepicklibrary;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ww.datepicklibrary.databinding.ItemCalendarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's one data-binding layout, item_calendar, to its generated binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMCALENDAR = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.datepicklibrary.R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown layout, so the > 0 test sends every other layout
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCALENDAR: {
          // The root must carry the tag layout/item_calendar_0; any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For several root views only a missing tag is rejected; in every other case this method
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 give _all and a; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "a");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_calendar_0", com.ww.datepicklibrary.R.layout.item_calendar);
    }
  }
}
