package com.calvevik.android.model

/**
 * Status event built by the native streaming library and handed to
 * YoutubeNativeInteractor.statusEventCallback. `code` is a YouTubeStatusEventCode code.
 */
class YouTubeStatusEvent(
    @JvmField var code: Int = 0,
    @JvmField var quality: String = "",
    @JvmField var screenResolution: String = "",
    @JvmField var bitrate: String = "",
    @JvmField var errorCode: Int = 0,
)
