/*
 * Shows a Flutter page-builder screen for the pageId passed in arguments, using the engine cached
 * under FlutterEngineIds.PAGE_BUILDER. When the view is created it first pushes a route to that
 * engine and then attaches a FlutterFragment bound to the same engine, if one is not already
 * there.
 */
package it.vodafone.my190.speedtest.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.base.BaseFragment

class PageBuilderFragment : BaseFragment() {

    companion object {
        private val TAG = PageBuilderFragment::class.simpleName
    }

    override fun getTrackingCategory(): String = ""
    override fun getTrackingAction(): String = ""
    override fun getTitle(): String = ""
    override fun getLayoutId(): Int = R.layout.fragment_speed_test

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pageId = arguments?.getString("pageId", "") ?: ""
        val engineId = FlutterEngineIds.PAGE_BUILDER

        // A pageId of "offers" gives the route "page_builder?pageId=offers"; with no argument the
        // route ends in "pageId=".
        val route = "page_builder?pageId=$pageId"
        // If no engine is cached under the id, the route push is skipped without notice.
        FlutterEngineCache.getInstance().get(engineId)?.navigationChannel?.pushRoute(route)

        // Checking for an existing child stops a re-created view from stacking a second
        // FlutterFragment.
        if (childFragmentManager.findFragmentById(R.id.flutter_container) == null) {
            val flutterFragment = FlutterFragment.withCachedEngine(engineId).build<FlutterFragment>()
            childFragmentManager.beginTransaction()
                .replace(R.id.flutter_container, flutterFragment)
                .commit()
        }
    }

    override fun onHidden() {
        MyVFLog.debug(TAG, "doActionOnCloseOverlay")
        super.onHidden()
    }
}
