/*
 * Turns a username and password into a login call and publishes the outcome through two LiveData
 * streams: the login data on success, or a single error category on failure. Callers run the
 * suspending login from a coroutine and observe both streams. Values are posted, so login may run
 * off the main thread.
 */
package com.calvevik.one.authorization.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvevik.android.model.dto.Result
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.dto.LoginRequest
import com.calvevik.one.core.model.dto.LoginResponse
import com.calvevik.one.core.model.dto.authorization.LoginData
import com.calvevik.one.core.model.interactor.LoginInteractor

class AuthorizationViewModel(
    private val loginInteractor: LoginInteractor
) : BaseViewModel() {

    private val _loginData = MutableLiveData<LoginData?>()
    val loginData: LiveData<LoginData?>
        get() = _loginData

    private val _errorState = MutableLiveData<AuthorizationError>()
    val errorState: LiveData<AuthorizationError>
        get() = _errorState

    suspend fun login(username: String?, password: String?) {
        val request = LoginRequest(username, password)
        when (val result = loginInteractor.login(request)) {
            is Result.Success -> {
                // A null body posts null login data, which observers must handle.
                val loginResponse = result.body as LoginResponse?
                _loginData.postValue(loginResponse?.loginData)
            }
            is Result.Error -> {
                // The HTTP status picks the category: 401 gives INVALID_CREDENTIALS, 403 gives
                // UNAUTHORIZED, and any other status, such as 500, falls to HTTP_ERROR.
                when (result.statusCode) {
                    401 -> _errorState.postValue(AuthorizationError.INVALID_CREDENTIALS)
                    403 -> _errorState.postValue(AuthorizationError.UNAUTHORIZED)
                    else -> _errorState.postValue(AuthorizationError.HTTP_ERROR)
                }
            }
            is Result.Exception -> _errorState.postValue(AuthorizationError.API_EXCEPTION)
        }
    }

    enum class AuthorizationError {
        INVALID_CREDENTIALS,
        UNAUTHORIZED,
        HTTP_ERROR,
        API_EXCEPTION
    }
}
