/*
 * Shows the days of a ResetDay as a wrapping grid in a RecyclerView and passes the day a user
 * picks up to its own listener. bind creates a fresh adapter for each call and makes this view
 * that adapter's listener.
 */
package com.calvevik.one.datacap.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.domain.ResetDay
import com.calvevik.one.datacap.R
import com.calvevik.one.datacap.presentation.adapter.ResetDayAdapter

class ResetPanelView : FrameLayout, ResetDayAdapter.Listener {

    var listener: Listener? = null
    /**
     * If the layout has no view with this id, the value is null and bind does nothing.
     */
    private val resetDayRecycler: RecyclerView? by lazy { findViewById(R.id.reset_day_recycler) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : super(context, attrs, defStyleAttr) {
        inflate(R.layout.view_reset_day, true)
    }

    fun bind(resetDay: ResetDay?) {
        resetDayRecycler?.run {
            // A null resetDay gives a null adapter, which leaves the list empty.
            val adapter = resetDay?.let(::ResetDayAdapter)
            adapter?.listener = this@ResetPanelView
            // A ROW direction with WRAP lays items out left to right and starts a new line when
            // one fills; the layout manager is replaced on every bind.
            resetDayRecycler?.layoutManager = FlexboxLayoutManager(
                context,
                FlexDirection.ROW,
                FlexWrap.WRAP
            )
            resetDayRecycler?.adapter = adapter
        }
    }

    /**
     * Passes the adapter's selection straight through and is dropped if no listener is set.
     */
    override fun onResetDaySelected(resetDay: ResetDay) {
        listener?.onResetDaySelected(resetDay)
    }

    interface Listener {
        fun onResetDaySelected(resetDay: ResetDay)
    }
}
