/*
 * Renders one selectable test-condition row. bind fills the title, icon and radio state from a
 * TestConditionUi, recolors the card background and title through color animators, and sets a
 * click that asks the adapter's ItemListener to flip the selection. The holder keeps its two
 * latest animators so that a rebind can cancel them before starting new ones. Instances come only
 * from the from factory, because the constructor is private.
 */
package com.calvevik.one.speed_test.ui.testCondtions.adapter

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.core.ext.changeColor
import com.calvevik.one.core.ext.getColorValue
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.databinding.ListItemTestConditionBinding
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionUi

class TestConditionsViewHolder private constructor(
    private val binding: ListItemTestConditionBinding,
    private val itemListener: TestConditionsAdapter.ItemListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last animators returned by changeColor for the card and the title, kept only so that the
     * next color change can cancel them.
     */
    private var backgroundAnimator: Animator? = null
    private var titleAnimator: Animator? = null
    private var animating = false

    private fun animateTestConditionColors(isSelected: Boolean, animate: Boolean) {
        // Cancel first, so that an earlier animation still running cannot keep writing its colors
        // over the new ones.
        if (backgroundAnimator?.isRunning == true) backgroundAnimator?.cancel()
        if (titleAnimator?.isRunning == true) titleAnimator?.cancel()

        val unselectedBgColor: Int
        val selectedBgColor: Int
        val unselectedTitleColor: Int
        val selectedTitleColor: Int

        // The start and end pairs swap with the state: selecting goes from the option background
        // to colorPrimaryDark and from text_title to white, and deselecting runs the reverse.
        if (isSelected) {
            unselectedBgColor = itemView.context.getColorValue(R.color.test_conditions_option_background)
            selectedBgColor = itemView.context.getColorValue(R.color.colorPrimaryDark)
            unselectedTitleColor = itemView.context.getColorValue(R.color.text_title)
            selectedTitleColor = itemView.context.getColorValue(R.color.white)
        } else {
            unselectedBgColor = itemView.context.getColorValue(R.color.colorPrimaryDark)
            selectedBgColor = itemView.context.getColorValue(R.color.test_conditions_option_background)
            unselectedTitleColor = itemView.context.getColorValue(R.color.white)
            selectedTitleColor = itemView.context.getColorValue(R.color.text_title)
        }

        val duration: Long = if (animate) ANIMATION_DURATION_IN_MILLIS else 0

        backgroundAnimator = binding.cardTestCondition.changeColor(
            startColor = unselectedBgColor,
            endColor = selectedBgColor,
            animationDuration = duration
        )

        titleAnimator = binding.rbTestCondition.changeColor(
            startColor = unselectedTitleColor,
            endColor = selectedTitleColor,
            animationDuration = duration
        )
    }

    fun bind(testCondition: TestConditionUi) {
        binding.run {
            rbTestCondition.setText(testCondition.title)
            imgTestCondition.setImageResource(testCondition.icon)
            rbTestCondition.isChecked = testCondition.isSelected
        }

        // Only a row becoming selected animates; a deselected row passes animate as false, so its
        // colors change with zero duration.
        if (!animating) animateTestConditionColors(testCondition.isSelected, testCondition.isSelected)

        itemView.setOnClickListener {
            // Clicks are ignored while the holder has no adapter position, and the listener gets
            // the inverse of the bound item's state as the new selection.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                itemListener.onTestConditionClickListener(testCondition, !testCondition.isSelected)
            }
        }
    }

    companion object {
        private const val ANIMATION_DURATION_IN_MILLIS = 300L

        fun from(parent: ViewGroup, itemListener: TestConditionsAdapter.ItemListener): TestConditionsViewHolder {
            val binding = ListItemTestConditionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return TestConditionsViewHolder(binding, itemListener)
        }
    }
}
