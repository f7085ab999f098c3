package com.calvevik.one.speed_test_runner.domain.mapper.testComplete

import android.content.Context
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi
import com.calvevik.one.speed_test_runner.runner.model.AllTestsCompleteEvent

/**
 * The info row of a finished run: its test id, the connection it ran on and the id its summary
 * was stored under.
 */
class TestsCompleteMapperImpl(
    private val connectionManager: ConnectionManager
) : TestCompleteMapper {

    override fun map(event: AllTestsCompleteEvent, context: Context): RecyclerItem =
        ResultInfoUi(
            testId = event.testId,
            connectionType = event.submission?.body?.submissions?.getOrNull(0)
                ?.let { connectionManager.getConnectionTypeFromSubmission(it) },
            resultId = event.id
        )
}
