/*
 * Binds a latency test row with three results: latency, jitter and packet loss. Each result has
 * its own placeholder image and result text. bind sets each result on its own, but only the
 * latency result decides whether the row counts as running. That choice drives animateTestColors,
 * which cancels the last animators and fades the card, three titles and three unit labels between
 * idle and running colors. The animating flag lasts across binds, so the fade plays once, when
 * latency first arrives or an error is reported, and resets when the row goes back to idle.
 */
package com.calvevik.one.core.view.adapter.test.viewHolder

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.core.R
import com.calvevik.one.core.databinding.ListItemLatencyTestBinding
import com.calvevik.one.core.ext.changeColor
import com.calvevik.one.core.ext.getColorValue
import com.calvevik.one.core.view.adapter.test.model.LatencyTestUi

internal class LatencyTestViewHolder private constructor(
    private val binding: ListItemLatencyTestBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One animator per colored view from the last color change, kept so the next change can cancel
     * them.
     */
    private var backgroundAnimator: Animator? = null
    private var latencyTitleAnimator: Animator? = null
    private var jitterTitleAnimator: Animator? = null
    private var packetLossTitleAnimator: Animator? = null
    private var latencySubtitleAnimator: Animator? = null
    private var jitterSubtitleAnimator: Animator? = null
    private var packetLossSubtitleAnimator: Animator? = null
    /**
     * Set by the first bind with a latency value or an error, cleared by an idle bind; it stops
     * the fade from repeating on later updates.
     */
    private var animating = false

    fun bind(test: LatencyTestUi) {
        binding.apply {
            progressLatency.isVisible = test.loading

            // Idle needs no latency and no error; a jitter or packet loss value alone does not
            // change the colors.
            if (test.latency == null && !test.error) {
                txtLatencyResult.isVisible = false
                imgPlaceholderLatency.isVisible = true

                animating = false
                animateTestColors(testRunning = false, animate = false)
            } else {
                // Fades only on the change out of idle: latency null, then "20", then "21" fades
                // once, at the second bind.
                if (!animating) {
                    animateTestColors(testRunning = true, animate = true)
                }
                animating = true

                txtLatencyResult.isVisible = true
                // Hidden as INVISIBLE, which keeps the placeholder's space, while the idle branch
                // hides the result text as GONE.
                imgPlaceholderLatency.isInvisible = true

                // An error overrides any value, and the same check runs for all three results, so
                // they all show the failure string together.
                txtLatencyResult.text = if (test.error) {
                    context.getString(R.string.failed_test)
                } else {
                    test.latency
                }
            }

            // Jitter and packet loss follow the same display rule as latency but leave the colors
            // and the animating flag alone.
            if (test.jitter == null && !test.error) {
                txtJitterResult.isVisible = false
                imgPlaceholderJitter.isVisible = true
            } else {
                txtJitterResult.isVisible = true
                imgPlaceholderJitter.isInvisible = true

                txtJitterResult.text = if (test.error) {
                    context.getString(R.string.failed_test)
                } else {
                    test.jitter
                }
            }

            if (test.packetLoss == null && !test.error) {
                txtPacketLossResult.isVisible = false
                imgPlaceholderPacketLoss.isVisible = true
            } else {
                txtPacketLossResult.isVisible = true
                imgPlaceholderPacketLoss.isInvisible = true

                txtPacketLossResult.text = if (test.error) {
                    context.getString(R.string.failed_test)
                } else {
                    test.packetLoss
                }
            }
        }
    }

    private fun animateTestColors(testRunning: Boolean, animate: Boolean) {
        // Stops any fade still running, before new animators start on the same views.
        backgroundAnimator?.let { if (it.isRunning) it.cancel() }
        latencyTitleAnimator?.let { if (it.isRunning) it.cancel() }
        jitterTitleAnimator?.let { if (it.isRunning) it.cancel() }
        packetLossTitleAnimator?.let { if (it.isRunning) it.cancel() }
        latencySubtitleAnimator?.let { if (it.isRunning) it.cancel() }
        jitterSubtitleAnimator?.let { if (it.isRunning) it.cancel() }
        packetLossSubtitleAnimator?.let { if (it.isRunning) it.cancel() }

        val startBackground: Int
        val endBackground: Int
        val startTitle: Int
        val endTitle: Int
        val startSubtitle: Int
        val endSubtitle: Int

        // Titles share one color pair and units share another, so all three titles end on one
        // color and all three units on another.
        if (testRunning) {
            startBackground = itemView.context.getColorValue(R.color.test_result_background)
            endBackground = itemView.context.getColorValue(R.color.button_color)

            startTitle = itemView.context.getColorValue(R.color.text_title)
            endTitle = itemView.context.getColorValue(R.color.white)

            startSubtitle = itemView.context.getColorValue(R.color.text_content)
            endSubtitle = itemView.context.getColorValue(R.color.white)
        } else {
            startBackground = itemView.context.getColorValue(R.color.button_color)
            endBackground = itemView.context.getColorValue(R.color.test_result_background)

            startTitle = itemView.context.getColorValue(R.color.white)
            endTitle = itemView.context.getColorValue(R.color.text_title)

            startSubtitle = itemView.context.getColorValue(R.color.white)
            endSubtitle = itemView.context.getColorValue(R.color.text_content)
        }

        // 300 ms for a fade; 0 when animate is false, as in idle binds.
        val duration = if (animate) ANIMATION_DURATION_IN_MILLIS else 0L

        backgroundAnimator = binding.cardTest.changeColor(startBackground, endBackground, duration)
        latencyTitleAnimator = binding.txtLatencyTitle.changeColor(startTitle, endTitle, duration)
        jitterTitleAnimator = binding.txtJitterTitle.changeColor(startTitle, endTitle, duration)
        packetLossTitleAnimator =
            binding.txtPacketLossTitle.changeColor(startTitle, endTitle, duration)
        latencySubtitleAnimator =
            binding.txtLatencyUnit.changeColor(startSubtitle, endSubtitle, duration)
        jitterSubtitleAnimator =
            binding.txtJitterUnit.changeColor(startSubtitle, endSubtitle, duration)
        packetLossSubtitleAnimator =
            binding.txtPacketLossUnit.changeColor(startSubtitle, endSubtitle, duration)
    }

    companion object {
        private const val ANIMATION_DURATION_IN_MILLIS = 300L

        /**
         * Inflates the row without attaching it, since RecyclerView adds the view itself, and
         * passes the parent's context for string lookups.
         */
        fun from(parent: ViewGroup): LatencyTestViewHolder {
            val binding = ListItemLatencyTestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return LatencyTestViewHolder(binding, parent.context)
        }
    }
}
