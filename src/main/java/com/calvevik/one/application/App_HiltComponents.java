/*
 * Declares the Dagger Hilt component tree for the app as abstract classes, each with a Builder and
 * a module interface that binds that Builder to the library's generic builder type. Components
 * nest through the builder accessors they expose: SingletonC opens ServiceC and ActivityRetainedC,
 * ActivityRetainedC opens ActivityC, ActivityC opens FragmentC, ViewC and ViewModelC, and
 * FragmentC opens ViewWithFragmentC. Activities and fragments are injected through the injector
 * interfaces their component implements, so every newly injected screen has to appear in the
 * matching implements list. A child built from a parent's builder sees the parent's bindings, so a
 * binding placed at SingletonC is reachable from every level below it.
 */
package com.calvevik.one.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.calvevik.one.charting.presentation.ChartsActivity_GeneratedInjector;
import com.calvevik.one.dashboard.presentation.DashboardActivity_GeneratedInjector;
import com.calvevik.one.datacap.presentation.DataCapActivity_GeneratedInjector;
import com.calvevik.one.definitions.presentation.DefinitionsActivity_GeneratedInjector;
import com.calvevik.one.executor.ExecutorProgressActivity_GeneratedInjector;
import com.calvevik.one.executor.presentation.ExecutorActivity_GeneratedInjector;
import com.calvevik.one.export.presentation.ExportActivity_GeneratedInjector;
import com.calvevik.one.home.ui.home.HomeFragment_GeneratedInjector;
import com.calvevik.one.onboarding.presentation.DataSettingsActivity_GeneratedInjector;
import com.calvevik.one.permission.BackgroundLocationPermissionActivity_GeneratedInjector;
import com.calvevik.one.permission.PhonePermissionActivity_GeneratedInjector;
import com.calvevik.one.presentation.main.MainActivity_GeneratedInjector;
import com.calvevik.one.presentation.main2.activity.MainActivity2_GeneratedInjector;
import com.calvevik.one.presentation.splash.presentation.SplashActivity_GeneratedInjector;
import com.calvevik.one.settings.ui.about.AboutFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.contact.ContactFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.contactOptions.ContactOptionsFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.dataExport.DataExportFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.dataLimits.DataLimitsFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.dataSharing.DataSharingFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.privacyPolicy.PrivacyPolicyFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.settings.SettingsFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.testDefinitions.TestDefinitionsFragment_GeneratedInjector;
import com.calvevik.one.settings.ui.versionInformation.VersionInformationFragment_GeneratedInjector;
import com.calvevik.one.speed_test.ui.challengeInfo.ChallengeTestInfoFragment_GeneratedInjector;
import com.calvevik.one.speed_test.ui.conditionsCertification.TestConditionsCertificationFragment_GeneratedInjector;
import com.calvevik.one.speed_test.ui.runTest.RunTestFragment_GeneratedInjector;
import com.calvevik.one.speed_test.ui.speedTestInfo.SpeedTestInfoFragment_GeneratedInjector;
import com.calvevik.one.speed_test.ui.submissionConfirmation.SubmissionConfirmationFragment_GeneratedInjector;
import com.calvevik.one.speed_test.ui.testCondtions.TestConditionsFragment_GeneratedInjector;
import com.calvevik.one.testHistory.ui.testHistory.TestHistoryFragment_GeneratedInjector;
import com.calvevik.one.testHistory.ui.testHistory.speedTest.SpeedTestHistoryFragment_GeneratedInjector;
import com.calvevik.one.testHistory.ui.testResults.TestResultsFragment_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Only a holder for the nested types; the private constructor keeps it from being instantiated.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Component for views created with a fragment context. Its builder must receive the View before
   * build(), and in this document it is reached only through
   * FragmentC.viewWithFragmentComponentBuilder().
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponentBuilder view(View view);

      ViewWithFragmentComponent build();
    }
  }

  /**
   * Fragment-level component. Besides the per-fragment injector interfaces, it implements the
   * fragment entry point that the default ViewModel factory reads. Adding an injected fragment
   * means adding its injector interface here; otherwise this component offers no inject method for
   * it.
   */
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector, AboutFragment_GeneratedInjector, ContactFragment_GeneratedInjector, ContactOptionsFragment_GeneratedInjector, DataExportFragment_GeneratedInjector, DataLimitOptionsFragment_GeneratedInjector, DataLimitsFragment_GeneratedInjector, DataSharingFragment_GeneratedInjector, PrivacyPolicyFragment_GeneratedInjector, SchedulerConfigFragment_GeneratedInjector, SchedulerOptionsFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, TestDefinitionsFragment_GeneratedInjector, VersionInformationFragment_GeneratedInjector, ChallengeTestInfoFragment_GeneratedInjector, TestConditionsCertificationFragment_GeneratedInjector, RunTestFragment_GeneratedInjector, SpeedTestInfoFragment_GeneratedInjector, SubmissionConfirmationFragment_GeneratedInjector, TestConditionsFragment_GeneratedInjector, TestHistoryFragment_GeneratedInjector, SpeedTestHistoryFragment_GeneratedInjector, TestResultsFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    /**
     * The Fragment passed to fragment() becomes available to bindings in this component, and it
     * has to be set before build().
     */
    interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponentBuilder fragment(Fragment fragment);

      @Override
      FragmentComponent build();
    }

    /**
     * Supplies the factory that wraps the fragment's default ViewModelProvider.Factory, so
     * ViewModels requested from this fragment can be created by Hilt.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Views built from this builder have this FragmentC as their parent and so see the fragment's
     * bindings as well as the activity's.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
  }

  /**
   * Component for views tied directly to an activity, created from
   * ActivityC.viewComponentBuilder(). Unlike ViewWithFragmentC, it has no fragment above it.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
      ViewComponentBuilder view(View view);

      ViewComponent build();
    }
  }

  /**
   * One instance of this component serves one ViewModel. Through the factories entry point,
   * HiltViewModelFactory obtains the providers it uses to build that ViewModel.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Both savedStateHandle and viewModelLifecycle must be supplied before build(), so that a
     * ViewModel's dependencies can use its own saved state and lifecycle.
     */
    interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

      @Override
      ViewModelComponent build();
    }

    /**
     * Maps a ViewModel key to its Provider. HiltViewModelFactory looks up the requested ViewModel
     * in this map rather than constructing it reflectively.
     */
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();
  }

  /**
   * Activity-level component. It implements the injector interface of each injected activity and
   * holds the entry points that fragments and the default ViewModel factory use to reach it.
   */
  public abstract static class ActivityC implements ChartsActivity_GeneratedInjector, DashboardActivity_GeneratedInjector, DataCapActivity_GeneratedInjector, DefinitionsActivity_GeneratedInjector, ExecutorProgressActivity_GeneratedInjector, ExecutorActivity_GeneratedInjector, ExportActivity_GeneratedInjector, DataSettingsActivity_GeneratedInjector, BackgroundLocationPermissionActivity_GeneratedInjector, PhonePermissionActivity_GeneratedInjector, MainActivity_GeneratedInjector, MainActivity2_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }

    /**
     * Keys of the ViewModels that Hilt manages. The default factory checks a requested class
     * against this set to choose between the ViewModelC map and the normal factory.
     */
    public abstract Set<String> getViewModelKeys();

    /**
     * ViewModelC is built from here, so a ViewModel's component sits below the activity's retained
     * parent rather than below a fragment.
     */
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Fragments attached to this activity get their FragmentC from this builder, which makes
     * ActivityC their parent.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    public abstract ViewComponentBuilder viewComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
  }

  /**
   * Component that outlives configuration changes of an activity. Because it is the parent of
   * ActivityC, bindings held here survive when the activity is recreated.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Takes no seed instance, so calling build() alone creates it.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Lifecycle of this retained component, which code can use to register a listener for when it
     * is cleared.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Component for services, built from SingletonC.serviceComponentBuilder(). Its builder needs the
   * Service before build().
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
      ServiceComponentBuilder service(Service service);

      ServiceComponent build();
    }
  }

  /**
   * Application-wide root of the tree. Through App_GeneratedInjector it injects the App itself,
   * and its two builder accessors are the entries into the retained-activity and service branches.
   */
  public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Flags read by the library's FragmentGetContextFix to decide whether that behaviour is turned
     * off. Because the result is a set, the flag may be contributed by a binding or left empty.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }

  /**
   * Binds ViewWithFragmentC.Builder as the ViewWithFragmentComponentBuilder, so library code that
   * asks for the generic builder gets this app's builder. Each module interface below does the
   * same for its own component.
   */
  interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Lets ActivityComponentManager, through ActivityRetainedC's entry point, obtain ActivityC's
   * builder under the generic ActivityComponentBuilder type.
   */
  interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern for services: a request for ServiceComponentBuilder resolves to ServiceC.Builder.
   */
  interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
