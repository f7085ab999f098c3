/*
 * A RecyclerView that is also a lifecycle observer, so it drops its adapter on ON_DESTROY, but
 * only after a caller registers it with a lifecycle.
 */
package com.calvevik.one.core.uiComponents

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, and the two-argument one
 * is what XML inflation calls.
 */
class LifecycleAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Release the adapter once the observed lifecycle is destroyed
        adapter = null
    }
}
