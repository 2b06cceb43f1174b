/*
 * Gives RoadMapPresenter.RoadType constants two different numberings, each read by ordinal from
 * its own array and filled once in the static initializer. The first array covers only Road1,
 * Road2 and Normal, while the second covers ten constants starting with Normal, so the same
 * constant gets different numbers in the two tables.
 */
package app.gamemap;

public final class RoadSwitchMap {
    public static final int[] $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode = new int[RoadMapPresenter.RoadType.values().length];
    public static final int[] $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$;

    static {
        // Road1 is 1 here but 2 in the second array, and Road3 through Custom3 read 0 here, so a
        // number taken from one array means nothing when looked up against the other.
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode[RoadMapPresenter.RoadType.Road1.ordinal()] = 1;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode[RoadMapPresenter.RoadType.Road2.ordinal()] = 2;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode[RoadMapPresenter.RoadType.Normal.ordinal()] = 3;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$ = new int[RoadMapPresenter.RoadType.values().length];
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$[RoadMapPresenter.RoadType.Normal.ordinal()] = 1;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$[RoadMapPresenter.RoadType.Road1.ordinal()] = 2;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$[RoadMapPresenter.RoadType.Road2.ordinal()] = 3;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$[RoadMapPresenter.RoadType.Road3.ordinal()] = 4;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$[RoadMapPresenter.RoadType.Road4.ordinal()] = 5;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$[RoadMapPresenter.RoadType.Road5.ordinal()] = 6;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$[RoadMapPresenter.RoadType.Road6.ordinal()] = 7;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$[RoadMapPresenter.RoadType.Custom1.ordinal()] = 8;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$[RoadMapPresenter.RoadType.Custom2.ordinal()] = 9;
        $SwitchMap$app$view$table$gamemap$RoadDisplay$Mode$[RoadMapPresenter.RoadType.Custom3.ordinal()] = 10;
    }
}
