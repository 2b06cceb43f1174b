/*
 * Declares the hook through which the component injects a LoginRecordFragment.
 */
package app.member.loginlog;

import bbin.mobile.ui.fragment.member.personal.loginrecord.LoginRecordFragment;

public interface LoginRecordInjector {

    void injectLoginRecordFragment(LoginRecordFragment fragment);
}
