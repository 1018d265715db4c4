package ai.dranenor.app.ui.fragment

import ai.dranenor.app.aac.model.FansModel
import ai.dranenor.app.aac.model.GetFansList
import ai.dranenor.app.aac.model.MemberInfoModel
import ai.dranenor.app.ui.activity.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

class FansFragment: BaseFragment() {
    private lateinit var fansRv: RecyclerView

    /**
     * Scoped to this fragment, so the model survives configuration changes.
     */
    private val fansModel by lazy { ViewModelProviders.of(this).get(FansModel::class.java) }
    private val memberModel by lazy { ViewModelProviders.of(this).get(MemberInfoModel::class.java) }

    private val adapterClick = object {}

    override fun getView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.common_rv_layout, container, false)
    }

    override fun initViews(view: View) {
        fansRv = view.findViewById(R.id.commonRv)
        // A zero change duration makes item updates redraw at once instead of cross-fading.
        fansRv.itemAnimator?.changeDuration = 0
    }

    override fun initData() {
        // The aid argument is sent as action_mid and the mid argument as view_mid. If either key
        // is missing, the !! throws. When arguments are null, no request is made at all.
        arguments?.apply {
            (getString("arg_aid")!!).let { aid ->
                (getString("arg_mid")!!).let { mid ->
                    fansModel.action(data = GetFansList(action_mid = aid, view_mid = mid, myMid = MainActivity.getUserMid()))
                }
            }
        }
        fansModel.data.observe(this) {
        }
    }

    companion object {
        /**
         * This always stores both keys, so initData's non-null assertions hold for fragments built
         * here.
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
