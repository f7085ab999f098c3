/*
 * Binds a result info row with a test id line and a connection type line. Each value is formatted
 * into its own string template, and its line is hidden when the value is null.
 */
package com.calvevik.one.core.view.adapter.test.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.core.R
import com.calvevik.one.core.databinding.ListItemResultInfoBinding
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi

internal class ResultInfoViewHolder private constructor(
    private val context: Context,
    private val binding: ListItemResultInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(resultInfoUi: ResultInfoUi) {
        binding.apply {
            // A null id hides the line instead of formatting null into the template, so the row
            // shows only known values.
            if (resultInfoUi.testId != null) {
                txtTestId.isVisible = true
                txtTestId.text =
                    String.format(context.getString(R.string.test_id_placeholder), resultInfoUi.testId)
            } else {
                txtTestId.isVisible = false
            }

            // Same rule as the test id: the line is shown and formatted only when a connection
            // type is present.
            if (resultInfoUi.connectionType != null) {
                txtConnectionType.isVisible = true
                txtConnectionType.text = String.format(
                    context.getString(R.string.connection_type_placeholder),
                    resultInfoUi.connectionType
                )
            } else {
                txtConnectionType.isVisible = false
            }
        }
    }

    companion object {
        /**
         * Inflates the row without attaching it and passes the parent's context, which bind needs
         * to load the templates.
         */
        fun from(parent: ViewGroup): ResultInfoViewHolder {
            return ResultInfoViewHolder(
                context = parent.context,
                binding = ListItemResultInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
