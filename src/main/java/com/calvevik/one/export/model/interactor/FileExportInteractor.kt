/*
 * Packs the results into one zip archive in the given directory, naming the archive and its
 * entries from the current time. Runs on the IO dispatcher and returns the archive, or null when
 * there is no directory.
 */
package com.calvevik.one.export.model.interactor

import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.export.model.ExportFileFormat
import com.calvevik.one.export.model.mapper.EntityMapper
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Writes the given results into export_<day>_<month>_<year>_<hour>_<minute>.zip in [directory]
 * (the name DespatchEmailInteractor reads back).
 */
class FileExportInteractor(
    private val mapper: EntityMapper,
    private val directory: File?,
) {

    suspend fun export(results: List<ResultEntity>, format: ExportFileFormat): File? =
        withContext(Dispatchers.IO) {
            val dir = directory ?: return@withContext null
            val now = DateTime.now()
            // Fields are not zero-padded, so hour 9 and minute 7 end the name with "_9_7". Two
            // exports in the same minute share a name, and the later one replaces the earlier
            // archive.
            val name = "export_${now.dayOfMonth}_${now.monthOfYear}_${now.year}_" +
                "${now.hourOfDay}_${now.minuteOfHour}"
            val archive = File(dir, "$name.zip")
            // use closes the stream, finishing the archive, even if writing fails.
            ZipOutputStream(archive.outputStream()).use { zip ->
                when (format) {
                    ExportFileFormat.BOTH -> {
                        zip.putNextEntry(ZipEntry("$name.json"))
                        zip.write(mapper.toJson(results).toByteArray())
                        zip.closeEntry()
                        zip.putNextEntry(ZipEntry("$name.csv"))
                        zip.write(mapper.toCsv(results).toByteArray())
                        zip.closeEntry()
                    }
                }
            }
            archive
        }
}
