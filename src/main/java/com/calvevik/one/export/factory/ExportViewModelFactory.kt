/*
 * A ViewModel factory that builds an ExportViewModel from the repository and the two interactors
 * it was constructed with, then casts it to the requested type.
 */
package com.calvevik.one.export.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.export.model.interactor.DownloadFileInteractor
import com.calvevik.one.export.model.interactor.FileExportInteractor
import com.calvevik.one.export.presentation.ExportViewModel

class ExportViewModelFactory(
    private val repository: ResultRepository,
    private val exportInteractor: FileExportInteractor,
    private val downloadFileInteractor: DownloadFileInteractor
) : ViewModelProvider.Factory {

    /**
     * modelClass is never inspected, so this factory is only meant to be used when ExportViewModel
     * is the class being requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ExportViewModel(
            repository,
            exportInteractor,
            downloadFileInteractor,
        ) as T
}
