package app.di2;

import app.login.LoginRepository;
import app.core.data.repository.maintain.MaintainRepository;
import app.maintain.EmergencyMaintain;
import v.b.b;
import v.b.d;

public final class PromotionRepositoryFactory implements b<EmergencyMaintain> {
  /**
   * Yields an EmergencyMaintain built from the login and maintain repositories, passed in that
   * order.
   */
  public static EmergencyMaintain providePromotionRepository(LoginRepository userRepository,
      MaintainRepository maintainRepository) {
    EmergencyMaintain maintain =
        UseCaseModule.instance.createEmergencyMaintain(userRepository, maintainRepository);
    d.b(maintain);
    return maintain;
  }
}
