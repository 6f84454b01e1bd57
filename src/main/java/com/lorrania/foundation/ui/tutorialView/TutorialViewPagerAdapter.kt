/*
 * Lists tutorial items in a pager and uses the isMva12 flag to pick one item layout for every row.
 * The tutorial type given to setAnimatedTutorial is passed to each bind. Each holder records
 * whether its item is a video, so stopMedia can restart playback.
 */
package com.lorrania.foundation.ui.tutorialView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.lorrania.foundation.databinding.TutorialItemBinding
import com.lorrania.foundation.databinding.TutorialMva12ItemBinding

class TutorialViewPagerAdapter(private val isMva12: Boolean) :
    ListAdapter<TutorialItem, RecyclerView.ViewHolder>(DiffUtilTutorialViewPagerAdapter()) {
    /**
     * Starts as false. After setAnimatedTutorial it is true only for ANIMATION_TYPE, and items
     * already bound keep the old value until they are rebound.
     */
    private var animatedTutorial: Boolean? = false

    // 1 selects the MVA12 item layout, 0 the default one
    override fun getItemViewType(position: Int) = if (isMva12) {
        1
    } else 0

    fun setAnimatedTutorial(type: TutorialItemType) {
        animatedTutorial = (type == TutorialItemType.ANIMATION_TYPE)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ITutorialViewHolder).bind(item, animatedTutorial)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 1 inflates the MVA12 binding and any other value inflates the default one. Both
        // go into the same holder class.
        return TutorialViewHolder(
            if (viewType == 1) TutorialMva12ItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ) else TutorialItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class TutorialViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root), ITutorialViewHolder {
        private var autoPlay = false

        override fun bind(
            item: TutorialItem,
            isAnimatedTutorial: Boolean?
        ) {
            autoPlay = item.isVideo == true
            // The same animation flag goes to setPlaying in the default layout and to setIsFirst
            // in the MVA12 layout. Other binding types are left unbound.
            when (binding) {
                is TutorialItemBinding -> {
                    binding.setItem(item)
                    binding.setPlaying(isAnimatedTutorial)
                }
                is TutorialMva12ItemBinding -> {
                    binding.setItem(item)
                    binding.setIsFirst(isAnimatedTutorial)
                }
            }
        }

        override fun getPlayer(): Player? {
            return getPlayer(binding)
        }

        override fun stopMedia() {
            // Only video items touch the player, and playFromStart does nothing while it is
            // already playing.
            if (autoPlay) {
                getPlayer()?.playFromStart()
            }
        }
    }
}
