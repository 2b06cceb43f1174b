/*
 * Builds a MailSender through ObjectFactory from the login repository and the MemberInteractor,
 * here named memberRepository, and null-checks it before returning.
 */
package app.di2;

import app.login.LoginRepository;
import app.member.MemberInteractor;
import app.member.MailSender;

import dagger.internal.Preconditions;

public final class MailSenderFactory {
  public static MailSender provideMailSender(LoginRepository loginRepository,
      MemberInteractor memberRepository) {
    MailSender sender = ObjectFactory.INSTANCE.createMailSender(loginRepository, memberRepository);
    Preconditions.checkNotNullFromProvides(sender);
    return sender;
  }
}
