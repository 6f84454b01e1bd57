/*
 * Reports a tagging event each time the fragment resumes, sending the subclass's event type and
 * its taggingData map to callbacks taken from MyVfNews. Subclasses fill taggingData and may call
 * invokeTaggingCallback with CUSTOM_LINK to use the secondary callback instead of the primary one.
 */
package it.vodafone.mynews.base

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.mynews.MyVfNews
import it.vodafone.mynews.MyVfNews.TaggingCallbacksInterface
import it.vodafone.mynews.tagging.NewsTaggingEventType

@AndroidEntryPoint
abstract class BaseNewsFragment : Hilt_BaseNewsFragment() {
    /**
     * Read once when the fragment is constructed, so MyVfNews must already be set up before any
     * subclass is created.
     */
    protected open val taggingCallbacks: TaggingCallbacksInterface? =
        MyVfNews.getNavigatorTaggingCallbacks()
    /**
     * Empty by default, so nothing is reported until a subclass adds entries.
     */
    protected var taggingData: HashMap<String, Any> = hashMapOf()

    protected abstract val taggingEventType: NewsTaggingEventType

    override fun onResume() {
        super.onResume()
        invokeTaggingCallback()
    }

    /**
     * An empty map skips reporting; a null callbacks object or null callback is skipped silently
     * through the safe calls.
     */
    protected open fun invokeTaggingCallback(mode: TaggingMode = TaggingMode.PAGE) {
        if (taggingData.isNotEmpty()) {
            when (mode) {
                TaggingMode.PAGE -> {
                    // Landing page events are reported through the landing callbacks
                    if(taggingEventType == NewsTaggingEventType.NEWS_LANDING_PAGE){
                        MyVfNews.getLandingTaggingCallbacks()?.getPrimaryCallback()?.invoke(
                            taggingEventType,
                            taggingData
                        )
                    }
                    else {
                        taggingCallbacks?.getPrimaryCallback()?.invoke(
                            taggingEventType,
                            taggingData
                        )
                    }
                }
                // CUSTOM_LINK always uses this fragment's own callbacks, even for the landing page
                // event type.
                TaggingMode.CUSTOM_LINK -> taggingCallbacks?.getSecondaryCallback()?.invoke(
                    taggingEventType,
                    taggingData
                )
            }
        }
    }

    enum class TaggingMode {
        PAGE, CUSTOM_LINK
    }
}
