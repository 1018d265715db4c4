package ai.dranenor.app.ui.activity

import ai.dranenor.app.ui.fragment.SearchResultFragment
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import cc.calraria.stormmedia.R

/**
 * Search screen: the keyword typed in edt is searched in the tabs of SearchResultFragment.
 */
class SearchActivity : BaseActivity() {

    lateinit var edt: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_search)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        edt = findViewById(R.id.searchEdt)
        findViewById<View>(R.id.searchBackAw).setOnClickListener { finish() }
        // The keyboard's search key runs the search: the first one opens the result tabs, later
        // ones search again in them.
        edt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && edt.text.isNotBlank()) {
                val resultFragment = findFragment(SearchResultFragment::class.java)
                if (resultFragment == null) loadRootFragment(R.id.search_container, SearchResultFragment())
                else resultFragment.updateAdapter()
            }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    fun showProgress(isShow: Boolean = true) {
        findFragment(SearchResultFragment::class.java)?.showProgress(isShow)
    }
}
