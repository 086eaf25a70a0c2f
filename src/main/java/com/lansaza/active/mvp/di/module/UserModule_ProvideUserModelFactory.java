/*
 * Bridges the concrete UserModel binding to the UserContract.Model binding that the presenter
 * requests. The factory does no caching itself; in DaggerUserComponent both modelProvider and this
 * factory are wrapped in DoubleCheck, so each component yields one model object.
 */
package com.lansaza.active.mvp.di.module;

import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for UserContract.Model; each get() takes a UserModel from modelProvider and
 * passes it through the module.
 */
public final class UserModule_ProvideUserModelFactory implements Factory<UserContract.Model> {
    private final UserModule module;
    private final Provider<UserModel> modelProvider;

    public UserModule_ProvideUserModelFactory(UserModule module, Provider<UserModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public UserContract.Model get() {
        // modelProvider is read before the module is called, so a failure building UserModel
        // surfaces here. A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideUserModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserModule_ProvideUserModelFactory create(UserModule module, Provider<UserModel> modelProvider) {
        return new UserModule_ProvideUserModelFactory(module, modelProvider);
    }

    /**
     * Static variant for a caller that already has a UserModel; it skips the provider.
     */
    public static UserContract.Model proxyProvideUserModel(UserModule instance, UserModel model) {
        return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
