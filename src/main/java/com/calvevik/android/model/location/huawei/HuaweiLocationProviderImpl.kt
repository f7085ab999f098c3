package com.calvevik.android.model.location.huawei

import android.content.Context
import com.calvevik.android.model.location.delegate.LocationDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Location on devices without Google services: the platform location manager through
 * LocationDelegate, which keeps each fix in the local store.
 */
class HuaweiLocationProviderImpl(private val context: Context) : HuaweiLocationProvider {

    private var delegate: LocationDelegate? = null

    override suspend fun startLocationProvider() = withContext(Dispatchers.Main) {
        if (delegate == null) {
            delegate = LocationDelegate(context).also { it.observeForever { } }
        }
    }
}
