/*
 * Base for fragments that create their view in getView, then run initData before initViews on that
 * view, all inside onCreateView.
 */
package ai.dranenor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseFragment : SupportFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // container!! throws when the fragment is created without a parent container.
        val view = getView(inflater, container!!)
        initData()
        initViews(view)
        return view
    }

    abstract fun getView(inflater: LayoutInflater, container: ViewGroup): View

    abstract fun initData()

    abstract fun initViews(view: View)

}
