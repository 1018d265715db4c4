/*
 * Feeds a tabbed pager with three kinds of search fragment, takes tab titles from the given array,
 * and records each fragment the pager actually shows.
 */
package ai.dranenor.app.adapter

import ai.dranenor.app.aac.model.SearchArticle
import ai.dranenor.app.ui.fragment.SearchArticleFragment
import ai.dranenor.app.ui.fragment.SearchAuthorFragment

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SearchTabAdapter(
        private val fm: FragmentManager,
        private val searchTabs: Array<String>
): FragmentPagerAdapter(fm) {
    val fragments: Array<Fragment?>

    init {
        // There is one slot per tab, and each slot stays null until instantiateItem stores that
        // tab's fragment.
        fragments = arrayOfNulls(searchTabs.size)
    }

    override fun getItem(position: Int): Fragment {
        // Position 1 limits article search to PUBLISHER_STORM, and 2 searches authors. Position 0,
        // or any other position, gives plain article search.
        return when (position) {
            0 -> {
                SearchArticleFragment.newInstance()
            }
            1 -> {
                SearchArticleFragment.newInstance(SearchArticle.PUBLISHER_STORM)
            }
            2 -> {
                SearchAuthorFragment.newInstance()
            }
            else -> {
                SearchArticleFragment.newInstance()
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass reuses a fragment the FragmentManager already holds and calls getItem
        // only when none exists, so this records the live instance.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return searchTabs[position]
    }

    override fun getCount(): Int {
        return searchTabs.size
    }
}
