/*
 * Renders one ExpandableUi row whose description section opens or closes when the row is tapped.
 * bind sets the texts and applies the item's stored state without animation. A tap flips that
 * state and runs the same path with animation. expand writes the new state back into the bound
 * item, then drives three effects: description height and visibility, arrow rotation, and arrow
 * tint. Any animator still running is cancelled before a new one starts, so rapid taps or
 * rebinding begin from a fresh animation.
 */
package com.calvevik.one.settings.ui.testDefinitions.adapter

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.core.ext.animateHeight
import com.calvevik.one.core.ext.changeColor
import com.calvevik.one.core.ext.getColorValue
import com.calvevik.one.core.util.animation.AnimatorListener
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.ListItemExpandableBinding
import com.calvevik.one.settings.ui.testDefinitions.domain.model.ExpandableUi

class ExpandableViewHolder private constructor(val binding: ListItemExpandableBinding) : RecyclerView.ViewHolder(binding.root) {

    private var option: ExpandableUi? = null
    /**
     * Kept so that a description animation still in progress can be cancelled before the next one
     * starts.
     */
    private var descriptionAnimator: Animator? = null
    private var arrowAnimator: Animator? = null

    private fun animateArrowColor(isExpand: Boolean, animate: Boolean) {
        arrowAnimator?.takeIf { it.isRunning }?.cancel()

        var fromColor: Int
        var toColor: Int

        // Expanding tints the arrow from the default icon colour to the primary colour, and
        // collapsing reverses the pair.
        if (isExpand) {
            fromColor = itemView.context.getColorValue(R.color.icon_default)
            toColor = itemView.context.getColorValue(R.color.colorPrimary)
        } else {
            fromColor = itemView.context.getColorValue(R.color.colorPrimary)
            toColor = itemView.context.getColorValue(R.color.icon_default)
        }

        arrowAnimator = binding.ivArrow
                .changeColor(
                        fromColor,
                        toColor,
                        if (animate) ANIMATION_DURATION_IN_MILLIS else 0
                )
    }

    private fun animateArrowRotation(isExpand: Boolean, animate: Boolean) {
        binding.ivArrow
                .animate()
                .let { if (isExpand) it.rotation(180f) else it.rotation(0f) }
                .setDuration(if (animate) ANIMATION_DURATION_IN_MILLIS else 0)
                .start()
    }

    private fun animateDescription(isExpand: Boolean, animate: Boolean) {

        with(binding) {

            descriptionAnimator?.takeIf { it.isRunning }?.cancel()


            // Restores the wrapping height before any measuring, so a fixed height left on the
            // layout params does not carry over.
            txtDescription.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // Without animation, visibility just follows the state and no height animator is
            // created.
            if (!animate) {
                txtDescription.isVisible = isExpand
                divider2.isVisible = isExpand
                return
            }

            // The views are shown before the expansion grows their height. On collapse they stay
            // visible until the animation ends.
            if (isExpand) {
                txtDescription.isVisible = true
                divider2.isVisible = true
            }

            // A collapse starts from the current measured height, while an expand starts from 0.
            val fromHeight = if (isExpand) 0 else txtDescription.measuredHeight
            // Measure the full wrapped height of the description at the item's width
            val specWidth = View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY)
            // An unspecified height with an exact width measures the full wrapped text height at
            // the item's width.
            val specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            txtDescription.measure(specWidth, specHeight)
            val toHeight = if (isExpand) txtDescription.measuredHeight else 0

            // After a collapse finishes, the views are hidden so they stop taking layout space.
            descriptionAnimator = txtDescription.animateHeight(fromHeight, toHeight, ANIMATION_DURATION_IN_MILLIS, AnimatorListener(animationEnd = {
                if (!isExpand) {
                    txtDescription.isVisible = false
                }
                if (!isExpand) {
                    divider2.isVisible = false
                }
            }))
        }
    }

    /**
     * The state is written first because the click listener reads expandable.expanded, which is
     * this same object, to decide the next toggle.
     */
    private fun expand(isExpand: Boolean, animate: Boolean) {
        option?.expanded = isExpand
        animateDescription(isExpand, animate)
        animateArrowRotation(isExpand, animate)
        animateArrowColor(isExpand, animate)
    }


    fun bind(expandable: ExpandableUi) = with(binding) {
        option = expandable
        itemView.setOnClickListener {
            // Taps are ignored while the holder has no adapter position.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                expand(!expandable.expanded, true)
            }
        }
        txtTitle.setText(expandable.title)
        txtDescription.setText(expandable.description)
        // Applying the stored state without animation shows a recycled holder in its new item's
        // state at once, cancelling any animation left over from the previous item.
        expand(expandable.expanded, false)
    }

    companion object {

        fun from(parent: ViewGroup): ExpandableViewHolder {
            // The view is inflated without attaching it to the parent, since RecyclerView adds
            // item views itself.
            val binding = ListItemExpandableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExpandableViewHolder(binding)
        }

        private const val ANIMATION_DURATION_IN_MILLIS = 300L
    }

}
