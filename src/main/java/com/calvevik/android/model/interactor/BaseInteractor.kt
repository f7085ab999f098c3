/*
 * Gives interactors a shared helper that reads the error message from a failed Retrofit response.
 */
package com.calvevik.android.model.interactor

import java.io.IOException
import org.json.JSONObject
import retrofit2.Response

abstract class BaseInteractor {

  /**
   * Expects an error body shaped as {"error":{"message":...}}; a null body throws, and so do
   * missing keys or malformed JSON.
   */
  @Throws(IOException::class)
  fun <T> serverErrorMessage(response: Response<T>): String =
    JSONObject(response.errorBody()!!.string()).getJSONObject("error").getString("message")
}
