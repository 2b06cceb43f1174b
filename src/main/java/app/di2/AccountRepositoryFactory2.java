package app.di2;

import app.login.LoginRepository;
import app.core.data.repository.member.MemberInteractor;
import app.member.MailSender;
import v.b.b;
import v.b.d;

public final class AccountRepositoryFactory2 implements b<MailSender> {
  /**
   * Yields a MailSender; the MemberInteractor is forwarded second, after the login repository.
   */
  public static MailSender provideAccountRepository(LoginRepository loginRepository,
      MemberInteractor memberRepository) {
    MailSender sender = UseCaseModule.instance.createMailSender(loginRepository, memberRepository);
    d.b(sender);
    return sender;
  }
}
