/*
 * Loads the bundled licence list from a JSON asset and picks a separate file on Huawei devices.
 * Gson parses the text into Licences. Any exception, such as a missing asset or bad JSON, is
 * logged and gives an empty list.
 */
package com.calvevik.one.licences.model.repository

import android.content.Context
import com.google.gson.Gson
import com.calvevik.android.model.state.IDeviceState
import com.calvevik.one.licences.model.domain.Licence
import logging.AppLogger
import java.util.ArrayList

class LicenceRepository(
    private val context: Context,
    private val gson: Gson,
    private val deviceState: IDeviceState
) {

    fun loadLicences(): List<Licence> {
        return try {
            val fileToUse = if (!deviceState.deviceIsHuawei()) {
                licenceFile
            } else {
                huaweiLicenceFile
            }
            // use closes the asset stream even when reading or parsing throws.
            return context.assets.open(fileToUse).use { inputStream ->
                gson.fromJson(inputStream.reader().buffered().readText(), Licences::class.java)
            }
        } catch (ex: Exception) {
            AppLogger.logError("Unable to load licences -> $ex")
            emptyList()
        }
    }

    /**
     * A concrete subclass of ArrayList<Licence>, so Gson can find the element type from the
     * superclass without a TypeToken.
     */
    class Licences : ArrayList<Licence>()

    companion object {
        private const val licenceFile = "licences.json"
        private const val huaweiLicenceFile = "licences_huawei.json"
    }
}
