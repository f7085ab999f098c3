/*
 * Wraps typed SharedPreferences reads and writes. A getter returns the stored value or
 * defaultValue. If the read throws, as Android does with ClassCastException when the key holds
 * another type, the getter removes the key and returns a fixed fallback instead of defaultValue.
 * Each put opens one editor, applies one change and does not commit.
 */
package com.calvevik.android.util

import android.content.SharedPreferences

object SharedPreferencesHelper {
    fun getBoolean(sharedPreferences: SharedPreferences, key: String, defaultValue: Boolean): Boolean {
        return try {
            sharedPreferences.getBoolean(key, defaultValue)
        } catch (exp: Exception) {
            // Removing the key means the next read finds it absent and returns defaultValue. The
            // removal is applied asynchronously, not committed.
            sharedPreferences.edit { remove(key) }
            false
        }
    }

    fun getFloat(sharedPreferences: SharedPreferences, key: String, defaultValue: Float): Float {
        return try {
            sharedPreferences.getFloat(key, defaultValue)
        } catch (exp: Exception) {
            // Same recovery as getBoolean, but the fallback is -1.0f.
            sharedPreferences.edit { remove(key) }
            -1.0f
        }
    }

    fun getInt(sharedPreferences: SharedPreferences, key: String, defaultValue: Int): Int {
        return try {
            sharedPreferences.getInt(key, defaultValue)
        } catch (exp: Exception) {
            // Fallback is -1 whatever defaultValue is, so callers cannot tell a stored -1 from a
            // failed read.
            sharedPreferences.edit { remove(key) }
            -1
        }
    }

    fun getLong(sharedPreferences: SharedPreferences, key: String, defaultValue: Long): Long {
        return try {
            sharedPreferences.getLong(key, defaultValue)
        } catch (exp: Exception) {
            // The Int literal -1 widens to -1L for this Long return.
            sharedPreferences.edit { remove(key) }
            -1
        }
    }

    fun getString(sharedPreferences: SharedPreferences, key: String, defaultValue: String?): String? {
        return try {
            sharedPreferences.getString(key, defaultValue)
        } catch (exp: Exception) {
            sharedPreferences.edit { remove(key) }
            // Returns null even when defaultValue was non-null.
            null
        }
    }

    fun putBoolean(sharedPreferences: SharedPreferences, key: String, value: Boolean) {
        sharedPreferences.edit { putBoolean(key, value) }
    }

    fun putFloat(sharedPreferences: SharedPreferences, key: String, value: Float) {
        sharedPreferences.edit { putFloat(key, value) }
    }

    fun putInt(sharedPreferences: SharedPreferences, key: String, value: Int) {
        sharedPreferences.edit { putInt(key, value) }
    }

    fun putLong(sharedPreferences: SharedPreferences, key: String, value: Long) {
        sharedPreferences.edit { putLong(key, value) }
    }

    fun putString(sharedPreferences: SharedPreferences, key: String, value: String?) {
        // A null value removes the key, as SharedPreferences.Editor.putString does.
        sharedPreferences.edit { putString(key, value) }
    }
}
