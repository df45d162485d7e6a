/*
 * Video item that Gson fills from the JSON keys named in SerializedName and that passes between
 * Android components as a Parcelable. writeToParcel and CREATOR must handle the nine fields in the
 * same order and with the same types, or the values come back shifted into the wrong fields.
 */
package com.jallenia.base.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class VideoBean(
    //视频id
    @SerializedName("id") val id: String,
    //视频标签
    @SerializedName("labels") val labels: List<String>?,
    //视频名称
    @SerializedName("nm") val title: String,
    //封面图url
    @SerializedName("pvurl") val coverImgUrl: String,
    //视频URL
    @SerializedName("url") val videoUrl: String,
    //点赞数
    var likeNum: Int,
    //是否点赞
    var isLike: Boolean,
    //热力指数
    val heatValue: Int,
    //热力排行
    val heatValueRanking: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoBean> {
            // Each readString()!! throws NullPointerException if that string was written as null,
            // but labels may come back null.
            override fun createFromParcel(parcel: Parcel) = VideoBean(
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(i: Int): Array<VideoBean?>? {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * 0 means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.run {
            writeString(id)
            writeStringList(labels)
            writeString(title)
            writeString(coverImgUrl)
            writeString(videoUrl)
            writeInt(likeNum)
            // Stored as 1 or 0, and createFromParcel turns any non-zero value back into true.
            writeInt(if (isLike) 1 else 0)
            writeInt(heatValue)
            writeInt(heatValueRanking)
        }
    }

}
