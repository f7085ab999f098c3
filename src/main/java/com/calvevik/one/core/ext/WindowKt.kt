package com.calvevik.one.core.ext

import android.view.Window
import android.view.WindowManager

/** Keeps the screen on while locked, and lets it turn off again when released. */
fun Window.screenLock(lock: Boolean) {
    if (lock) addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    else clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
