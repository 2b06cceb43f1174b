/*
 * Implemented by the component that DalraRixHiltFragment.inject casts to.
 */
package app.ui.dalrarix;

import bbin.mobile.ui.fragment.switchHand.DalraRixFragment;

public interface DalraRixInjector {
   void injectDalraRix(DalraRixFragment fragment);
}
