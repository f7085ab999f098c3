/*
 * Builds and shows a non-cancelable Material alert dialog from an SkDialogConfig, inflating a
 * custom layout and showing only the views whose config values are present. Button clicks go to
 * the optional listener with the dialog passed along. Nothing here dismisses the dialog, so the
 * listener has to do that.
 */
package com.calvevik.one.core.uiComponents.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calvevik.one.core.databinding.ViewCustomDialogBinding

object SKDialog {

    interface OnDialogClickListener {

        fun onPrimaryClickListener(dialog: AlertDialog)

        fun onSecondaryClickListener(dialog: AlertDialog)
    }

    fun create(
        context: Context,
        config: SkDialogConfig,
        listener: OnDialogClickListener?
    ): AlertDialog {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentBinding = ViewCustomDialogBinding.inflate(layoutInflater)

        val builder = MaterialAlertDialogBuilder(context)
            .setView(contentBinding.root)
            .setCancelable(false)

        // The dialog is created before the buttons are wired so the click lambdas can capture it
        // and hand it to the listener.
        val dialog = builder.create()

        config.featuredImage?.let {
            contentBinding.imgFeatured.visibility = View.VISIBLE
            contentBinding.imgFeatured.setImageResource(it)
        } ?: run {
            contentBinding.imgFeatured.visibility = View.GONE
        }

        config.icon?.let {
            contentBinding.imgIcon.visibility = View.VISIBLE
            contentBinding.imgIcon.setImageResource(it)
        } ?: run {
            contentBinding.imgIcon.visibility = View.GONE
        }

        config.title?.let {
            contentBinding.txtTitle.visibility = View.VISIBLE
            contentBinding.txtTitle.setText(it)
        } ?: run {
            contentBinding.txtTitle.visibility = View.GONE
        }

        config.apply {
            if (formattedBody != null || body != null) {
                contentBinding.txtBody.visibility = View.VISIBLE
            } else {
                contentBinding.txtBody.visibility = View.GONE
            }

            // If both are set, formattedBody wins because it is applied last: body set and
            // formattedBody "Hi" ends up showing "Hi".
            body?.let { contentBinding.txtBody.setText(it) }
            formattedBody?.let { contentBinding.txtBody.setText(it) }
        }

        // A button shows only when its text resource is given; with a null listener it stays
        // visible, but clicking it does nothing.
        config.primaryButtonText?.let {
            contentBinding.btnPrimary.setText(it)
            contentBinding.btnPrimary.visibility = View.VISIBLE
            contentBinding.btnPrimary.setOnClickListener {
                listener?.onPrimaryClickListener(dialog)
            }
        } ?: run {
            contentBinding.btnPrimary.visibility = View.GONE
        }

        config.secondaryButtonText?.let {
            contentBinding.btnSecondary.setText(it)
            contentBinding.btnSecondary.visibility = View.VISIBLE
            contentBinding.btnSecondary.setOnClickListener {
                listener?.onSecondaryClickListener(dialog)
            }
        } ?: run {
            contentBinding.btnSecondary.visibility = View.GONE
        }

        // Showing happens here, so callers receive a dialog that is already on screen.
        dialog.show()
        return dialog
    }
}
