/*
 * Provides GameBallApi by resolving a Context and handing it to
 * NetworkModule.provideGameBallApi$app_release. The result is checked for null before it is
 * returned. The GameBallRepository factory receives this API through its own Provider.
 */
package com.talravia.dalvivio.di;

import android.content.Context;

import com.talravia.dalvivio.data.api.GameBallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGameBallApi$app_releaseFactory implements Factory<GameBallApi> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideGameBallApi$app_releaseFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GameBallApi get() {
    // A new Context lookup and a new module call happen on each get(). This factory holds no
    // instance between calls.
    return provideGameBallApi$app_release(module, contextProvider.get());
  }

  public static NetworkModule_ProvideGameBallApi$app_releaseFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideGameBallApi$app_releaseFactory(module, contextProvider);
  }

  public static GameBallApi provideGameBallApi$app_release(NetworkModule instance,
      Context context) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGameBallApi$app_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
