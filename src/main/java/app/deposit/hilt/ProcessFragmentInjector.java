/*
 * Declares one inject method for a BankPayFragment; ProcessHiltFragment casts its component to
 * this type.
 */
package app.deposit.hilt;

public interface ProcessFragmentInjector {
    void inject(BankPayFragment fragment);
}
