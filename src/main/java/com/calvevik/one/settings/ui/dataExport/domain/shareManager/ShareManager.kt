package com.calvevik.one.settings.ui.dataExport.domain.shareManager

import android.content.Intent
import java.io.File

interface ShareManager {

    /** Builds the chooser intent that shares the given export file. */
    fun shareResults(results: File): Intent
}
