/*
 * Builds TestConfiguratorImpl objects from seven providers: the SKSdk, FirebaseRemoteConfig, a
 * SchemaBuilder, builders for test requirements and redactions, and providers of contact details
 * and test conditions. The constructor and create() only keep the providers, so nothing is
 * resolved until get() runs. get() then asks each provider for its value in field declaration
 * order and passes the values to newInstance, which calls the TestConfiguratorImpl constructor in
 * that same order. The seven parameter types all differ, so a swapped argument fails to compile.
 * Even so, any change to the configurator's constructor needs matching edits to the fields, the
 * constructor, create(), get() and newInstance.
 */
package com.calvevik.one.speed_test_runner.configurator;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calvevik.android.SKSdk;
import com.calvevik.one.speed_test_runner.contactDetails.ContactDetailsProvider;
import com.calvevik.one.speed_test_runner.redactions.TestRedactionsBuilder;
import com.calvevik.one.speed_test_runner.requirements.TestRequirementsBuilder;
import com.calvevik.one.speed_test_runner.schemaBuilder.SchemaBuilder;
import com.calvevik.one.speed_test_runner.testConditions.TestConditionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestConfiguratorImpl_Factory implements Factory<TestConfiguratorImpl> {
  private final Provider<SKSdk> sdkProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<SchemaBuilder> schemaBuilderProvider;

  private final Provider<TestRequirementsBuilder> requirementsBuilderProvider;

  private final Provider<TestRedactionsBuilder> redactionsBuilderProvider;

  /**
   * Holds a Provider of ContactDetailsProvider, so get() unwraps it once and passes the
   * ContactDetailsProvider object to the configurator; testConditionsProvider below works the same
   * way.
   */
  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  private final Provider<TestConditionsProvider> testConditionsProvider;

  public TestConfiguratorImpl_Factory(Provider<SKSdk> sdkProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SchemaBuilder> schemaBuilderProvider,
      Provider<TestRequirementsBuilder> requirementsBuilderProvider,
      Provider<TestRedactionsBuilder> redactionsBuilderProvider,
      Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<TestConditionsProvider> testConditionsProvider) {
    this.sdkProvider = sdkProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.schemaBuilderProvider = schemaBuilderProvider;
    this.requirementsBuilderProvider = requirementsBuilderProvider;
    this.redactionsBuilderProvider = redactionsBuilderProvider;
    this.contactDetailsProvider = contactDetailsProvider;
    this.testConditionsProvider = testConditionsProvider;
  }

  @Override
  public TestConfiguratorImpl get() {
    // Provider calls run left to right; if one throws, the later providers are not called and no
    // configurator is built.
    return newInstance(sdkProvider.get(), firebaseRemoteConfigProvider.get(), schemaBuilderProvider.get(), requirementsBuilderProvider.get(), redactionsBuilderProvider.get(), contactDetailsProvider.get(), testConditionsProvider.get());
  }

  public static TestConfiguratorImpl_Factory create(Provider<SKSdk> sdkProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SchemaBuilder> schemaBuilderProvider,
      Provider<TestRequirementsBuilder> requirementsBuilderProvider,
      Provider<TestRedactionsBuilder> redactionsBuilderProvider,
      Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<TestConditionsProvider> testConditionsProvider) {
    return new TestConfiguratorImpl_Factory(sdkProvider, firebaseRemoteConfigProvider, schemaBuilderProvider, requirementsBuilderProvider, redactionsBuilderProvider, contactDetailsProvider, testConditionsProvider);
  }

  public static TestConfiguratorImpl newInstance(SKSdk sdk,
      FirebaseRemoteConfig firebaseRemoteConfig, SchemaBuilder schemaBuilder,
      TestRequirementsBuilder requirementsBuilder, TestRedactionsBuilder redactionsBuilder,
      ContactDetailsProvider contactDetailsProvider,
      TestConditionsProvider testConditionsProvider) {
    return new TestConfiguratorImpl(sdk, firebaseRemoteConfig, schemaBuilder, requirementsBuilder, redactionsBuilder, contactDetailsProvider, testConditionsProvider);
  }
}
