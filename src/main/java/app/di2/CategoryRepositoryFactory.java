/*
 * Builds a CategoryRepository from the lobby repository via ObjectFactory; a null from the factory
 * raises NullPointerException here rather than later.
 */
package app.di2;

import app.lobby.LobbyRepository;
import bbin.mobile.lobby.warmup.CategoryRepository;

import dagger.internal.Preconditions;

public final class CategoryRepositoryFactory {
  public static CategoryRepository provideCategoryRepository(LobbyRepository lobbyRepository) {
    CategoryRepository repository = ObjectFactory.INSTANCE.createCategoryRepository(lobbyRepository);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
