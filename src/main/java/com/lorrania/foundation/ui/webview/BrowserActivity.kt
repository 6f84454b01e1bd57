/*
 * Hosts a BrowserFragment that shows a web page. It reads the URL, title and three visibility and
 * JavaScript flags from intent extras and passes them to the fragment. Close events from the
 * fragment finish the activity, and back events call onClose; subclasses may override onClose and
 * createFragment. On Android 13 and later, a system back callback forwards to the back-pressed
 * dispatcher, where the fragment's own callback handles web history.
 */
package com.lorrania.foundation.ui.webview

import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.IntDef
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lorrania.foundation.R
import com.lorrania.foundation.databinding.ActivityBrowserBinding

@Suppress("MemberVisibilityCanBePrivate", "unused")
open class BrowserActivity : AppCompatActivity() {

    /**
     * Load-state values that the fragment writes to the view model's loadState.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(PageStatus.IS_LOADING, PageStatus.LOADED, PageStatus.ERROR)
    annotation class PageStatus {
        companion object {
            const val IS_LOADING = 1
            const val LOADED = 2
            const val ERROR = 3
        }
    }


    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        PageClickType.MENU_CLICK,
        PageClickType.BACK_CLICK,
        PageClickType.CLOSE_CLICK
    )
    /**
     * Navigation command values. The fragment acts on CLOSE_CLICK and BACK_CLICK.
     */
    annotation class PageClickType {
        companion object {
            const val MENU_CLICK = 1
            const val BACK_CLICK = 2
            const val CLOSE_CLICK = 3
        }
    }

    private lateinit var browserFragment: BrowserFragment

    /**
     * Assigned only on Android 13 and later. onDestroy reads it under the same version check, so
     * the read is reached only after assignment.
     */
    lateinit var onBackInvokeCallBack: OnBackInvokedCallback

    /**
     * Scoped to the activity, so a BrowserFragment inside this activity gets the same instance.
     */
    private val browserViewModel by lazy {
        ViewModelProvider(this)[BrowserViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityBrowserBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_browser)
        binding.lifecycleOwner = this
        val path = intent?.getStringExtra("url_key")
        val mTitle = intent?.getStringExtra("title_key")
        // Missing extras fall back to defaults: header and refresh button shown, JavaScript off.
        val headerVisible = intent?.getBooleanExtra("header_visibility_key", true) ?: true
        val refreshVisible = intent?.getBooleanExtra("should_show_refresh_button", true) ?: true
        val enableJavaScript = intent?.getBooleanExtra("enable_javascript_key", false) ?: false
        // The listeners are attached before the fragment is committed, so any navigation command
        // it emits reaches the activity.
        browserFragment = createFragment(path, mTitle, headerVisible, refreshVisible, enableJavaScript).apply {
            onCloseListener = { finish() }
            onBackListener = { onClose() }
        }
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_browser_placeholder,
            browserFragment
        ).commit()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Routes system back gestures into the dispatcher, where the fragment's
            // OnBackPressedCallback can handle them.
            onBackInvokeCallBack = OnBackInvokedCallback { onBackPressedDispatcher.onBackPressed() }
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokeCallBack
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokeCallBack)
        }
    }

    protected open fun onClose() {}

    protected open fun createFragment(
        path: String?,
        mTitle: String?,
        headerVisible: Boolean,
        refreshVisible: Boolean,
        enableJavaScript: Boolean
    ) = BrowserFragment.newInstance(
        url = path,
        title = mTitle,
        headerVisibility = headerVisible,
        refreshButtonVisibility = refreshVisible,
        enableJavaScript = enableJavaScript
    )
}
