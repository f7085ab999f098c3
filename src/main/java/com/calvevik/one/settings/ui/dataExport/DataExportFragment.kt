/*
 * Drives the data export screen, where the user picks either all data or a date range, can ask for
 * an email copy, and then starts the export. onViewCreated sets up the date range list, the radio
 * group and the buttons, then asks the view model to load the date range options. Results come
 * back through the view model's delegator streams subscribed in subscriptions(), which fill the
 * list, show errors or open a success dialog. Export runs straight away when write storage
 * permission is already granted, and otherwise only after the permission request is accepted.
 */
package com.calvevik.one.settings.ui.dataExport

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.one.core.ext.writeExternalStoragePermissionStatus
import com.calvevik.one.core.model.state.PermissionStatus
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.uiComponents.dialog.SKDialog
import com.calvevik.one.core.uiComponents.dialog.SkDialogConfig
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutDataExportBinding
import com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyFragment
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
internal class DataExportFragment : Hilt_DataExportFragment<DataExportViewModel>() {

    /**
     * Scoped to this fragment, and also passed to ConfigAdapter as its item listener, so list taps
     * reach the same instance that runs the export.
     */
    private val viewModel by viewModels<DataExportViewModel>()

    private val binding by viewBinding(LayoutDataExportBinding::bind)

    override val layout get() = R.layout.layout_data_export

    @Inject
    lateinit var screenNavigator: ScreenNavigator

    private lateinit var configAdapter: ConfigAdapter

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the fragment is started; if the permission is denied nothing happens and no message
     * is shown.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            runExport()
        }
    }

    override val viewName get() = AnalyticsScreenName.DATA_EXPORT

    override fun onStart() {
        requireToolbar(requireToolbar = true, requireBack = true, toolbarTitle = R.string.data_export)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initRadioGroupListener()
        initClickListeners()
        // Must come after initAdapter, since exportDateRange() emissions call submitList on the
        // lateinit configAdapter and would throw if it were still unassigned.
        viewModel.initialiseDateRanges()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every stream is moved to the main thread because each handler touches views or shows a
     * dialog.
     */
    override fun subscriptions(): Array<Disposable> {
        return viewModel.delegator.run {
            arrayOf(
                loading()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { handleLoading(it) },
                error()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { idRes -> showErrorMessage(idRes) },
                exportDateRange()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { dateRangeOptions ->
                        configAdapter.submitList(dateRangeOptions)
                    },
                shareResults()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { shareIntent ->
                        buildSuccessDialog(shareIntent)
                    },
                dataExportComplete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The plain completion event carries no share intent, so this dialog's
                        // Finish button only dismisses it.
                        buildSuccessDialog(null)
                    }
            )
        }
    }

    /**
     * Does nothing when the fragment has no context, so no dialog is shown once it is detached.
     */
    private fun buildSuccessDialog(shareIntent: Intent?) {
        context?.let {
            SKDialog.create(
                context = it,
                config = SkDialogConfig(
                    featuredImage = R.drawable.ic_data_export_success,
                    title = R.string.data_export_success_title,
                    body = R.string.data_export_success_body,
                    primaryButtonText = R.string.finish
                ),
                listener = object : SKDialog.OnDialogClickListener {
                    override fun onPrimaryClickListener(dialog: AlertDialog) {
                        // The email path supplies an intent that is started when the user taps
                        // Finish, before the dialog is dismissed.
                        shareIntent?.let { intent -> startActivity(intent) }
                        dialog.dismiss()
                    }

                    override fun onSecondaryClickListener(dialog: AlertDialog) {}
                }
            )
        }
    }

    private fun initAdapter() {
        // The view model implements ConfigAdapter.ItemListener, so taps on date range rows go to
        // its onConfigItemClickListener.
        configAdapter = ConfigAdapter(viewModel)
        binding.recyclerDateRange.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = configAdapter
        }
    }

    private fun initClickListeners() {
        binding.btnSave.setOnClickListener {
            // Takes the same runExport path either way: directly when permission is granted, or
            // from the launcher callback after the user grants it.
            if (activity?.writeExternalStoragePermissionStatus() ==
                PermissionStatus.PERMISSION_GRANTED
            ) {
                runExport()
            } else {
                activityResultLauncher.launch(WRITE_EXTERNAL_STORAGE)
            }
        }

        binding.txtPrivacyPolicy.setOnClickListener {
            screenNavigator.pushFragment(PrivacyPolicyFragment())
        }
    }

    private fun initRadioGroupListener() {
        binding.rgDataExport.setOnCheckedChangeListener { rg, checkedId ->
            when (checkedId) {
                R.id.rbExportAll -> {
                    // Only hides or shows the list; the chosen mode is read again from the radio
                    // group when runExport is called.
                    binding.recyclerDateRange.visibility = View.GONE
                }
                R.id.rbExportRange -> {
                    binding.recyclerDateRange.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun runExport() {
        // useRange is true only when rbExportRange is checked, so if no button is checked (id -1)
        // the export is treated as export all.
        viewModel.exportData(
            binding.rgDataExport.checkedRadioButtonId == R.id.rbExportRange,
            binding.cbEmailCopy.isChecked
        )
    }
}
