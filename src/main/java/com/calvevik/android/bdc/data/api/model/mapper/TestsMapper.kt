/*
 * Decides whether a set of download, upload and latency results may be submitted under a given
 * category. It converts the set into a BDCTest and picks one environment to represent the whole
 * set.
 */
package com.calvevik.android.bdc.data.api.model.mapper

import com.calvevik.android.bdc.data.api.model.mapper.model.TempTests
import com.calvevik.android.bdc.data.api.model.request.BDCTest
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.metric.TestEnvironment
import com.calvevik.android.model.metric.environment.Location

fun TempTests.isValidSubmission(submissionCategory: SKSubmissionCategory?): Boolean {
    // A null category falls to the else branch and is rejected.
    when (submissionCategory) {
        SKSubmissionCategory.OTHER -> {
            return true
        }

        SKSubmissionCategory.CONSUMER_CHALLENGE, SKSubmissionCategory.CONSUMER_CROWDSOURCED -> {
            // The set is rejected only when all three tests report exactly "wi-fi". A missing test
            // gives a null connection type, which counts as cellular here.
            if ((
                    !testRunOnCellular(download?.environment?.end?.telephony?.connectionType)
                        && !testRunOnCellular(upload?.environment?.end?.telephony?.connectionType)
                        && !testRunOnCellular(latency?.environment?.end?.telephony?.connectionType)
                        )
            ) {
                return false
            }

            // is location hidden -> return
            if (
                !hasLocations(
                    download?.environment?.beginning?.location,
                    download?.environment?.end?.location,
                ) ||
                !hasLocations(
                    upload?.environment?.beginning?.location,
                    upload?.environment?.end?.location,
                ) ||
                !hasLocations(
                    latency?.environment?.beginning?.location,
                    latency?.environment?.end?.location,
                )
            ) {
                return false
            }
            return true
        }

        else -> {
            return false
        }
    }
}

private fun testRunOnCellular(connectionType: String?): Boolean {
    // Any value other than the literal "wi-fi", null included, is treated as cellular.
    return connectionType != "wi-fi"
}

private fun hasLocations(startLocation: Location?, endLocation: Location?): Boolean {
    return startLocation != null && endLocation != null
}

fun TempTests.toBDCTest(): BDCTest {
    // Each absent test stays null in the result rather than being mapped.
    return BDCTest(
        download = download?.toBDCHttpResult(),
        upload = upload?.toBDCHttpResult(),
        latency = latency?.toBDCLatency(),
    )
}

fun TempTests.toTestEnvironment(): TestEnvironment? {
    // Priority is download, then upload, then latency. The first test that is present wins even if
    // its environment is null, so a download with no environment returns null without looking at
    // the other tests.
    return when {
        download != null -> {
            download.environment
        }

        upload != null -> {
            upload.environment
        }

        latency != null -> {
            latency.environment
        }

        else -> null
    }
}
