// Stand-in for com.contrarywind:wheelview's OnItemSelectedListener (the library is not on Maven Central).
package com.contrarywind.listener;

/** Told the index a WheelView came to rest on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
