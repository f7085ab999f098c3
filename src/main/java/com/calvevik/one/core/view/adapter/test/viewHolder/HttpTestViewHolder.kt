/*
 * Binds one HTTP test row in a RecyclerView list. The row has two looks: an idle look with a
 * placeholder image, and a running look that shows the result text in swapped colors. The adapter
 * creates holders through from and then calls bind for each update. bind picks the state and calls
 * animateTestColors, which cancels any running color animators and starts new ones on the card,
 * title, subtitle and icon. The animating flag lasts across binds, so the color fade plays only
 * when the row first leaves the idle state.
 */
package com.calvevik.one.core.view.adapter.test.viewHolder

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.core.R
import com.calvevik.one.core.databinding.ListItemHttpTestBinding
import com.calvevik.one.core.ext.changeColor
import com.calvevik.one.core.ext.getColorValue
import com.calvevik.one.core.view.adapter.test.model.HttpTestUi

internal class HttpTestViewHolder private constructor(
    private val binding: ListItemHttpTestBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Animators from the last color change, one per themed view, kept so the next change can
     * cancel them.
     */
    private var backgroundAnimator: Animator? = null
    private var titleAnimator: Animator? = null
    private var subtitleAnimator: Animator? = null
    private var arrowAnimator: Animator? = null
    /**
     * True once the row is shown in its running colors; only an idle bind resets it.
     */
    private var animating = false

    fun bind(test: HttpTestUi) {
        binding.apply {
            txtTitle.setText(test.title)
            imgTestType.setImageResource(test.resIcon)

            // The spinner follows loading alone, so it can show next to a result or next to the
            // placeholder.
            progressTest.isVisible = test.loading

            // Idle means no value and no error. The colors are set back with zero duration, so a
            // row reset to idle does not fade.
            if (test.value == null && !test.error) {
                txtResult.isVisible = false
                imgPlaceholder.isVisible = true
                animating = false
                animateTestColors(testRunning = false, animate = false)
            } else {
                // Fades only on the change out of idle: binds with value null, then "12", then
                // "15" start the fade once, at the second bind.
                if (!animating) {
                    animateTestColors(testRunning = true, animate = true)
                }
                animating = true

                txtResult.isVisible = true
                imgPlaceholder.isVisible = false

                // An error wins over any value, so a failed test shows the failure string even
                // when value is set.
                txtResult.text = if (test.error) {
                    context.getString(R.string.failed_test)
                } else {
                    test.value
                }
            }
        }
    }

    private fun animateTestColors(testRunning: Boolean, animate: Boolean) {
        // Stops any fade still running, before new animators start on the same views.
        backgroundAnimator?.let { if (it.isRunning) it.cancel() }
        titleAnimator?.let { if (it.isRunning) it.cancel() }
        subtitleAnimator?.let { if (it.isRunning) it.cancel() }
        arrowAnimator?.let { if (it.isRunning) it.cancel() }

        val startBackground: Int
        val endBackground: Int
        val startTitle: Int
        val endTitle: Int
        val startSubtitle: Int
        val endSubtitle: Int
        val startArrow: Int
        val endArrow: Int

        // Running swaps the result background for the button color and turns the title, subtitle
        // and icon white; idle is the exact reverse.
        if (testRunning) {
            startBackground = itemView.context.getColorValue(R.color.test_result_background)
            endBackground = itemView.context.getColorValue(R.color.button_color)

            startTitle = itemView.context.getColorValue(R.color.text_title)
            endTitle = itemView.context.getColorValue(R.color.white)

            startSubtitle = itemView.context.getColorValue(R.color.text_content)
            endSubtitle = itemView.context.getColorValue(R.color.white)

            startArrow = itemView.context.getColorValue(R.color.icon_default)
            endArrow = itemView.context.getColorValue(R.color.white)
        } else {
            startBackground = itemView.context.getColorValue(R.color.button_color)
            endBackground = itemView.context.getColorValue(R.color.test_result_background)

            startTitle = itemView.context.getColorValue(R.color.white)
            endTitle = itemView.context.getColorValue(R.color.text_title)

            startSubtitle = itemView.context.getColorValue(R.color.white)
            endSubtitle = itemView.context.getColorValue(R.color.text_content)

            startArrow = itemView.context.getColorValue(R.color.white)
            endArrow = itemView.context.getColorValue(R.color.icon_default)
        }

        // 300 ms for a fade, 0 when animate is false.
        val duration = if (animate) ANIMATION_DURATION_IN_MILLIS else 0L

        backgroundAnimator = binding.cardTest.changeColor(startBackground, endBackground, duration)
        titleAnimator = binding.txtTitle.changeColor(startTitle, endTitle, duration)
        subtitleAnimator = binding.txtMbps.changeColor(startSubtitle, endSubtitle, duration)
        arrowAnimator = binding.imgTestType.changeColor(startArrow, endArrow, duration)
    }

    companion object {
        private const val ANIMATION_DURATION_IN_MILLIS = 300L

        /**
         * Inflates the row without attaching it, because RecyclerView attaches holder views
         * itself, and keeps the parent's context for string lookups.
         */
        fun from(parent: ViewGroup): HttpTestViewHolder {
            val binding = ListItemHttpTestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return HttpTestViewHolder(binding, parent.context)
        }
    }
}
