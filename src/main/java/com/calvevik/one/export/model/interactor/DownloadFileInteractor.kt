/*
 * Moves a finished export into an exports folder under the public Downloads directory and makes it
 * visible to the media scanner. download chooses the Q-and-later path or the legacy path by SDK
 * level. Both paths run on the IO dispatcher, create the folder when it is absent, move the file
 * with moveFile, request a scan as a zip and return the new file. Any exception is reported to
 * Crashlytics and becomes a null result, so callers must handle null.
 */
package com.calvevik.one.export.model.interactor

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFileInteractor(private val context: Context) {

    private suspend fun downloadFile(file: File): File? =
        withContext(Dispatchers.IO) {
            val sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val sdcardPath = "$sdCard${File.separator}exports"
            val dir = File(sdcardPath)
            if (!dir.exists()) {
                dir.mkdir()
            }

            try {
                val src = moveFile(file, dir)
                // Registers the moved file with the media scanner, so MediaStore lists the file
                // itself rather than an empty entry in another folder.
                MediaScannerConnection.scanFile(context, arrayOf(src.absolutePath), arrayOf("application/zip"), null)

                src
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }

    private suspend fun downloadFileLegacy(file: File): File? = withContext(Dispatchers.IO) {
        val sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val sdcardPath = "$sdCard${File.separator}exports"
        val dir = File(sdcardPath)
        if (!dir.exists()) {
            dir.mkdir()
        }

        try {
            val src = moveFile(file, dir)

            MediaScannerConnection.scanFile(context, arrayOf(src.absolutePath), arrayOf("application/zip"), null)

            FileProvider.getUriForFile(context, context.packageName + ".provider", src)

            src
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Copies the bytes through file channels into dir under the same name, replacing any existing
     * file there. The source is deleted only after the copy's channels have closed, so the
     * returned file is the only copy left.
     */
    private fun moveFile(file: File, dir: File): File {
        val toFile = File(dir, file.name)
        if (toFile.exists()) {
            toFile.delete()
        }
        FileOutputStream(toFile).channel.use { outputChannel ->
            val inputStream = FileInputStream(file)
            inputStream.channel.use { inputChannel ->
                inputChannel.transferTo(0, inputChannel.size(), outputChannel)
            }
        }
        file.delete()
        return toFile
    }

    /**
     * Both branches return the moved file or null; the SDK check only decides which helper runs.
     */
    suspend fun download(file: File): File? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadFile(file)
        } else {
            downloadFileLegacy(file)
        }

}
