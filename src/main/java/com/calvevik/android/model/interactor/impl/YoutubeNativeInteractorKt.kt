/*
 * Maps an integer status code to its enum, falling back to ConclusionFail when nothing matches,
 * and turns the lab-mode flag into a native argument.
 */
package com.calvevik.android.model.interactor.impl

import com.calvevik.android.model.youtube.YouTubeStatusEventCode

internal fun Int.toYouTubeStatusEventCode(): YouTubeStatusEventCode {
    YouTubeStatusEventCode.values().forEach {
        if (it.code == this) {
            return it
        }
    }
    return YouTubeStatusEventCode.ConclusionFail

}

internal fun Boolean.toLabModeCLIParam(): String {
    return if (this) "--manifest-stub" else ""
}
