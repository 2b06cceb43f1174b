/*
 * Declares the hook through which the component injects a DeviceFragment.
 */
package app.member.device;

import bbin.mobile.ui.fragment.member.personal.device.DeviceFragment;

public interface DeviceInjector {

    void injectDeviceFragment(DeviceFragment fragment);
}
