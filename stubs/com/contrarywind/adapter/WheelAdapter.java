// Stand-in for com.contrarywind:wheelview's WheelAdapter (the library is not on Maven Central).
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
