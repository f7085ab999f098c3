/*
 * Shows the device's current network status on screen. The activity gets its view model through
 * Hilt and observes the status LiveData as Compose state. It then passes the latest string to a
 * composable that draws a fixed label and the status text inside a padded, full-width box.
 */
package com.calvevik.one.executor

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.calvevik.one.executor.ui.theme.AppComposableTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExecutorProgressActivity : Hilt_ExecutorProgressActivity() {

    /**
     * Created lazily on first access and kept across configuration changes, so the observed status
     * survives rotation.
     */
    val model : ExecutorProgressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Starts as an empty string until the LiveData first emits, so the label initially
            // shows with a blank value.
            val status by model.status.observeAsState("")
            AppComposableTheme {
                InternetConnection(status)
            }
        }
    }
}

@Preview(name = "Light Mode")
@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DefaultPreview() {
    AppComposableTheme {
        InternetConnection("WiFi")
    }
}

@Composable
fun InternetConnection(name: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppMargin.default),
        contentAlignment = Alignment.TopStart
    ) {
        Text(stringResource(id = R.string.internet_connection), modifier = Modifier.align(Alignment.TopStart))
        Text(name, modifier = Modifier.align(Alignment.BottomStart))
    }
}
