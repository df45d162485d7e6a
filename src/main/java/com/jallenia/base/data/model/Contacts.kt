package com.jallenia.base.data.model

/**
 * Plain value holder for one contact; data class equality compares id, name and number together.
 */
data class Contacts(
        val id: Int,
        val name: String,
        val number: String,
)
