/*
 * Shows the member list returned for one author and viewed member in a single RecyclerView.
 * newInstance stores the two ids in the arguments bundle. initViews attaches an adapter over the
 * fans list, and initData sends one request and appends each delivered result to that list before
 * refreshing the adapter. initViews has to run before the observer fires, since the observer uses
 * the lateinit fansRv.
 */
package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.FansModel
import ai.dranenor.app.aac.model.GetFansList
import ai.dranenor.app.aac.model.MemberInfoModel
import ai.dranenor.app.adapter.MemberListAdapter
import ai.dranenor.app.ui.activity.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.calraria.stormmedia.R

class FansFragment: BaseFragment() {
    private lateinit var fansRv: RecyclerView

    private val fansModel by lazy { ViewModelProviders.of(this).get(FansModel::class.java) }
    private val memberModel by lazy { ViewModelProviders.of(this).get(MemberInfoModel::class.java) }

    private val adapterClick = object {}
    /**
     * Only the observer in initData adds to this list, and it never clears it.
     */
    private val fans = mutableListOf<Any>()

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.common_rv_layout, container, false)
    }

    override fun initViews(view: View) {
        fansRv = view.findViewById(R.id.common_rv)
        fansRv.layoutManager = LinearLayoutManager(context)
        fansRv.adapter = MemberListAdapter(requireContext(), fans, adapterClick)
        // A zero change duration keeps item changes from running the change animation.
        fansRv.itemAnimator?.changeDuration = 0
    }

    override fun initData() {
        // The aid argument is sent as the author and the mid argument as the viewed member. If
        // either key is missing, the !! throws. When arguments are null, no request is made at all.
        arguments?.apply {
            (getString("arg_aid")!!).let { aid ->
                (getString("arg_mid")!!).let { mid ->
                    fansModel.action(GetFansList(aid, mid, MainActivity.userMid))
                }
            }
        }
        // Tied to this fragment's lifecycle, and each emission is appended, so a repeated emission
        // adds its rows again.
        fansModel.data.observe(this) {
            fans.addAll(it.data)
            fansRv.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * initData reads these same two keys back.
         */
        fun newInstance(aid:String, mid: String): FansFragment {
            return FansFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_aid", aid)
                    putString("arg_mid", mid)
                }
            }
        }
    }
}
