package app.ui.base2;

import bbin.mobile.ui.fragment.AddDomainFragment;

/**
 * The fragment component is cast to this type by AddDomainInjectFragment.inject(), so it must implement it.
 */
public interface InjectorComponent {
  void inject(AddDomainFragment unsafeCastedFragment);
}
