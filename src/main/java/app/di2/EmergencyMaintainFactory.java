/*
 * Combines the login repository and the MaintainRepository into an EmergencyMaintain through
 * ObjectFactory, passing them in parameter order; a null product throws NullPointerException
 * before it is returned.
 */
package app.di2;

import app.login.LoginRepository;
import app.maintain.MaintainRepository;
import app.maintain.EmergencyMaintain;

import dagger.internal.Preconditions;

public final class EmergencyMaintainFactory {
  public static EmergencyMaintain provideEmergencyMaintain(LoginRepository userRepository,
      MaintainRepository maintainRepository) {
    EmergencyMaintain maintain =
        ObjectFactory.INSTANCE.createEmergencyMaintain(userRepository, maintainRepository);
    Preconditions.checkNotNullFromProvides(maintain);
    return maintain;
  }
}
