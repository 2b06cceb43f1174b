package app.di2;

import app.lobby.LobbyRepository;
import bbin.mobile.lobby.warmup.CategoryRepository;
import v.b.b;
import v.b.d;

public final class CategoryRepositoryFactory implements b<CategoryRepository> {
  /**
   * Yields a CategoryRepository derived from the LobbyRepository alone.
   */
  public static CategoryRepository provideCategoryRepository(LobbyRepository lobbyRepository) {
    CategoryRepository repository = UseCaseModule.instance.createCategoryRepository(lobbyRepository);
    d.b(repository);
    return repository;
  }
}
