package com.lorrania.foundation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorrania.foundation.databinding.FragmentFullErrorStateBinding

/**
 * The FullErrorFragment represents a full error state screen.
 *
 * @property title The main title text to display on the error state.
 * @property description The description text that supplements the title in the error state view.
 * @property actionButtonText The text displayed on the error state's button.
 * @property onClickListener A callback listener that is invoked when the error state's button is clicked.
 */
class FullErrorFragment : Fragment() {

    private lateinit var binding: FragmentFullErrorStateBinding
    /**
     * title, description and actionButtonText must be set before the view is created.
     * onViewCreated reads them, and an unset lateinit throws.
     */
    private lateinit var title: String
    private lateinit var description: String
    private lateinit var actionButtonText: String
    private var onClickListener: ((View) -> Unit)? = null

    /**
     * The listener is looked up at tap time, so setting it after the view exists still takes
     * effect. While it is null, taps do nothing.
     */
    private fun invokeClickListener(view: View) {
        onClickListener?.invoke(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_TITLE)?.let { title = it }
        savedInstanceState?.getString(KEY_DESCRIPTION)?.let { description = it }
        savedInstanceState?.getString(KEY_ACTION_BUTTON_TEXT)?.let { actionButtonText = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::title.isInitialized) outState.putString(KEY_TITLE, title)
        if (::description.isInitialized) outState.putString(KEY_DESCRIPTION, description)
        if (::actionButtonText.isInitialized) outState.putString(KEY_ACTION_BUTTON_TEXT, actionButtonText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFullErrorStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retryButton.setOnClickListener(::invokeClickListener)
        binding.titleText.text = title
        binding.descriptionText.text = description
        binding.retryButton.text = actionButtonText
    }

    /**
     * Sets the callback for the action button in the full error state screen.
     *
     * @param [onClickListener] for the callback when the action button is tapped
     */
    fun setOnClickListener(onClickListener: (View) -> Unit) {
        this.onClickListener = onClickListener
    }

    fun setActionButtonText(actionButtonText: String) {
        this.actionButtonText = actionButtonText
    }

    fun setDescription(description: String) {
        this.description = description
    }

    fun setTitle(title: String) {
        this.title = title
    }

    private companion object {
        const val KEY_TITLE = "full_error_title"
        const val KEY_DESCRIPTION = "full_error_description"
        const val KEY_ACTION_BUTTON_TEXT = "full_error_action_button_text"
    }
}
