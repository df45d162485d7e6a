/*
 * Opens the contact picker over the fake provider, filters by name and by number fragment, and
 * ticks rows by clicking them. It checks that ticks survive filter changes and that confirming
 * finishes with RESULT_OK and the ticked contacts.
 */
package com.jallenia.callshow.ui.func.ui

import android.app.Activity
import android.provider.ContactsContract
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cssf.luckcallshow.R
import com.jallenia.base.data.model.Contacts
import com.jallenia.callshow.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ContactsAdapter

@RunWith(RobolectricTestRunner::class)
class ContactsSetActivityTest {
    @Test
    fun filtersByNameAndNumberAndHandsBackTheTickedOnes() {
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        val screen = Robolectric.buildActivity(ContactsSetActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as ContactsAdapter
        val keyword = screen.findViewById<EditText>(R.id.et_keyword)
        fun names() = adapter.data.map { it.name }
        // numbers are read without spaces
        assertEquals(listOf("13800138000", "13900139000", "02155550000"), adapter.data.map { it.number })

        keyword.setText("李")
        assertEquals(listOf("李四"), names())
        // Filtering changes the adapter data right away, but the view holders only exist after the
        // looper lets the RecyclerView lay them out.
        idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val confirm = screen.findViewById<View>(R.id.tv_confirm)
        // The confirm button is visible once a contact has been ticked.
        assertEquals(View.VISIBLE, confirm.visibility)

        // The keyword is a prefix of the third contact's number, so matching works on numbers as
        // well as on names.
        keyword.setText("0215555")
        assertEquals(listOf("王五"), names())
        idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // an empty keyword shows every contact again, the ticked ones still ticked
        keyword.setText("")
        assertEquals(listOf("张三", "李四", "王五"), names())
        idle()
        // Positions 1 and 2 are the two contacts ticked under different filters, so both ticks
        // survived clearing the keyword.
        assertEquals(listOf(false, true, true), (0..2).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked
        })

        confirm.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val back = shadowOf(screen).resultIntent.getParcelableArrayListExtra<Contacts>(ContactsSetActivity.EXTRA_CONTACTS)!!
        // Compared as a set because the test does not fix the order of the returned contacts.
        assertEquals(setOf("李四", "王五"), back.map { it.name }.toSet())
    }
}
