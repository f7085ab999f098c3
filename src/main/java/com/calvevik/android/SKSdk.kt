/*
 * Wires Android connectivity and telephony services into a shared network-state model, registers
 * the device once, and submits cached test results. The init block builds the status objects
 * first, all sharing one cell-status and permission provider, then the radio trigger. After that
 * it may start first-launch registration, then creates the cache manager, pokes the radio and
 * flushes the cache. Network work runs in GlobalScope on the IO dispatcher, so construction
 * returns before it finishes. Flushed cache items come back through onCacheItemFlushed and are
 * passed on to the context when it implements Listener.
 */
package com.calvevik.android

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import com.calvevik.android.model.SKSchemaVersion
import com.calvevik.android.model.cache.IResultCacheManager
import com.calvevik.android.model.cache.IResultCacheStorage
import com.calvevik.android.model.cache.impl.ResultCacheManager
import com.calvevik.android.model.cache.impl.ResultCacheStorage
import com.calvevik.android.model.dto.Result
import com.calvevik.android.model.dto.request.RegisterDeviceRequest
import com.calvevik.android.model.interactor.impl.RegisterDeviceInteractor
import com.calvevik.android.model.interactor.impl.SubmitMetricsInteractor
import com.calvevik.android.model.metric.TestResults
import com.calvevik.android.model.state.ICellNetworkInfo
import com.calvevik.android.model.state.IConnectivityStatus
import com.calvevik.android.model.state.IDeviceState
import com.calvevik.android.model.state.IInternalNetworkState
import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.model.state.INetworkState
import com.calvevik.android.model.state.IPermissionProvider
import com.calvevik.android.model.state.ITelephonyStatus
import com.calvevik.android.model.state.impl.DeviceState
import com.calvevik.android.model.state.impl.ICellTowerIdentifier
import com.calvevik.android.model.state.impl.ICellularNetworkStrength
import com.calvevik.android.model.state.impl.ICurrentCellStatus
import com.calvevik.android.model.state.impl.LocalStore
import com.calvevik.android.model.state.impl.NetworkState
import com.calvevik.android.network.IRadioTrigger
import com.calvevik.android.network.client.MetricApiClient

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SKSdk @JvmOverloads constructor
	(context: Context,
	 val panelId: Int,
	 val anonymise: Boolean = false,
	 val source: String? = null,
	 val store: ILocalStore = LocalStore(context),
	 val deviceState: IDeviceState = DeviceState(context),
	 val appName: String? = null,
	 connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
	 telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
) : IResultCacheManager.Listener {
	// Keeps only the application context as a property; the constructor parameter of the same name
	// still shadows it in the initializers below.
	val context: Context = context.applicationContext
	// Chooses the schema used by flushCache; init has already flushed with 1, so a new value only
	// takes effect on a later flushCache call.
	var version: Int = 1

	internal val internalNetworkState: IInternalNetworkState
	val networkState: INetworkState get() = internalNetworkState
	internal val cacheStorage: IResultCacheStorage = ResultCacheStorage(context)
	internal val metricsInteractor: SubmitMetricsInteractor = SubmitMetricsInteractor(MetricApiClient())

	// Tests the context argument as passed, not applicationContext, so an Activity or other
	// context that implements Listener receives the callbacks.
	private var listener: Listener? = if (context is Listener) {
		context
	} else {
		null
	}

	internal val radioTrigger: IRadioTrigger
	internal val cacheManager: ResultCacheManager
	init {
		val connectivityStatus = IConnectivityStatus.newInstance(connectivityManager)
		val permissionProvider = IPermissionProvider.newInstance(context)
		// The same currentCellStatus and permissionProvider instances feed every status object
		// built below, so they all read one cell status source.
		val currentCellStatus = ICurrentCellStatus.newInstance(telephonyManager, permissionProvider)
		val cellNetworkInfo = ICellNetworkInfo.newInstance(currentCellStatus)
		val telephonyStatus = ITelephonyStatus.newInstance(telephonyManager, cellNetworkInfo, permissionProvider)
		val cellularNetworkStrength = ICellularNetworkStrength.newInstance(currentCellStatus)
		val cellTowerIdentifier = ICellTowerIdentifier.newInstance(currentCellStatus)
		internalNetworkState = NetworkState(
			context,
			connectivityStatus,
			telephonyStatus,
			cellNetworkInfo,
			cellularNetworkStrength,
			cellTowerIdentifier,
			currentCellStatus)

		radioTrigger = IRadioTrigger.newInstance(connectivityStatus)

		// Completion is stored only after a successful registration, so a failed or empty response
		// leads to another registration attempt the next time the SDK is constructed.
		if (!store.installationComplete()) {
			manageFirstLaunch()
		}
		cacheManager = ResultCacheManager(this)
		pokeRadio()
		flushCache()
	}

	private fun manageFirstLaunch() {
		val interactor = RegisterDeviceInteractor(MetricApiClient())

		// The UUID is generated before the coroutine starts, and it is persisted only if the
		// server returns an agent ID.
		val uniqueIdentifierToRegister = UUID.randomUUID().toString()
		// The initial request is asynchronous
		GlobalScope.launch(Dispatchers.IO) {
			val payload = RegisterDeviceRequest(
				panelId,
				deviceState.getOperatingSystemVersion(),
				deviceState.getCarrierCode().let {
					// A null or empty carrier code is sent as "-1"; the carrier name below is
					// handled the same way.
					if (it.isNullOrEmpty()) "-1" else it
				},
				deviceState.getCarrierName().let {
					if (it.isNullOrEmpty()) "-1" else it
				},
				deviceState.getDeviceManufacturer(),
				deviceState.getDeviceModel(),
				uniqueIdentifierToRegister
			)
			val result = interactor.registerDevice(payload)

			when (result) {
				is Result.Success -> {
					// Register the chosen UUID locally
					val newAgentIdentifier: String? = result.body?.agentID
					// A success whose body or agentID is null or empty stores nothing, and the
					// installation stays incomplete.
					if (!newAgentIdentifier.isNullOrEmpty()) {
						// Identifier registered remotely, so now persist locally
						store.putUniqueIdentifier(uniqueIdentifierToRegister)
						store.putAgentIdentifier(newAgentIdentifier)
						// If it's been registered we mark as complete
						store.putInstallationComplete(true)
					}
				}
				is Result.Error, is Result.Exception -> Unit
			}
		}
	}

	private fun pokeRadio() {
		GlobalScope.launch(Dispatchers.IO) {
			radioTrigger.poke(true)
		}
	}

	// Submits the remaining cached results for the schema version matching the current version
	fun flushCache() {
		// If no SKSchemaVersion has a value equal to version, schemaVersion is null and is still
		// passed to submitRemaining.
		val schemaVersion: SKSchemaVersion? = (SKSchemaVersion.values().firstOrNull { it.value == version })
		GlobalScope.launch(Dispatchers.IO) {
			// Passes this SDK as the cache listener, so each flushed item arrives at
			// onCacheItemFlushed.
			cacheManager.submitRemaining(this@SKSdk, schemaVersion)
		}
	}

	override fun onCacheItemFlushed(testResults: TestResults) {
		// When the context did not implement Listener, the notification is dropped.
		listener?.onCacheItemFlushed(testResults)
	}

	interface Listener {
		/**
		 * Called when a cached item has been flushed.
		 */
		fun onCacheItemFlushed(testResults: TestResults)
	}

	companion object {
		const val CACHE_FILE_NAME: String = "sk-result-cache-file.ser"
		private val tag: String = SKSdk::class.java.simpleName
	}
}
