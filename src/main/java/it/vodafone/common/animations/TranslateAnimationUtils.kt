/*
 * Pairs of animation resource ids for sliding in from one side and out the other, plus a zero
 * pair.
 */
package it.vodafone.common.animations

import it.vodafone.common.R

internal val noAnimation = Pair(0, 0)
internal val slideFromRightAnimation = Pair(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
internal val slideFromLeftAnimation = Pair(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
