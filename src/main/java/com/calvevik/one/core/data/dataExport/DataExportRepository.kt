/*
 * Fetches a data export archive from the server and places it in the public Downloads/exports
 * folder. getDataExport sends the device ids and date range on the io scheduler. On success it
 * writes the body to the cache directory, then download moves it by the Q-or-later or the legacy
 * path. Move errors are recorded to Crashlytics and become a null file, which surfaces as
 * DataExportFailedException.
 */
package com.calvevik.one.core.data.dataExport

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvevik.one.core.data.dataExport.api.DataExportRequester
import com.calvevik.one.core.data.dataExport.api.model.DataExportFailedException
import com.calvevik.one.core.data.dataExport.api.model.DataExportNotFoundException
import com.calvevik.one.core.data.dataExport.api.model.DataExportRequestBody
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import io.reactivex.Single
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import javax.inject.Provider
import okhttp3.ResponseBody

class DataExportRepository(
    private val schedulers: SchedulersProvider,
    private val dataExportRequester: Provider<DataExportRequester>,
    private val context: Context
) {

    private fun saveBodyToFile(body: ResponseBody, fileName: String?): File {
        // Keeps only the last path segment of the header name and rejects empty, "." and ".."
        // values, so "../x.zip" becomes "x.zip" and stays inside cacheDir.
        val baseName = fileName?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        // Without a usable name, the file is named after the current millis plus ".zip".
        val zipFile = File(context.cacheDir, baseName ?: "${System.currentTimeMillis()}.zip")
        // body.bytes() reads the whole response into memory before anything is written.
        ByteArrayInputStream(body.bytes()).use { inputStream ->
            FileOutputStream(zipFile).use { outputStream -> inputStream.copyTo(outputStream) }
        }
        return zipFile
    }

    private fun downloadFileLegacy(file: File): File? {
        // Only one directory level is created. If Downloads itself is missing, mkdir fails and the
        // move throws.
        val destinationDir = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}${File.separator}exports")
        if (!destinationDir.exists()) {
            destinationDir.mkdir()
        }
        var destinationMovedFile: File? = null
        try {
            val movedFile = moveFile(file, destinationDir)
            MediaScannerConnection.scanFile(context, arrayOf(movedFile.absolutePath), arrayOf("application/zip"), null)
            // The returned Uri is unused. If this call throws, the catch returns null even though
            // the file has already been moved.
            FileProvider.getUriForFile(context, "${context.packageName}.provider", movedFile)
            destinationMovedFile = movedFile
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return destinationMovedFile
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun downloadFile(file: File): File? {
        val pathDownload = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}${File.separator}exports"
        val destinationDir = File(pathDownload)

        if (!destinationDir.exists()) {
            destinationDir.mkdir()
        }

        try {
            val movedFile = moveFile(file, destinationDir)
            // Registers the moved file with the media scanner so it is listed in MediaStore on Q
            // and later.
            MediaScannerConnection.scanFile(context, arrayOf(movedFile.absolutePath), arrayOf("application/zip"), null)
            return movedFile
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return null
    }

    private fun moveFile(fileToMove: File, targetDirectory: File): File {
        val newFile = File(targetDirectory, fileToMove.name)

        // Deleting first lets a repeated export with the same name replace the older file.
        if (newFile.exists()) {
            newFile.delete()
        }

        FileOutputStream(newFile).channel.use { outputChannel ->
            FileInputStream(fileToMove).channel.use { inputChannel ->
                inputChannel.transferTo(0, inputChannel.size(), outputChannel)
            }
        }
        // The cached source is deleted only after the copy finishes. A copy that throws leaves it
        // in place.
        fileToMove.delete()

        return newFile
    }

    /**
     * Both branches move into the same folder. They differ in the legacy FileProvider call and in
     * how a failure is returned.
     */
    fun download(file: File): File? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        downloadFile(file)
    } else {
        downloadFileLegacy(file)
    }

    fun getDataExport(deviceIds: List<String>, dateFrom: String, dateTo: String): Single<File> =
        dataExportRequester.get()
            .getDataExport(DataExportRequestBody(deviceIds, dateFrom, dateTo))
            .subscribeOn(schedulers.io())
            .flatMap {
                if (it.isSuccessful) {
                    // Takes the text after filename=" and drops the closing quote, so
                    // filename="a:b.zip" gives "a-b.zip". If the marker is missing, substringAfter
                    // returns the whole header minus its last character.
                    val fileName = it.headers()["content-disposition"]?.substringAfter("filename=\"")?.dropLast(1)?.replace(":", "-")

                    // body()!! throws if a successful response has no body, and that error fails
                    // the Single.
                    download(saveBodyToFile(it.body()!!, fileName))?.let { file -> Single.just(file) }
                        ?: Single.error(DataExportFailedException())
                } else {
                    // Every non-success code other than 404 is reported as a generic export
                    // failure.
                    if (it.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        Single.error(DataExportNotFoundException())
                    } else {
                        Single.error(DataExportFailedException())
                    }
                }
            }
}
