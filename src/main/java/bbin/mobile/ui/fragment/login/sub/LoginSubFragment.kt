package bbin.mobile.ui.fragment.login.sub

import androidx.fragment.app.Fragment

/**
 * A page opened over the login screen; when the app goes back to its start, the activity
 * returns from such a page to the login screen.
 */
abstract class LoginSubFragment : Fragment()
