/*
 * Builds the binding for either of this module's two layouts from a layout resource id and an
 * inflated root view, checking the view's tag first. getDataBinder turns the resource id into a
 * local number through INTERNAL_LAYOUT_ID_LOOKUP and switches on it. getLayoutId goes the other
 * way, from tag to resource id, through InnerLayoutIdLookup. convertBrIdToString knows only id 0.
 */
package com.jallenia.sign_utils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import unnamed.ActivityRedPacketBinding;
import unnamed.ScrollItemBinding;

/**
 * Maps the sign_utils module's layouts (the red-packet screen and its scrolling page) to their
 * binding classes, in the same three tables as the app's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not in this module.
   */
  private static final int LAYOUT_ACTIVITYREDPACKET = 1;

  private static final int LAYOUT_SCROLLITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet, LAYOUT_ACTIVITYREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_item, LAYOUT_SCROLLITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A resource id from another module gives 0 here, skips the switch and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREDPACKET: {
          // The tag must match this layout exactly: a view tagged layout/scroll_item_0 passed with
          // the activity_red_packet id throws instead of binding.
          if ("layout/activity_red_packet_0".equals(tag)) {
            return new ActivityRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_SCROLLITEM: {
          if ("layout/scroll_item_0".equals(tag)) {
            return new ScrollItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scroll_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in the map, gives 0. The nested class's map is built on first access,
    // not when this class loads.
    Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_red_packet_0", R.layout.activity_red_packet);
      sKeys.put("layout/scroll_item_0", R.layout.scroll_item);
    }
  }
}
