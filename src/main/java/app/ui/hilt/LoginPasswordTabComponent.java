package app.ui.hilt;

/**
 * HiltLoginFragment casts its generatedComponent() result to this type and calls inject at most once per
 * fragment.
 */
public interface LoginPasswordTabComponent {

    void inject(LoginFragment fragment);
}
