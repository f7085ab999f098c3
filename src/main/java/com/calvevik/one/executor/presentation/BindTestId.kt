/*
 * Completes the test screen once a test id arrives. It shows the formatted id in its row and shows
 * sharing only for a real id with the feature on. It then hides progress and reveals the buttons.
 */
package com.calvevik.one.executor.presentation

import android.view.View
import com.calvevik.one.sharing.presentation.SharingFragment
import java.text.NumberFormat
import java.util.Locale
import org.joda.time.DateTime

internal fun ExecutorActivity.bindTestId(testId: String?) {
    // "---" stands for a missing test id
    val testIdValue = testId ?: "---"

    // Only a status of true passes, so a null feature status counts as off.
    if (testIdValue == "---" || model.sharingFeatureStatus.value != true) {
        sharingFragmentContainer?.visibility = View.GONE
    } else {
        // The report date is today's local date in year-month-day form.
        val reportDate = DateTime.now().toString("yyyy-MM-dd")
        sharingFragmentContainer?.let {
            supportFragmentManager.beginTransaction()
                .replace(
                    it.id,
                    SharingFragment.create(panelId, testIdValue, reportDate),
                    "SharingFragment"
                )
                .commit()
        }
        sharingFragmentContainer?.visibility = View.VISIBLE
    }

    // With grouping off, an id of 1234567 shows as 1234567 rather than 1,234,567. A non-numeric id
    // makes toLong throw.
    val format = NumberFormat.getNumberInstance(Locale.getDefault());
    format.isGroupingUsed = false;

    val value = testIdValue.let {
        if (testIdValue == "---") {
            testIdValue
        } else {
            format.format(testIdValue.toLong())
        }
    }
    testIdRow?.bindValue(value)
    testIdRow?.toggleProgressBar(false)
    buttonContainer?.visibility = View.VISIBLE
    scrollToTestRow(testIdRow)
    // INVISIBLE keeps the container's layout space, unlike GONE.
    progressContainer?.visibility = View.INVISIBLE
}
