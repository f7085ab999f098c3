/*
 * Lists the status stages, each paired with a fixed integer code from zero through five.
 */
package com.calvevik.android.model.youtube

enum class YouTubeStatusEventCode(val code: Int) {
    FetchingManifest(0),
    QualityLevelTestStarted(1),
    QualityLevelStalling(2),
    ConclusionMaxTimeReached(3),
    ConclusionFail(4),
    ConclusionOK(5)
}
