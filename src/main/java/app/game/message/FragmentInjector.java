/*
 * HiltFragmentBase casts its generated component to this type and injects itself as a
 * MessageDialogFragment.
 */
package app.game.message;

public interface FragmentInjector {
    void inject(MessageDialogFragment fragment);
}
