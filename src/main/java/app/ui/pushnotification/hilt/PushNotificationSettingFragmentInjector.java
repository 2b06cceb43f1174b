/*
 * The base class casts the component to this type and then injects the fragment through inject.
 */
package app.ui.pushnotification.hilt;

import bbin.mobile.ui.fragment.member.pushnotification.PushNotificationSettingFragment;

public interface PushNotificationSettingFragmentInjector {
    void inject(PushNotificationSettingFragment fragment);
}
