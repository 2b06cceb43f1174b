/*
 * Returns the repository's loadingState itself, so callers may also post values.
 */
package app.login2

import androidx.lifecycle.MutableLiveData
import app.login.LoginRepository

class LoginFlagSource(private val repository: LoginRepository) {

    fun getLoginFlag(): MutableLiveData<Boolean> = repository.loadingState
}
