/*
 * Gives RecyclerView items spacing along one axis: the first item gets the full spacing before it
 * and half after, the last item gets half before and full after, and every other item gets half on
 * each side. Two neighbouring halves add up to one full gap between items. A direction of
 * HORIZONTAL sets the left and right offsets, and any other value sets the top and bottom offsets.
 */
package com.jallenia.base.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项的间距
 */
class SpacingItemDecoration(private val spacing: Int,private  val direction:Int = RecyclerView.VERTICAL) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        // The !! needs an adapter to be attached to the list, and throws if there is none.
        val itemCount = parent.adapter!!.itemCount

        if (direction==RecyclerView.HORIZONTAL){
            // With a single item, position 0 matches the first branch before itemCount - 1 is
            // checked, so that item gets the full spacing before it and half after it.
            when (position) {
                0 -> { // 第一项
                    outRect.left = spacing
                    outRect.right = spacing / 2
                }
                itemCount - 1 -> { // 最后一项
                    outRect.left = spacing / 2
                    outRect.right = spacing
                }
                else -> { // 中间项
                    // Halves use integer division: with spacing 15 each half is 7, so the gap
                    // between two middle items is 14 while the outer edges get 15.
                    outRect.left = spacing / 2
                    outRect.right = spacing / 2
                }
            }
        }else{
            when (position) {
                0 -> { // 第一项
                    outRect.top = spacing
                    outRect.bottom = spacing / 2
                }
                itemCount - 1 -> { // 最后一项
                    outRect.top = spacing / 2
                    outRect.bottom = spacing
                }
                else -> { // 中间项
                    outRect.top = spacing / 2
                    outRect.bottom = spacing / 2
                }
            }
        }


    }
}
