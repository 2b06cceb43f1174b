package app.ui.base.member;

import com.obverio.aio6.v6.ui.fragment.member.MemberFragment;

/**
 * Hilt_MemberFragment casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface MemberFragmentInjector {

    void inject(MemberFragment fragment);
}
