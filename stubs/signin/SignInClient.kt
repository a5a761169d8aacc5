// Stand-in for the account sign-in service, which is not rebuilt here: it stays signed out.
package signin

import androidx.compose.runtime.mutableStateOf
import app.epg.settings.AccountInfo

class SignInClient {
	val account = mutableStateOf<AccountInfo?>(null)

	fun signIn(): Result<AccountInfo> = Result.failure(UnsupportedOperationException("Sign-in is not available"))
}
