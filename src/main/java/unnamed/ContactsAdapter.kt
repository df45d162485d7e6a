/*
 * Fills each contact row with the contact's name and number. Its checkbox mirrors membership in
 * the selected set that the page also holds.
 */
package unnamed

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.luckcallshow.R
import com.jallenia.base.data.model.Contacts

/**
 * 联系人列表：勾选状态取自页面共享的 selectedContacts
 */
class ContactsAdapter(data: MutableList<Contacts>, private val selectedContacts: HashSet<Contacts>) :
    BaseQuickAdapter<Contacts, BaseViewHolder>(R.layout.item_contacts, data) {

    override fun convert(holder: BaseViewHolder, item: Contacts) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_number, item.number)
        // The tick is set on every bind, so a recycled row cannot keep a stale state. After the
        // set changes, the rows must be redrawn to show it.
        holder.getView<CheckBox>(R.id.cb_select).isChecked = selectedContacts.contains(item)
    }
}
