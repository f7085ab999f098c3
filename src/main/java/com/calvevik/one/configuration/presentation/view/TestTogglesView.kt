/*
 * Groups five test rows and keeps one executor configuration in step with them.
 * `bindConfiguration` stores both configurations, shows only the rows whose remote entry is
 * enabled and sets each row's checked state from the executor flags. When a row reports a change,
 * `onTestStateChanged` replaces the stored configuration with an updated copy and passes it to the
 * listener. `bindConfiguration` should run first: until then the stored configuration is null and
 * every change sends null.
 */
package com.calvevik.one.configuration.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calvevik.one.configuration.R
import com.calvevik.one.core.ext.download
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.ext.latency
import com.calvevik.one.core.ext.upload
import com.calvevik.one.core.ext.webGet
import com.calvevik.one.core.ext.youTube
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.RemoteScheduleConfiguration

class TestTogglesView : FrameLayout, SingleTestRow.Actions, PerformanceTestRow.Actions {

    /**
     * Receives the whole executor configuration after every row change. It may be null.
     */
    interface Listener {
        fun updateSchedule(configuration: ExecutorConfiguration?)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Property initializers run before this constructor body, so the lazy row lookups below
        // find the views this inflation adds.
        inflate(R.layout.view_test_toggles, true)

        // Routes each row's state changes back to `onTestStateChanged`.
        latencyToggle?.actions = this
        downloadToggle?.actions = this
        uploadToggle?.actions = this
        youTubeToggle?.actions = this
        webGetToggle?.actions = this
    }

    private var executorConfiguration: ExecutorConfiguration? = null
    private var remoteConfiguration: RemoteScheduleConfiguration? = null
    private var listener: Listener? = null

    /**
     * Rows are looked up once, on first use. A missing id yields null, and every use is null-safe.
     */
    private val downloadToggle: SingleTestRow? by lazy { findViewById(R.id.str_download) }
    private val uploadToggle: SingleTestRow? by lazy { findViewById(R.id.str_upload) }
    private val latencyToggle: PerformanceTestRow? by lazy { findViewById(R.id.str_latency) }
    private val webGetToggle: SingleTestRow? by lazy { findViewById(R.id.str_web_get) }
    private val youTubeToggle: SingleTestRow? by lazy { findViewById(R.id.str_you_tube) }

    /**
     * Visibility comes only from the remote configuration. Checked state comes only from the
     * executor configuration.
     */
    fun bindConfiguration(
        executorConfiguration: ExecutorConfiguration?,
        remoteConfiguration: RemoteScheduleConfiguration?
    ) {
        this.executorConfiguration = executorConfiguration
        this.remoteConfiguration = remoteConfiguration
        // A row is visible only when the remote configuration exists and its entry reports enabled
        // true. A null remote configuration hides all five rows.
        latencyToggle?.visibility =
            if (remoteConfiguration?.let { it.latency() }?.enabled == true) View.VISIBLE else View.GONE
        downloadToggle?.visibility =
            if (remoteConfiguration?.let { it.download() }?.enabled == true) View.VISIBLE else View.GONE
        uploadToggle?.visibility =
            if (remoteConfiguration?.let { it.upload() }?.enabled == true) View.VISIBLE else View.GONE
        youTubeToggle?.visibility =
            if (remoteConfiguration?.let { it.youTube() }?.enabled == true) View.VISIBLE else View.GONE
        webGetToggle?.visibility =
            if (remoteConfiguration?.let { it.webGet() }?.enabled == true) View.VISIBLE else View.GONE
        // A null executor configuration, or a null flag, shows the row unchecked.
        latencyToggle?.toggleState(this.executorConfiguration?.includeLatency ?: false)
        downloadToggle?.toggleState(this.executorConfiguration?.includeDownload ?: false)
        uploadToggle?.toggleState(this.executorConfiguration?.includeUpload ?: false)
        youTubeToggle?.toggleState(this.executorConfiguration?.includeYouTube ?: false)
        webGetToggle?.toggleState(this.executorConfiguration?.includeWebGet ?: false)
    }

    /**
     * The getter and setter give Java-style access to the single optional listener.
     */
    fun getListener() = listener

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Finds the sending row by comparing view ids. A test is included only if the user enabled it
     * and the remote entry is enabled. For example, enabling web get while remote web get is
     * disabled still stores `includeWebGet` as false. `copy` leaves the other flags unchanged.
     */
    override fun onTestStateChanged(id: Int, enabled: Boolean) {
        if (webGetToggle?.id == id) {
            this.executorConfiguration =
                executorConfiguration?.copy(
                    includeWebGet = enabled && remoteConfiguration?.webGet()?.enabled ?: false
                )
        } else if (youTubeToggle?.id == id) {
            this.executorConfiguration =
                executorConfiguration?.copy(
                    includeYouTube = enabled && remoteConfiguration?.youTube()?.enabled ?: false
                )
        } else if (latencyToggle?.id == id) {
            this.executorConfiguration =
                executorConfiguration?.copy(
                    includeLatency = enabled && remoteConfiguration?.latency()?.enabled ?: false
                )
        } else if (downloadToggle?.id == id) {
            this.executorConfiguration =
                executorConfiguration?.copy(
                    includeDownload = enabled && remoteConfiguration?.download()?.enabled ?: false
                )
        } else if (uploadToggle?.id == id) {
            this.executorConfiguration =
                executorConfiguration?.copy(
                    includeUpload = enabled && remoteConfiguration?.upload()?.enabled ?: false
                )
        }

        // Runs for every callback, including an id that matches no row. In that case the unchanged
        // configuration is sent again.
        listener?.updateSchedule(this.executorConfiguration)
    }
}
