package app.zenlarel.game.enummap;

/**
 * 媒體聲道（音樂/音效/視頻/現場聲音）的 switch 序號映射表
 */
public final class MediaTypeSwitchMap {
    /**
     * Music, Sound, Video and LiveSound get 1 to 4 in that order. Any other MediaType constant
     * reads 0.
     */
    public static final int[] $SwitchMap$app$zenlarel$game$enummap$MediaType = new int[MediaType.values().length];

    static {
        $SwitchMap$app$zenlarel$game$enummap$MediaType[MediaType.Music.ordinal()] = 1;
        $SwitchMap$app$zenlarel$game$enummap$MediaType[MediaType.Sound.ordinal()] = 2;
        $SwitchMap$app$zenlarel$game$enummap$MediaType[MediaType.Video.ordinal()] = 3;
        $SwitchMap$app$zenlarel$game$enummap$MediaType[MediaType.LiveSound.ordinal()] = 4;
    }
}
