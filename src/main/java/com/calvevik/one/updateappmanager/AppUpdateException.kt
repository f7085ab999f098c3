/*
 * Update failures with an error code; the blocking variant also keeps the underlying cause.
 */
package com.calvevik.one.updateappmanager

class AppUpdateException(val errorCode: Int) : Exception("App update failed: $errorCode")

class AppUpdateBlockingException(val errorCode: Int, cause: Exception?) :
    Exception("App update failed: $errorCode", cause)
