/*
 * Shares an exported zip archive through an app chooser, with a subject built from the date and
 * time in the archive's name. sendEmail turns the file into a content URI from the app's
 * FileProvider. It then builds the chooser intent using the timestamp formatted by parseDate. It
 * grants read access to the package of each matching activity, and only then starts the chooser.
 */
package com.calvevik.one.export.model.interactor

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.calvevik.one.export.R
import com.calvevik.one.export.presentation.ExportActivity
import java.io.File
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DespatchEmailInteractor(private val context: ExportActivity) {
    private val tag = DespatchEmailInteractor::class.java.simpleName

    /**
     * Returns null for a null file. Otherwise the part of the name between "export_" and ".zip" is
     * split on underscores and read as day, month, year, hour and minute, then formatted in the
     * short date-time style. A name with fewer than five numeric parts throws instead of returning
     * null.
     */
    private fun parseDate(file: File?): String? {
        return file?.let {
            var value = it.name
            value = value.substringAfter("export_")
            value = value.substringBefore(".zip")

            // File names are expected as export_<day>_<month>_<year>_<hour>_<minute>.zip
            val strings = value.split("_")
            DateTime().run {
                DateTime(
                    strings[2].toInt(),
                    strings[1].toInt(),
                    strings[0].toInt(),
                    strings[3].toInt(),
                    strings[4].toInt()
                )
                    .toString(DateTimeFormat.shortDateTime())
            }
        }
    }

    fun sendEmail(file: File) {
        val contentUri =
            FileProvider.getUriForFile(context, "${context.packageName}.provider", file) ?: return

        val browseAll = parseDate(file)
        val intent =
            ShareCompat.IntentBuilder(context)
                .setSubject(context.getString(R.string.data_export_email_subject, browseAll))
                .setText(context.getString(R.string.data_export_email_text, file.name))
                .setType(context.getString(R.string.data_export_message_type))
                .addStream(contentUri)
                .setChooserTitle(context.getString(R.string.data_export_chooser_title))
                .createChooserIntent()

        // Grant read access on the shared file to every app that can handle the intent
        context.packageManager
            ?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.forEach { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                // Access is granted per package, so these grants must be in place before
                // startActivity hands the URI to whichever app the user picks.
                context.grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

        context.startActivity(intent)
    }
}
