/*
 * Parcelable contact record holding an id, a name and a number.
 */
package com.jallenia.base.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Contacts(
        val id: Int,
        val name: String,
        val number: String,
) : Parcelable
