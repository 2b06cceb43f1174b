/*
 * Pairs two three-element int attribute arrays with int constants that index into them, and the
 * blank finals are filled in the static initializer.
 */
package lib.google.play.services.widget;

public final class Styleable {
    public static final int[] LoadingImageView;
    /**
     * Positions 0, 1 and 2 line up with the three LoadingImageView entries.
     */
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] SignInButton;
    public static final int SignInButton_buttonSize;
    public static final int SignInButton_colorScheme;
    public static final int SignInButton_scopeUris = 2;

    static {
        // These two blank finals must each be assigned exactly once here, or compilation fails.
        SignInButton_buttonSize = 0;
        SignInButton_colorScheme = 1;
        int[] loadingImageViewAttrs = new int[]{2130968779, 2130969098, 2130969099};
        LoadingImageView = loadingImageViewAttrs;
        int[] signInButtonAttrs = new int[]{2130968734, 2130968823, 2130969457};
        SignInButton = signInButtonAttrs;
    }
}
