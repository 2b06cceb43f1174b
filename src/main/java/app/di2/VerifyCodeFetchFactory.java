/*
 * Builds a VerifyCodeFetch from the RankingComponent through ObjectFactory, null-checking the
 * result so a missing fetcher fails at creation rather than at later use.
 */
package app.di2;

import app.register.RankingComponent;
import app.register.check.VerifyCodeFetch;

import dagger.internal.Preconditions;

public final class VerifyCodeFetchFactory {
  public static VerifyCodeFetch provideVerifyCodeFetch(RankingComponent rankingComponent) {
    VerifyCodeFetch codeFetch = ObjectFactory.INSTANCE.createVerifyCodeFetch(rankingComponent);
    Preconditions.checkNotNullFromProvides(codeFetch);
    return codeFetch;
  }
}
