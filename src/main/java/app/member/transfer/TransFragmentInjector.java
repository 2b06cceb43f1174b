/*
 * The base class casts the fragment's component to this interface and calls inject with the
 * fragment.
 */
package app.member.transfer;

import bbin.mobile.ui.fragment.member.trans.TransFragment;

public interface TransFragmentInjector {
    void inject(TransFragment fragment);
}
