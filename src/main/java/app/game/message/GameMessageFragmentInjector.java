/*
 * HiltGameMessageFragment casts its generated component to this type before injecting itself on
 * first attach.
 */
package app.game.message;

import bbin.mobile.ui.fragment.member.gamemessage.GameMessageFragment;

public interface GameMessageFragmentInjector {
    void inject(GameMessageFragment fragment);
}
