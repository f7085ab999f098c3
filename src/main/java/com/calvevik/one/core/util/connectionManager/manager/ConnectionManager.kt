/*
 * Connection contract: the current ConnectionType arrives as an RxJava Single, and a
 * BDCSubmission's connection type can be read as a string.
 */
package com.calvevik.one.core.util.connectionManager.manager

import com.calvevik.android.bdc.data.api.model.request.BDCSubmission
import com.calvevik.one.core.util.connectionManager.manager.model.ConnectionType

import io.reactivex.Single

interface ConnectionManager {

    fun getConnectionType(): Single<ConnectionType>

    fun disableWifi()

    fun getConnectionTypeFromSubmission(submission: BDCSubmission): String
}
