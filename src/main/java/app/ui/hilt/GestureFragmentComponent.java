package app.ui.hilt;

/**
 * HiltErrorPanelFragment casts its generatedComponent() result to this type and calls inject at most once per fragment.
 */
public interface GestureFragmentComponent {

    void inject(ErrorPanelFragment fragment);
}
