package app.di2;

import app.core.data.repository.ranking.RankingComponent;
import app.register.check.VerifyCodeFetch;
import v.b.b;
import v.b.d;

public final class RankingRepositoryFactory implements b<VerifyCodeFetch> {
  /**
   * Yields a VerifyCodeFetch whose single dependency is the RankingComponent.
   */
  public static VerifyCodeFetch provideRankingRepository(RankingComponent rankingComponent) {
    VerifyCodeFetch codeFetch = UseCaseModule.instance.createVerifyCodeFetch(rankingComponent);
    d.b(codeFetch);
    return codeFetch;
  }
}
