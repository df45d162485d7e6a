/*
 * Reads the phone-number rows of the contacts provider. One call builds the full list and the
 * other looks up a display name by number. Both query every Phone row with no filter, and both
 * strip spaces from numbers, so "138 0000 0000" is stored and compared as "13800000000". A null
 * cursor gives an empty list or an empty name.
 */
package com.jallenia.callshow.util

import android.annotation.SuppressLint
import android.database.Cursor
import android.provider.ContactsContract
import com.jallenia.base.data.model.Contacts
import com.jallenia.base.util.Utils

object ContactsUtil {

    /**
     * 获取通讯录联系人列表
     * @return List<Contacts>
     */
    @SuppressLint("Range")
    fun getContactsList(): List<Contacts> {
        val list = ArrayList<Contacts>()
        val phones: Cursor? = Utils.getApp().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        if (phones != null) {
            while (phones.moveToNext()) {
                //姓名
                val name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                //获取电话号码
                val number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // The id is the cursor row position, so it holds only within this query. A contact
                // with several numbers gives several entries.
                list.add(Contacts(phones.position, name, number.replace(" ", "")))
            }
            phones.close()
        }
        return list
    }

    /**
     * Linear scan over every phone row. The first row whose space-stripped number equals
     * phoneNumber exactly wins, and the cursor is closed before returning. Other formatting, such
     * as dashes or a country prefix, makes the match fail and yields "".
     */
    @SuppressLint("Range")
    fun getContactsNamebyNumer(phoneNumber: String): String {
        var username = ""
        val phones: Cursor? = Utils.getApp().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        if (phones != null) {
            while (phones.moveToNext()) {
                //姓名
                val name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                //获取电话号码
                val number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                if (phoneNumber == number.replace(" ", "")) {
                    username = name
                    phones.close()
                    return username
                }
            }
            phones.close()
        }
        return username
    }

}
