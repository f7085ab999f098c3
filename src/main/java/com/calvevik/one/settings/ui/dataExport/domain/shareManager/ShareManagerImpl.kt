/*
 * Turns an exported file into a share chooser intent. The file is exposed as a content URI through
 * FileProvider and wrapped with a subject, text, MIME type and chooser title from string
 * resources. Read access to that URI is then granted to every activity the package manager
 * matches, and the intent is returned for the caller to launch.
 */
package com.calvevik.one.settings.ui.dataExport.domain.shareManager

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.pm.PackageManager
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.calvevik.one.settings.R
import java.io.File

class ShareManagerImpl(
    private val context: Context
) : ShareManager {

    override fun shareResults(
        results: File
    ): Intent {
        // The authority is the package name plus ".provider", and FileProvider throws if the file
        // lies outside the paths configured for that authority.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", results)
            ?: throw RuntimeException("Unable to resolve File Uri.")

        val intent = ShareCompat.IntentBuilder(
            context
        )
            .setSubject(context.getString(R.string.data_export_email_subject))
            .setText(context.getString(R.string.exports_attatched))
            .setType(context.getString(R.string.data_export_message_type))
            .addStream(
                uri
            )
            .setChooserTitle(context.getString(R.string.data_export_chooser_title))
            .createChooserIntent()

        // Every app that can handle the chooser needs read access to the exported file
        context.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.forEach {
                context.grantUriPermission(it.activityInfo.packageName, uri, FLAG_GRANT_READ_URI_PERMISSION)
            }

        return intent
    }
}
