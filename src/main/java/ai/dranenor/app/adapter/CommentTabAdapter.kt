/*
 * Pages comment tabs for one article id: position 0 builds a HotCommentFragment and every other
 * position a NewCommentFragment, both with nid, true and 10.
 */
package ai.dranenor.app.adapter

import ai.dranenor.app.ui.fragment.HotCommentFragment
import ai.dranenor.app.ui.fragment.NewCommentFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommentTabAdapter (
    fm: FragmentManager,
    private val nid: String,
    private val commentTabs: Array<String>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            HotCommentFragment.newInstance(nid, true, 10)
        } else {
            NewCommentFragment.newInstance(nid, true, 10)
        }
    }

    override fun getPageTitle(position: Int): CharSequence = commentTabs[position]

    /**
     * The titles decide the page count, so three titles give two NewCommentFragment pages.
     */
    override fun getCount(): Int = commentTabs.size
}
