/*
 * Dagger factory that builds AppPhoneValidator from a PhoneNumberUtil provider. create wraps the
 * provider, and each get call asks that provider for a PhoneNumberUtil and passes it to
 * newInstance, which calls the constructor. No scope is declared, so every get builds a new
 * validator.
 */
package com.talravia.dalvivio.utils.extensions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppPhoneValidator_Factory implements Factory<AppPhoneValidator> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public AppPhoneValidator_Factory(Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public AppPhoneValidator get() {
    // The provider is queried on every get call, not when the factory is built.
    return newInstance(phoneNumberUtilProvider.get());
  }

  public static AppPhoneValidator_Factory create(Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new AppPhoneValidator_Factory(phoneNumberUtilProvider);
  }

  public static AppPhoneValidator newInstance(PhoneNumberUtil phoneNumberUtil) {
    return new AppPhoneValidator(phoneNumberUtil);
  }
}
