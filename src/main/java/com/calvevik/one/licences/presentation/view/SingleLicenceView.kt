/*
 * Shows one library's name and licence text in an inflated card, and opens the library's URL in a
 * viewer activity when the card is tapped.
 */
package com.calvevik.one.licences.presentation.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.calvevik.one.licences.R

class SingleLicenceView(context: Context) : LinearLayout(context) {
    /**
     * The lazy lookup delays findViewById until first use, which comes after init has inflated the
     * layout into this view.
     */
    private val cardView: CardView? by lazy { findViewById(R.id.cv_licence) }
    private val libraryNameTextView: TextView? by lazy { findViewById(R.id.lib_name) }
    private val libraryLicenceTextView: TextView? by lazy { findViewById(R.id.lib_licence) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_single_licence, this)
    }

    fun bind(library: String?, url: String?, licence: String?) {
        libraryNameTextView?.text = library
        // Strips leading and trailing spaces and control characters, so a licence ending in a
        // newline shows no blank line.
        libraryLicenceTextView?.text = licence?.trim { it <= ' ' }

        cardView?.setOnClickListener {
            if (!url.isNullOrEmpty()) {
                val openURL = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                context.startActivity(openURL)
            }
        }
    }
}
