/*
 * HiltMemberFragment casts its generated component to this type and injects itself as a
 * GameTabFragment.
 */
package app.game.message;

public interface MemberFragmentInjector {
    void inject(GameTabFragment fragment);
}
