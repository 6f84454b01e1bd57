/*
 * Plays one news story's HLS video in an ExoPlayer with custom play/pause and mute buttons. The
 * view model is built in onCreate from the id and position that newInstance writes into the
 * arguments, and it supplies the video URL. Each non-null URL observed in initView starts a
 * player, and onResume starts one from the cached URL. onPause and onStop release it through
 * releasePlayer, which saves the position that the next startPlayer seeks back to. Button taps
 * show a short center indicator through showOverlay, and showControls fades it out later.
 */
package it.vodafone.mynews.videoStory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.hide
import it.vodafone.common.setDrawableRes
import it.vodafone.common.show
import it.vodafone.mynews.R
import it.vodafone.mynews.base.BaseNewsFragment
import it.vodafone.mynews.databinding.NewsVideoStoryFragmentBinding
import it.vodafone.mynews.tagging.NewsTaggingEventType
import it.vodafone.mynews.videoStory.viewModel.NewsVideoStoryViewModel
import it.vodafone.mynews.videoStory.viewModel.NewsVideoStoryViewModelFactory
import javax.inject.Inject

@AndroidEntryPoint
internal class NewsVideoStoryFragment : Hilt_NewsVideoStoryFragment() {
    private var binding: NewsVideoStoryFragmentBinding? = null
    /**
     * Null whenever no player is running; onResume checks this to decide whether to build a new
     * one.
     */
    private var player: ExoPlayer? = null
    /**
     * Holds the volume saved on mute and restored on unmute; it stays 0 until the first mute.
     */
    private var volume = 0f
    /**
     * Position in milliseconds saved by releasePlayer and sought to by the next startPlayer, so
     * playback resumes after a pause.
     */
    private var seekPosition: Long = 0
    /**
     * These control views are found inside the player view by bindPlayerViews and stay null until
     * a player has been attached to the binding's view.
     */
    private var volumeButton: AppCompatImageButton? = null
    private var playPauseButton: AppCompatImageButton? = null
    private var centerImageButton: AppCompatImageButton? = null
    private var controlBackground: View? = null
    private var controlCenterContainer: ConstraintLayout? = null

    @Inject
    internal lateinit var viewModelAssistedFactory: NewsVideoStoryViewModelFactory.AssistedFactory
    private lateinit var newsItemViewModel: NewsVideoStoryViewModel
    override var taggingEventType: NewsTaggingEventType = NewsTaggingEventType.NEWS_VIDEO

    /**
     * Called with false by showOverlay and with true by showControls, so taps are ignored while
     * the center indicator is up.
     */
    private fun setControlsEnabled(enable: Boolean) {
        volumeButton?.isEnabled = enable
        playPauseButton?.isEnabled = enable
    }

    /**
     * Shows the center indicator, swaps the button icons, then schedules showControls. overlayView
     * is made visible only for fade_in before its animation runs; for any other animation only the
     * animation is played on it.
     */
    private fun showOverlay(overlayView: View? = null, animation: Int, playImageRes: Int? = null, centerImageRes: Int? = null, volumeImageRes: Int? = null) {
        setControlsEnabled(false)
        controlCenterContainer?.show()
        playPauseButton?.setDrawableRes(playImageRes)
        centerImageButton?.setDrawableRes(centerImageRes)
        volumeButton?.setDrawableRes(volumeImageRes)
        overlayView?.let {
            if (animation == R.anim.fade_in) {
                it.show()
            }
            it.startAnimation(AnimationUtils.loadAnimation(context, animation))
        }

        // Fade the center indicator out again after a short delay
        controlCenterContainer?.postDelayed({ showControls() }, 400)
    }

    /**
     * Resets the icons to volume-on and pause, which matches a newly built player that is set to
     * play when ready.
     */
    private fun bindPlayerViews(view: StyledPlayerView) {
        volumeButton = view.findViewById(R.id.exo_progress_volume)
        playPauseButton = view.findViewById(R.id.exo_progress_image_play_pause)
        controlBackground = view.findViewById(R.id.player_control_background)
        controlCenterContainer = view.findViewById(R.id.player_control_center_image_container)
        centerImageButton = view.findViewById(R.id.player_control_center_image)
        volumeButton?.setDrawableRes(R.drawable.ic_volume_on)
        playPauseButton?.setDrawableRes(R.drawable.ic_player_pause)
    }

    private fun initView(binding: NewsVideoStoryFragmentBinding) {
        this.binding = binding
        // Each non-null URL the view model emits starts a player; a null value is ignored.
        newsItemViewModel.wrappedVideoUrl.observe(viewLifecycleOwner) { videoUrl ->
            videoUrl?.let { startPlayer(it) }
        }
    }

    /**
     * Builds an ExoPlayer for the HLS stream at url, seeks to seekPosition and attaches the player
     * to the binding's player view. The click listeners are set after bindPlayerViews so that they
     * go on the buttons it just found. If context or the player view is null on a first start, no
     * buttons are found and taps have no handlers.
     */
    private fun startPlayer(url: String) {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        val hlsMediaSource = HlsMediaSource.Factory(httpDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(url))

        val mediaSourceFactory = DefaultMediaSourceFactory(httpDataSourceFactory)

        context?.let { context ->
            val playerExo = ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()

            // Setting the HLS source directly means the builder's media source factory is not used
            // to create a source for this item.
            playerExo.setMediaSource(hlsMediaSource)
            playerExo.setPlayWhenReady(true)
            // On the first start this is 0; after a release it is the saved position.
            playerExo.seekTo(seekPosition)
            playerExo.setRepeatMode(2)

            binding?.playerView?.let { styledPlayerView ->
                styledPlayerView.setPlayer(playerExo)
                styledPlayerView.setResizeMode(3)
                styledPlayerView.player?.prepare()

                bindPlayerViews(styledPlayerView)
                styledPlayerView.requestFocus()
            }
            // Set only when context was present, so otherwise player stays null and onResume can
            // try again.
            player = playerExo
        }

        volumeButton?.setOnClickListener { view -> onVolumeClick(view) }
        playPauseButton?.setOnClickListener { view -> onPlayPauseClick(view) }
    }

    /**
     * While playing, it shows the background with fade_in, puts the play icon on the button and
     * the pause indicator in the center, then pauses. Otherwise it runs fade_out on the
     * background, restores the pause icon and resumes.
     */
    private fun onPlayPauseClick(view: View) {
        player?.let {
            when (it.isPlaying()) {
                true -> {
                    showOverlay(controlBackground, R.anim.fade_in, R.drawable.ic_player_play, R.drawable.shape_indicator_pause, null)
                    player?.pause()
                }

                false -> {
                    showOverlay(controlBackground, R.anim.fade_out, R.drawable.ic_player_pause, R.drawable.shape_indicator_play)
                    player?.play()
                }
            }
        }
    }

    /**
     * Only a volume of exactly 0 counts as muted. Muting saves the current volume before setting
     * 0, and unmuting restores it, so 0.8 goes to 0 and back to 0.8. No background view is passed,
     * so only the center indicator and the volume icon change.
     */
    private fun onVolumeClick(view: View) {
        player?.let {
            when (it.getVolume() == 0f) {
                true -> {
                    showOverlay(null, R.anim.fade_in, null, R.drawable.shape_indicator_unmute, R.drawable.ic_volume_on)
                    it.setVolume(volume)
                }

                false -> {
                    showOverlay(null, R.anim.fade_out, null, R.drawable.shape_indicator_mute, R.drawable.ic_volume_off)
                    // Remember the current volume so unmuting can restore it
                    volume = it.getVolume()
                    player?.setVolume(0f)
                }
            }
        }
    }

    /**
     * seekToStart overrides the saved position; without it the current playback position is kept.
     * With no player the call only sets player to null, so onStop after onPause keeps the position
     * saved by onPause.
     */
    fun releasePlayer(seekToStart: Long? = null) {
        player?.let { player ->
            seekPosition = seekToStart ?: player.getCurrentPosition()
            player.release()
        }
        player = null
    }

    /**
     * beginDelayedTransition runs before hide() so that the visibility change fades over 500 ms.
     * It also turns the buttons back on after showOverlay turned them off.
     */
    private fun showControls() {
        val autoTransition = Fade(Fade.OUT)
        autoTransition.setDuration(500)
        autoTransition.addTarget(R.id.player_control_center_image_container)
        controlCenterContainer?.let { TransitionManager.beginDelayedTransition(it, autoTransition) }
        setControlsEnabled(true)
        controlCenterContainer?.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written by newInstance. If there is no arguments bundle, both
        // values passed are null.
        newsItemViewModel = ViewModelProvider(this, viewModelAssistedFactory.createViewModelFactory(arguments?.getString("NEWS_ID_ARG"), arguments?.getInt("NEWS_POS_ID_ARG")))[NewsVideoStoryViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView runs here, so the URL observer is bound to the view lifecycle as soon as the
        // view exists.
        binding = NewsVideoStoryFragmentBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                initView(this)
            }

        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    /**
     * Restarts playback after a pause only if a URL has already been loaded; before that, the
     * observer in initView starts the player.
     */
    override fun onResume() {
        super.onResume()
        if (player == null) {
            newsItemViewModel.wrappedVideoUrl.value?.let {
                startPlayer(it)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * Tagging waits for the view model's tagging data. Each emitted map is stored as taggingData
     * before the base callback runs.
     */
    override fun invokeTaggingCallback(taggingMode: TaggingMode) {
        newsItemViewModel.taggingContextDataMap.observe(viewLifecycleOwner){
            taggingData = it
            super.invokeTaggingCallback(taggingMode)
        }
    }

    companion object {
        /**
         * Stores newsId and newsPositionId under the argument keys that onCreate reads to build
         * the view model.
         */
        fun newInstance(newsId: String, newsPositionId: Int): NewsVideoStoryFragment {
            val fragment = NewsVideoStoryFragment()
            fragment.arguments = Bundle().apply {
                putString("NEWS_ID_ARG", newsId)
                putInt("NEWS_POS_ID_ARG", newsPositionId)
            }
            return fragment
        }
    }
}
