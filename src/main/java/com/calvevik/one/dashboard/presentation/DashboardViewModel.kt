/*
 * Holds the dashboard screen's state as LiveData for a screen to observe, filled by credential
 * refresh, token decoding and metric loading. initialiseWithCredentials checks the stored refresh
 * token and its expiry, refreshes through the interactor, then passes the new access token to
 * initialise, which decodes the token payload into the list of units. loadMetricData fetches one
 * metric from the repository and routes it to that metric's own LiveData. Every write uses
 * postValue, so these suspend functions may run off the main thread.
 */
package com.calvevik.one.dashboard.presentation

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvevik.android.model.dto.Result
import com.calvevik.one.core.auth.RefreshTokenRequest
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.ext.base64Decode
import com.calvevik.one.core.model.domain.DecodedToken
import com.calvevik.one.core.model.domain.Unit
import com.calvevik.one.core.model.dto.authorization.RefreshTokenData
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric
import com.calvevik.one.core.model.dto.dashboard.MetricData
import com.calvevik.one.core.model.interactor.RefreshTokenInteractor
import com.calvevik.one.dashboard.model.repository.DashboardRepository
import org.joda.time.DateTime

class DashboardViewModel(
    private val refreshTokenInteractor: RefreshTokenInteractor,
    private val repository: DashboardRepository
) : BaseViewModel() {
    private val TAG = DashboardViewModel::class.java.simpleName

    private val _refreshTokenData = MutableLiveData<RefreshTokenData>()
    val refreshTokenData: LiveData<RefreshTokenData>
        get() = _refreshTokenData

    private val _loginRequired = MutableLiveData<Boolean>()
    val loginRequired: LiveData<Boolean>
        get() = _loginRequired

    private val _units = MutableLiveData<List<Unit>>()
    val units: LiveData<List<Unit>>
        get() = _units

    private val _downloadMetricData = MutableLiveData<MetricData>()
    private val _uploadMetricData = MutableLiveData<MetricData>()
    private val _latencyMetricData = MutableLiveData<MetricData>()
    private val _packetLossMetricData = MutableLiveData<MetricData>()
    private val _webBrowsingMetricData = MutableLiveData<MetricData>()

    val downloadMetricData: LiveData<MetricData>
        get() = _downloadMetricData
    val uploadMetricData: LiveData<MetricData>
        get() = _uploadMetricData
    val latencyMetricData: LiveData<MetricData>
        get() = _latencyMetricData
    val packetLossMetricData: LiveData<MetricData>
        get() = _packetLossMetricData
    val webBrowsingMetricData: LiveData<MetricData>
        get() = _webBrowsingMetricData

    /**
     * Selected unit and period are exposed as writable LiveData so the screen can record its
     * choices here directly.
     */
    val selectedUnit = MutableLiveData<Unit>()
    val selectedPeriod = MutableLiveData<ChartResultPeriod>()

    /**
     * Units are posted only when the token splits into exactly three parts; a null token or any
     * other part count leaves units unchanged.
     */
    fun initialise(accessToken: String?) {
        // The token payload is the middle one of three dot-separated parts
        val tokenParts = accessToken?.split(".")
        if (tokenParts?.size == 3) {
            // The URL_SAFE flag selects the alphabet that uses '-' and '_' in place of '+' and
            // '/'.
            val valuesString = tokenParts[1].base64Decode(Base64.URL_SAFE)
            val values = Gson().fromJson(valuesString, DecodedToken::class.java)
            // A payload without accessibles posts null as the unit list.
            val units = values.accessibles?.units
            _units.postValue(units)
        }
    }

    suspend fun initialiseWithCredentials(
        accessToken: String?,
        refreshToken: String?,
        refreshTokenExpiry: Long?
    ) {
        // Expiry is compared in epoch milliseconds and an expiry equal to now counts as expired,
        // so with now = 2000 an expiry of 2000 requires login while 2001 goes on to refresh.
        val now = DateTime.now().millis
        if (refreshToken == null || refreshTokenExpiry == null || refreshTokenExpiry <= now) {
            _loginRequired.postValue(true)
            return
        }

        val refreshTokenRequest = RefreshTokenRequest(refreshToken)
        // The refresh call also needs the current access token, so a missing one forces login
        // before the interactor is called.
        if (accessToken == null) {
            _loginRequired.postValue(true)
            return
        }
        val result = refreshTokenInteractor.refresh(refreshTokenRequest, accessToken)
        // On success the refreshed data is published first, then login is cleared, and units are
        // decoded from the new access token rather than the one passed in.
        if (result is Result.Success) {
            val data = result.body?.refreshTokenData
            _refreshTokenData.postValue(data)
            _loginRequired.postValue(false)
            initialise(accessToken = data?.accessToken)
        } else if (result is Result.Error || result is Result.Exception) {
            _loginRequired.postValue(true)
        }
    }

    suspend fun loadMetricData(
        token: String,
        metric: HistoricalResultMetric,
        unit: Unit?,
        period: ChartResultPeriod
    ) {
        // The repository takes the unit before the metric, unlike this method's parameter order,
        // and a null unit is passed on unchanged.
        val data = repository.loadMetricData(token, unit, metric, period)
        // Each metric has its own LiveData, so the five charts update independently as their loads
        // finish.
        when (metric) {
            HistoricalResultMetric.DOWNLOAD_SPEED -> _downloadMetricData.postValue(data)
            HistoricalResultMetric.UPLOAD_SPEED -> _uploadMetricData.postValue(data)
            HistoricalResultMetric.LATENCY -> _latencyMetricData.postValue(data)
            HistoricalResultMetric.PACKET_LOSS -> _packetLossMetricData.postValue(data)
            HistoricalResultMetric.WEB_BROWSING -> _webBrowsingMetricData.postValue(data)
            else -> TAG
        }
    }
}
