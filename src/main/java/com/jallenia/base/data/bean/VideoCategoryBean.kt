/*
 * Parcelable pair of a category id and name. writeToParcel writes id and then name, and
 * createFromParcel reads them back in that order, so the two methods must stay in step.
 */
package com.jallenia.base.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

 @SuppressLint("ParcelCreator")
 data class VideoCategoryBean(
     val id:String,
     val name:String
 ): Parcelable {
     companion object {
         @JvmField
         val CREATOR = object : Parcelable.Creator<VideoCategoryBean> {
             // Throws NullPointerException if either string was written as null.
             override fun createFromParcel(parcel: Parcel) = VideoCategoryBean(
                 parcel.readString()!!,
                 parcel.readString()!!,
             )

             override fun newArray(i: Int): Array<VideoCategoryBean?>? {
                 return arrayOfNulls(i)
             }
         }
     }

     /**
      * No file descriptors in the content.
      */
     override fun describeContents(): Int {
         return 0
     }

     override fun writeToParcel(out: Parcel, i: Int) {
         out.run {
             writeString(id)
             writeString(name)
         }
     }

 }
