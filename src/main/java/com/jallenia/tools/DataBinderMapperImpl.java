package com.jallenia.tools;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.ListItemBinding;

/**
 * Maps the tools module's own layout, list_item, to ListItemBinding. The tools screens'
 * layouts (activity_today_gas_price and the rest) are registered in the app's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only list_item is handled; any other layout id returns null so other mappers can take it.
    if(layoutId == R.layout.list_item) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A tag from another layout throws rather than binding the wrong views.
      if ("layout/list_item_0".equals(tag)) {
        return new ListItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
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
    // A null or unknown tag gives 0, meaning no layout.
    return "layout/list_item_0".equals(tag) ? R.layout.list_item : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 is known here; every other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
