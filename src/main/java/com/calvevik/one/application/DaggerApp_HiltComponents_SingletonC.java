/*
 * Builds the app's dependency graph as a tree of nested components: a singleton root made by the
 * Builder, an activity-retained child, activity, fragment, view and view-model components beneath
 * it, and a service component hanging off the root. Each component resolves its bindings through a
 * private SwitchingProvider, whose integer id selects one constructor or module call. Providers
 * are wrapped in DoubleCheck where one instance must be reused. Children hold references to their
 * ancestors and read the ancestors' provider fields directly, so the database, HTTP client and
 * state stores are created once in SingletonCImpl and reachable from every scope. Android entry
 * points call the inject methods, which copy resolved objects into their fields.
 */
package com.calvevik.one.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.calvevik.android.SKSdk;
import com.calvevik.android.model.state.ILocalStore;
import com.calvevik.one.authorization.presentation.AuthorizationViewModel;
import com.calvevik.one.authorization.presentation.AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.charting.presentation.ChartsActivity;
import com.calvevik.one.charting.presentation.ChartsViewModel;
import com.calvevik.one.charting.presentation.ChartsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.core.base.BaseActivity_MembersInjector;
import com.calvevik.one.core.base.BaseFragment_MembersInjector;
import com.calvevik.one.core.data.contact.ContactRepository;
import com.calvevik.one.core.data.contact.cache.ContactDbService;
import com.calvevik.one.core.data.dataExport.DataExportRepository;
import com.calvevik.one.core.data.dataExport.api.DataExportRequester;
import com.calvevik.one.core.data.db.AppDatabase;
import com.calvevik.one.core.data.db.DatabaseModule;
import com.calvevik.one.core.data.db.DatabaseModule_ProvideAppDatabaseFactory;
import com.calvevik.one.core.data.result.TestResultRepository;
import com.calvevik.one.core.data.result.cache.result.ResultDbService;
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryDbService;
import com.calvevik.one.core.data.testCondition.TestConditionRepository;
import com.calvevik.one.core.data.testCondition.cache.TestConditionDbService;
import com.calvevik.one.core.di.NetworkStatusModule;
import com.calvevik.one.core.di.NetworkStatusModule_ProvideExecutorProgressNetworkStatusFactory;
import com.calvevik.one.core.di.NetworkStatusModule_ProvideNetworkStatusDataFactory;
import com.calvevik.one.core.di.NetworkStatusModule_ProvideProviderTypeNetworkStatusFormatterFactory;
import com.calvevik.one.core.model.interactor.HistoricalResultInteractor;
import com.calvevik.one.core.model.interactor.LoginInteractor;
import com.calvevik.one.core.model.interactor.RefreshTokenInteractor;
import com.calvevik.one.core.model.persistence.ResultDatabase;
import com.calvevik.one.core.model.repository.ResultRepository;
import com.calvevik.one.core.model.state.SchedulerConfigurationStore;
import com.calvevik.one.core.model.state.challenge.ChallengeTestStateStore;
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore;
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStoreModule;
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStoreModule_ProvideDataCapConfigurationStoreFactory;
import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore;
import com.calvevik.one.core.model.state.permission.PermissionStateStore;
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore;
import com.calvevik.one.core.navigation.ScreenNavigatorImpl;
import com.calvevik.one.core.network.INetworkStatus;
import com.calvevik.one.core.network.client.AuthorizationClient;
import com.calvevik.one.core.network.client.AuthorizationClient_Factory;
import com.calvevik.one.core.network.client.AuthorizationClient_MembersInjector;
import com.calvevik.one.core.network.client.HistoricalResultClient;
import com.calvevik.one.core.network.v2.NetworkConnectionClient;
import com.calvevik.one.core.network.v2.SKApiClient;
import com.calvevik.one.core.util.analytics.AnalyticsHelperImpl;
import com.calvevik.one.core.util.analytics.AnalyticsHelperModule_Companion_ProvidesFirebaseAnalytics$core_releaseFactory;
import com.calvevik.one.core.util.connectionManager.manager.ConnectionManagerImpl;
import com.calvevik.one.core.util.dateTime.DateTimeHelperImpl;
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl;
import com.calvevik.one.dashboard.model.repository.DashboardRepository;
import com.calvevik.one.dashboard.presentation.DashboardActivity;
import com.calvevik.one.dashboard.presentation.DashboardActivity_MembersInjector;
import com.calvevik.one.dashboard.presentation.DashboardViewModel;
import com.calvevik.one.dashboard.presentation.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.datacap.presentation.DataCapActivity;
import com.calvevik.one.definitions.presentation.DefinitionsActivity;
import com.calvevik.one.di.AppModule;
import com.calvevik.one.di.AppModule_ProvideAppFactory;
import com.calvevik.one.di.AppModule_ProvideResultDatabaseFactory;
import com.calvevik.one.di.AppModule_ProvideSDKFactory;
import com.calvevik.one.di.AuthenticationModule;
import com.calvevik.one.di.BaseUrlModule;
import com.calvevik.one.di.BaseUrlModule_ProvideBaseURLFactory;
import com.calvevik.one.di.CloudServiceModule;
import com.calvevik.one.di.ConfigModule;
import com.calvevik.one.di.ConfigModule_ProvideAppBuildConfigFactory;
import com.calvevik.one.di.ConfigModule_ProvideAppUpdateConfigFactory;
import com.calvevik.one.di.ConfigModule_ProvideAppUpdateRemoteConfigParserFactory;
import com.calvevik.one.di.ConfigModule_ProvideFirebaseRemoteConfigFactory;
import com.calvevik.one.di.DashboardModule;
import com.calvevik.one.di.DashboardModule_ProvideDashboardRepositoryFactory;
import com.calvevik.one.di.DashboardModule_ProvideHistoricalResultClientFactory;
import com.calvevik.one.di.DashboardModule_ProvideHistoricalResultInteractorFactory;
import com.calvevik.one.di.DashboardModule_ProvideRefreshTokenInteractorFactory;
import com.calvevik.one.di.DispatcherModule;
import com.calvevik.one.di.HttpClientModule;
import com.calvevik.one.di.HttpClientModule_ProvideOkHttpClientFactory;
import com.calvevik.one.di.MainViewModelModule;
import com.calvevik.one.di.MainViewModelModule_ProvideMainViewModelFactory;
import com.calvevik.one.di.NetworkingModule;
import com.calvevik.one.di.NetworkingModule_ProvideCacheFactory;
import com.calvevik.one.di.NetworkingModule_ProvideJsonFactory;
import com.calvevik.one.di.NetworkingModule_ProvideRetrofitFactory;
import com.calvevik.one.di.SkSdkModule;
import com.calvevik.one.di.SkSdkModule_ProvideLocalStoreFactory;
import com.calvevik.one.error_reporter.ErrorReporterImpl;
import com.calvevik.one.executor.ExecutorProgressActivity;
import com.calvevik.one.executor.ExecutorProgressViewModel;
import com.calvevik.one.executor.ExecutorProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.executor.presentation.ExecutorActivity;
import com.calvevik.one.export.presentation.ExportActivity;
import com.calvevik.one.home.ui.home.HomeDelegator;
import com.calvevik.one.home.ui.home.HomeFragment;
import com.calvevik.one.home.ui.home.HomeModule_ProvideDelegatorFactory;
import com.calvevik.one.home.ui.home.HomeViewModel;
import com.calvevik.one.home.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.home.ui.home.domain.GetPermissionCheckUseCase;
import com.calvevik.one.onboarding.presentation.DataSettingsActivity;
import com.calvevik.one.permission.BackgroundLocationPermissionActivity;
import com.calvevik.one.permission.IPhonePermissionRequestHelper;
import com.calvevik.one.permission.IPhonePermissionRequestShownHandler;
import com.calvevik.one.permission.IPhonePermissionState;
import com.calvevik.one.permission.PhonePermissionActivity;
import com.calvevik.one.permission.PhonePermissionViewModel;
import com.calvevik.one.permission.PhonePermissionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.permission.ShowPhonePermissionRationaleObserver;
import com.calvevik.one.permission.ShowPhonePermissionRequestObserver;
import com.calvevik.one.permission.di.ActivityScopedPermissionModule_ProvidePhonePermissionRequestHelperFactory;
import com.calvevik.one.permission.di.ActivityScopedPermissionModule_ProvidePhonePermissionRequestShownHandlerFactory;
import com.calvevik.one.permission.di.PermissionModule;
import com.calvevik.one.permission.di.PermissionModule_ProvidePhonePermissionStateFactory;
import com.calvevik.one.presentation.main.MainActivity;
import com.calvevik.one.presentation.main.MainActivity_MembersInjector;
import com.calvevik.one.presentation.main.MainViewModel;
import com.calvevik.one.presentation.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.presentation.main2.activity.GetModuleNavigationUseCase;
import com.calvevik.one.presentation.main2.activity.MainActivity2;
import com.calvevik.one.presentation.main2.activity.MainActivity2Delegator;
import com.calvevik.one.presentation.main2.activity.MainActivity2ViewModel;
import com.calvevik.one.presentation.main2.activity.MainActivity2ViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.presentation.main2.activity.domain.GetConnectionTypeUseCase;
import com.calvevik.one.presentation.main2.activity.domain.GetOnboardingGateUseCase;
import com.calvevik.one.presentation.main2.activity.domain.SetOnboardingGateUseCase;
import com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.ModuleNavigationManagerImpl;
import com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.challenge.ChallengeTestFlowManagerImpl;
import com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.speedTest.SpeedTestFlowManagerImpl;
import com.calvevik.one.presentation.splash.presentation.SplashActivity;
import com.calvevik.one.presentation.splash.presentation.SplashActivity_MembersInjector;
import com.calvevik.one.scheduler.TestSchedulerWorker;
import com.calvevik.one.scheduler.TestSchedulerWorker_AssistedFactory;
import com.calvevik.one.scheduler.notification.ScheduledTestNotificationManagerImpl;
import com.calvevik.one.scheduler.requestBuilder.ScheduledTestWorkRequestBuilderImpl;
import com.calvevik.one.scheduler.requestValidator.ScheduledTestValidatorImpl;
import com.calvevik.one.settings.ui.about.AboutFragment;
import com.calvevik.one.settings.ui.about.AboutViewModel;
import com.calvevik.one.settings.ui.about.AboutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.contact.ContactFragment;
import com.calvevik.one.settings.ui.contact.ContactViewModel;
import com.calvevik.one.settings.ui.contact.ContactViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.contactOptions.ContactOptionsDelegator;
import com.calvevik.one.settings.ui.contactOptions.ContactOptionsFragment;
import com.calvevik.one.settings.ui.contactOptions.ContactOptionsFragment_MembersInjector;
import com.calvevik.one.settings.ui.contactOptions.ContactOptionsViewModel;
import com.calvevik.one.settings.ui.contactOptions.ContactOptionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.contactOptions.domain.GetContactOptionsUseCase;
import com.calvevik.one.settings.ui.dataExport.DataExportDelegator;
import com.calvevik.one.settings.ui.dataExport.DataExportFragment;
import com.calvevik.one.settings.ui.dataExport.DataExportFragment_MembersInjector;
import com.calvevik.one.settings.ui.dataExport.DataExportViewModel;
import com.calvevik.one.settings.ui.dataExport.DataExportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.dataExport.domain.GetExportDateRangeUseCase;
import com.calvevik.one.settings.ui.dataExport.domain.RunDataExportUseCase;
import com.calvevik.one.settings.ui.dataExport.domain.SendResultsUseCase;
import com.calvevik.one.settings.ui.dataExport.domain.shareManager.ShareManagerImpl;
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsDelegator;
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsFragment;
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsFragment_MembersInjector;
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsViewModel;
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.dataLimits.DataLimitsDelegator;
import com.calvevik.one.settings.ui.dataLimits.DataLimitsFragment;
import com.calvevik.one.settings.ui.dataLimits.DataLimitsModule_ProvideDelegatorFactory;
import com.calvevik.one.settings.ui.dataLimits.DataLimitsViewModel;
import com.calvevik.one.settings.ui.dataLimits.DataLimitsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.dataLimits.domain.GetDataLimitConfigUseCase;
import com.calvevik.one.settings.ui.dataLimits.domain.SetDataLimitConfigUseCase;
import com.calvevik.one.settings.ui.dataSharing.DataSharingDelegator;
import com.calvevik.one.settings.ui.dataSharing.DataSharingFragment;
import com.calvevik.one.settings.ui.dataSharing.DataSharingFragment_MembersInjector;
import com.calvevik.one.settings.ui.dataSharing.DataSharingViewModel;
import com.calvevik.one.settings.ui.dataSharing.DataSharingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.dataSharing.domain.GetContactUseCase;
import com.calvevik.one.settings.ui.dataSharing.domain.SetContactUseCase;
import com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyFragment;
import com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyViewModel;
import com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigDelegator;
import com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigFragment;
import com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigViewModel;
import com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.schedulerConfig.domain.GetSchedulerConfigUseCase;
import com.calvevik.one.settings.ui.schedulerConfig.domain.SetSchedulerConfigUseCase;
import com.calvevik.one.settings.ui.schedulerConfig.domain.controller.FrequencyController;
import com.calvevik.one.settings.ui.schedulerConfig.domain.controller.SwitchController;
import com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsFragment;
import com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsFragment_MembersInjector;
import com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsViewModel;
import com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.settings.SettingsDelegator;
import com.calvevik.one.settings.ui.settings.SettingsFragment;
import com.calvevik.one.settings.ui.settings.SettingsFragment_MembersInjector;
import com.calvevik.one.settings.ui.settings.SettingsModule_ProvideDelegatorFactory;
import com.calvevik.one.settings.ui.settings.SettingsViewModel;
import com.calvevik.one.settings.ui.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.settings.controller.DataLimitsController;
import com.calvevik.one.settings.ui.settings.controller.DateSelectionController;
import com.calvevik.one.settings.ui.settings.controller.ResetDayController;
import com.calvevik.one.settings.ui.settings.domain.GetSettingsUseCase;
import com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsDelegator;
import com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsFragment;
import com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsViewModel;
import com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.testDefinitions.domain.GetTestDefinitionsUseCase;
import com.calvevik.one.settings.ui.versionInformation.VersionInformationDelegator;
import com.calvevik.one.settings.ui.versionInformation.VersionInformationFragment;
import com.calvevik.one.settings.ui.versionInformation.VersionInformationViewModel;
import com.calvevik.one.settings.ui.versionInformation.VersionInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.settings.ui.versionInformation.domain.GetVersionInformationUseCase;
import com.calvevik.one.speed_test.ui.challengeInfo.ChallengeTestInfoFragment;
import com.calvevik.one.speed_test.ui.challengeInfo.ChallengeTestInfoViewModel;
import com.calvevik.one.speed_test.ui.challengeInfo.ChallengeTestInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.speed_test.ui.conditionsCertification.TestConditionsCertificationFragment;
import com.calvevik.one.speed_test.ui.conditionsCertification.TestConditionsCertificationFragment_MembersInjector;
import com.calvevik.one.speed_test.ui.conditionsCertification.TestConditionsCertificationViewModel;
import com.calvevik.one.speed_test.ui.conditionsCertification.TestConditionsCertificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.speed_test.ui.runTest.RunTestDelegator;
import com.calvevik.one.speed_test.ui.runTest.RunTestFragment;
import com.calvevik.one.speed_test.ui.runTest.RunTestFragment_MembersInjector;
import com.calvevik.one.speed_test.ui.runTest.RunTestViewModel;
import com.calvevik.one.speed_test.ui.runTest.RunTestViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.speed_test.ui.runTest.domain.GetDataLimitUseCase;
import com.calvevik.one.speed_test.ui.runTest.domain.GetTestsUseCase;
import com.calvevik.one.speed_test.ui.runTest.domain.RunTestsValidatorUseCase;
import com.calvevik.one.speed_test.ui.speedTestInfo.SpeedTestInfoFragment;
import com.calvevik.one.speed_test.ui.speedTestInfo.SpeedTestInfoViewModel;
import com.calvevik.one.speed_test.ui.speedTestInfo.SpeedTestInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.speed_test.ui.submissionConfirmation.SubmissionConfirmationFragment;
import com.calvevik.one.speed_test.ui.submissionConfirmation.SubmissionConfirmationViewModel;
import com.calvevik.one.speed_test.ui.submissionConfirmation.SubmissionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.speed_test.ui.testCondtions.TestConditionsDelegator;
import com.calvevik.one.speed_test.ui.testCondtions.TestConditionsFragment;
import com.calvevik.one.speed_test.ui.testCondtions.TestConditionsFragment_MembersInjector;
import com.calvevik.one.speed_test.ui.testCondtions.TestConditionsViewModel;
import com.calvevik.one.speed_test.ui.testCondtions.TestConditionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.speed_test.ui.testCondtions.domain.GetTestConditionsUseCase;
import com.calvevik.one.speed_test.ui.testCondtions.domain.SetTestConditionsUseCase;
import com.calvevik.one.speed_test_runner.configurator.TestConfiguratorImpl;
import com.calvevik.one.speed_test_runner.contactDetails.ContactDetailsProviderImpl;
import com.calvevik.one.speed_test_runner.dataLimit.DataLimitManagerImpl;
import com.calvevik.one.speed_test_runner.domain.QuitTestsUseCase;
import com.calvevik.one.speed_test_runner.domain.RunTestsUseCase;
import com.calvevik.one.speed_test_runner.domain.mapper.metaData.MetaDataMapperImpl;
import com.calvevik.one.speed_test_runner.domain.mapper.testComplete.TestsCompleteMapperImpl;
import com.calvevik.one.speed_test_runner.lifecycleManager.TestLifecycleManagerImpl;
import com.calvevik.one.speed_test_runner.redactions.TestRedactionsBuilderImpl;
import com.calvevik.one.speed_test_runner.requirements.TestRequirementsBuilderImpl;
import com.calvevik.one.speed_test_runner.resultsManager.ResultsManagerImpl;
import com.calvevik.one.speed_test_runner.runner.runner.TestRunnerImpl;
import com.calvevik.one.speed_test_runner.schemaBuilder.SchemaBuilderImpl;
import com.calvevik.one.speed_test_runner.serverManager.ServerManagerImpl;
import com.calvevik.one.speed_test_runner.testConditions.TestConditionsProviderImpl;
import com.calvevik.one.testHistory.ui.testHistory.TestHistoryDelegator;
import com.calvevik.one.testHistory.ui.testHistory.TestHistoryFragment;
import com.calvevik.one.testHistory.ui.testHistory.TestHistoryModule_ProvideDelegatorFactory;
import com.calvevik.one.testHistory.ui.testHistory.TestHistoryViewModel;
import com.calvevik.one.testHistory.ui.testHistory.TestHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTabTitlesUseCase;
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTestHistoryExistsUseCase;
import com.calvevik.one.testHistory.ui.testHistory.domain.GetTestHistoryUseCase;
import com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryDelegator;
import com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryFragment;
import com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryFragment_MembersInjector;
import com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryViewModel;
import com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.testHistory.ui.testResults.TestResultsDelegator;
import com.calvevik.one.testHistory.ui.testResults.TestResultsFragment;
import com.calvevik.one.testHistory.ui.testResults.TestResultsViewModel;
import com.calvevik.one.testHistory.ui.testResults.TestResultsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.calvevik.one.testHistory.ui.testResults.domain.GetResultUseCase;
import com.calvevik.one.updateappmanager.AppBuildConfig;
import com.calvevik.one.updateappmanager.AppUpdateConfig;
import com.calvevik.one.updateappmanager.IAppUpdateRemoteConfigParser;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holder for the root component; it has no state of its own and exposes only the static builder()
 * plus the nested builder and component classes that make up the graph.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Private so the graph can only be started through builder(), never by direct instantiation.
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new, empty Builder on every call; builders are not shared, so two calls can produce
   * two independent root graphs, each with its own cached database, HTTP client and state stores.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Only three modules are kept as fields, because only
   * they are passed to provision calls later; every other setter validates its argument and then
   * drops it.
   */
  public static final class Builder {
    /**
     * Mandatory: build() fails while this is null, since every Context-dependent binding obtains
     * the application context through this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional; if left null, build() replaces it with a default instance. The AppDatabase
     * provision is an instance call on this module, which is why it is stored.
     */
    private DatabaseModule databaseModule;

    /**
     * Optional like databaseModule; the OkHttpClient provision is called on this stored instance,
     * so whatever instance is set here is the one the client binding uses.
     */
    private HttpClientModule httpClientModule;

    private Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Stores the required context module; a null argument fails here with NullPointerException
     * instead of later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    @Deprecated
    public Builder baseUrlModule(BaseUrlModule baseUrlModule) {
      Preconditions.checkNotNull(baseUrlModule);
      return this;
    }

    @Deprecated
    public Builder cloudServiceModule(CloudServiceModule cloudServiceModule) {
      Preconditions.checkNotNull(cloudServiceModule);
      return this;
    }

    @Deprecated
    public Builder configModule(ConfigModule configModule) {
      Preconditions.checkNotNull(configModule);
      return this;
    }

    @Deprecated
    public Builder dashboardModule(DashboardModule dashboardModule) {
      Preconditions.checkNotNull(dashboardModule);
      return this;
    }

    @Deprecated
    public Builder dataCapConfigurationStoreModule(
        DataCapConfigurationStoreModule dataCapConfigurationStoreModule) {
      Preconditions.checkNotNull(dataCapConfigurationStoreModule);
      return this;
    }

    /**
     * Stores a caller-supplied database module, which then takes the place of the default that
     * build() would otherwise create.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule workerFactoryModule) {
      Preconditions.checkNotNull(workerFactoryModule);
      return this;
    }

    /**
     * Stores a caller-supplied HTTP client module; like databaseModule, it overrides the default
     * created in build().
     */
    public Builder httpClientModule(HttpClientModule httpClientModule) {
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    @Deprecated
    public Builder mainViewModelModule(MainViewModelModule mainViewModelModule) {
      Preconditions.checkNotNull(mainViewModelModule);
      return this;
    }

    @Deprecated
    public Builder networkStatusModule(NetworkStatusModule networkStatusModule) {
      Preconditions.checkNotNull(networkStatusModule);
      return this;
    }

    @Deprecated
    public Builder networkingModule(NetworkingModule networkingModule) {
      Preconditions.checkNotNull(networkingModule);
      return this;
    }

    @Deprecated
    public Builder permissionModule(PermissionModule permissionModule) {
      Preconditions.checkNotNull(permissionModule);
      return this;
    }

    @Deprecated
    public Builder skSdkModule(SkSdkModule skSdkModule) {
      Preconditions.checkNotNull(skSdkModule);
      return this;
    }

    /**
     * Validates and assembles the root. Order matters: the required module is checked first, then
     * missing optional modules are defaulted, so SingletonCImpl never receives a null module.
     */
    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when
      // applicationContextModule(...) was never called; no partial component is created in that
      // case.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The default DatabaseModule is created only when none was supplied, so an instance set
      // earlier through databaseModule(...) is never overwritten.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (httpClientModule == null) {
        this.httpClientModule = new HttpClientModule();
      }
      // Constructing SingletonCImpl runs its initialize(), which only creates provider wrappers;
      // no database, network client or store exists until some provider's get() is first called.
      return new SingletonCImpl(applicationContextModule, databaseModule, httpClientModule);
    }
  }

  /**
   * Creates activity-retained components; it needs no seed values, so build() uses only the root
   * captured at construction.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Each build() yields a new ActivityRetainedCImpl with its own cached lifecycle provider,
      // while all of them share the single root passed in.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Creates an activity component; the Activity must be supplied through activity(...) before
   * build() is called.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null Activity is rejected immediately with NullPointerException; the accepted one
      // becomes the seed that activity-scoped bindings, such as the permission observers and
      // helpers, receive.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException if activity(...) was skipped, which guarantees
      // ActivityCImpl.activity is never null.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates fragment components under one activity component, passing down all three ancestors so
   * fragment injection can reach both activity-cached and root-cached providers.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build() creates a separate FragmentCImpl, but fragments under the same activity share
      // that activity's ancestors and therefore its cached ScreenNavigatorImpl.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds components for views attached to a fragment; it carries the fragment component so the
   * result sits one level below it in the tree.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Requires view(...) first; a missing view throws IllegalStateException before any component
      // is made.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds components for views attached directly to an activity, with no fragment component
   * between them.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a view-model component. Its parents are the root and the activity-retained component,
   * not an activity component, so the view models it produces hold no reference to an
   * ActivityCImpl.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both seeds are mandatory and are checked in this order, so when both are missing the error
      // names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds service components directly under the root; services get no activity-level ancestors
   * and so cannot reach activity-cached bindings.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for fragment-attached views. It keeps references to its four ancestors and
   * declares no bindings or inject methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

  }

  /**
   * Leaf component for activity-attached views; like ViewWithFragmentCImpl it defines no bindings,
   * only links to its parents.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Activity-level component. It owns five activity-cached providers, performs member injection
   * for each activity entry point, and hands out builders for fragment, view and view-model
   * children.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The seed Activity; the permission observer and helper bindings read it through this field
     * when their providers first run.
     */
    private final Activity activity;

    /**
     * Cached per ActivityCImpl, so the activity itself and every fragment injected beneath it
     * receive the same ScreenNavigatorImpl, while a different activity gets its own.
     */
    private Provider<ScreenNavigatorImpl> screenNavigatorImplProvider;

    /**
     * Cached per activity and built from the seed Activity alone, with no other dependency.
     */
    private Provider<ShowPhonePermissionRationaleObserver> showPhonePermissionRationaleObserverProvider;

    /**
     * The request helper and shown handler are both cached per activity and both feed the request
     * observer; each is created from the same seed Activity.
     */
    private Provider<IPhonePermissionRequestHelper> providePhonePermissionRequestHelperProvider;

    private Provider<IPhonePermissionRequestShownHandler> providePhonePermissionRequestShownHandlerProvider;

    /**
     * Cached per activity; its first get() also triggers the helper and shown-handler providers if
     * they have not run yet, so all three objects appear together on first use.
     */
    private Provider<ShowPhonePermissionRequestObserver> showPhonePermissionRequestObserverProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      // Every provider must exist before any inject method runs; creating them here, inside the
      // constructor, guarantees that.
      initialize(activityParam);

    }

    /**
     * Only wraps SwitchingProviders in DoubleCheck; nothing is instantiated yet. Assignment order
     * does not affect correctness, because each SwitchingProvider reads sibling fields at get()
     * time, after all of them are set. Example: id 2 is assigned after ids 3 and 4, and the
     * request observer reads those two fields only when its own get() runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      this.screenNavigatorImplProvider = DoubleCheck.provider(new SwitchingProvider<ScreenNavigatorImpl>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.showPhonePermissionRationaleObserverProvider = DoubleCheck.provider(new SwitchingProvider<ShowPhonePermissionRationaleObserver>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.providePhonePermissionRequestHelperProvider = DoubleCheck.provider(new SwitchingProvider<IPhonePermissionRequestHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.providePhonePermissionRequestShownHandlerProvider = DoubleCheck.provider(new SwitchingProvider<IPhonePermissionRequestShownHandler>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
      this.showPhonePermissionRequestObserverProvider = DoubleCheck.provider(new SwitchingProvider<ShowPhonePermissionRequestObserver>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
    }

    /**
     * Supplies Hilt's default ViewModel factory with the set of known keys and a view-model
     * builder; a ViewModel class whose key is absent from getViewModelKeys is not created through
     * this component's ViewModel map.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is made on every call, bound to this activity's retained parent,
      // so view models built through it share that activity-retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns an unmodifiable set of 30 ViewModel keys, presized to 30. Each key must pair with an
     * entry in ViewModelCImpl.getHiltViewModelMap; adding a ViewModel to one and not the other
     * leaves that class unresolved by Hilt.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(30).add(AboutViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AuthorizationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChallengeTestInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ChartsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ContactOptionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ContactViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DataExportViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DataLimitOptionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DataLimitsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DataSharingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExecutorProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainActivity2ViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PhonePermissionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PrivacyPolicyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RunTestViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SchedulerConfigViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SchedulerOptionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SpeedTestHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SpeedTestInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubmissionConfirmationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TestConditionsCertificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TestConditionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TestDefinitionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TestHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TestResultsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VersionInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Also returns a fresh builder per call, so a new ViewModelCImpl, and with it fresh cached
     * helpers, is created for each component built through it.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component down so fragments can read the activity-cached
     * ScreenNavigatorImpl.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View components created here have no fragment ancestor, unlike those from a fragment's
     * viewWithFragmentComponentBuilder.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each public inject method forwards to a private helper with a numeric suffix; the helpers
     * return the instance, which the forwarding methods discard.
     */
    @Override
    public void injectChartsActivity(ChartsActivity chartsActivity) {
      injectChartsActivity2(chartsActivity);
    }

    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
      injectDashboardActivity2(dashboardActivity);
    }

    @Override
    public void injectBackgroundLocationPermissionActivity(
        BackgroundLocationPermissionActivity backgroundLocationPermissionActivity) {
      injectBackgroundLocationPermissionActivity2(backgroundLocationPermissionActivity);
    }

    @Override
    public void injectDataCapActivity(DataCapActivity dataCapActivity) {
      injectDataCapActivity2(dataCapActivity);
    }

    @Override
    public void injectDataSettingsActivity(DataSettingsActivity dataSettingsActivity) {
      injectDataSettingsActivity2(dataSettingsActivity);
    }

    @Override
    public void injectDefinitionsActivity(DefinitionsActivity definitionsActivity) {
      injectDefinitionsActivity2(definitionsActivity);
    }

    /**
     * Performs no member injection: no provider is read, so calling it leaves the activity
     * unchanged.
     */
    @Override
    public void injectPhonePermissionActivity(PhonePermissionActivity phonePermissionActivity) {
    }

    @Override
    public void injectExecutorActivity(ExecutorActivity executorActivity) {
      injectExecutorActivity2(executorActivity);
    }

    /**
     * Like injectPhonePermissionActivity, this reads no provider and leaves the activity
     * untouched.
     */
    @Override
    public void injectExecutorProgressActivity(ExecutorProgressActivity executorProgressActivity) {
    }

    @Override
    public void injectExportActivity(ExportActivity exportActivity) {
      injectExportActivity2(exportActivity);
    }

    /**
     * Delegates to injectMainActivity3 because the name injectMainActivity2 is already taken by
     * the MainActivity2 entry point below.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity3(mainActivity);
    }

    /**
     * Forwards to injectMainActivity22, whose suffix avoids clashing with this method's own name.
     */
    @Override
    public void injectMainActivity2(MainActivity2 mainActivity) {
      injectMainActivity22(mainActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    /**
     * Injects only the two BaseActivity fields, navigator then permission store. Most activity
     * helpers below follow this shape, with subclass fields injected afterwards.
     */
    private ChartsActivity injectChartsActivity2(ChartsActivity instance) {
      // The navigator comes from this activity's cache and the permission store from the root, so
      // all activities share one PermissionStateStore but each has its own navigator.
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      return instance;
    }

    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      // Subclass field injected after the base-class fields; the local store is root-cached, so
      // the dashboard shares it with HistoricalResultClient and RunDataExportUseCase.
      DashboardActivity_MembersInjector.injectStore(instance, singletonCImpl.provideLocalStoreProvider.get());
      return instance;
    }

    private BackgroundLocationPermissionActivity injectBackgroundLocationPermissionActivity2(
        BackgroundLocationPermissionActivity instance) {
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      return instance;
    }

    private DataCapActivity injectDataCapActivity2(DataCapActivity instance) {
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      return instance;
    }

    private DataSettingsActivity injectDataSettingsActivity2(DataSettingsActivity instance) {
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      return instance;
    }

    private DefinitionsActivity injectDefinitionsActivity2(DefinitionsActivity instance) {
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      return instance;
    }

    private ExecutorActivity injectExecutorActivity2(ExecutorActivity instance) {
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      return instance;
    }

    private ExportActivity injectExportActivity2(ExportActivity instance) {
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      return instance;
    }

    /**
     * Injects the base fields, then the SDK and both permission observers, in that order.
     */
    private MainActivity injectMainActivity3(MainActivity instance) {
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      // Root-cached SDK; its first get() also forces creation of the App binding it is built from.
      MainActivity_MembersInjector.injectSdk(instance, singletonCImpl.provideSDKProvider.get());
      // The rationale observer is created from the seed Activity on first request and reused for
      // this activity afterwards.
      MainActivity_MembersInjector.injectShowPhonePermissionRationaleObserver(instance, showPhonePermissionRationaleObserverProvider.get());
      // Reading this provider also builds the activity's request helper and shown handler if they
      // do not exist yet.
      MainActivity_MembersInjector.injectShowPhonePermissionRequestObserver(instance, showPhonePermissionRequestObserverProvider.get());
      return instance;
    }

    private MainActivity2 injectMainActivity22(MainActivity2 instance) {
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the SDK and the error reporter, both root-cached.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      BaseActivity_MembersInjector.injectScreenNavigator(instance, screenNavigatorImplProvider.get());
      BaseActivity_MembersInjector.injectPermissionStateStore(instance, singletonCImpl.permissionStateStoreProvider.get());
      SplashActivity_MembersInjector.injectSdk(instance, singletonCImpl.provideSDKProvider.get());
      // The error reporter is the same root instance passed to TestLifecycleManagerImpl, so the
      // splash screen and the test lifecycle manager hold one object.
      SplashActivity_MembersInjector.injectErrorReporter(instance, singletonCImpl.errorReporterImplProvider.get());
      return instance;
    }

    /**
     * Maps integer ids to activity-scoped bindings. Ids are assigned in initialize and must match
     * the cases here; an id without a case throws AssertionError on get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Fixed at construction; selects the case taken by every get() on this provider.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * Each call constructs a new object; reuse comes only from the DoubleCheck wrapper placed
       * around this provider in initialize.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.calvevik.one.core.navigation.ScreenNavigatorImpl 
          return (T) new ScreenNavigatorImpl();

          case 1: // com.calvevik.one.permission.ShowPhonePermissionRationaleObserver 
          // Receives the raw seed Activity; one observer exists per activity because the provider
          // is cached.
          return (T) new ShowPhonePermissionRationaleObserver(activityCImpl.activity);

          case 2: // com.calvevik.one.permission.ShowPhonePermissionRequestObserver 
          // Takes the helper and shown handler from the component's cached fields rather than
          // building them, so the observer shares the same instances any other reader would get.
          return (T) new ShowPhonePermissionRequestObserver(activityCImpl.providePhonePermissionRequestHelperProvider.get(), activityCImpl.providePhonePermissionRequestShownHandlerProvider.get());

          case 3: // com.calvevik.one.permission.IPhonePermissionRequestHelper 
          // Module call with the seed Activity; cached per activity by DoubleCheck, like the shown
          // handler below.
          return (T) ActivityScopedPermissionModule_ProvidePhonePermissionRequestHelperFactory.providePhonePermissionRequestHelper(activityCImpl.activity);

          case 4: // com.calvevik.one.permission.IPhonePermissionRequestShownHandler 
          return (T) ActivityScopedPermissionModule_ProvidePhonePermissionRequestShownHandlerFactory.providePhonePermissionRequestShownHandler(activityCImpl.activity);

          // Reached only if a provider was created with an id that has no case in this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment-level component. It resolves no bindings of its own: fragments receive the root
   * AnalyticsHelperImpl and, for some screens, the parent activity's ScreenNavigatorImpl.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the parent activity, so a fragment's ViewModel factory uses the same key set
     * and the same activity-retained parent as its activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Views created under a fragment get all four ancestors, including this fragment component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * As with activities, each public inject method forwards to a private helper that performs the
     * field writes.
     */
    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
      injectAboutFragment2(aboutFragment);
    }

    @Override
    public void injectChallengeTestInfoFragment(ChallengeTestInfoFragment challengeTestInfoFragment) {
      injectChallengeTestInfoFragment2(challengeTestInfoFragment);
    }

    @Override
    public void injectContactFragment(ContactFragment contactFragment) {
      injectContactFragment2(contactFragment);
    }

    @Override
    public void injectContactOptionsFragment(ContactOptionsFragment contactOptionsFragment) {
      injectContactOptionsFragment2(contactOptionsFragment);
    }

    @Override
    public void injectDataExportFragment(DataExportFragment dataExportFragment) {
      injectDataExportFragment2(dataExportFragment);
    }

    @Override
    public void injectDataLimitOptionsFragment(
        DataLimitOptionsFragment dataLimitOptionsFragment) {
      injectDataLimitOptionsFragment2(dataLimitOptionsFragment);
    }

    @Override
    public void injectDataLimitsFragment(DataLimitsFragment dataLimitsFragment) {
      injectDataLimitsFragment2(dataLimitsFragment);
    }

    @Override
    public void injectDataSharingFragment(DataSharingFragment dataSharingFragment) {
      injectDataSharingFragment2(dataSharingFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectPrivacyPolicyFragment(PrivacyPolicyFragment privacyPolicyFragment) {
      injectPrivacyPolicyFragment2(privacyPolicyFragment);
    }

    @Override
    public void injectRunTestFragment(RunTestFragment runTestFragment) {
      injectRunTestFragment2(runTestFragment);
    }

    @Override
    public void injectSchedulerConfigFragment(SchedulerConfigFragment schedulerConfigFragment) {
      injectSchedulerConfigFragment2(schedulerConfigFragment);
    }

    @Override
    public void injectSchedulerOptionsFragment(
        SchedulerOptionsFragment schedulerOptionsFragment) {
      injectSchedulerOptionsFragment2(schedulerOptionsFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectSpeedTestHistoryFragment(SpeedTestHistoryFragment speedTestHistoryFragment) {
      injectSpeedTestHistoryFragment2(speedTestHistoryFragment);
    }

    @Override
    public void injectSpeedTestInfoFragment(SpeedTestInfoFragment speedTestInfoFragment) {
      injectSpeedTestInfoFragment2(speedTestInfoFragment);
    }

    @Override
    public void injectSubmissionConfirmationFragment(
        SubmissionConfirmationFragment submissionConfirmationFragment) {
      injectSubmissionConfirmationFragment2(submissionConfirmationFragment);
    }

    @Override
    public void injectTestConditionsCertificationFragment(
        TestConditionsCertificationFragment testConditionsCertificationFragment) {
      injectTestConditionsCertificationFragment2(testConditionsCertificationFragment);
    }

    @Override
    public void injectTestConditionsFragment(TestConditionsFragment testConditionsFragment) {
      injectTestConditionsFragment2(testConditionsFragment);
    }

    @Override
    public void injectTestDefinitionsFragment(
        TestDefinitionsFragment testDefinitionsFragment) {
      injectTestDefinitionsFragment2(testDefinitionsFragment);
    }

    @Override
    public void injectTestHistoryFragment(TestHistoryFragment testHistoryFragment) {
      injectTestHistoryFragment2(testHistoryFragment);
    }

    @Override
    public void injectTestResultsFragment(TestResultsFragment testResultsFragment) {
      injectTestResultsFragment2(testResultsFragment);
    }

    @Override
    public void injectVersionInformationFragment(
        VersionInformationFragment versionInformationFragment) {
      injectVersionInformationFragment2(versionInformationFragment);
    }

    /**
     * Only BaseFragment's analytics helper is injected here; this screen has no subclass fields to
     * fill.
     */
    private AboutFragment injectAboutFragment2(AboutFragment instance) {
      // Root-cached, so every fragment in the app shares one AnalyticsHelperImpl, built once
      // around a FirebaseAnalytics handle.
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private ChallengeTestInfoFragment injectChallengeTestInfoFragment2(ChallengeTestInfoFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private ContactFragment injectContactFragment2(ContactFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private ContactOptionsFragment injectContactOptionsFragment2(ContactOptionsFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      // Reads the navigator from activityCImpl, so this fragment and its host activity hold the
      // same ScreenNavigatorImpl; fragments hosted by a different activity get a different one.
      ContactOptionsFragment_MembersInjector.injectScreenNavigator(instance, activityCImpl.screenNavigatorImplProvider.get());
      return instance;
    }

    private DataExportFragment injectDataExportFragment2(DataExportFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      DataExportFragment_MembersInjector.injectScreenNavigator(instance, activityCImpl.screenNavigatorImplProvider.get());
      return instance;
    }

    private DataLimitOptionsFragment injectDataLimitOptionsFragment2(DataLimitOptionsFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      DataLimitOptionsFragment_MembersInjector.injectScreenNavigator(instance, activityCImpl.screenNavigatorImplProvider.get());
      return instance;
    }

    private DataLimitsFragment injectDataLimitsFragment2(DataLimitsFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private DataSharingFragment injectDataSharingFragment2(DataSharingFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      DataSharingFragment_MembersInjector.injectScreenNavigator(instance, activityCImpl.screenNavigatorImplProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private PrivacyPolicyFragment injectPrivacyPolicyFragment2(PrivacyPolicyFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private RunTestFragment injectRunTestFragment2(RunTestFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      // Same sharing as the other screens that take a navigator: the instance is the one cached by
      // the hosting ActivityCImpl.
      RunTestFragment_MembersInjector.injectScreenNavigator(instance, activityCImpl.screenNavigatorImplProvider.get());
      return instance;
    }

    private SchedulerConfigFragment injectSchedulerConfigFragment2(SchedulerConfigFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private SchedulerOptionsFragment injectSchedulerOptionsFragment2(SchedulerOptionsFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      SchedulerOptionsFragment_MembersInjector.injectScreenNavigator(instance, activityCImpl.screenNavigatorImplProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      SettingsFragment_MembersInjector.injectScreenNavigator(instance, activityCImpl.screenNavigatorImplProvider.get());
      return instance;
    }

    private SpeedTestHistoryFragment injectSpeedTestHistoryFragment2(SpeedTestHistoryFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      SpeedTestHistoryFragment_MembersInjector.injectScreenNavigator(instance, activityCImpl.screenNavigatorImplProvider.get());
      return instance;
    }

    private SpeedTestInfoFragment injectSpeedTestInfoFragment2(SpeedTestInfoFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private SubmissionConfirmationFragment injectSubmissionConfirmationFragment2(SubmissionConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private TestConditionsCertificationFragment injectTestConditionsCertificationFragment2(TestConditionsCertificationFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      TestConditionsCertificationFragment_MembersInjector.injectScreenNavigator(instance, activityCImpl.screenNavigatorImplProvider.get());
      return instance;
    }

    private TestConditionsFragment injectTestConditionsFragment2(TestConditionsFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      TestConditionsFragment_MembersInjector.injectScreenNavigator(instance, activityCImpl.screenNavigatorImplProvider.get());
      return instance;
    }

    private TestDefinitionsFragment injectTestDefinitionsFragment2(TestDefinitionsFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private TestHistoryFragment injectTestHistoryFragment2(TestHistoryFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private TestResultsFragment injectTestResultsFragment2(TestResultsFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }

    private VersionInformationFragment injectVersionInformationFragment2(
        VersionInformationFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsHelper(instance, singletonCImpl.analyticsHelperImplProvider.get());
      return instance;
    }
  }

  /**
   * Per-ViewModel component. It holds 29 ViewModel providers that build a new object on each get,
   * plus many helper providers (delegators, use cases, controllers) cached for the lifetime of
   * this component.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The ViewModel providers are not wrapped in DoubleCheck; a second get() on the same provider
     * constructs a second ViewModel.
     */
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AuthorizationViewModel> authorizationViewModelProvider;

    private Provider<ChallengeTestInfoViewModel> challengeTestInfoViewModelProvider;

    private Provider<ChartsViewModel> chartsViewModelProvider;

    private Provider<ContactOptionsViewModel> contactOptionsViewModelProvider;

    private Provider<ContactViewModel> contactViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<DataExportViewModel> dataExportViewModelProvider;

    private Provider<DataLimitOptionsViewModel> dataLimitOptionsViewModelProvider;

    private Provider<DataLimitsViewModel> dataLimitsViewModelProvider;

    private Provider<DataSharingViewModel> dataSharingViewModelProvider;

    private Provider<ExecutorProgressViewModel> executorProgressViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MainActivity2ViewModel> mainActivity2ViewModelProvider;

    private Provider<PhonePermissionViewModel> phonePermissionViewModelProvider;

    private Provider<PrivacyPolicyViewModel> privacyPolicyViewModelProvider;

    private Provider<RunTestViewModel> runTestViewModelProvider;

    private Provider<SchedulerConfigViewModel> schedulerConfigViewModelProvider;

    private Provider<SchedulerOptionsViewModel> schedulerOptionsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SpeedTestHistoryViewModel> speedTestHistoryViewModelProvider;

    private Provider<SpeedTestInfoViewModel> speedTestInfoViewModelProvider;

    private Provider<SubmissionConfirmationViewModel> submissionConfirmationViewModelProvider;

    private Provider<TestConditionsCertificationViewModel> testConditionsCertificationViewModelProvider;

    private Provider<TestConditionsViewModel> testConditionsViewModelProvider;

    private Provider<TestDefinitionsViewModel> testDefinitionsViewModelProvider;

    private Provider<TestHistoryViewModel> testHistoryViewModelProvider;

    private Provider<TestResultsViewModel> testResultsViewModelProvider;

    private Provider<VersionInformationViewModel> versionInformationViewModelProvider;

    /**
     * From here on the providers are cached per ViewModelCImpl: within one component a delegator
     * or use case is built once and reused by whichever ViewModel constructor asks for it.
     */
    private Provider<DataExportDelegator> dataExportDelegatorProvider;

    private Provider<GetExportDateRangeUseCase> getExportDateRangeUseCaseProvider;

    private Provider<DateSelectionController> dateSelectionControllerProvider;

    private Provider<RunDataExportUseCase> runDataExportUseCaseProvider;

    private Provider<SendResultsUseCase> sendResultsUseCaseProvider;

    private Provider<ContactOptionsDelegator> contactOptionsDelegatorProvider;

    private Provider<GetContactOptionsUseCase> getContactOptionsUseCaseProvider;

    private Provider<DataLimitOptionsDelegator> dataLimitOptionsDelegatorProvider;

    private Provider<SetDataLimitConfigUseCase> setDataLimitConfigUseCaseProvider;

    private Provider<DataLimitsDelegator> dataLimitsDelegatorProvider;

    private Provider<GetDataLimitConfigUseCase> getDataLimitConfigUseCaseProvider;

    private Provider<DataLimitsController> dataLimitsControllerProvider;

    private Provider<ResetDayController> resetDayControllerProvider;

    private Provider<DataSharingDelegator> dataSharingDelegatorProvider;

    private Provider<SetContactUseCase> setContactUseCaseProvider;

    private Provider<GetContactUseCase> getContactUseCaseProvider;

    private Provider<HomeDelegator> homeDelegatorProvider;

    private Provider<GetPermissionCheckUseCase> getPermissionCheckUseCaseProvider;

    private Provider<MainActivity2Delegator> mainActivity2DelegatorProvider;

    private Provider<GetOnboardingGateUseCase> getOnboardingGateUseCaseProvider;

    private Provider<SetOnboardingGateUseCase> setOnboardingGateUseCaseProvider;

    private Provider<GetConnectionTypeUseCase> getConnectionTypeUseCaseProvider;

    private Provider<GetModuleNavigationUseCase> getModuleNavigationUseCaseProvider;

    private Provider<RunTestDelegator> runTestDelegatorProvider;

    private Provider<GetTestsUseCase> getTestsUseCaseProvider;

    private Provider<QuitTestsUseCase> quitTestsUseCaseProvider;

    private Provider<RunTestsValidatorUseCase> runTestsValidatorUseCaseProvider;

    private Provider<GetDataLimitUseCase> getDataLimitUseCaseProvider;

    private Provider<SchedulerConfigDelegator> schedulerConfigDelegatorProvider;

    private Provider<GetSchedulerConfigUseCase> getSchedulerConfigUseCaseProvider;

    private Provider<SetSchedulerConfigUseCase> setSchedulerConfigUseCaseProvider;

    private Provider<FrequencyController> frequencyControllerProvider;

    private Provider<SwitchController> switchControllerProvider;

    private Provider<SettingsDelegator> settingsDelegatorProvider;

    private Provider<GetSettingsUseCase> getSettingsUseCaseProvider;

    private Provider<SpeedTestHistoryDelegator> speedTestHistoryDelegatorProvider;

    private Provider<GetTestHistoryUseCase> getTestHistoryUseCaseProvider;

    private Provider<TestConditionsDelegator> testConditionsDelegatorProvider;

    private Provider<GetTestConditionsUseCase> getTestConditionsUseCaseProvider;

    private Provider<SetTestConditionsUseCase> setTestConditionsUseCaseProvider;

    private Provider<TestDefinitionsDelegator> testDefinitionsDelegatorProvider;

    private Provider<GetTestDefinitionsUseCase> getTestDefinitionsUseCaseProvider;

    private Provider<TestHistoryDelegator> testHistoryDelegatorProvider;

    private Provider<GetTabTitlesUseCase> getTabTitlesUseCaseProvider;

    private Provider<GetTestHistoryExistsUseCase> getTestHistoryExistsUseCaseProvider;

    private Provider<TestResultsDelegator> testResultsDelegatorProvider;

    private Provider<GetResultUseCase> getResultUseCaseProvider;

    private Provider<VersionInformationDelegator> versionInformationDelegatorProvider;

    private Provider<GetVersionInformationUseCase> getVersionInformationUseCaseProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Every provider field is set here, before getHiltViewModelMap can hand any of them out.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new AuthorizationClient on every call: a fresh instance from its factory, then
     * field-injected with the root OkHttpClient and Retrofit.
     */
    private AuthorizationClient authorizationClient() {
      return injectAuthorizationClient(AuthorizationClient_Factory.newInstance());
    }

    /**
     * Injects the client first, then Retrofit; the Retrofit provider is itself given the same
     * cached OkHttpClient, so both fields come from one root client.
     */
    private AuthorizationClient injectAuthorizationClient(AuthorizationClient instance) {
      AuthorizationClient_MembersInjector.injectClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      AuthorizationClient_MembersInjector.injectRetrofit(instance, singletonCImpl.provideRetrofitProvider.get());
      return instance;
    }

    /**
     * Unscoped: every AuthorizationViewModel gets its own LoginInteractor wrapping its own
     * AuthorizationClient.
     */
    private LoginInteractor loginInteractor() {
      return new LoginInteractor(authorizationClient());
    }

    /**
     * Unscoped wrapper around the root ResultDatabase; each ChartsViewModel gets a new repository,
     * but all of them share one cached database object.
     */
    private ResultRepository resultRepository() {
      return new ResultRepository(singletonCImpl.provideResultDatabaseProvider.get());
    }

    /**
     * Creates providers only. Ids are not in field order (for example contactViewModel is 7 while
     * its helpers are 5 and 6), because each id indexes a case in SwitchingProvider.get, not a
     * position in this method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // ViewModel ids are 0–4, 7–9, 15, 18, 23, 27, 28, 31, 37–39, 45, 51, 52, 55, 58–61, 65, 68,
      // 72 and 75, which is 29 providers; the gaps between them belong to the helper bindings
      // cached below.
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authorizationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.challengeTestInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.chartsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.contactOptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.contactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.dataExportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.dataLimitOptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.dataLimitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.dataSharingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.executorProgressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.mainActivity2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.phonePermissionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.privacyPolicyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.runTestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.schedulerConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.schedulerOptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.speedTestHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.speedTestInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.submissionConfirmationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.testConditionsCertificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.testConditionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.testDefinitionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.testHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.testResultsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.versionInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75);
      // DoubleCheck caches the first result and returns it on later calls, locking so that
      // concurrent first calls still yield one instance.
      this.dataExportDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10));
      this.getExportDateRangeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.dateSelectionControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
      this.runDataExportUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13));
      this.sendResultsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14));
      this.contactOptionsDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5));
      this.getContactOptionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6));
      this.dataLimitOptionsDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
      // Numbered 16 but assigned after 17; both DataLimitOptionsViewModel and DataLimitsViewModel
      // read this field, so within one component they share a single SetDataLimitConfigUseCase.
      this.setDataLimitConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.dataLimitsDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19));
      this.getDataLimitConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20));
      this.dataLimitsControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21));
      this.resetDayControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22));
      this.dataSharingDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24));
      this.setContactUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25));
      this.getContactUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26));
      this.homeDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29));
      this.getPermissionCheckUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30));
      this.mainActivity2DelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32));
      this.getOnboardingGateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33));
      this.setOnboardingGateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34));
      this.getConnectionTypeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35));
      this.getModuleNavigationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36));
      this.runTestDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40));
      this.getTestsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41));
      this.quitTestsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42));
      this.runTestsValidatorUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43));
      this.getDataLimitUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44));
      this.schedulerConfigDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46));
      this.getSchedulerConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47));
      this.setSchedulerConfigUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48));
      this.frequencyControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49));
      this.switchControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50));
      this.settingsDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53));
      this.getSettingsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54));
      this.speedTestHistoryDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56));
      this.getTestHistoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57));
      this.testConditionsDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62));
      this.getTestConditionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63));
      this.setTestConditionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64));
      this.testDefinitionsDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66));
      this.getTestDefinitionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67));
      this.testHistoryDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69));
      this.getTabTitlesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70));
      this.getTestHistoryExistsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71));
      this.testResultsDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73));
      this.getResultUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74));
      this.versionInformationDelegatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76));
      this.getVersionInformationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77));
    }

    /**
     * Maps fully qualified ViewModel class names to providers. Twenty-nine values come from this
     * component; the MainViewModel entry uses the root's uncached provider instead, so that
     * ViewModel is built only from root bindings.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw (Provider) casts widen each typed provider to Provider<ViewModel>. The string keys
      // must equal those returned by ActivityCImpl.getViewModelKeys; the map is presized to 30 and
      // returned unmodifiable.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(30).put("com.calvevik.one.settings.ui.about.AboutViewModel", ((Provider) aboutViewModelProvider)).put("com.calvevik.one.authorization.presentation.AuthorizationViewModel", ((Provider) authorizationViewModelProvider)).put("com.calvevik.one.speed_test.ui.challengeInfo.ChallengeTestInfoViewModel", ((Provider) challengeTestInfoViewModelProvider)).put("com.calvevik.one.charting.presentation.ChartsViewModel", ((Provider) chartsViewModelProvider)).put("com.calvevik.one.settings.ui.contactOptions.ContactOptionsViewModel", ((Provider) contactOptionsViewModelProvider)).put("com.calvevik.one.settings.ui.contact.ContactViewModel", ((Provider) contactViewModelProvider)).put("com.calvevik.one.dashboard.presentation.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.calvevik.one.settings.ui.dataExport.DataExportViewModel", ((Provider) dataExportViewModelProvider)).put("com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsViewModel", ((Provider) dataLimitOptionsViewModelProvider)).put("com.calvevik.one.settings.ui.dataLimits.DataLimitsViewModel", ((Provider) dataLimitsViewModelProvider)).put("com.calvevik.one.settings.ui.dataSharing.DataSharingViewModel", ((Provider) dataSharingViewModelProvider)).put("com.calvevik.one.executor.ExecutorProgressViewModel", ((Provider) executorProgressViewModelProvider)).put("com.calvevik.one.home.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.calvevik.one.presentation.main2.activity.MainActivity2ViewModel", ((Provider) mainActivity2ViewModelProvider)).put("com.calvevik.one.presentation.main.MainViewModel", ((Provider) singletonCImpl.provideMainViewModelProvider)).put("com.calvevik.one.permission.PhonePermissionViewModel", ((Provider) phonePermissionViewModelProvider)).put("com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyViewModel", ((Provider) privacyPolicyViewModelProvider)).put("com.calvevik.one.speed_test.ui.runTest.RunTestViewModel", ((Provider) runTestViewModelProvider)).put("com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigViewModel", ((Provider) schedulerConfigViewModelProvider)).put("com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsViewModel", ((Provider) schedulerOptionsViewModelProvider)).put("com.calvevik.one.settings.ui.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryViewModel", ((Provider) speedTestHistoryViewModelProvider)).put("com.calvevik.one.speed_test.ui.speedTestInfo.SpeedTestInfoViewModel", ((Provider) speedTestInfoViewModelProvider)).put("com.calvevik.one.speed_test.ui.submissionConfirmation.SubmissionConfirmationViewModel", ((Provider) submissionConfirmationViewModelProvider)).put("com.calvevik.one.speed_test.ui.conditionsCertification.TestConditionsCertificationViewModel", ((Provider) testConditionsCertificationViewModelProvider)).put("com.calvevik.one.speed_test.ui.testCondtions.TestConditionsViewModel", ((Provider) testConditionsViewModelProvider)).put("com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsViewModel", ((Provider) testDefinitionsViewModelProvider)).put("com.calvevik.one.testHistory.ui.testHistory.TestHistoryViewModel", ((Provider) testHistoryViewModelProvider)).put("com.calvevik.one.testHistory.ui.testResults.TestResultsViewModel", ((Provider) testResultsViewModelProvider)).put("com.calvevik.one.settings.ui.versionInformation.VersionInformationViewModel", ((Provider) versionInformationViewModelProvider)).build();
    }

    /**
     * Dispatches ids 0–77 to ViewModel and helper constructors. The annotation covers the
     * unchecked (T) casts; because of erasure, a mismatched id would surface as a
     * ClassCastException where the result is used, not inside get().
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Helpers are fetched through viewModelCImpl's cached providers and shared objects through
       * singletonCImpl; SchedulersProviderImpl is constructed inline on each call and never
       * cached.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // com.calvevik.one.settings.ui.about.AboutViewModel 
          return (T) new AboutViewModel();

          case 1: // com.calvevik.one.authorization.presentation.AuthorizationViewModel 
          // Each AuthorizationViewModel triggers a new LoginInteractor and AuthorizationClient
          // through viewModelCImpl.loginInteractor().
          return (T) new AuthorizationViewModel(viewModelCImpl.loginInteractor());

          case 2: // com.calvevik.one.speed_test.ui.challengeInfo.ChallengeTestInfoViewModel 
          return (T) new ChallengeTestInfoViewModel(singletonCImpl.challengeTestStateStoreProvider.get());

          case 3: // com.calvevik.one.charting.presentation.ChartsViewModel 
          // The repository is rebuilt per ViewModel by resultRepository(), while the database
          // underneath is the root-cached one.
          return (T) new ChartsViewModel(viewModelCImpl.resultRepository());

          case 4: // com.calvevik.one.settings.ui.contactOptions.ContactOptionsViewModel 
          // Delegator (id 5) and use case (id 6) come from cached providers, so repeated gets
          // inside this component reuse them even though the ViewModel itself is new each time.
          return (T) new ContactOptionsViewModel(viewModelCImpl.contactOptionsDelegatorProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.getContactOptionsUseCaseProvider.get());

          case 5: // com.calvevik.one.settings.ui.contactOptions.ContactOptionsDelegator 
          return (T) new ContactOptionsDelegator();

          case 6: // com.calvevik.one.settings.ui.contactOptions.domain.GetContactOptionsUseCase 
          return (T) new GetContactOptionsUseCase();

          case 7: // com.calvevik.one.settings.ui.contact.ContactViewModel 
          return (T) new ContactViewModel();

          case 8: // com.calvevik.one.dashboard.presentation.DashboardViewModel 
          // Both dependencies are root-cached; the dashboard repository's first get() builds the
          // chain HistoricalResultInteractor (43) → HistoricalResultClient (44) → Cache (45),
          // local store (33) and RefreshTokenInteractor (41).
          return (T) new DashboardViewModel(singletonCImpl.provideRefreshTokenInteractorProvider.get(), singletonCImpl.provideDashboardRepositoryProvider.get());

          case 9: // com.calvevik.one.settings.ui.dataExport.DataExportViewModel 
          // Six arguments in constructor order: delegator, schedulers, date-range use case, date
          // controller, export use case, send use case; the five helpers come from cached ids
          // 10–14 and only the schedulers object is built inline.
          return (T) new DataExportViewModel(viewModelCImpl.dataExportDelegatorProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.getExportDateRangeUseCaseProvider.get(), viewModelCImpl.dateSelectionControllerProvider.get(), viewModelCImpl.runDataExportUseCaseProvider.get(), viewModelCImpl.sendResultsUseCaseProvider.get());

          case 10: // com.calvevik.one.settings.ui.dataExport.DataExportDelegator 
          return (T) new DataExportDelegator();

          case 11: // com.calvevik.one.settings.ui.dataExport.domain.GetExportDateRangeUseCase 
          // Reads the root TestResultRepository and the cached anonymised flag, a Boolean decided
          // once per root graph.
          return (T) new GetExportDateRangeUseCase(singletonCImpl.testResultRepositoryProvider.get(), singletonCImpl.provideAnonymisedProvider.get());

          case 12: // com.calvevik.one.settings.ui.settings.controller.DateSelectionController 
          return (T) new DateSelectionController();

          case 13: // com.calvevik.one.settings.ui.dataExport.domain.RunDataExportUseCase 
          // Takes five root bindings. The export repository's first get() creates
          // DataExportRepository with a provider of DataExportRequester, so the API client chain
          // is deferred until that provider's get() is called.
          return (T) new RunDataExportUseCase(singletonCImpl.testResultRepositoryProvider.get(), singletonCImpl.dataExportRepositoryProvider.get(), singletonCImpl.provideAnonymisedProvider.get(), singletonCImpl.provideLocalStoreProvider.get(), singletonCImpl.dateTimeHelperImplProvider.get());

          case 14: // com.calvevik.one.settings.ui.dataExport.domain.SendResultsUseCase 
          return (T) new SendResultsUseCase(singletonCImpl.shareManagerImplProvider.get());

          case 15: // com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsViewModel 
          // Uses the cached ids 16 and 17 plus an inline SchedulersProviderImpl.
          return (T) new DataLimitOptionsViewModel(viewModelCImpl.setDataLimitConfigUseCaseProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.dataLimitOptionsDelegatorProvider.get());

          case 16: // com.calvevik.one.settings.ui.dataLimits.domain.SetDataLimitConfigUseCase 
          // The configuration store comes from singletonCImpl.dataCapConfigurationStore(), which
          // is not cached in this graph; every call makes a new module call.
          return (T) new SetDataLimitConfigUseCase(singletonCImpl.dataCapConfigurationStore());

          case 17: // com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsDelegator 
          return (T) new DataLimitOptionsDelegator();

          case 18: // com.calvevik.one.settings.ui.dataLimits.DataLimitsViewModel 
          // Receives the same cached SetDataLimitConfigUseCase as DataLimitOptionsViewModel when
          // both come from one component, plus its own delegator, get-config use case and two
          // controllers.
          return (T) new DataLimitsViewModel(viewModelCImpl.dataLimitsDelegatorProvider.get(), viewModelCImpl.getDataLimitConfigUseCaseProvider.get(), viewModelCImpl.setDataLimitConfigUseCaseProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.dataLimitsControllerProvider.get(), viewModelCImpl.resetDayControllerProvider.get());

          case 19: // com.calvevik.one.settings.ui.dataLimits.DataLimitsDelegator 
          return (T) DataLimitsModule_ProvideDelegatorFactory.provideDelegator();

          case 20: // com.calvevik.one.settings.ui.dataLimits.domain.GetDataLimitConfigUseCase 
          // Passes the application context from the root's context module and a freshly requested
          // data cap store.
          return (T) new GetDataLimitConfigUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.dataCapConfigurationStore());

          case 21: // com.calvevik.one.settings.ui.settings.controller.DataLimitsController 
          return (T) new DataLimitsController();

          case 22: // com.calvevik.one.settings.ui.settings.controller.ResetDayController 
          return (T) new ResetDayController();

          case 23: // com.calvevik.one.settings.ui.dataSharing.DataSharingViewModel 
          // The contact use cases (25, 26) both wrap the root ContactRepository, so reads and
          // writes go through one repository; the speed-test store is the root one shared with
          // HomeViewModel.
          return (T) new DataSharingViewModel(viewModelCImpl.dataSharingDelegatorProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.setContactUseCaseProvider.get(), viewModelCImpl.getContactUseCaseProvider.get(), singletonCImpl.speedTestStateStoreProvider.get());

          case 24: // com.calvevik.one.settings.ui.dataSharing.DataSharingDelegator 
          return (T) new DataSharingDelegator();

          case 25: // com.calvevik.one.settings.ui.dataSharing.domain.SetContactUseCase 
          return (T) new SetContactUseCase(singletonCImpl.contactRepositoryProvider.get());

          case 26: // com.calvevik.one.settings.ui.dataSharing.domain.GetContactUseCase 
          return (T) new GetContactUseCase(singletonCImpl.contactRepositoryProvider.get());

          case 27: // com.calvevik.one.executor.ExecutorProgressViewModel 
          // namedINetworkStatus() is uncached: each ExecutorProgressViewModel receives a network
          // status assembled from fresh data and formatter module calls.
          return (T) new ExecutorProgressViewModel(singletonCImpl.namedINetworkStatus());

          case 28: // com.calvevik.one.home.ui.home.HomeViewModel 
          // Combines a cached delegator and permission-check use case with three root state
          // stores; those stores are shared with SpeedTestHistoryViewModel,
          // ChallengeTestInfoViewModel and the other readers.
          return (T) new HomeViewModel(viewModelCImpl.homeDelegatorProvider.get(), singletonCImpl.speedTestStateStoreProvider.get(), singletonCImpl.challengeTestStateStoreProvider.get(), singletonCImpl.permissionStateStoreProvider.get(), viewModelCImpl.getPermissionCheckUseCaseProvider.get(), new SchedulersProviderImpl());

          case 29: // com.calvevik.one.home.ui.home.HomeDelegator 
          return (T) HomeModule_ProvideDelegatorFactory.provideDelegator();

          case 30: // com.calvevik.one.home.ui.home.domain.GetPermissionCheckUseCase 
          return (T) new GetPermissionCheckUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // com.calvevik.one.presentation.main2.activity.MainActivity2ViewModel 
          // Seven arguments; the connection manager is the root instance also given to
          // GetConnectionTypeUseCase (35), so both see the same ConnectionManagerImpl.
          return (T) new MainActivity2ViewModel(viewModelCImpl.mainActivity2DelegatorProvider.get(), viewModelCImpl.getOnboardingGateUseCaseProvider.get(), viewModelCImpl.setOnboardingGateUseCaseProvider.get(), viewModelCImpl.getConnectionTypeUseCaseProvider.get(), viewModelCImpl.getModuleNavigationUseCaseProvider.get(), new SchedulersProviderImpl(), singletonCImpl.connectionManagerImplProvider.get());

          case 32: // com.calvevik.one.presentation.main2.activity.MainActivity2Delegator 
          return (T) new MainActivity2Delegator();

          case 33: // com.calvevik.one.presentation.main2.activity.domain.GetOnboardingGateUseCase 
          return (T) new GetOnboardingGateUseCase(singletonCImpl.onboardingStateStoreProvider.get());

          case 34: // com.calvevik.one.presentation.main2.activity.domain.SetOnboardingGateUseCase 
          return (T) new SetOnboardingGateUseCase(singletonCImpl.onboardingStateStoreProvider.get());

          case 35: // com.calvevik.one.presentation.main2.activity.domain.GetConnectionTypeUseCase 
          return (T) new GetConnectionTypeUseCase(singletonCImpl.connectionManagerImplProvider.get());

          case 36: // com.calvevik.one.presentation.main2.activity.GetModuleNavigationUseCase 
          // The root helper creates a new ModuleNavigationManagerImpl each time this use case is
          // built, while the two flow managers inside it are root-cached.
          return (T) new GetModuleNavigationUseCase(singletonCImpl.moduleNavigationManagerImpl());

          case 37: // com.calvevik.one.permission.PhonePermissionViewModel 
          // The phone permission state comes from an uncached root helper, so each
          // PhonePermissionViewModel triggers its own module call.
          return (T) new PhonePermissionViewModel(singletonCImpl.iPhonePermissionState());

          case 38: // com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyViewModel 
          // Remote config is obtained by a static module call on each construction; this graph
          // does not cache it.
          return (T) new PrivacyPolicyViewModel(ConfigModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig());

          case 39: // com.calvevik.one.speed_test.ui.runTest.RunTestViewModel 
          // Eight arguments. RunTestsUseCase is the root instance shared with TestSchedulerWorker,
          // and QuitTestsUseCase (42) wraps the same root TestRunnerImpl that RunTestsUseCase was
          // built with.
          return (T) new RunTestViewModel(viewModelCImpl.runTestDelegatorProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.getTestsUseCaseProvider.get(), singletonCImpl.runTestsUseCaseProvider.get(), viewModelCImpl.quitTestsUseCaseProvider.get(), viewModelCImpl.runTestsValidatorUseCaseProvider.get(), viewModelCImpl.getDataLimitUseCaseProvider.get(), singletonCImpl.connectionManagerImplProvider.get());

          case 40: // com.calvevik.one.speed_test.ui.runTest.RunTestDelegator 
          return (T) new RunTestDelegator();

          case 41: // com.calvevik.one.speed_test.ui.runTest.domain.GetTestsUseCase 
          return (T) new GetTestsUseCase();

          case 42: // com.calvevik.one.speed_test_runner.domain.QuitTestsUseCase 
          // Wraps the root TestRunnerImpl, so this use case and RunTestsUseCase hold one runner
          // instance.
          return (T) new QuitTestsUseCase(singletonCImpl.testRunnerImplProvider.get());

          case 43: // com.calvevik.one.speed_test.ui.runTest.domain.RunTestsValidatorUseCase 
          return (T) new RunTestsValidatorUseCase(singletonCImpl.connectionManagerImplProvider.get());

          case 44: // com.calvevik.one.speed_test.ui.runTest.domain.GetDataLimitUseCase 
          // Needs the application context, a fresh data cap store and the root connection manager.
          return (T) new GetDataLimitUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.dataCapConfigurationStore(), singletonCImpl.connectionManagerImplProvider.get());

          case 45: // com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigViewModel 
          // The work request builder is the root instance also injected into App, so the scheduler
          // settings screen and App share one ScheduledTestWorkRequestBuilderImpl.
          return (T) new SchedulerConfigViewModel(viewModelCImpl.schedulerConfigDelegatorProvider.get(), viewModelCImpl.getSchedulerConfigUseCaseProvider.get(), viewModelCImpl.setSchedulerConfigUseCaseProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.frequencyControllerProvider.get(), viewModelCImpl.switchControllerProvider.get(), singletonCImpl.scheduledTestWorkRequestBuilderImplProvider.get());

          case 46: // com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigDelegator 
          return (T) new SchedulerConfigDelegator();

          case 47: // com.calvevik.one.settings.ui.schedulerConfig.domain.GetSchedulerConfigUseCase 
          // The get and set use cases (47, 48) each receive their own SchedulerConfigurationStore,
          // because schedulerConfigurationStore() constructs a new one per call.
          return (T) new GetSchedulerConfigUseCase(singletonCImpl.schedulerConfigurationStore());

          case 48: // com.calvevik.one.settings.ui.schedulerConfig.domain.SetSchedulerConfigUseCase 
          return (T) new SetSchedulerConfigUseCase(singletonCImpl.schedulerConfigurationStore());

          case 49: // com.calvevik.one.settings.ui.schedulerConfig.domain.controller.FrequencyController 
          return (T) new FrequencyController();

          case 50: // com.calvevik.one.settings.ui.schedulerConfig.domain.controller.SwitchController 
          return (T) new SwitchController();

          case 51: // com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsViewModel 
          return (T) new SchedulerOptionsViewModel();

          case 52: // com.calvevik.one.settings.ui.settings.SettingsViewModel 
          // The delegator comes from SettingsModule (id 53) rather than a constructor, and is
          // cached like the other delegators.
          return (T) new SettingsViewModel(viewModelCImpl.settingsDelegatorProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.getSettingsUseCaseProvider.get());

          case 53: // com.calvevik.one.settings.ui.settings.SettingsDelegator 
          return (T) SettingsModule_ProvideDelegatorFactory.provideDelegator();

          case 54: // com.calvevik.one.settings.ui.settings.domain.GetSettingsUseCase 
          return (T) new GetSettingsUseCase();

          case 55: // com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryViewModel 
          // Shares the root speed-test and challenge state stores with HomeViewModel; the history
          // use case (57) reads the root TestResultRepository.
          return (T) new SpeedTestHistoryViewModel(viewModelCImpl.speedTestHistoryDelegatorProvider.get(), viewModelCImpl.getTestHistoryUseCaseProvider.get(), new SchedulersProviderImpl(), singletonCImpl.speedTestStateStoreProvider.get(), singletonCImpl.challengeTestStateStoreProvider.get());

          case 56: // com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryDelegator 
          return (T) new SpeedTestHistoryDelegator();

          case 57: // com.calvevik.one.testHistory.ui.testHistory.domain.GetTestHistoryUseCase 
          // Application context, the root result repository and the root DateTimeHelperImpl;
          // GetResultUseCase (74) uses the same three.
          return (T) new GetTestHistoryUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.testResultRepositoryProvider.get(), singletonCImpl.dateTimeHelperImplProvider.get());

          case 58: // com.calvevik.one.speed_test.ui.speedTestInfo.SpeedTestInfoViewModel 
          return (T) new SpeedTestInfoViewModel(singletonCImpl.speedTestStateStoreProvider.get());

          case 59: // com.calvevik.one.speed_test.ui.submissionConfirmation.SubmissionConfirmationViewModel 
          return (T) new SubmissionConfirmationViewModel();

          case 60: // com.calvevik.one.speed_test.ui.conditionsCertification.TestConditionsCertificationViewModel 
          return (T) new TestConditionsCertificationViewModel();

          case 61: // com.calvevik.one.speed_test.ui.testCondtions.TestConditionsViewModel 
          // Get and set use cases are cached helpers; only the setter (64) touches the root
          // TestConditionRepository.
          return (T) new TestConditionsViewModel(viewModelCImpl.testConditionsDelegatorProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.getTestConditionsUseCaseProvider.get(), viewModelCImpl.setTestConditionsUseCaseProvider.get());

          case 62: // com.calvevik.one.speed_test.ui.testCondtions.TestConditionsDelegator 
          return (T) new TestConditionsDelegator();

          case 63: // com.calvevik.one.speed_test.ui.testCondtions.domain.GetTestConditionsUseCase 
          return (T) new GetTestConditionsUseCase();

          case 64: // com.calvevik.one.speed_test.ui.testCondtions.domain.SetTestConditionsUseCase 
          // The repository is the one also wrapped by TestConditionsProviderImpl in the root, so
          // this use case and the test configurator's conditions provider share one repository.
          return (T) new SetTestConditionsUseCase(singletonCImpl.testConditionRepositoryProvider.get());

          case 65: // com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsViewModel 
          return (T) new TestDefinitionsViewModel(viewModelCImpl.testDefinitionsDelegatorProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.getTestDefinitionsUseCaseProvider.get());

          case 66: // com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsDelegator 
          return (T) new TestDefinitionsDelegator();

          case 67: // com.calvevik.one.settings.ui.testDefinitions.domain.GetTestDefinitionsUseCase 
          return (T) new GetTestDefinitionsUseCase();

          case 68: // com.calvevik.one.testHistory.ui.testHistory.TestHistoryViewModel 
          // Tab titles (70) depend only on the context; the history-exists check (71) uses the
          // root result repository.
          return (T) new TestHistoryViewModel(viewModelCImpl.testHistoryDelegatorProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.getTabTitlesUseCaseProvider.get(), viewModelCImpl.getTestHistoryExistsUseCaseProvider.get());

          case 69: // com.calvevik.one.testHistory.ui.testHistory.TestHistoryDelegator 
          return (T) TestHistoryModule_ProvideDelegatorFactory.provideDelegator();

          case 70: // com.calvevik.one.testHistory.ui.testHistory.domain.GetTabTitlesUseCase 
          return (T) new GetTabTitlesUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 71: // com.calvevik.one.testHistory.ui.testHistory.domain.GetTestHistoryExistsUseCase 
          return (T) new GetTestHistoryExistsUseCase(singletonCImpl.testResultRepositoryProvider.get());

          case 72: // com.calvevik.one.testHistory.ui.testResults.TestResultsViewModel 
          return (T) new TestResultsViewModel(viewModelCImpl.testResultsDelegatorProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.getResultUseCaseProvider.get());

          case 73: // com.calvevik.one.testHistory.ui.testResults.TestResultsDelegator 
          return (T) new TestResultsDelegator();

          case 74: // com.calvevik.one.testHistory.ui.testResults.domain.GetResultUseCase 
          // Same dependency set as GetTestHistoryUseCase; both share the root repository and date
          // helper.
          return (T) new GetResultUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.testResultRepositoryProvider.get(), singletonCImpl.dateTimeHelperImplProvider.get());

          case 75: // com.calvevik.one.settings.ui.versionInformation.VersionInformationViewModel 
          return (T) new VersionInformationViewModel(viewModelCImpl.versionInformationDelegatorProvider.get(), new SchedulersProviderImpl(), viewModelCImpl.getVersionInformationUseCaseProvider.get());

          case 76: // com.calvevik.one.settings.ui.versionInformation.VersionInformationDelegator 
          return (T) new VersionInformationDelegator();

          case 77: // com.calvevik.one.settings.ui.versionInformation.domain.GetVersionInformationUseCase 
          // Reads the root SDK, so building this use case may be what first creates the SDK and
          // the App binding behind it.
          return (T) new GetVersionInformationUseCase(singletonCImpl.provideSDKProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any id not listed above means initialize and this switch disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component: holds only the lifecycle binding and creates activity components;
   * view-model builders made by its activities point back to it.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached for the life of this component, so every activity and view model beneath it sees one
     * ActivityRetainedLifecycle.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Single provider with id 0, wrapped in DoubleCheck so the lifecycle object is created on
      // first request only.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * New ActivityCBuilder per call; each activity component gets this retained component as its
     * parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle through the module; later calls return the cached
     * instance.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists here; any other id throws AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with no bindings or inject methods beyond its link to the root.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * Only the root reference is kept from the constructor arguments.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Root component. It owns every application-wide provider, a few uncached helper methods whose
   * results are rebuilt on each call, and the member injection for App.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Kept because many bindings pass this module to the context factory to obtain the application
     * Context.
     */
    private final ApplicationContextModule applicationContextModule;

    private final DatabaseModule databaseModule;

    private final HttpClientModule httpClientModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Not cached: each get() calls the MainViewModel module method again; the provider is exposed
     * to ViewModelCImpl's map.
     */
    private Provider<MainViewModel> provideMainViewModelProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<ResultSummaryDbService> resultSummaryDbServiceProvider;

    private Provider<ResultDbService> resultDbServiceProvider;

    /**
     * Cached; the repository receives its DB service providers, not instances, so the AppDatabase
     * provider runs only once one of those services is first requested.
     */
    private Provider<TestResultRepository> testResultRepositoryProvider;

    private Provider<ScheduledTestWorkRequestBuilderImpl> scheduledTestWorkRequestBuilderImplProvider;

    private Provider<App> provideAppProvider;

    private Provider<SKSdk> provideSDKProvider;

    private Provider<ServerManagerImpl> serverManagerImplProvider;

    private Provider<SchemaBuilderImpl> schemaBuilderImplProvider;

    private Provider<TestRequirementsBuilderImpl> testRequirementsBuilderImplProvider;

    /**
     * Boxed flag from AppModule.INSTANCE, read once and cached, shared by the redactions builder
     * and the two data export use cases.
     */
    private Provider<Boolean> provideAnonymisedProvider;

    private Provider<TestRedactionsBuilderImpl> testRedactionsBuilderImplProvider;

    private Provider<ContactDetailsProviderImpl> contactDetailsProviderImplProvider;

    private Provider<ContactRepository> contactRepositoryProvider;

    private Provider<ContactDbService> contactDbServiceProvider;

    private Provider<SpeedTestStateStore> speedTestStateStoreProvider;

    private Provider<TestConditionsProviderImpl> testConditionsProviderImplProvider;

    private Provider<TestConditionRepository> testConditionRepositoryProvider;

    private Provider<TestConditionDbService> testConditionDbServiceProvider;

    private Provider<TestConfiguratorImpl> testConfiguratorImplProvider;

    private Provider<ErrorReporterImpl> errorReporterImplProvider;

    private Provider<DataLimitManagerImpl> dataLimitManagerImplProvider;

    private Provider<TestLifecycleManagerImpl> testLifecycleManagerImplProvider;

    private Provider<TestRunnerImpl> testRunnerImplProvider;

    private Provider<ResultsManagerImpl> resultsManagerImplProvider;

    private Provider<MetaDataMapperImpl> metaDataMapperImplProvider;

    private Provider<ConnectionManagerImpl> connectionManagerImplProvider;

    private Provider<TestsCompleteMapperImpl> testsCompleteMapperImplProvider;

    private Provider<RunTestsUseCase> runTestsUseCaseProvider;

    /**
     * Cached with SingleCheck rather than DoubleCheck: it memoizes without locking, so concurrent
     * first calls may each build a factory before one result is kept.
     */
    private Provider<TestSchedulerWorker_AssistedFactory> testSchedulerWorker_AssistedFactoryProvider;

    private Provider<ScheduledTestValidatorImpl> scheduledTestValidatorImplProvider;

    private Provider<ScheduledTestNotificationManagerImpl> scheduledTestNotificationManagerImplProvider;

    private Provider<PermissionStateStore> permissionStateStoreProvider;

    /**
     * Root local store shared by DashboardActivity, HistoricalResultClient and
     * RunDataExportUseCase.
     */
    private Provider<ILocalStore> provideLocalStoreProvider;

    private Provider<AnalyticsHelperImpl> analyticsHelperImplProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<String> provideBaseURLProvider;

    private Provider<Gson> provideJsonProvider;

    private Provider<ChallengeTestStateStore> challengeTestStateStoreProvider;

    private Provider<ResultDatabase> provideResultDatabaseProvider;

    private Provider<RefreshTokenInteractor> provideRefreshTokenInteractorProvider;

    private Provider<DashboardRepository> provideDashboardRepositoryProvider;

    private Provider<HistoricalResultInteractor> provideHistoricalResultInteractorProvider;

    private Provider<HistoricalResultClient> provideHistoricalResultClientProvider;

    private Provider<Cache> provideCacheProvider;

    private Provider<DataExportRepository> dataExportRepositoryProvider;

    private Provider<DataExportRequester> dataExportRequesterProvider;

    private Provider<SKApiClient> sKApiClientProvider;

    private Provider<NetworkConnectionClient> networkConnectionClientProvider;

    private Provider<DateTimeHelperImpl> dateTimeHelperImplProvider;

    private Provider<ShareManagerImpl> shareManagerImplProvider;

    private Provider<OnboardingStateStore> onboardingStateStoreProvider;

    private Provider<SpeedTestFlowManagerImpl> speedTestFlowManagerImplProvider;

    private Provider<ChallengeTestFlowManagerImpl> challengeTestFlowManagerImplProvider;

    private Provider<AppBuildConfig> provideAppBuildConfigProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam, HttpClientModule httpClientModuleParam) {
      // The module fields are assigned before initialize runs; no provider reads them until a
      // get(), so their order among themselves does not matter.
      this.databaseModule = databaseModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.httpClientModule = httpClientModuleParam;
      // Only provider wrappers are created; the whole graph stays unbuilt until something is
      // injected or requested.
      initialize(applicationContextModuleParam, databaseModuleParam, httpClientModuleParam);

    }

    /**
     * Same construction as ViewModelCImpl.authorizationClient: a new client per call,
     * field-injected with the root OkHttpClient and Retrofit.
     */
    private AuthorizationClient authorizationClient() {
      return injectAuthorizationClient(AuthorizationClient_Factory.newInstance());
    }

    /**
     * Uncached: builds the parser afresh, then asks the config module for an AppUpdateConfig; used
     * when a MainViewModel is provided.
     */
    private AppUpdateConfig appUpdateConfig() {
      return ConfigModule_ProvideAppUpdateConfigFactory.provideAppUpdateConfig(iAppUpdateRemoteConfigParser());
    }

    /**
     * Uncached, but in this graph its only caller is the cached AnalyticsHelperImpl provider, so
     * it runs once per root.
     */
    private FirebaseAnalytics firebaseAnalytics() {
      return AnalyticsHelperModule_Companion_ProvidesFirebaseAnalytics$core_releaseFactory.providesFirebaseAnalytics$core_release(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Uncached; called separately by five bindings (SetDataLimitConfigUseCase,
     * GetDataLimitConfigUseCase, GetDataLimitUseCase, DataLimitManagerImpl,
     * ScheduledTestValidatorImpl), each triggering its own module call.
     */
    private DataCapConfigurationStore dataCapConfigurationStore() {
      return DataCapConfigurationStoreModule_ProvideDataCapConfigurationStoreFactory.provideDataCapConfigurationStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Creates the WorkManager worker factory from a one-entry map; its only caller is injectApp2.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Combines a freshly requested remote config with the root Gson.
     */
    private IAppUpdateRemoteConfigParser iAppUpdateRemoteConfigParser() {
      return ConfigModule_ProvideAppUpdateRemoteConfigParserFactory.provideAppUpdateRemoteConfigParser(ConfigModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(), provideJsonProvider.get());
    }

    /**
     * Uncached; each PhonePermissionViewModel receives the result of a new module call.
     */
    private IPhonePermissionState iPhonePermissionState() {
      return PermissionModule_ProvidePhonePermissionStateFactory.providePhonePermissionState(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Constructs a new SchedulerConfigurationStore on each call; callers are the work request
     * builder, the validator, the notification manager and the two scheduler config use cases.
     */
    private SchedulerConfigurationStore schedulerConfigurationStore() {
      return new SchedulerConfigurationStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New manager per call, holding the two root-cached flow managers.
     */
    private ModuleNavigationManagerImpl moduleNavigationManagerImpl() {
      return new ModuleNavigationManagerImpl(speedTestFlowManagerImplProvider.get(), challengeTestFlowManagerImplProvider.get());
    }

    /**
     * Uncached network status for ExecutorProgressViewModel, assembled from two static module
     * calls.
     */
    private INetworkStatus namedINetworkStatus() {
      return NetworkStatusModule_ProvideExecutorProgressNetworkStatusFactory.provideExecutorProgressNetworkStatus(NetworkStatusModule_ProvideNetworkStatusDataFactory.provideNetworkStatusData(), NetworkStatusModule_ProvideProviderTypeNetworkStatusFormatterFactory.provideProviderTypeNetworkStatusFormatter());
    }

    /**
     * The repository and work request builder are root-cached; the worker factory is built here
     * and wraps the assisted factory provider for TestSchedulerWorker.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectTestResultRepository(instance, testResultRepositoryProvider.get());
      App_MembersInjector.injectScheduledTestWorkRequestBuilder(instance, scheduledTestWorkRequestBuilderImplProvider.get());
      // hiltWorkerFactory() runs at injection time, but the assisted factory inside it is created
      // only when its SingleCheck provider is first asked.
      App_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Root copy of the client injection; the root OkHttpClient and Retrofit are read at the moment
     * of injection.
     */
    private AuthorizationClient injectAuthorizationClient(AuthorizationClient instance) {
      AuthorizationClient_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
      AuthorizationClient_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
      return instance;
    }

    /**
     * The key must be the worker's fully qualified class name, since HiltWorkerFactory looks
     * workers up by that name; the raw cast widens the typed provider to the map's value type.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return Collections.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>singletonMap("com.calvevik.one.scheduler.TestSchedulerWorker", ((Provider) testSchedulerWorker_AssistedFactoryProvider));
    }

    /**
     * Creates the 57 root providers (ids 0–56) without building anything; only
     * provideMainViewModelProvider is left uncached, and only the worker factory uses SingleCheck.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DatabaseModule databaseModuleParam, final HttpClientModule httpClientModuleParam) {
      // Id 55, deliberately not wrapped, so MainViewModel is not shared across requests.
      this.provideMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, 55);
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.resultSummaryDbServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.resultDbServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      // The repository (id 0) is assigned after its database services (1, 3) and the AppDatabase
      // (2); since lookups happen at get() time, this order is not a dependency order.
      this.testResultRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      this.scheduledTestWorkRequestBuilderImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.provideAppProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.provideSDKProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.serverManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.schemaBuilderImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.testRequirementsBuilderImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.provideAnonymisedProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.testRedactionsBuilderImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.contactDetailsProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      this.contactRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      this.contactDbServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      this.speedTestStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      this.testConditionsProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      this.testConditionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      this.testConditionDbServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      this.testConfiguratorImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.errorReporterImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      this.dataLimitManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      this.testLifecycleManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      this.testRunnerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      this.metaDataMapperImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      this.connectionManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      this.resultsManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      this.testsCompleteMapperImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      this.runTestsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      this.scheduledTestValidatorImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      this.scheduledTestNotificationManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      this.testSchedulerWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.permissionStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      this.provideLocalStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      this.analyticsHelperImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      this.provideBaseURLProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      this.challengeTestStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      this.provideResultDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      // The historical result client (44) is assigned before its interactor (43), again
      // independent of id numbering.
      this.provideHistoricalResultClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      this.provideHistoricalResultInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      this.provideRefreshTokenInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      this.provideDashboardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      this.provideCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      this.dataExportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      this.dataExportRequesterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      this.sKApiClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      this.networkConnectionClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      this.dateTimeHelperImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      this.shareManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      this.onboardingStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      this.speedTestFlowManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      this.challengeTestFlowManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      this.provideAppBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
    }

    /**
     * Hilt's application entry point; fills App's three injected fields.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns an empty set, so no module in this graph contributes a value to the fragment
     * getContext flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * New builder per call; every activity-retained component shares this root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services get their own component directly beneath the root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Root id dispatcher for ids 0–56, reaching other bindings only through singletonCImpl's
     * provider fields.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are reached through singletonCImpl's provider fields, so each chain below
        // is built on first demand and cached wherever the field is DoubleCheck-wrapped.
        switch (id) {
          case 0: // com.calvevik.one.core.data.result.TestResultRepository 
          // Receives the two DB service providers themselves plus a new SchedulersProviderImpl;
          // the services are built only when the repository calls get() on them.
          return (T) new TestResultRepository(singletonCImpl.resultSummaryDbServiceProvider, singletonCImpl.resultDbServiceProvider, new SchedulersProviderImpl());

          case 1: // com.calvevik.one.core.data.result.cache.summary.ResultSummaryDbService 
          // Both result services (1 and 3) read the same cached AppDatabase (id 2).
          return (T) new ResultSummaryDbService(singletonCImpl.provideAppDatabaseProvider.get());

          case 2: // com.calvevik.one.core.data.db.AppDatabase 
          // Instance call on the stored DatabaseModule with the application context; cached, so
          // the whole app shares one AppDatabase.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.calvevik.one.core.data.result.cache.result.ResultDbService 
          return (T) new ResultDbService(singletonCImpl.provideAppDatabaseProvider.get());

          case 4: // com.calvevik.one.scheduler.requestBuilder.ScheduledTestWorkRequestBuilderImpl 
          // Application context plus a new SchedulerConfigurationStore; cached, so the builder
          // keeps that one store for the life of the root.
          return (T) new ScheduledTestWorkRequestBuilderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.schedulerConfigurationStore());

          case 5: // com.calvevik.one.scheduler.TestSchedulerWorker_AssistedFactory 
          // Anonymous assisted factory: WorkManager supplies the Context and WorkerParameters for
          // each run, while the other three arguments come from root providers read on every
          // create call.
          return (T) new TestSchedulerWorker_AssistedFactory() {
            @Override
            public TestSchedulerWorker create(Context context, WorkerParameters parameters) {
              // Every worker built here shares the root RunTestsUseCase, validator and
              // notification manager with the rest of the app.
              return new TestSchedulerWorker(context, parameters, singletonCImpl.runTestsUseCaseProvider.get(), singletonCImpl.scheduledTestValidatorImplProvider.get(), singletonCImpl.scheduledTestNotificationManagerImplProvider.get());
            }
          };

          case 6: // com.calvevik.one.speed_test_runner.domain.RunTestsUseCase 
          // The first get() builds the runner (7), results manager (26) and completion mapper (29)
          // chains. Example: runner → configurator (8) → SDK (9) → App (10), then schema builder
          // (11) → server manager (12).
          return (T) new RunTestsUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.testRunnerImplProvider.get(), singletonCImpl.resultsManagerImplProvider.get(), singletonCImpl.testsCompleteMapperImplProvider.get());

          case 7: // com.calvevik.one.speed_test_runner.runner.runner.TestRunnerImpl 
          // The configurator (8) and lifecycle manager (23) are both root-cached, so the runner
          // holds the only instances of each.
          return (T) new TestRunnerImpl(singletonCImpl.testConfiguratorImplProvider.get(), singletonCImpl.testLifecycleManagerImplProvider.get());

          case 8: // com.calvevik.one.speed_test_runner.configurator.TestConfiguratorImpl 
          // Seven inputs; remote config comes from a static module call and the rest are cached
          // root bindings. Contact details (16) and test conditions (20) in turn pull
          // ContactRepository and TestConditionRepository.
          return (T) new TestConfiguratorImpl(singletonCImpl.provideSDKProvider.get(), ConfigModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(), singletonCImpl.schemaBuilderImplProvider.get(), singletonCImpl.testRequirementsBuilderImplProvider.get(), singletonCImpl.testRedactionsBuilderImplProvider.get(), singletonCImpl.contactDetailsProviderImplProvider.get(), singletonCImpl.testConditionsProviderImplProvider.get());

          case 9: // com.calvevik.android.SKSdk 
          // The SDK is provided from the App binding; its first request also triggers id 10.
          return (T) AppModule_ProvideSDKFactory.provideSDK(singletonCImpl.provideAppProvider.get());

          case 10: // com.calvevik.one.application.App 
          // App comes from a no-argument static module call and is cached; SKSdk (9) and
          // ResultDatabase (40) both depend on it.
          return (T) AppModule_ProvideAppFactory.provideApp();

          case 11: // com.calvevik.one.speed_test_runner.schemaBuilder.SchemaBuilderImpl 
          // Remote config plus the cached server manager (12).
          return (T) new SchemaBuilderImpl(ConfigModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(), singletonCImpl.serverManagerImplProvider.get());

          case 12: // com.calvevik.one.speed_test_runner.serverManager.ServerManagerImpl 
          return (T) new ServerManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.calvevik.one.speed_test_runner.requirements.TestRequirementsBuilderImpl 
          return (T) new TestRequirementsBuilderImpl();

          case 14: // com.calvevik.one.speed_test_runner.redactions.TestRedactionsBuilderImpl 
          // Receives the cached Boolean from id 15.
          return (T) new TestRedactionsBuilderImpl(singletonCImpl.provideAnonymisedProvider.get());

          case 15: // java.lang.Boolean 
          // Boolean.valueOf boxes the module result; caching means the flag is read once per root.
          return (T) Boolean.valueOf(AppModule.INSTANCE.provideAnonymised());

          case 16: // com.calvevik.one.speed_test_runner.contactDetails.ContactDetailsProviderImpl 
          // Built from the root contact repository and speed-test state store.
          return (T) new ContactDetailsProviderImpl(singletonCImpl.contactRepositoryProvider.get(), singletonCImpl.speedTestStateStoreProvider.get());

          case 17: // com.calvevik.one.core.data.contact.ContactRepository 
          // Takes the ContactDbService provider rather than an instance, deferring creation of
          // that service until the repository asks for it.
          return (T) new ContactRepository(singletonCImpl.contactDbServiceProvider, new SchedulersProviderImpl());

          case 18: // com.calvevik.one.core.data.contact.cache.ContactDbService 
          return (T) new ContactDbService(singletonCImpl.provideAppDatabaseProvider.get());

          case 19: // com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore 
          return (T) new SpeedTestStateStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.calvevik.one.speed_test_runner.testConditions.TestConditionsProviderImpl 
          // Wraps the root TestConditionRepository, which SetTestConditionsUseCase also uses.
          return (T) new TestConditionsProviderImpl(singletonCImpl.testConditionRepositoryProvider.get());

          case 21: // com.calvevik.one.core.data.testCondition.TestConditionRepository 
          // Same deferred pattern as ContactRepository: the DB service provider is passed, not the
          // service itself.
          return (T) new TestConditionRepository(singletonCImpl.testConditionDbServiceProvider, new SchedulersProviderImpl());

          case 22: // com.calvevik.one.core.data.testCondition.cache.TestConditionDbService 
          return (T) new TestConditionDbService(singletonCImpl.provideAppDatabaseProvider.get());

          case 23: // com.calvevik.one.speed_test_runner.lifecycleManager.TestLifecycleManagerImpl 
          // The error reporter (24) and data limit manager (25) are both cached; the reporter is
          // the same one SplashActivity receives.
          return (T) new TestLifecycleManagerImpl(singletonCImpl.errorReporterImplProvider.get(), singletonCImpl.dataLimitManagerImplProvider.get());

          case 24: // com.calvevik.one.error_reporter.ErrorReporterImpl 
          return (T) new ErrorReporterImpl();

          case 25: // com.calvevik.one.speed_test_runner.dataLimit.DataLimitManagerImpl 
          // The manager keeps the store from one uncached call, made when the manager is first
          // built.
          return (T) new DataLimitManagerImpl(singletonCImpl.dataCapConfigurationStore());

          case 26: // com.calvevik.one.speed_test_runner.resultsManager.ResultsManagerImpl 
          // Result storage and metadata mapping; the mapper (27) needs the root connection manager
          // (28).
          return (T) new ResultsManagerImpl(singletonCImpl.testResultRepositoryProvider.get(), singletonCImpl.metaDataMapperImplProvider.get());

          case 27: // com.calvevik.one.speed_test_runner.domain.mapper.metaData.MetaDataMapperImpl 
          return (T) new MetaDataMapperImpl(singletonCImpl.connectionManagerImplProvider.get());

          case 28: // com.calvevik.one.core.util.connectionManager.manager.ConnectionManagerImpl 
          // Application context plus the root SDK; cached, so both mappers, RunTestViewModel,
          // MainActivity2ViewModel and the connection-type, validator and data-limit use cases
          // share one ConnectionManagerImpl.
          return (T) new ConnectionManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSDKProvider.get());

          case 29: // com.calvevik.one.speed_test_runner.domain.mapper.testComplete.TestsCompleteMapperImpl 
          return (T) new TestsCompleteMapperImpl(singletonCImpl.connectionManagerImplProvider.get());

          case 30: // com.calvevik.one.scheduler.requestValidator.ScheduledTestValidatorImpl 
          // The validator gets the context, a new scheduler store and a new data cap store from
          // the uncached helpers.
          return (T) new ScheduledTestValidatorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.schedulerConfigurationStore(), singletonCImpl.dataCapConfigurationStore());

          case 31: // com.calvevik.one.scheduler.notification.ScheduledTestNotificationManagerImpl 
          return (T) new ScheduledTestNotificationManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.schedulerConfigurationStore());

          case 32: // com.calvevik.one.core.model.state.permission.PermissionStateStore 
          return (T) new PermissionStateStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 33: // com.calvevik.android.model.state.ILocalStore 
          // Local store from a module call with the application context.
          return (T) SkSdkModule_ProvideLocalStoreFactory.provideLocalStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34: // com.calvevik.one.core.util.analytics.AnalyticsHelperImpl 
          // Built around firebaseAnalytics(), which runs once because this provider caches.
          return (T) new AnalyticsHelperImpl(singletonCImpl.firebaseAnalytics());

          case 35: // okhttp3.OkHttpClient 
          // Instance call on the stored HttpClientModule; the resulting client is shared by
          // Retrofit (36) and every AuthorizationClient.
          return (T) HttpClientModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.httpClientModule);

          case 36: // retrofit2.Retrofit 
          // Base URL (37), Gson (38) and OkHttpClient (35) are each cached before Retrofit is
          // assembled from them.
          return (T) NetworkingModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideBaseURLProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 37: // java.lang.String 
          // Base URL string from a static module call, cached once per root.
          return (T) BaseUrlModule_ProvideBaseURLFactory.provideBaseURL();

          case 38: // com.google.gson.Gson 
          return (T) NetworkingModule_ProvideJsonFactory.provideJson();

          case 39: // com.calvevik.one.core.model.state.challenge.ChallengeTestStateStore 
          return (T) new ChallengeTestStateStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 40: // com.calvevik.one.core.model.persistence.ResultDatabase 
          // Built from the cached App binding (10).
          return (T) AppModule_ProvideResultDatabaseFactory.provideResultDatabase(singletonCImpl.provideAppProvider.get());

          case 41: // com.calvevik.one.core.model.interactor.RefreshTokenInteractor 
          // Receives a new AuthorizationClient from the root helper; caching keeps that one client
          // for the interactor's whole life.
          return (T) DashboardModule_ProvideRefreshTokenInteractorFactory.provideRefreshTokenInteractor(singletonCImpl.authorizationClient());

          case 42: // com.calvevik.one.dashboard.model.repository.DashboardRepository 
          // Needs the historical interactor (43), whose own first request builds the client (44).
          return (T) DashboardModule_ProvideDashboardRepositoryFactory.provideDashboardRepository(singletonCImpl.provideHistoricalResultInteractorProvider.get());

          case 43: // com.calvevik.one.core.model.interactor.HistoricalResultInteractor 
          return (T) DashboardModule_ProvideHistoricalResultInteractorFactory.provideHistoricalResultInteractor(singletonCImpl.provideHistoricalResultClientProvider.get());

          case 44: // com.calvevik.one.core.network.client.HistoricalResultClient 
          // Cache (45), local store (33) and refresh-token interactor (41); that interactor is the
          // same instance DashboardViewModel receives.
          return (T) DashboardModule_ProvideHistoricalResultClientFactory.provideHistoricalResultClient(singletonCImpl.provideCacheProvider.get(), singletonCImpl.provideLocalStoreProvider.get(), singletonCImpl.provideRefreshTokenInteractorProvider.get());

          case 45: // okhttp3.Cache 
          // HTTP cache created from the application context; cached so one Cache object is shared.
          return (T) NetworkingModule_ProvideCacheFactory.provideCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 46: // com.calvevik.one.core.data.dataExport.DataExportRepository 
          // Gets the requester provider rather than an instance, so the requester → SKApiClient →
          // NetworkConnectionClient chain (47, 48, 49) is built only on that provider's first
          // get().
          return (T) new DataExportRepository(new SchedulersProviderImpl(), singletonCImpl.dataExportRequesterProvider, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 47: // com.calvevik.one.core.data.dataExport.api.DataExportRequester 
          return (T) new DataExportRequester(singletonCImpl.sKApiClientProvider.get());

          case 48: // com.calvevik.one.core.network.v2.SKApiClient 
          // Each link in this chain is cached, so one NetworkConnectionClient backs the single
          // SKApiClient.
          return (T) new SKApiClient(singletonCImpl.networkConnectionClientProvider.get());

          case 49: // com.calvevik.one.core.network.v2.NetworkConnectionClient 
          return (T) new NetworkConnectionClient();

          case 50: // com.calvevik.one.core.util.dateTime.DateTimeHelperImpl 
          return (T) new DateTimeHelperImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 51: // com.calvevik.one.settings.ui.dataExport.domain.shareManager.ShareManagerImpl 
          return (T) new ShareManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 52: // com.calvevik.one.core.model.state.onboarding.OnboardingStateStore 
          return (T) new OnboardingStateStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 53: // com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.speedTest.SpeedTestFlowManagerImpl 
          return (T) new SpeedTestFlowManagerImpl(singletonCImpl.speedTestStateStoreProvider.get());

          case 54: // com.calvevik.one.presentation.main2.activity.domain.moduleNavigationManager.challenge.ChallengeTestFlowManagerImpl 
          return (T) new ChallengeTestFlowManagerImpl(singletonCImpl.challengeTestStateStoreProvider.get());

          case 55: // com.calvevik.one.presentation.main.MainViewModel 
          // Inputs: a freshly built AppUpdateConfig, the cached AppBuildConfig (56) and a remote
          // config from a static call; the result itself is not cached.
          return (T) MainViewModelModule_ProvideMainViewModelFactory.provideMainViewModel(singletonCImpl.appUpdateConfig(), singletonCImpl.provideAppBuildConfigProvider.get(), ConfigModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig());

          case 56: // com.calvevik.one.updateappmanager.AppBuildConfig 
          // Static module call, cached once per root.
          return (T) ConfigModule_ProvideAppBuildConfigFactory.provideAppBuildConfig();

          // An id outside 0–56 means initialize and this switch disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
