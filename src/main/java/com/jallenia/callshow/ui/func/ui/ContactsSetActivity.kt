/*
 * Lets the user pick contacts and returns them to the caller as an activity result. contactsList
 * is loaded once; the keyword watcher swaps the adapter between it and a filtered copy on each
 * edit. Selection lives in selectedContacts, apart from the shown list, so picks survive
 * filtering; item clicks toggle it, cancel clears it, and confirm puts it in the result intent
 * under EXTRA_CONTACTS.
 */
package com.jallenia.callshow.ui.func.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.model.Contacts
import com.jallenia.base.util.KeyboardUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.base.view.decoration.SpacingItemDecoration
import com.jallenia.callshow.util.ContactsUtil
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityContactsSetBinding
import unnamed.ContactsAdapter

class ContactsSetActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityContactsSetBinding>() {
    /**
     * Full, unfiltered list; filtering always starts from this, never from what the adapter
     * currently shows.
     */
    private lateinit var contactsList: List<Contacts>

    private lateinit var adapter: ContactsAdapter
    private lateinit var tvRight: TextView


    /**
     * A HashSet, so adding a contact twice keeps one entry as judged by Contacts' equals and
     * hashCode; its size drives the confirm button label.
     */
    private val selectedContacts = hashSetOf<Contacts>() //选中的联系人

    companion object {
        const val EXTRA_CONTACTS = "contacts"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contacts_set
    }

    override fun initDataObserver() {

    }

    override fun initVar() {
        contactsList = ContactsUtil.getContactsList()

    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(mDataBinding.titleBar).init()
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "给特别的人设置来电秀"
        tvRight = findViewById<TextView>(com.jallenia.ad.R.id.tv_right)
        tvRight.text = "取消"


        // Starts empty; loadData fills it. The selection set is passed in so the adapter is built
        // with it.
        adapter = ContactsAdapter(ArrayList(), selectedContacts)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this@ContactsSetActivity)
        mDataBinding.recyclerView.adapter = adapter

        val emptyView =
            layoutInflater.inflate(R.layout.common_empty_view_layout, null)
        emptyView.findViewById<TextView>(com.jallenia.ad.R.id.tv_empty).text =
            "找到0个联系人"
        adapter.setEmptyView(emptyView)
        mDataBinding.recyclerView.addItemDecoration(
            SpacingItemDecoration(SizeUtil.dp2px(18f))
        )

        mDataBinding.etKeyword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field restores the whole list instead of filtering with an empty
                // keyword.
                if (TextUtils.isEmpty(s)) {
                    adapter.setList(contactsList)
                } else {
                    applyFilter(s!!.toString())
                }
            }
        })

        initListener()
    }

    override fun loadData() {
        adapter.setList(contactsList)
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        mDataBinding.etKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 关闭键盘的操作
                KeyboardUtil.hideSoftKeyboard(v)
                // Returning true consumes the search action after hiding the keyboard; other
                // actions return false and keep default handling.
                true
            } else {
                false
            }

        }
        adapter.setOnItemClickListener { _, view, position ->
            val contact = adapter.data[position]
            val cbSelect = view.findViewById<CheckBox>(R.id.cb_select)
            // The row's checkbox is flipped by hand, then the set follows it; e.g. a third pick
            // shows both buttons and the label 确认选择 3.
            cbSelect.isChecked = !cbSelect.isChecked
            if (cbSelect.isChecked) {
                selectedContacts.add(contact)
            } else {
                selectedContacts.remove(contact)
            }
            ViewUtil.showIf(tvRight, !selectedContacts.isEmpty())
            ViewUtil.showIf(mDataBinding.tvConfirm, !selectedContacts.isEmpty())
            mDataBinding.tvConfirm.text = "确认选择 ${selectedContacts.size}"
            adapter.notifyDataSetChanged()
        }
        tvRight.setOnClickListener {
            ViewUtil.hide(tvRight)
            ViewUtil.hide(mDataBinding.tvConfirm)
            // Cancel drops every selection, including contacts outside the current filter, then
            // rebinds the rows.
            selectedContacts.clear()
            adapter.notifyDataSetChanged()
        }
        // 确认选择：把选中的联系人交回设置页
        mDataBinding.tvConfirm.setOnClickListener {
            // The set is copied into an ArrayList for the parcelable extra, so result order
            // follows HashSet iteration, not list order.
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_CONTACTS, ArrayList(selectedContacts)))
            finish()
        }

    }

    // 过滤数据方法
    private fun applyFilter(keyword: String) {
        val filtered = mutableListOf<Contacts>()

        for (item in contactsList) {
            // 对比name，number
            if (item.name.contains(keyword) ||
                item.number.contains(keyword)
            ) {
                filtered.add(item)
            }
        }

        adapter.setList(filtered)

    }
}
