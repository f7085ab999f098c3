package com.calvevik.android.util

import android.content.SharedPreferences

/**
 * function for chained editing operations using Kotlin
 * */
fun SharedPreferences.edit(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor = edit()
    action(editor)
    // commit() writes synchronously and returns success; its result is ignored here.
    if(commit) {
        editor.commit()
    } else
    {
        editor.apply()
    }
}
