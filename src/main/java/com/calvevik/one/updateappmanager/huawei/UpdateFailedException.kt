/*
 * Exception for a failed Huawei update, carrying only a message.
 */
package com.calvevik.one.updateappmanager.huawei

class UpdateFailedException(message: String) : Exception(message)
