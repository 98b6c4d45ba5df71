/*
 * Declares the Dagger component tree that Hilt builds for this application. The tree runs from one
 * application-wide root down to per-activity, per-fragment, per-view, per-service and
 * per-ViewModel children. Each parent installs a small builder module naming its child, so the
 * shape is SingletonC over ActivityRetainedC and ServiceC, ActivityRetainedC over ActivityC and
 * ViewModelC, ActivityC over FragmentC and ViewC, and FragmentC over ViewWithFragmentC. A child
 * reads every binding of its ancestors and adds its own scope plus the Android object handed to
 * its builder. An injected Android class reaches its component only through an injector or
 * entry-point interface that the right component implements.
 */
package com.belvelix.realtor.main;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.quararo.rentalmovinglead.presentation.ui.screen.RentalMovingLeadDialogFragment;
import com.quararo.rentalmovinglead.presentation.ui.screen.RentalMovingLeadDialogFragment_GeneratedInjector;
import com.quararo.rentalrequesttour.presentation.ui.screen.RentalRequestTourDialogFragment;
import com.quararo.rentalrequesttour.presentation.ui.screen.RentalRequestTourDialogFragment_GeneratedInjector;
import com.quararo.rentalscheduletour.presentation.ui.screen.RentalScheduleTourDialogFragment;
import com.quararo.rentalscheduletour.presentation.ui.screen.RentalScheduleTourDialogFragment_GeneratedInjector;
import com.quararo.rentalzillowfeesandterms.presentation.ui.RentalsZillowFeesAndTermsDialogFragment;
import com.quararo.rentalzillowfeesandterms.presentation.ui.RentalsZillowFeesAndTermsDialogFragment_GeneratedInjector;
import com.dorroro.self_guided_tour.presentation.ui.screen.NewHomesSelfGuidedTourDialogFragment;
import com.dorroro.self_guided_tour.presentation.ui.screen.NewHomesSelfGuidedTourDialogFragment_GeneratedInjector;
import com.dorroro.self_guided_tour.presentation.ui.screen.SelfGuidedTourWebViewDialogFragment;
import com.dorroro.self_guided_tour.presentation.ui.screen.SelfGuidedTourWebViewDialogFragment_GeneratedInjector;
import com.dorroro.toll_free_number.presentation.ui.screen.NewHomesTollFreeNumberDialogFragment;
import com.dorroro.toll_free_number.presentation.ui.screen.NewHomesTollFreeNumberDialogFragment_GeneratedInjector;
import com.belvelix.androidlib.dialog.SelectorDialogFragment;
import com.belvelix.androidlib.dialog.SelectorDialogFragment_GeneratedInjector;
import com.belvelix.androidlib.util.ToastBackupDialogFragment_GeneratedInjector;
import com.belvelix.androidlib.webview.WebViewActivity;
import com.belvelix.androidlib.webview.WebViewActivity_GeneratedInjector;
import com.belvelix.androidtest.activity.TestHarnessActivity_GeneratedInjector;
import com.belvelix.discover.presentation.ui.DiscoverFragment;
import com.belvelix.discover.presentation.ui.DiscoverFragment_GeneratedInjector;
import com.obdato.foryou.presentation.ui.ForYouFragment;
import com.obdato.foryou.presentation.ui.ForYouFragment_GeneratedInjector;
import com.belvelix.feedback.presentation.ui.FeedbackActivity;
import com.belvelix.feedback.presentation.ui.FeedbackActivity_GeneratedInjector;
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker;
import com.belvelix.foundation.analytics.di.SearchConversionAnalyticsEntryPoint;
import com.belvelix.functional.rdc_map.presentation.ui.MapOptionsBottomSheetFragment;
import com.belvelix.functional.rdc_map.presentation.ui.MapOptionsBottomSheetFragment_GeneratedInjector;
import com.belvelix.functional.rdc_map.presentation.ui.MapOptionsDialogFragment;
import com.belvelix.functional.rdc_map.presentation.ui.MapOptionsDialogFragment_GeneratedInjector;
import com.belvelix.hiddensettings.HiddenSettingsDialog_GeneratedInjector;
import com.belvelix.ldplib.LdpView;
import com.belvelix.ldplib.NextGenLdpActivity;
import com.belvelix.ldplib.NextGenLdpActivity_GeneratedInjector;
import com.belvelix.ldplib.card.communityhomesavailable.CommunityHomesAvailableDialogFragment;
import com.belvelix.ldplib.card.communityhomesavailable.CommunityHomesAvailableDialogFragment_GeneratedInjector;
import com.belvelix.ldplib.card.communityhomesavailable.CommunityHomesAvailableSectionCard;
import com.belvelix.ldplib.card.communityhomesavailable.CommunityHomesAvailableSectionCard_GeneratedInjector;
import com.belvelix.ldplib.card.communityoverview.CommunityDetailsCard;
import com.belvelix.ldplib.card.communityoverview.CommunityDetailsCard_GeneratedInjector;
import com.belvelix.ldplib.card.costofownership.CostOfOwnershipCard;
import com.belvelix.ldplib.card.fees.ZillowFeesTermsCard;
import com.belvelix.ldplib.card.fees.ZillowFeesTermsCard_GeneratedInjector;
import com.belvelix.ldplib.card.floorplans.FloorPlanViewerActivity;
import com.belvelix.ldplib.card.floorplans.FloorPlanViewerActivity_GeneratedInjector;
import com.belvelix.ldplib.card.floorplans.FloorPlansActivity;
import com.belvelix.ldplib.card.floorplans.FloorPlansActivity_GeneratedInjector;
import com.belvelix.ldplib.card.floorplans.ui.FloorPlanTabsFragment;
import com.belvelix.ldplib.card.floorplans.ui.FloorPlanTabsFragment_GeneratedInjector;
import com.belvelix.ldplib.card.floorplans.ui.FloorPlansFragment;
import com.belvelix.ldplib.card.floorplans.ui.FloorPlansFragment_GeneratedInjector;
import com.belvelix.ldplib.card.homesincommunity.LdpHomesInCommunityCard;
import com.belvelix.ldplib.card.homesincommunity.LdpHomesInCommunityCard_GeneratedInjector;
import com.belvelix.ldplib.card.localmarket.LocalMarketTrendsCard;
import com.belvelix.ldplib.card.map.CommuteTimeDialog;
import com.belvelix.ldplib.card.map.CommuteTimeDialog_GeneratedInjector;
import com.belvelix.ldplib.card.map.FullScreenMapActivity;
import com.belvelix.ldplib.card.map.FullScreenMapActivity_GeneratedInjector;
import com.belvelix.ldplib.card.map.NoiseMiniCardDialog;
import com.belvelix.ldplib.card.map.NoiseMiniCardDialog_GeneratedInjector;
import com.belvelix.ldplib.card.neighbourhood.EnvironmentRiskDialogFragment;
import com.belvelix.ldplib.card.neighbourhood.EnvironmentRiskDialogFragment_GeneratedInjector;
import com.belvelix.ldplib.card.officehours.OfficeHoursCard;
import com.belvelix.ldplib.card.officehours.OfficeHoursCard_GeneratedInjector;
import com.belvelix.ldplib.card.openhouse.OpenHouseCard;
import com.belvelix.ldplib.card.photobranding.PhotoBrandingCard;
import com.belvelix.ldplib.card.photobranding.PhotoBrandingCardEntryPoint;
import com.belvelix.ldplib.card.presentation.ui.keyfacts.KeyFactsActivity;
import com.belvelix.ldplib.card.presentation.ui.keyfacts.KeyFactsActivity_GeneratedInjector;
import com.belvelix.ldplib.card.school.SchoolDetailsActivity;
import com.belvelix.ldplib.card.school.SchoolDetailsActivity_GeneratedInjector;
import com.belvelix.ldplib.card.topsection.TopSectionCard;
import com.belvelix.ldplib.card.topsection.TopSectionCard_GeneratedInjector;
import com.belvelix.ldplib.gallery.legacyUi.FullScreenGalleryActivity;
import com.belvelix.ldplib.gallery.legacyUi.FullScreenGalleryActivity_GeneratedInjector;
import com.belvelix.ldplib.gallery.legacyUi.ScrollableGalleryFragment;
import com.belvelix.ldplib.gallery.legacyUi.ScrollableGalleryFragment_GeneratedInjector;
import com.belvelix.ldplib.view.ListingDetailCoordinatorLayout;
import com.belvelix.ldplib.virtualTours.presentation.view.ThreeDVirtualToursSelectionActivity;
import com.belvelix.ldplib.virtualTours.presentation.view.ThreeDVirtualToursSelectionActivity_GeneratedInjector;
import com.belvelix.leadform.activity.MightAlsoLikeActivity_GeneratedInjector;
import com.belvelix.leadform.activity.ScheduleTourActivity_GeneratedInjector;
import com.belvelix.leadform.di.TfnLeadFormEntryPoint;
import com.belvelix.leadform.dialog.TextLeadFormDialogFragment_GeneratedInjector;
import com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment_GeneratedInjector;
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment_GeneratedInjector;
import com.belvelix.leadform.rentspecials.ui.RentSpecialsDialogFragment_GeneratedInjector;
import com.belvelix.leadform.scheduletour.ScheduleTourDateSelectionFragment_GeneratedInjector;
import com.belvelix.leadform.scheduletour.ScheduleTourDialogFragment_GeneratedInjector;
import com.belvelix.leadform.scheduletour.ScheduleTourFormInputFragment_GeneratedInjector;
import com.belvelix.leadform.scheduletour.ScheduleTourLeadConfirmationFragment_GeneratedInjector;
import com.belvelix.leadform.scheduletour.unity.presentation.ui.ScheduleTourUnityDialogFragment_GeneratedInjector;
import com.belvelix.mortgagecalculator.MortgageCalculatorActivity;
import com.belvelix.mortgagecalculator.MortgageCalculatorActivity_GeneratedInjector;
import com.belvelix.myhome.bridge.ClaimYourHomeConfirmationFragment;
import com.belvelix.myhome.bridge.ClaimYourHomeConfirmationFragment_GeneratedInjector;
import com.belvelix.myhome.bridge.MyHomeFragment;
import com.belvelix.myhome.bridge.MyHomeFragment_GeneratedInjector;
import com.belvelix.myhome.presentation.ui.activity.RCSAgentsActivity;
import com.belvelix.myhome.presentation.ui.activity.RCSAgentsActivity_GeneratedInjector;
import com.belvelix.myhome.presentation.ui.fragment.SellingAgentsFragment;
import com.belvelix.myhome.presentation.ui.fragment.SellingAgentsFragment_GeneratedInjector;
import com.belvelix.realtor.account.loginsignup.RegistrationActivity_GeneratedInjector;
import com.belvelix.realtor.account.loginsignup.forgot_password.ForgotPasswordFragment_GeneratedInjector;
import com.belvelix.realtor.account.loginsignup.login.LoginFragment_GeneratedInjector;
import com.belvelix.realtor.account.loginsignup.signup.SignupFragment_GeneratedInjector;
import com.belvelix.realtor.assignedagent.fragment.ChangeAgentFragment_GeneratedInjector;
import com.belvelix.realtor.assignedagent.fragment.PostConnectionBottomSheetDialogFragment_GeneratedInjector;
import com.belvelix.realtor.assignedagent.modalV1.PostConnectionBottomSheetFragment_GeneratedInjector;
import com.belvelix.realtor.assignedagent.pcxScheduleTour.PcxScheduleTourDialogFragment_GeneratedInjector;
import com.belvelix.realtor.bottombarnavigation.AboutTheAppActivity_GeneratedInjector;
import com.belvelix.realtor.bottombarnavigation.AccountFragment_GeneratedInjector;
import com.belvelix.realtor.bottombarnavigation.DisclaimerActivity_GeneratedInjector;
import com.belvelix.realtor.braze.BrazeBroadcastReceiver_GeneratedInjector;
import com.belvelix.realtor.braze.BrazeDeepLinkHandlerEntryPoint;
import com.belvelix.realtor.collaborator.InviteCollaboratorActivityUplift_GeneratedInjector;
import com.belvelix.realtor.firsttimeuser.activity.ValuePropActivity_GeneratedInjector;
import com.belvelix.realtor.firsttimeuser.fragment.ValuePropFragment_GeneratedInjector;
import com.belvelix.realtor.launch.di.OnAppLaunchListenersEntryPoint;
import com.belvelix.realtor.listingdetail.di.LdpWebViewEntryPoint;
import com.belvelix.realtor.listingdetailnextgen.BuyRentScrollableGalleryActivity_GeneratedInjector;
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity_GeneratedInjector;
import com.belvelix.realtor.menu.ui.fragment.ListMenuFragment_GeneratedInjector;
import com.belvelix.realtor.myhome.ClosableWebViewFragment_GeneratedInjector;
import com.belvelix.realtor.mylistings.MyListingsFragment_GeneratedInjector;
import com.belvelix.realtor.mylistings.contactedhomes.ContactedHomesFragment_GeneratedInjector;
import com.belvelix.realtor.mylistings.hiddenhomes.HiddenHomesFragment_GeneratedInjector;
import com.belvelix.realtor.mylistings.property_notes.PropertyNotesActivity_GeneratedInjector;
import com.belvelix.realtor.mylistings.recenthomes.RecentHomesFragment_GeneratedInjector;
import com.belvelix.realtor.mylistings.savedhomes.SavedHomesFragment_GeneratedInjector;
import com.belvelix.realtor.mylistings.savedsearches.SavedSearchesFragment_GeneratedInjector;
import com.belvelix.realtor.mylistings.ui.filters.FiltersBottomSheetDialogFragment_GeneratedInjector;
import com.belvelix.realtor.notification.activity.NotificationHistoryActivity_GeneratedInjector;
import com.belvelix.realtor.notification.fragment.NotificationHistoryFragment_GeneratedInjector;
import com.belvelix.realtor.notification.service.FcmMessageListenerService_GeneratedInjector;
import com.belvelix.realtor.pcx.PostConnectionActivity_GeneratedInjector;
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentationEntryPoint;
import com.belvelix.realtor.rdc_feature_flags.di.ExperimentsAndFeatureFlagsEntryPoint;
import com.belvelix.realtor.registration_gate.presentation.ui.RegistrationGateActivity_GeneratedInjector;
import com.belvelix.realtor.registration_gate.presentation.ui.RegistrationGateBottomSheetFragment_GeneratedInjector;
import com.belvelix.realtor.search.editor.RealtorSearchEditorFragment_GeneratedInjector;
import com.belvelix.realtor.search.panel.SrpCommutePanelFragment_GeneratedInjector;
import com.belvelix.realtor.search.panel.SrpSearchPanelFragment_GeneratedInjector;
import com.belvelix.realtor.search.results.SrpToolbarFragment_GeneratedInjector;
import com.belvelix.realtor.search.results.ui.SearchResultsActivity_GeneratedInjector;
import com.belvelix.realtor.search.sort.SortBottomSheetDialogFragment_GeneratedInjector;
import com.belvelix.realtor.settings.BuyRentHiddenSettingsDialog_GeneratedInjector;
import com.belvelix.realtor.settings.NotificationSettingsDialogFragment_GeneratedInjector;
import com.belvelix.realtor.settings.PrivacyAndDataActivity_GeneratedInjector;
import com.belvelix.realtor.settings.PrivacyAndDataBottomSheetDialogFragment_GeneratedInjector;
import com.belvelix.realtor.splash.SplashActivity_GeneratedInjector;
import com.belvelix.searcheditor.fragment.AbstractSelectorSearchEditorTabFragment_GeneratedInjector;
import com.belvelix.searchresults.OldSearchResultsMapFragment_GeneratedInjector;
import com.belvelix.searchresults.SearchResultsListFragment_GeneratedInjector;
import com.belvelix.searchresults.SearchResultsMapFragment_GeneratedInjector;
import com.obdato.component.listing_detail_webview.presentation.ui.HybridLdpActivity;
import com.obdato.component.listing_detail_webview.presentation.ui.HybridLdpActivity_GeneratedInjector;
import com.obdato.component.listing_detail_webview.presentation.ui.WebViewLdpActivity;
import com.obdato.component.listing_detail_webview.presentation.ui.WebViewLdpActivity_GeneratedInjector;
import com.obdato.component.push_primer.presentation.ui.PostLoginPushPrimerBottomSheetFragment;
import com.obdato.component.push_primer.presentation.ui.PostLoginPushPrimerBottomSheetFragment_GeneratedInjector;
import com.obdato.component.realanswers.presentation.state.RealAnswersStateHolder;
import com.obdato.component.realanswers.presentation.ui.realanswers.RealAnswersEntryPoint;
import com.obdato.component.realanswers.presentation.ui.realanswers.RealAnswersEventDispatcher;
import com.obdato.component.realanswers.presentation.ui.realanswers.RealAnswersWebViewHost;
import com.obdato.feature.ftue.presentation.ui.activity.QuestionnaireActivity;
import com.obdato.feature.ftue.presentation.ui.activity.QuestionnaireActivity_GeneratedInjector;
import com.obdato.feature.ftue.presentation.ui.fragment.FtueMultiSelectQuestionFragment;
import com.obdato.feature.ftue.presentation.ui.fragment.FtueMultiSelectQuestionFragment_GeneratedInjector;
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchFragmentV2;
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchFragmentV2_GeneratedInjector;
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchLocationInputFragment;
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchLocationInputFragment_GeneratedInjector;
import com.obdato.feature.properties_collection.presentation.PropertiesCollectionActivity;
import com.obdato.feature.properties_collection.presentation.PropertiesCollectionActivity_GeneratedInjector;
import com.obdato.functional.agent.presentation.ui.interop.ChatFragment;
import com.obdato.functional.agent.presentation.ui.interop.ChatFragment_GeneratedInjector;
import com.obdato.functional.agent.presentation.ui.screen.AgentAffiliationStatusActivity;
import com.obdato.functional.agent.presentation.ui.screen.AgentAffiliationStatusActivity_GeneratedInjector;
import com.obdato.functional.agent.presentation.ui.screen.RemoveAgentActivity;
import com.obdato.functional.agent.presentation.ui.screen.RemoveAgentActivity_GeneratedInjector;
import com.obdato.functional.agent.presentation.ui.screen.RmnWebViewActivity;
import com.obdato.functional.agent.presentation.ui.screen.RmnWebViewActivity_GeneratedInjector;
import com.obdato.functional.authentication.RdcAuthInitializer;
import com.obdato.functional.authentication.inject.RdcAuthInitializerEntryPoint;
import com.obdato.functional.search_business.presentation.ui.activity.FlyAroundWebViewActivity;
import com.obdato.functional.search_business.presentation.ui.activity.FlyAroundWebViewActivity_GeneratedInjector;
import com.obdato.home.presentation.ui.HomeActivity;
import com.obdato.home.presentation.ui.HomeActivity_GeneratedInjector;
import com.obdato.hub.presentation.ui.HubFragment;
import com.obdato.hub.presentation.ui.HubFragment_GeneratedInjector;
import com.obdato.rmn_mylistings.presentation.ui.RmnMyListingsFragment;
import com.obdato.rmn_mylistings.presentation.ui.RmnMyListingsFragment_GeneratedInjector;
import com.obdato.tours.presentation.ui.activity.TourDetailActivity;
import com.obdato.tours.presentation.ui.activity.TourDetailActivity_GeneratedInjector;
import com.obdato.tours.presentation.ui.activity.ToursActivity;
import com.obdato.tours.presentation.ui.activity.ToursActivity_GeneratedInjector;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Holder for the nested component types. Dagger reads the annotations on each nested class and
 * builds the concrete component from it, while the outer class keeps no state and declares no
 * members of its own besides the constructor.
 */
public final class MainApplication_HiltComponents {
  /**
   * Private, and nothing here calls it, so the holder is never instantiated; code refers only to
   * its nested types, for example MainApplication_HiltComponents.SingletonC.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * Declaring ServiceC in the subcomponents attribute makes it a child of any component that
   * installs this module. SingletonC lists it, so a service component sees the whole application
   * graph but nothing bound per activity.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Lets Hilt's service component manager ask for the library's generic ServiceComponentBuilder
     * and receive ServiceC's own Builder. It then passes the service in and builds. Without this
     * binding the generic type would have no implementation and Dagger would reject the graph.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than SingletonC. As a result each ActivityC sits under
   * the retained component of its activity and can read bindings that outlive a configuration
   * change, such as the saved-state holder bound there.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Binds the generic activity builder type to ActivityC.Builder. ActivityRetainedC exposes it
     * through activityComponentBuilder(), which is the only route shown here for creating an
     * activity's component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC. ViewModel components are therefore siblings of ActivityC,
   * not its children: a ViewModel can read retained and application bindings, but nothing bound
   * only for one activity instance can be injected into it.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Binds the generic ViewModelComponentBuilder to ViewModelC.Builder. Hilt's ViewModel factory
     * requests the generic type each time it has to create a ViewModel that it recognises from the
     * key set.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so ViewC components hang off an activity. Views built this way see
   * activity-level bindings, but none of the bindings that exist only in a fragment component.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Binds the generic view builder to ViewC.Builder, which ActivityC hands out through
     * viewComponentBuilder().
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, so the component for each fragment is created from the component of
   * the activity hosting it. Two fragments in one activity therefore share that activity's
   * ActivityScoped instances.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Binds the generic fragment builder to FragmentC.Builder, returned by
     * ActivityC.fragmentComponentBuilder().
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC. A view that needs fragment bindings therefore gets a component under
   * its fragment, and can read fragment, activity, retained and application bindings in that order
   * of nearness.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the generic builder to ViewWithFragmentC.Builder, which FragmentC exposes through
     * viewWithFragmentComponentBuilder().
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by SingletonC. ActivityRetainedC is therefore a direct child of the application
   * component and the common parent of ActivityC and ViewModelC.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the generic retained builder to ActivityRetainedC.Builder, which SingletonC returns
     * from retainedComponentBuilder().
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Retained-scope component, one per activity across configuration changes. Each ViewModel
   * KeyModule listed here adds that ViewModel's class to the key set the Hilt factory checks to
   * decide whether it must build a requested ViewModel. The matching BindsModule, which supplies
   * the provider, is installed in ViewModelC, so adding a Hilt ViewModel means listing both
   * halves. The lifecycle wrapper module supplies ActivityRetainedLifecycle, and the saved-state
   * wrapper module reads from the holder bound by the builder.
   */
  @Subcomponent(
      modules = {
          com.belvelix.androidlib.webview.WebViewViewModel_HiltModules.KeyModule.class,
          com.belvelix.discover.component.discoverFeedContentCard.presentation.viewmodel.DiscoverFeedContentCardViewModel_HiltModules.KeyModule.class,
          com.belvelix.discover.presentation.viewmodel.DiscoverViewModel_HiltModules.KeyModule.class,
          com.belvelix.feedback.presentation.viewmodel.FeedbackViewModel_HiltModules.KeyModule.class,
          com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel_HiltModules.KeyModule.class,
          com.belvelix.functional.rdc_map.presentation.viewmodel.MapOptionsViewModel_HiltModules.KeyModule.class,
          com.belvelix.ldplib.card.communityhomesavailable.vm.CommunityHomesAvailableViewModel_HiltModules.KeyModule.class,
          com.belvelix.ldplib.card.floorplans.FloorPlanTabsViewModel_HiltModules.KeyModule.class,
          com.belvelix.ldplib.card.floorplans.FloorPlansViewModel_HiltModules.KeyModule.class,
          com.belvelix.ldplib.card.neighbourhood.EnvironmentRiskFragmentViewModel_HiltModules.KeyModule.class,
          com.belvelix.ldplib.gallery.presentation.viewmodel.ForSaleStickyFooterViewModel_HiltModules.KeyModule.class,
          com.belvelix.ldplib.gallery.presentation.viewmodel.FullScreenGalleryViewModel_HiltModules.KeyModule.class,
          com.belvelix.ldplib.gallery.presentation.viewmodel.ScrollableGalleryViewModel_HiltModules.KeyModule.class,
          com.belvelix.ldplib.viewmodel.ListingDetailCardsViewModel_HiltModules.KeyModule.class,
          com.belvelix.ldplib.virtualTours.presentation.viewmodel.VirtualToursSelectionViewModel_HiltModules.KeyModule.class,
          com.belvelix.leadform.onetap.OneTapViewModel_HiltModules.KeyModule.class,
          com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel_HiltModules.KeyModule.class,
          com.belvelix.leadform.realchoiceselling.presentation.viewmodel.RCSTrackingEventViewModel_HiltModules.KeyModule.class,
          com.belvelix.leadform.rentspecials.ui.vm.RentSpecialsViewModel_HiltModules.KeyModule.class,
          com.belvelix.leadform.scheduletour.ScheduleTourViewModel_HiltModules.KeyModule.class,
          com.belvelix.leadform.scheduletour.unity.presentation.viewmodel.ScheduleTourUnityViewModel_HiltModules.KeyModule.class,
          com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel.SellersVeteransUnitedViewModel_HiltModules.KeyModule.class,
          com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel.SellersVuTrackingViewModel_HiltModules.KeyModule.class,
          com.belvelix.leadform.viewmodel.MightAlsoLikeViewModel_HiltModules.KeyModule.class,
          com.belvelix.myhome.presentation.vm.MyHomeDropdownViewModel_HiltModules.KeyModule.class,
          com.belvelix.myhome.presentation.vm.MyHomeSectionViewModel_HiltModules.KeyModule.class,
          com.belvelix.myhome.presentation.vm.RCSAgentsViewModel_HiltModules.KeyModule.class,
          com.belvelix.myhome.presentation.vm.SellingAgentsViewModel_HiltModules.KeyModule.class,
          com.belvelix.myhome.viewmodel.MyHomeViewModel_HiltModules.KeyModule.class,
          com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.account.loginsignup.RegistrationViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.account.loginsignup.forgot_password.ForgotPasswordViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.assignedagent.pcxScheduleTour.PcxScheduleTourViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.bottombarnavigation.AboutTheAppViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.bottombarnavigation.AccountViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.bottombarnavigation.DisclaimerViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.collaborator.InviteCollaboratorViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.firsttimeuser.viewmodel.ValuePropViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.myhome.viewModel.ClosableWebViewClientViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.myhome.viewModel.MyHomeViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.mylistings.property_notes.PropertyNotesViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.mylistings.vm.MyListingsParentViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.mylistings.vm.MySearchesViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.notification.viewmodel.NotificationHistoryViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.registration_gate.presentation.viewmodel.RegistrationGateViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.search.panel.viewmodel.CommutePanelViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.search.panel.viewmodel.SearchPanelViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.search.results.viewmodel.SearchResultsViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.search.viewmodel.SearchViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.settings.viewmodel.NotificationSettingsViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.settings.viewmodel.PrivacyAndDataViewModel_HiltModules.KeyModule.class,
          com.belvelix.realtor.splash.SplashScreenViewModel_HiltModules.KeyModule.class,
          com.belvelix.searchresults.SearchResultsMapViewModel_HiltModules.KeyModule.class,
          com.belvelix.searchresults.viewModels.SearchResultsListViewModel_HiltModules.KeyModule.class,
          com.dorroro.self_guided_tour.presentation.vm.NewHomesSelfGuidedTourViewModel_HiltModules.KeyModule.class,
          com.dorroro.tfnleadform.presentation.vm.NewHomesTfnLeadFormViewModel_HiltModules.KeyModule.class,
          com.dorroro.toll_free_number.presentation.vm.NewHomesTollFreeNumberViewModel_HiltModules.KeyModule.class,
          com.obdato.component.listing_detail_webview.presentation.vm.ListingDetailWebViewViewModel_HiltModules.KeyModule.class,
          com.obdato.component.preferences_checkin.presentation.vm.PreferencesCheckInViewModel_HiltModules.KeyModule.class,
          com.obdato.component.push_primer.presentation.viewmodel.PostLoginPushPrimerViewModel_HiltModules.KeyModule.class,
          com.obdato.component.realanswers.presentation.vm.RealAnswersViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.ftue.presentation.vm.NotificationPrimerViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.ftue.presentation.vm.QuestionnaireSearchLocationInputViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.ftue.presentation.vm.QuestionnaireViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.properties_collection.presentation.vm.PropertiesCollectionLeadFormViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.properties_collection.presentation.vm.PropertiesCollectionViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.search.presentation.vm.CommuteViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.search.presentation.vm.LeadFormViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.search.presentation.vm.PriceRangeViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.search.presentation.vm.PropertyFeaturesViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.search.presentation.vm.PropertyTypeBottomSheetViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.search.presentation.vm.RoomsViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.search.presentation.vm.SearchFiltersViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.search.presentation.vm.SearchLocationAutoCompleteViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.search.presentation.vm.SearchViewModel_HiltModules.KeyModule.class,
          com.obdato.feature.search.presentation.vm.SortOptionsViewModel_HiltModules.KeyModule.class,
          com.obdato.foryou.presentation.viewmodel.ForYouViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.AgentAffiliationStatusViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.AgentProfileErrorViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.AgentProfileSectionViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.CancelTourViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.ConnectAgentFormViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.DisconnectAgentViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.LdpOpenHouseButtonViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.LegalViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.RequestTourViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.RemoveAgentViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.viewmodel.NotesSectionViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.NotesListViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.SendChatMessageViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.RmnConnectionViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.RmnHoverButtonViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.RmnWebViewViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.agent.presentation.vm.SrpCtaButtonViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.ftue.ShareViewModel_HiltModules.KeyModule.class,
          com.obdato.functional.search_business.presentation.viewmodel.FlyAroundWebViewViewModel_HiltModules.KeyModule.class,
          com.obdato.home.presentation.vm.HomeViewModel_HiltModules.KeyModule.class,
          com.obdato.hub.presentation.vm.HubRootViewModel_HiltModules.KeyModule.class,
          com.obdato.hub.presentation.vm.HubViewModel_HiltModules.KeyModule.class,
          com.obdato.hub.presentation.vm.MyOffersViewModel_HiltModules.KeyModule.class,
          com.obdato.rmn_mylistings.presentation.vm.RmnMyListingsViewModel_HiltModules.KeyModule.class,
          com.obdato.sharedviewmodels.SearchResultsFlowViewModel_HiltModules.KeyModule.class,
          com.obdato.tours.presentation.vm.TourDetailViewModel_HiltModules.KeyModule.class,
          com.obdato.tours.presentation.vm.ToursViewModel_HiltModules.KeyModule.class,
          com.quararo.rentalavailapplication.presentation.vm.RentalAvailApplicationViewModel_HiltModules.KeyModule.class,
          com.quararo.rentalmovinglead.presentation.vm.RentalMovingLeadViewModel_HiltModules.KeyModule.class,
          com.quararo.rentalrequesttour.presentation.vm.RentalRequestTourViewModel_HiltModules.KeyModule.class,
          com.quararo.rentalscheduletour.presentation.vm.RentalScheduleTourViewModel_HiltModules.KeyModule.class,
          com.quararo.rentalzillowfeesandterms.presentation.vm.RentalsZillowFeesAndTermsViewModel_HiltModules.KeyModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Entry point used by Hilt's activity component manager. It takes the retained component for
    // the activity, calls this method, binds the activity and builds ActivityC. This is why
    // ActivityC cannot exist without a retained parent.
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    // Returns the lifecycle of the retained scope. Callbacks registered on it run when that scope
    // ends, which happens when the activity finishes for good rather than when it is recreated
    // after rotation.
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    // Builder for the retained component. Hilt calls savedStateHandleHolder before build(). Dagger
    // builders check required @BindsInstance calls when building, so skipping it makes build()
    // throw.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
      /**
       * Declared to return the general ActivityRetainedComponent. Callers reach the
       * retained-specific entry points by casting the result, which works because
       * ActivityRetainedC implements those interfaces.
       */
      @Override
      ActivityRetainedComponent build();

      @Override
      @BindsInstance
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  /**
   * One component per activity instance, marked ActivityScoped. The Activity bound by its builder
   * is available to every binding here, and the Hilt activity module derives activity-level values
   * from it. Fragment and view bindings live in children and cannot be read at this level. The
   * FtueBindingModule listed here comes from a functional.ftue package, while SingletonC installs
   * a different class with the same simple name. The RPS badging use-case module is also installed
   * in ViewModelC; both are siblings under ActivityRetainedC, so each gets its own copy of those
   * bindings without a clash.
   */
  @Subcomponent(
      modules = {
          com.belvelix.ldplib.di.LdplibActivityBindingModule.class,
          com.belvelix.realtor.main.di.ActivityModule.MyListingsModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.owners_and_sellers.HiltWrapper_GetRpsBadgingFeatureFlagUseCaseModule.class,
          com.belvelix.realtor.search.results.di.SearchResultActivityModule.class,
          com.belvelix.rentalszillowfeesandterms.di.RentalszillowfeesandtermsActivityBindingModule.class,
          com.obdato.component.listing_detail_webview.di.ListingDetailWebviewActivityBindingModule.class,
          com.obdato.functional.agent.di.AgentActivityBindingModule.class,
          com.obdato.functional.ftue.di.FtueBindingModule.class,
          com.obdato.functional.property_business.saved_listings.di.SavedListingsBindingModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements WebViewActivity_GeneratedInjector,
      TestHarnessActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      LdpView.LdpViewEntryPoint,
      NextGenLdpActivity_GeneratedInjector,
      FloorPlanViewerActivity_GeneratedInjector,
      FloorPlansActivity_GeneratedInjector,
      FullScreenMapActivity_GeneratedInjector,
      OpenHouseCard.OpenHouseCardEntryPoint,
      PhotoBrandingCardEntryPoint,
      KeyFactsActivity_GeneratedInjector,
      SchoolDetailsActivity_GeneratedInjector,
      FullScreenGalleryActivity_GeneratedInjector,
      com.belvelix.ldplib.gallery.presentation.ui.FullScreenGalleryActivity_GeneratedInjector,
      ListingDetailCoordinatorLayout.ListingDetailCoordinatorLayoutEntryPoint,
      ThreeDVirtualToursSelectionActivity_GeneratedInjector,
      MightAlsoLikeActivity_GeneratedInjector,
      ScheduleTourActivity_GeneratedInjector,
      MortgageCalculatorActivity_GeneratedInjector,
      RCSAgentsActivity_GeneratedInjector,
      RegistrationActivity_GeneratedInjector,
      AboutTheAppActivity_GeneratedInjector,
      DisclaimerActivity_GeneratedInjector,
      InviteCollaboratorActivityUplift_GeneratedInjector,
      ValuePropActivity_GeneratedInjector,
      BuyRentScrollableGalleryActivity_GeneratedInjector,
      NativeLdpActivity_GeneratedInjector,
      PropertyNotesActivity_GeneratedInjector,
      NotificationHistoryActivity_GeneratedInjector,
      PostConnectionActivity_GeneratedInjector,
      RegistrationGateActivity_GeneratedInjector,
      SearchResultsActivity_GeneratedInjector,
      PrivacyAndDataActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      HybridLdpActivity_GeneratedInjector,
      WebViewLdpActivity_GeneratedInjector,
      QuestionnaireActivity_GeneratedInjector,
      PropertiesCollectionActivity_GeneratedInjector,
      AgentAffiliationStatusActivity_GeneratedInjector,
      RemoveAgentActivity_GeneratedInjector,
      RmnWebViewActivity_GeneratedInjector,
      FlyAroundWebViewActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      TourDetailActivity_GeneratedInjector,
      ToursActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Entry point used by Hilt's fragment component manager. A fragment's component is built from
    // its host activity's component through this builder with the fragment passed in, so a
    // fragment can be injected only once it is attached to a Hilt-enabled activity.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Supplies the object Hilt activities use to produce their default ViewModelProvider.Factory.
    // It wraps the plain factory so that a ViewModel whose class is in the retained key set is
    // built through a fresh ViewModelC, while other ViewModels keep the plain path.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Members injection for LdpView through the LdpViewEntryPoint this component implements.
    // LdpView is served from ActivityC rather than ViewC, so its injected members can use
    // activity-scoped bindings and get the same instances as the activity. No view-scoped instance
    // is created for it.
    @Override
    public abstract void inject(LdpView view);

    // Fills the injected fields and methods of a CostOfOwnershipCard from the activity graph. The
    // card therefore shares the activity's scoped instances rather than getting a component of its
    // own. Because this method sits on ActivityC, the caller needs that activity's component in
    // hand.
    public abstract void inject(CostOfOwnershipCard card);

    // Declared on OpenHouseCard.OpenHouseCardEntryPoint. Like LdpView, the card is injected from
    // the activity component, so any ActivityScoped object it receives is the same instance the
    // hosting activity receives.
    @Override
    public abstract void inject(OpenHouseCard card);

    // Served through PhotoBrandingCardEntryPoint, whose declaration carries the same @NotNull on
    // the parameter. The injector writes fields on the card directly, so a null argument cannot be
    // injected.
    @Override
    public abstract void inject(@NotNull PhotoBrandingCard card);

    // Overrides the method from the activity's injector interface. Hilt's base class for the
    // activity casts the component to that interface and calls it with the activity, so injected
    // fields are ready once super.onCreate has run. Injector interfaces listed above but not
    // restated here, such as the splash or search-results ones, are implemented by Dagger the same
    // way.
    @Override
    public abstract void injectAgentAffiliationStatusActivity(AgentAffiliationStatusActivity activity);

    // FeedbackModule is installed in SingletonC. Its bindings can reach this activity because an
    // activity component inherits the application graph; the feedback ViewModel is keyed in
    // ActivityRetainedC and provided from ViewModelC.
    @Override
    public abstract void injectFeedbackActivity(FeedbackActivity activity);

    // Each activity instance gets its own ActivityC. The viewer and the floor-plans screen share
    // this component type but never the same ActivityScoped instances.
    @Override
    public abstract void injectFloorPlanViewerActivity(FloorPlanViewerActivity activity);

    // Bindings from LdplibActivityBindingModule are available to this activity because that module
    // is installed in ActivityC. ViewModel bindings from LdplibViewModelBindingModule in
    // ViewModelC are not.
    @Override
    public abstract void injectFloorPlansActivity(FloorPlansActivity activity);

    // A ViewModel that the activity obtains through the Hilt factory is not set by this method. It
    // is created on request from a ViewModelC built for that ViewModel, after this injection has
    // finished.
    @Override
    public abstract void injectFlyAroundWebViewActivity(FlyAroundWebViewActivity activity);

    // Takes the FullScreenGalleryActivity from the legacyUi package, the one named by the import.
    // The overload below takes the class of the same name from the gallery presentation package.
    // Dagger tells the two apart only by parameter type.
    @Override
    public abstract void injectFullScreenGalleryActivity(FullScreenGalleryActivity activity);

    // Written with its package because the simple name already refers to the legacyUi class. Both
    // gallery activities have their injector interfaces on ActivityC, and each call injects only
    // the class its parameter names.
    @Override
    public abstract void injectFullScreenGalleryActivity(
        com.belvelix.ldplib.gallery.presentation.ui.FullScreenGalleryActivity activity);

    // SingletonC installs RdcMapBindingModule and FragmentC installs RdcMapFragmentBindingModule.
    // Only the application-level map bindings are visible to this activity, since bindings never
    // flow up from a child component.
    @Override
    public abstract void injectFullScreenMapActivity(FullScreenMapActivity activity);

    // HomeBindingModule is installed in ViewModelC, so its bindings can go into ViewModels but not
    // into this activity's fields. The home data and navigation modules in SingletonC are visible
    // here.
    @Override
    public abstract void injectHomeActivity(HomeActivity activity);

    // The listing-detail web view activity binding module in ActivityC and the singleton-level web
    // view modules in SingletonC both serve this activity. BridgeFlowModule is installed only in
    // ViewModelC and is out of its reach.
    @Override
    public abstract void injectHybridLdpActivity(HybridLdpActivity activity);

    // The retained scope above this component keeps ActivityRetainedScoped objects alive across
    // rotation. A recreated KeyFactsActivity therefore receives the same retained instances while
    // its ActivityScoped ones are created anew.
    @Override
    public abstract void injectKeyFactsActivity(KeyFactsActivity activity);

    // The mortgage calculator navigation module is installed in SingletonC, so its bindings are
    // shared app-wide. This method only writes the activity's own injected members.
    @Override
    public abstract void injectMortgageCalculatorActivity(MortgageCalculatorActivity activity);

    // Shares ActivityC with LdpView and the coordinator layout entry point. When those types are
    // given this activity's component, they receive the same activity-scoped objects as the
    // activity itself.
    @Override
    public abstract void injectNextGenLdpActivity(NextGenLdpActivity activity);

    // PropertiesCollectionBindingModule is installed only in ViewModelC. Anything this activity
    // needs from that module has to reach it through a ViewModel rather than through this method.
    @Override
    public abstract void injectPropertiesCollectionActivity(PropertiesCollectionActivity activity);

    // Both FtueBindingModule classes are visible here: the functional.ftue one installed in this
    // component and the feature.ftue one installed in SingletonC.
    @Override
    public abstract void injectQuestionnaireActivity(QuestionnaireActivity activity);

    // RCSModule is installed in ViewModelC and cannot satisfy this activity's fields, whereas
    // RealchoicesellingBindingModule in SingletonC can.
    @Override
    public abstract void injectRCSAgentsActivity(RCSAgentsActivity activity);

    // AgentActivityBindingModule is installed in ActivityC, so its bindings exist only per
    // activity. The agent store, chat and socket modules in SingletonC are shared by all
    // activities.
    @Override
    public abstract void injectRemoveAgentActivity(RemoveAgentActivity activity);

    // The RMN flag use-case module in SingletonC is reachable here. The RmnWebViewViewModel key in
    // ActivityRetainedC and its BindsModule in ViewModelC serve the ViewModel side, not this
    // method.
    @Override
    public abstract void injectRmnWebViewActivity(RmnWebViewActivity activity);

    // If any injected member of this activity lacks a binding visible from ActivityC, Dagger
    // reports it when it processes this component, not at runtime.
    @Override
    public abstract void injectSchoolDetailsActivity(SchoolDetailsActivity activity);

    // Served from the same component type as every other listed activity. The virtual tours
    // ViewModel key and provider live in ActivityRetainedC and ViewModelC respectively.
    @Override
    public abstract void injectThreeDVirtualToursSelectionActivity(ThreeDVirtualToursSelectionActivity activity);

    // ToursBindingModule is installed in ViewModelC, so the tour detail activity cannot inject its
    // bindings directly. The tour ViewModels are keyed in ActivityRetainedC.
    @Override
    public abstract void injectTourDetailActivity(TourDetailActivity activity);

    // Same component and module visibility as the tour detail activity. The two activities never
    // share ActivityScoped instances, since each has its own component.
    @Override
    public abstract void injectToursActivity(ToursActivity activity);

    // WebViewViewModel is listed in both halves, its KeyModule in ActivityRetainedC and its
    // BindsModule in ViewModelC, so the Hilt factory can build it for this activity.
    @Override
    public abstract void injectWebViewActivity(WebViewActivity activity);

    // Same visibility as the hybrid listing-detail activity. The web view singleton binding
    // module, host module and gson module in SingletonC are all reachable.
    @Override
    public abstract void injectWebViewLdpActivity(WebViewLdpActivity activity);

    // Entry point used by Hilt's view component manager for views that do not need fragment
    // bindings. The ViewC built from it is a child of this activity's component.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Hilt passes the activity to activity() before build(). The activity module and any binding
    // that asks for Activity rely on that instance, and build() throws if the call was skipped.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
      @Override
      @BindsInstance
      ActivityComponentBuilder activity(Activity activity);

      /**
       * Returns the general ActivityComponent type. Hilt's base classes cast it to the injector or
       * entry-point interface they need.
       */
      @Override
      ActivityComponent build();
    }
  }

  /**
   * One component per Fragment instance, built as a child of ActivityC, so a fragment sees its own
   * bindings plus everything from its activity and above. Every fragment that is injected needs
   * its injector in this implements list. Two different MyHomeFragment classes appear here. The
   * second is written with its package because the imported simple name already refers to the
   * com.belvelix.myhome.bridge class.
   */
  @Subcomponent(
      modules = {
          com.belvelix.functional.rdc_map.di.RdcMapFragmentBindingModule.class,
          com.belvelix.rentalszillowfeesandterms.di.RentalszillowfeesandtermsFragmentBindingModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements RentalMovingLeadDialogFragment_GeneratedInjector,
      RentalRequestTourDialogFragment_GeneratedInjector,
      RentalScheduleTourDialogFragment_GeneratedInjector,
      RentalsZillowFeesAndTermsDialogFragment_GeneratedInjector,
      NewHomesSelfGuidedTourDialogFragment_GeneratedInjector,
      SelfGuidedTourWebViewDialogFragment_GeneratedInjector,
      NewHomesTollFreeNumberDialogFragment_GeneratedInjector,
      SelectorDialogFragment_GeneratedInjector,
      ToastBackupDialogFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      ForYouFragment_GeneratedInjector,
      MapOptionsBottomSheetFragment_GeneratedInjector,
      MapOptionsDialogFragment_GeneratedInjector,
      HiddenSettingsDialog_GeneratedInjector,
      CommunityHomesAvailableDialogFragment_GeneratedInjector,
      FloorPlanTabsFragment_GeneratedInjector,
      FloorPlansFragment_GeneratedInjector,
      CommuteTimeDialog_GeneratedInjector,
      NoiseMiniCardDialog_GeneratedInjector,
      EnvironmentRiskDialogFragment_GeneratedInjector,
      ScrollableGalleryFragment_GeneratedInjector,
      TextLeadFormDialogFragment_GeneratedInjector,
      OneTapLeadFormDialogFragment_GeneratedInjector,
      ModularLeadFormDialogFragment_GeneratedInjector,
      RentSpecialsDialogFragment_GeneratedInjector,
      ScheduleTourDateSelectionFragment_GeneratedInjector,
      ScheduleTourDialogFragment_GeneratedInjector,
      ScheduleTourFormInputFragment_GeneratedInjector,
      ScheduleTourLeadConfirmationFragment_GeneratedInjector,
      ScheduleTourUnityDialogFragment_GeneratedInjector,
      ClaimYourHomeConfirmationFragment_GeneratedInjector,
      MyHomeFragment_GeneratedInjector,
      SellingAgentsFragment_GeneratedInjector,
      ForgotPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      SignupFragment_GeneratedInjector,
      ChangeAgentFragment_GeneratedInjector,
      PostConnectionBottomSheetDialogFragment_GeneratedInjector,
      PostConnectionBottomSheetFragment_GeneratedInjector,
      PcxScheduleTourDialogFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      ValuePropFragment_GeneratedInjector,
      ListMenuFragment_GeneratedInjector,
      ClosableWebViewFragment_GeneratedInjector,
      com.belvelix.realtor.myhome.MyHomeFragment_GeneratedInjector,
      MyListingsFragment_GeneratedInjector,
      ContactedHomesFragment_GeneratedInjector,
      HiddenHomesFragment_GeneratedInjector,
      RecentHomesFragment_GeneratedInjector,
      SavedHomesFragment_GeneratedInjector,
      SavedSearchesFragment_GeneratedInjector,
      FiltersBottomSheetDialogFragment_GeneratedInjector,
      NotificationHistoryFragment_GeneratedInjector,
      RegistrationGateBottomSheetFragment_GeneratedInjector,
      RealtorSearchEditorFragment_GeneratedInjector,
      SrpCommutePanelFragment_GeneratedInjector,
      SrpSearchPanelFragment_GeneratedInjector,
      SrpToolbarFragment_GeneratedInjector,
      SortBottomSheetDialogFragment_GeneratedInjector,
      BuyRentHiddenSettingsDialog_GeneratedInjector,
      NotificationSettingsDialogFragment_GeneratedInjector,
      PrivacyAndDataBottomSheetDialogFragment_GeneratedInjector,
      AbstractSelectorSearchEditorTabFragment_GeneratedInjector,
      OldSearchResultsMapFragment_GeneratedInjector,
      SearchResultsListFragment_GeneratedInjector,
      SearchResultsMapFragment_GeneratedInjector,
      PostLoginPushPrimerBottomSheetFragment_GeneratedInjector,
      FtueMultiSelectQuestionFragment_GeneratedInjector,
      QuestionnaireSearchFragmentV2_GeneratedInjector,
      QuestionnaireSearchLocationInputFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      HubFragment_GeneratedInjector,
      RmnMyListingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Fragment-level counterpart of the activity factory. ViewModelC is a child of
    // ActivityRetainedC, so a ViewModel created for a fragment still gets no fragment-scoped or
    // activity-scoped bindings.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Hilt injects a fragment when it attaches, so injected fields are usable from onAttach
    // onward. The chat feature, socket and cookie modules this fragment may depend on are
    // installed in SingletonC.
    @Override
    public abstract void injectChatFragment(ChatFragment fragment);

    // The claimhome binding modules are installed only in ViewModelC. This fragment's own fields
    // can use them only by way of a ViewModel.
    @Override
    public abstract void injectClaimYourHomeConfirmationFragment(ClaimYourHomeConfirmationFragment fragment);

    // Its ViewModel, CommunityHomesAvailableViewModel, is keyed in ActivityRetainedC and provided
    // from ViewModelC, so it is created through the fragment's Hilt factory.
    @Override
    public abstract void injectCommunityHomesAvailableDialogFragment(CommunityHomesAvailableDialogFragment fragment);

    // Listed among fragment injectors, so its component is built from the host activity's
    // component like the other fragments, with its own FragmentScoped instances.
    @Override
    public abstract void injectCommuteTimeDialog(CommuteTimeDialog dialog);

    // DiscoverFeatureModule and the discover data and domain modules sit in SingletonC.
    // DiscoverFeedContentCardBindingModule sits in ViewModelC, so only ViewModels can inject its
    // bindings.
    @Override
    public abstract void injectDiscoverFragment(DiscoverFragment fragment);

    // ForYouFeatureModule is in SingletonC and ForyouBindingModule is in ViewModelC. This fragment
    // can inject only the former's bindings directly.
    @Override
    public abstract void injectForYouFragment(ForYouFragment fragment);

    // The environment risk ViewModel appears as a KeyModule in ActivityRetainedC and a BindsModule
    // in ViewModelC, the pair the Hilt factory needs.
    @Override
    public abstract void injectEnvironmentRiskDialogFragment(EnvironmentRiskDialogFragment fragment);

    // A FragmentScoped object requested by this fragment is distinct from one requested by the
    // floor plans fragment below, since each fragment instance gets its own FragmentC.
    @Override
    public abstract void injectFloorPlanTabsFragment(FloorPlanTabsFragment fragment);

    // Activity-scoped objects are shared with the hosting activity's other fragments, while
    // fragment-scoped ones are not.
    @Override
    public abstract void injectFloorPlansFragment(FloorPlansFragment fragment);

    // Sees both FtueBindingModule classes, the activity-level one in ActivityC and the
    // application-level one in SingletonC.
    @Override
    public abstract void injectFtueMultiSelectQuestionFragment(FtueMultiSelectQuestionFragment fragment);

    // HubFeatureModule is installed in SingletonC. The three hub ViewModels are keyed at the
    // retained level and provided in ViewModelC.
    @Override
    public abstract void injectHubFragment(HubFragment fragment);

    // RdcMapFragmentBindingModule is installed in FragmentC, so its bindings are available to this
    // bottom sheet and to the map options dialog but not to any activity.
    @Override
    public abstract void injectMapOptionsBottomSheetFragment(MapOptionsBottomSheetFragment fragment);

    // Shares the fragment-level map module with the bottom sheet. Each still gets its own
    // component, so FragmentScoped instances differ between them.
    @Override
    public abstract void injectMapOptionsDialogFragment(MapOptionsDialogFragment fragment);

    // The parameter is the imported com.belvelix.myhome.bridge.MyHomeFragment. It is not the
    // com.belvelix.realtor.myhome class whose injector is also listed on FragmentC.
    @Override
    public abstract void injectMyHomeFragment(MyHomeFragment fragment);

    // Both new-homes self-guided tour fragments listed on FragmentC get separate components. The
    // self-guided tour ViewModel key and provider live at the retained and ViewModel levels.
    @Override
    public abstract void injectNewHomesSelfGuidedTourDialogFragment(NewHomesSelfGuidedTourDialogFragment fragment);

    // The toll-free number ViewModel is paired across ActivityRetainedC and ViewModelC like the
    // other Hilt ViewModels.
    @Override
    public abstract void injectNewHomesTollFreeNumberDialogFragment(NewHomesTollFreeNumberDialogFragment fragment);

    // Listed among fragment injectors, so it is served from FragmentC with visibility into the
    // activity and application graphs above it.
    @Override
    public abstract void injectNoiseMiniCardDialog(NoiseMiniCardDialog dialog);

    // PushPrimerBindingModule is installed in SingletonC, so the bindings it declares are
    // application-wide and visible here. The primer ViewModel is keyed and provided like the
    // others.
    @Override
    public abstract void injectPostLoginPushPrimerBottomSheetFragment(PostLoginPushPrimerBottomSheetFragment fragment);

    // The questionnaire ViewModels are keyed in ActivityRetainedC. A fragment and its activity
    // asking for the same ViewModel class through one ViewModelStore receive one instance from a
    // single ViewModelC.
    @Override
    public abstract void injectQuestionnaireSearchFragmentV2(QuestionnaireSearchFragmentV2 fragment);

    // Same visibility as the other questionnaire fragment. FtueViewModelBindingModule in
    // ViewModelC serves only the ViewModels.
    @Override
    public abstract void injectQuestionnaireSearchLocationInputFragment(
        QuestionnaireSearchLocationInputFragment fragment);

    // The rental moving lead binding module is installed in ViewModelC, so this dialog reaches its
    // bindings only through its ViewModel.
    @Override
    public abstract void injectRentalMovingLeadDialogFragment(RentalMovingLeadDialogFragment fragment);

    // The rental request tour ViewModel is keyed in ActivityRetainedC and provided from
    // ViewModelC.
    @Override
    public abstract void injectRentalRequestTourDialogFragment(RentalRequestTourDialogFragment fragment);

    // The rental schedule tour binding module sits in ViewModelC next to the ViewModel's
    // BindsModule.
    @Override
    public abstract void injectRentalScheduleTourDialogFragment(RentalScheduleTourDialogFragment fragment);

    // The rentals fees-and-terms fragment binding module installed in FragmentC is visible to this
    // dialog. The matching activity and ViewModel binding modules sit in ActivityC and ViewModelC,
    // so each level has its own set.
    @Override
    public abstract void injectRentalsZillowFeesAndTermsDialogFragment(
        RentalsZillowFeesAndTermsDialogFragment fragment);

    // RmnMyListingsFeatureModule is installed in SingletonC and visible here. The fragment's
    // ViewModel comes through the key set and ViewModelC.
    @Override
    public abstract void injectRmnMyListingsFragment(RmnMyListingsFragment fragment);

    // ScrollableGalleryViewModel is keyed and provided like other Hilt ViewModels. This fragment's
    // own fields come only from FragmentC and its ancestors.
    @Override
    public abstract void injectScrollableGalleryFragment(ScrollableGalleryFragment fragment);

    // The selector dialog is injected from FragmentC. A dialog shown from different activities
    // therefore sees each activity's own ActivityScoped objects.
    @Override
    public abstract void injectSelectorDialogFragment(SelectorDialogFragment fragment);

    // A separate component from the new-homes self-guided tour dialog, so FragmentScoped objects
    // are not shared between the two.
    @Override
    public abstract void injectSelfGuidedTourWebViewDialogFragment(SelfGuidedTourWebViewDialogFragment fragment);

    // The selling agents ViewModel is keyed at the retained level and provided from ViewModelC.
    // MyhomeBindingModule is installed only in ViewModelC.
    @Override
    public abstract void injectSellingAgentsFragment(SellingAgentsFragment fragment);

    // Entry point used by Hilt's view component manager for views that need fragment bindings. The
    // ViewWithFragmentC it builds is a child of this fragment's component.
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Hilt passes the fragment to fragment() before build(), and build() throws if that call was
    // skipped.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
      /**
       * Returns the general FragmentComponent type. Hilt casts it to the fragment's injector
       * interface before calling inject.
       */
      @Override
      FragmentComponent build();

      @Override
      @BindsInstance
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Per-view component under a fragment, marked ViewScoped. It declares no modules and no
   * injectors of its own, so such a view reads only fragment, activity, retained and application
   * bindings plus the bound View.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder reached through FragmentC.viewWithFragmentComponentBuilder(). The view must be
     * passed before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
      /**
       * Returns the general ViewWithFragmentComponent type.
       */
      @Override
      ViewWithFragmentComponent build();

      /**
       * Binds the view instance, so a binding that asks for View receives the one this component
       * serves.
       */
      @Override
      @BindsInstance
      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Per-view component under an activity, marked ViewScoped. It is used by the cards whose
   * injectors it implements, so these cards can read activity-scoped objects but not
   * fragment-scoped ones. ViewScoped instances are created once per card instance.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements CommunityHomesAvailableSectionCard_GeneratedInjector,
      CommunityDetailsCard_GeneratedInjector,
      ZillowFeesTermsCard_GeneratedInjector,
      LdpHomesInCommunityCard_GeneratedInjector,
      OfficeHoursCard_GeneratedInjector,
      TopSectionCard_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Hilt views are injected from their constructor. Injected fields are therefore set by the
     * time the card's own constructor body runs.
     */
    @Override
    public abstract void injectCommunityDetailsCard(CommunityDetailsCard card);

    /**
     * Gets its own ViewC. A ViewScoped object here is not shared with the community details card,
     * even inside the same activity.
     */
    @Override
    public abstract void injectCommunityHomesAvailableSectionCard(CommunityHomesAvailableSectionCard card);

    /**
     * Served from ViewC like the other cards. An ActivityScoped binding is the same instance as
     * the one given to its activity.
     */
    @Override
    public abstract void injectLdpHomesInCommunityCard(LdpHomesInCommunityCard card);

    /**
     * Like the other cards, it sees no fragment bindings, because ViewC is a child of ActivityC
     * rather than FragmentC.
     */
    @Override
    public abstract void injectOfficeHoursCard(OfficeHoursCard card);

    /**
     * Injected the same way as the other cards. A missing binding for any of its members is
     * reported by Dagger for this component.
     */
    @Override
    public abstract void injectTopSectionCard(TopSectionCard card);

    /**
     * Shares the per-view visibility rules of the other cards listed on ViewC.
     */
    @Override
    public abstract void injectZillowFeesTermsCard(ZillowFeesTermsCard card);

    /**
     * Builder reached through ActivityC.viewComponentBuilder(). The view must be bound before
     * build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
      /**
       * Returns the general ViewComponent type, which Hilt casts to the card's injector interface.
       */
      @Override
      ViewComponent build();

      /**
       * Binds the view instance for the bindings of this component.
       */
      @Override
      @BindsInstance
      ViewComponentBuilder view(View view);
    }
  }

  /**
   * One component per Hilt ViewModel creation, marked ViewModelScoped and built with that
   * ViewModel's SavedStateHandle and lifecycle. Each BindsModule adds one provider to the
   * ViewModel map. The other binding modules supply dependencies that only ViewModels can inject,
   * such as the home, tours and claimhome ones. ViewModelScoped objects are shared by everything
   * injected into one ViewModel but never across two ViewModels, since each gets a fresh
   * component.
   */
  @Subcomponent(
      modules = {
          com.belvelix.androidlib.webview.WebViewViewModel_HiltModules.BindsModule.class,
          com.belvelix.discover.component.discoverFeedContentCard.di.DiscoverFeedContentCardBindingModule.class,
          com.belvelix.discover.component.discoverFeedContentCard.presentation.viewmodel.DiscoverFeedContentCardViewModel_HiltModules.BindsModule.class,
          com.belvelix.discover.presentation.viewmodel.DiscoverViewModel_HiltModules.BindsModule.class,
          com.belvelix.feedback.presentation.viewmodel.FeedbackViewModel_HiltModules.BindsModule.class,
          com.belvelix.foundation.analytics.di.AnalyticsBindingModule.class,
          com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel_HiltModules.BindsModule.class,
          com.belvelix.functional.rdc_map.presentation.viewmodel.MapOptionsViewModel_HiltModules.BindsModule.class,
          com.belvelix.ldplib.card.communityhomesavailable.vm.CommunityHomesAvailableViewModel_HiltModules.BindsModule.class,
          com.belvelix.ldplib.card.floorplans.FloorPlanTabsViewModel_HiltModules.BindsModule.class,
          com.belvelix.ldplib.card.floorplans.FloorPlansViewModel_HiltModules.BindsModule.class,
          com.belvelix.ldplib.card.neighbourhood.EnvironmentRiskFragmentViewModel_HiltModules.BindsModule.class,
          com.belvelix.ldplib.di.LdplibViewModelBindingModule.class,
          com.belvelix.ldplib.gallery.presentation.viewmodel.ForSaleStickyFooterViewModel_HiltModules.BindsModule.class,
          com.belvelix.ldplib.gallery.presentation.viewmodel.FullScreenGalleryViewModel_HiltModules.BindsModule.class,
          com.belvelix.ldplib.gallery.presentation.viewmodel.ScrollableGalleryViewModel_HiltModules.BindsModule.class,
          com.belvelix.ldplib.viewmodel.ListingDetailCardsViewModel_HiltModules.BindsModule.class,
          com.belvelix.ldplib.virtualTours.presentation.viewmodel.VirtualToursSelectionViewModel_HiltModules.BindsModule.class,
          com.belvelix.leadform.di.HiltWrapper_UseCaseModule.class,
          com.belvelix.leadform.onetap.OneTapViewModel_HiltModules.BindsModule.class,
          com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel_HiltModules.BindsModule.class,
          com.belvelix.leadform.realchoiceselling.di.RCSModule.class,
          com.belvelix.leadform.realchoiceselling.presentation.viewmodel.RCSTrackingEventViewModel_HiltModules.BindsModule.class,
          com.belvelix.leadform.rentspecials.ui.vm.RentSpecialsViewModel_HiltModules.BindsModule.class,
          com.belvelix.leadform.scheduletour.ScheduleTourViewModel_HiltModules.BindsModule.class,
          com.belvelix.leadform.scheduletour.unity.presentation.viewmodel.ScheduleTourUnityViewModel_HiltModules.BindsModule.class,
          com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel.SellersVeteransUnitedViewModel_HiltModules.BindsModule.class,
          com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel.SellersVuTrackingViewModel_HiltModules.BindsModule.class,
          com.belvelix.leadform.viewmodel.MightAlsoLikeViewModel_HiltModules.BindsModule.class,
          com.belvelix.myhome.di.MyhomeBindingModule.class,
          com.belvelix.myhome.presentation.vm.MyHomeDropdownViewModel_HiltModules.BindsModule.class,
          com.belvelix.myhome.presentation.vm.MyHomeSectionViewModel_HiltModules.BindsModule.class,
          com.belvelix.myhome.presentation.vm.RCSAgentsViewModel_HiltModules.BindsModule.class,
          com.belvelix.myhome.presentation.vm.SellingAgentsViewModel_HiltModules.BindsModule.class,
          com.belvelix.myhome.viewmodel.MyHomeViewModel_HiltModules.BindsModule.class,
          com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.account.loginsignup.RegistrationViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.account.loginsignup.forgot_password.ForgotPasswordViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.assignedagent.pcxScheduleTour.PcxScheduleTourViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.bottombarnavigation.AboutTheAppViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.bottombarnavigation.AccountViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.bottombarnavigation.DisclaimerViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.collaborator.InviteCollaboratorViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.featureslice.di.FeaturesliceBindingModule.class,
          com.belvelix.realtor.firsttimeuser.viewmodel.ValuePropViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.myhome.viewModel.ClosableWebViewClientViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.myhome.viewModel.MyHomeViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.mylistings.property_notes.PropertyNotesViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.mylistings.vm.MyListingsParentViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.mylistings.vm.MySearchesViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.notification.domain.internal.HiltWrapper_NotificationDomainModule.class,
          com.belvelix.realtor.notification.viewmodel.NotificationHistoryViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.owners_and_sellers.HiltWrapper_GetRpsBadgingFeatureFlagUseCaseModule.class,
          com.belvelix.realtor.registration_gate.di.RegistrationGateBindingModule.class,
          com.belvelix.realtor.registration_gate.presentation.viewmodel.RegistrationGateViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.search.panel.viewmodel.CommutePanelViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.search.panel.viewmodel.SearchPanelViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.search.results.di.HiltWrapper_SearchResultsUseCaseModule.class,
          com.belvelix.realtor.search.results.viewmodel.SearchResultsViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.search.viewmodel.SearchViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.settings.di.SettingsUseCaseModule.class,
          com.belvelix.realtor.settings.viewmodel.NotificationSettingsViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.settings.viewmodel.PrivacyAndDataViewModel_HiltModules.BindsModule.class,
          com.belvelix.realtor.splash.SplashScreenViewModel_HiltModules.BindsModule.class,
          com.belvelix.rentalszillowfeesandterms.di.RentalszillowfeesandtermsViewModelBindingModule.class,
          com.belvelix.searchresults.SearchResultsMapViewModel_HiltModules.BindsModule.class,
          com.belvelix.searchresults.di.HiltWrapper_SearchResultsModule.class,
          com.belvelix.searchresults.viewModels.SearchResultsListViewModel_HiltModules.BindsModule.class,
          com.dorroro.self_guided_tour.presentation.vm.NewHomesSelfGuidedTourViewModel_HiltModules.BindsModule.class,
          com.dorroro.tfnleadform.presentation.vm.NewHomesTfnLeadFormViewModel_HiltModules.BindsModule.class,
          com.dorroro.toll_free_number.presentation.vm.NewHomesTollFreeNumberViewModel_HiltModules.BindsModule.class,
          com.melrirex.leadforms.business.shared.di.SharedBindingModule.class,
          com.obdato.component.listing_detail_webview.di.ListingDetailWebviewBindingModule.class,
          com.obdato.component.listing_detail_webview.domain.di.bridge.BridgeFlowModule.class,
          com.obdato.component.listing_detail_webview.presentation.vm.ListingDetailWebViewViewModel_HiltModules.BindsModule.class,
          com.obdato.component.preferences_checkin.di.PreferencesCheckinBindingModule.class,
          com.obdato.component.preferences_checkin.presentation.vm.PreferencesCheckInViewModel_HiltModules.BindsModule.class,
          com.obdato.component.push_primer.presentation.viewmodel.PostLoginPushPrimerViewModel_HiltModules.BindsModule.class,
          com.obdato.component.realanswers.presentation.vm.RealAnswersViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.ftue.di.FtueViewModelBindingModule.class,
          com.obdato.feature.ftue.presentation.vm.NotificationPrimerViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.ftue.presentation.vm.QuestionnaireSearchLocationInputViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.ftue.presentation.vm.QuestionnaireViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.properties_collection.di.PropertiesCollectionBindingModule.class,
          com.obdato.feature.properties_collection.presentation.vm.PropertiesCollectionLeadFormViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.properties_collection.presentation.vm.PropertiesCollectionViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.search.di.SearchUseCaseModule.class,
          com.obdato.feature.search.presentation.vm.CommuteViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.search.presentation.vm.LeadFormViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.search.presentation.vm.PriceRangeViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.search.presentation.vm.PropertyFeaturesViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.search.presentation.vm.PropertyTypeBottomSheetViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.search.presentation.vm.RoomsViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.search.presentation.vm.SearchFiltersViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.search.presentation.vm.SearchLocationAutoCompleteViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.search.presentation.vm.SearchViewModel_HiltModules.BindsModule.class,
          com.obdato.feature.search.presentation.vm.SortOptionsViewModel_HiltModules.BindsModule.class,
          com.obdato.foryou.di.ForyouBindingModule.class,
          com.obdato.foryou.presentation.viewmodel.ForYouViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.di.AgentViewModelBindingModule.class,
          com.obdato.functional.agent.presentation.vm.AgentAffiliationStatusViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.AgentProfileErrorViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.AgentProfileSectionViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.CancelTourViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.ConnectAgentFormViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.DisconnectAgentViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.LdpOpenHouseButtonViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.LegalViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.RequestTourViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.RemoveAgentViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.viewmodel.NotesSectionViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.NotesListViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.SendChatMessageViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.RmnConnectionViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.RmnHoverButtonViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.RmnWebViewViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.agent.presentation.vm.SrpCtaButtonViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.claimhome.di.ClaimhomeBindingModule.class,
          com.obdato.functional.claimhome.sellers.bridge.di.BridgeBindingModule.class,
          com.obdato.functional.ftue.ShareViewModel_HiltModules.BindsModule.class,
          com.obdato.functional.property_business.saved_listings.di.SavedListingsViewModelBindingModule.class,
          com.obdato.functional.search_business.presentation.viewmodel.FlyAroundWebViewViewModel_HiltModules.BindsModule.class,
          com.obdato.home.di.HomeBindingModule.class,
          com.obdato.home.presentation.vm.HomeViewModel_HiltModules.BindsModule.class,
          com.obdato.hub.presentation.vm.HubRootViewModel_HiltModules.BindsModule.class,
          com.obdato.hub.presentation.vm.HubViewModel_HiltModules.BindsModule.class,
          com.obdato.hub.presentation.vm.MyOffersViewModel_HiltModules.BindsModule.class,
          com.obdato.rmn_mylistings.presentation.vm.RmnMyListingsViewModel_HiltModules.BindsModule.class,
          com.obdato.sharedviewmodels.SearchResultsFlowViewModel_HiltModules.BindsModule.class,
          com.obdato.tours.di.ToursBindingModule.class,
          com.obdato.tours.presentation.vm.TourDetailViewModel_HiltModules.BindsModule.class,
          com.obdato.tours.presentation.vm.ToursViewModel_HiltModules.BindsModule.class,
          com.quararo.rentalavailapplication.presentation.vm.RentalAvailApplicationViewModel_HiltModules.BindsModule.class,
          com.quararo.rentalmovinglead.di.RentalmovingleadBindingModule.class,
          com.quararo.rentalmovinglead.presentation.vm.RentalMovingLeadViewModel_HiltModules.BindsModule.class,
          com.quararo.rentalrequesttour.presentation.vm.RentalRequestTourViewModel_HiltModules.BindsModule.class,
          com.quararo.rentalscheduletour.di.RentalscheduletourBindingModule.class,
          com.quararo.rentalscheduletour.presentation.vm.RentalScheduleTourViewModel_HiltModules.BindsModule.class,
          com.quararo.rentalzillowfeesandterms.presentation.vm.RentalsZillowFeesAndTermsViewModel_HiltModules.BindsModule.class,
          dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Keyed by ViewModel class. Values are the assisted factories of ViewModels that take runtime
    // arguments, typed Object because each factory has its own interface. A class found here is
    // built through its factory rather than the provider map below.
    @Override
    @HiltViewModelAssistedMap
    public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();

    // One Provider per Hilt ViewModel class. The factory looks up the requested class and calls
    // get(), creating a new instance inside this freshly built component. A class with a key in
    // the retained key set but no entry here leads to an error from the factory.
    @Override
    @HiltViewModelMap
    public abstract Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap();

    // Builder that Hilt's ViewModel factory calls for each creation. Both the handle and the
    // lifecycle must be passed before build().
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
      /**
       * Returns the general ViewModelComponent type, which the factory casts to reach the two
       * maps.
       */
      @Override
      ViewModelComponent build();

      /**
       * The handle belongs to the ViewModel being created. Any object in this component that asks
       * for SavedStateHandle gets that ViewModel's handle, not one shared with another ViewModel.
       */
      @Override
      @BindsInstance
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

      /**
       * ViewModelLifecycle lets injected objects register listeners that run when this ViewModel
       * is cleared.
       */
      @Override
      @BindsInstance
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
    }
  }

  /**
   * One component per service, marked ServiceScoped and created from SingletonC through
   * serviceComponentBuilder(). It installs no modules of its own, so the messaging service it
   * injects reads only application bindings plus the bound Service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FcmMessageListenerService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Hilt passes the service to service() before build(), and build() throws if that call was
     * skipped.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
      /**
       * Returns the general ServiceComponent type, which Hilt casts to the service's injector
       * interface.
       */
      @Override
      ServiceComponent build();

      /**
       * Binds the exact service instance, so ServiceScoped bindings are created for that one
       * service.
       */
      @Override
      @BindsInstance
      ServiceComponentBuilder service(Service service);
    }
  }

  @Component(
      modules = {
          com.belvelix.realtor.mylistings.MyListingsFeatureModule.class,
          com.belvelix.realtor.navigation.ldp.LdpNavigationModule.class,
          com.belvelix.realtor.navigation.search.SearchNavigationModule.class,
          com.belvelix.realtor.notification.NotificationFeatureModule.class,
          com.obdato.component.push_primer.di.PushPrimerBindingModule.class,
          androidx.hilt.work.HiltWrapper_WorkerFactoryModule.class,
          com.belvelix.connections.di.ConnectionsBindingModule.class,
          com.belvelix.database.RealtorDatabaseModule.class,
          com.belvelix.di.DirectSendBindingModule.class,
          com.belvelix.di.DirectSendProviderModule.class,
          com.belvelix.di.EventDatabaseModule.class,
          com.belvelix.discover.DiscoverFeatureModule.class,
          com.belvelix.discover.data.di.HiltWrapper_DiscoverDataModule.class,
          com.belvelix.discover.domain.di.HiltWrapper_DiscoverDomainModule.class,
          com.belvelix.feedback.di.FeedbackModule.class,
          com.belvelix.foundation.analytics.di.HiltWrapper_TrackerModule.class,
          com.belvelix.foundation.analytics.loadtime.di.LoadtimeBindingModule.class,
          com.belvelix.functional.rdc_map.data.di.RoomDatabaseModule.class,
          com.belvelix.functional.rdc_map.di.RdcMapBindingModule.class,
          com.belvelix.googleads.GoogleAdsModule.class,
          com.belvelix.hiddensettings.di.HiltWrapper_HiddenSettingsModule.class,
          com.belvelix.hiddensettings.di.OnboardingManagerModule.class,
          com.belvelix.ldplib.domain.di.LdpModule.class,
          com.belvelix.ldplib.domain.di.LdpUseCaseModule.class,
          com.belvelix.leadform.di.JepsenModule.class,
          com.belvelix.leadform.di.SellersVeteransUnitedModule.class,
          com.belvelix.leadform.di.TfnLeadFormModule.class,
          com.belvelix.leadform.navigation.LeadFormNavigationModule.class,
          com.belvelix.leadform.onetap.di.HiltWrapper_OneTapUseCaseModule.class,
          com.belvelix.leadform.realchoiceselling.di.RealchoicesellingBindingModule.class,
          com.belvelix.leadform.rentspecials.di.HiltWrapper_RentSpecialsUseCaseModule.class,
          com.belvelix.leadform.sellers.di.HiltWrapper_SellersExposureEventModule.class,
          com.belvelix.leadform.sellers.di.SellersAnalyticsModule.class,
          com.belvelix.leadform.sellers.veteransunited.di.SellersVUModule.class,
          com.belvelix.leadform.unified.di.HiltWrapper_LeadFormValidatorModule.class,
          com.belvelix.legacyAnalytics.consumers.braze.di.HiltWrapper_BrazeConsumerModule.class,
          com.belvelix.legacyAnalytics.di.AnalyticsProviderModule.class,
          com.belvelix.legacyAnalytics.di.HiltWrapper_AnalyticsBindingModule.class,
          com.belvelix.myhome.MyHomeFeatureModule.class,
          com.belvelix.network.di.NetworkModule.class,
          com.belvelix.realtor.account.data.internal.di.HiltWrapper_ContactedListingsRepositoryModule.class,
          com.belvelix.realtor.account.loginsignup.login.HiltWrapper_LegacyUserStoreAuthListenerModule.class,
          com.belvelix.realtor.account.loginsignup.login.HiltWrapper_LoginAuthListenerModule.class,
          com.belvelix.realtor.account.loginsignup.signup.HiltWrapper_SignupListenerModule.class,
          com.belvelix.realtor.auth.HiltWrapper_LoginAgainAuthListenerModule.class,
          com.belvelix.realtor.auth.di.HiltWrapper_AuthAnalyticsModule.class,
          com.belvelix.realtor.bottombarnavigation.AccountFeatureModule.class,
          com.belvelix.realtor.bottombarnavigation.HiltWrapper_AccountListenerModule.class,
          com.belvelix.realtor.bottombarnavigation.domain.usecase.internal.di.HiltWrapper_CheckNetworkConnectivityModule.class,
          com.belvelix.realtor.common.haptics.di.HapticModule.class,
          com.belvelix.realtor.di.HiltWrapper_FTUEModule.class,
          com.belvelix.realtor.di.HiltWrapper_ManagerModule.class,
          com.belvelix.realtor.di.RealtorBindingModule.class,
          com.belvelix.realtor.experiment.di.ExperimentUseCaseModule.class,
          com.belvelix.realtor.functional.navigation.HiltWrapper_RdcNavigationModule.class,
          com.belvelix.realtor.functional.navigation.deeplink.di.HiltWrapper_DeepLinkNavigatorModule.class,
          com.belvelix.realtor.kasada.internal.HiltWrapper_KasadaPreloadModule.class,
          com.belvelix.realtor.launch.di.AppLaunchListenersModule.class,
          com.belvelix.realtor.legacyExperimentation.di.ExperimentationModule.class,
          com.belvelix.realtor.main.di.AppModule.class,
          com.belvelix.realtor.main.di.HiltWrapper_AppAuthListenerModule.class,
          com.belvelix.realtor.main.di.ViewModelFactoryModule.class,
          com.belvelix.realtor.main.di.ViewModelModule.class,
          com.belvelix.realtor.main.menu.di.HiltWrapper_MenuAuthListenerModule.class,
          com.belvelix.realtor.myhome.di.HiltWrapper_UseCasesModule.class,
          com.belvelix.realtor.navigation.flyaround.HiltWrapper_FlyAroundNavigationModule.class,
          com.belvelix.realtor.navigation.mortgagecalculator.MortgageCalculatorNavigationModule.class,
          com.belvelix.realtor.navigation.notifications.HiltWrapper_NotificationsNavigationModule.class,
          com.belvelix.realtor.navigation.registration.HiltWrapper_RegistrationNavigationModule.class,
          com.belvelix.realtor.navigation.savesearch.SaveSearchNavigationModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.ExperimentationHiltModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.GetFeatureFlagEnabledUseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.GetPhotoGalleryLeadFormExperimentUseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_ConnectionsFeatureFlagProvider.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_ExperimentationProviderModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_FlyAroundFeatureFlagProvider.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_GetAutocompleteV2Provider.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_GetHapticsFeatureFlagUseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_GetKillSwitchConfigUseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_GetLdpWebViewUseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_GetListingPromotionsConfigUseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_GetRMNFlagUseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_HomesFeatureFlagProvider.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_IsLdpWebViewV1UseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_MapConfigFeatureFlagProvider.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_SearchFeatureFlagProvider.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_UaFeatureFlagProvider.class,
          com.belvelix.realtor.rdc_feature_flags.di.HiltWrapper_UserProviderObserverModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.NewHomesBindingModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.NewHomesFeatureFlagProvider.class,
          com.belvelix.realtor.rdc_feature_flags.di.RdcFeatureFlagsBindingModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.UseCaseBindingModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.meridian.HiltWrapper_KasadaPreauthUseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.meridian.HiltWrapper_MeridianEligibilityUseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.owners_and_sellers.HiltWrapper_GatedAvmExperimentUseCaseModule.class,
          com.belvelix.realtor.rdc_feature_flags.di.rmn.RmnFlagUseCasesModule.class,
          com.belvelix.realtor.rdc_marketing.di.BrazeProviderModule.class,
          com.belvelix.realtor.rdc_marketing.di.HiltWrapper_AnalyticsModule.class,
          com.belvelix.realtor.rdc_marketing.di.MarketingBindingsModule.class,
          com.belvelix.realtor.rdc_marketing.di.MarketingCommsBindingsModule.class,
          com.belvelix.realtor.rdc_marketing.di.MarketingProvidersModule.class,
          com.belvelix.realtor.rdc_marketing.di.NotificationModule.class,
          com.belvelix.realtor.rdc_marketing.di.NotificationProviderModule.class,
          com.belvelix.realtor.search.di.HiltWrapper_SearchAlgoModule.class,
          com.belvelix.realtor.search.di.SearchStateModule.class,
          com.belvelix.realtor.splash.domain.usecase.CreateGuestAccountModule.class,
          com.belvelix.realtor.splash.usecase.DevAutoLoginModule.class,
          com.belvelix.realtor.tokenmanagement.di.TokenGatewayModule.class,
          com.belvelix.realtor.tokenmanagement.di.TokenManagementModule.class,
          com.belvelix.realtor.user_provider_service.di.HiltWrapper_UserProviderServiceAuthListenerModule.class,
          com.belvelix.realtor.user_provider_service.di.UserServiceProviderModule.class,
          com.belvelix.realtor_core.di.BuildInfoModule.class,
          com.belvelix.realtor_core.di.DispatcherModule.class,
          com.belvelix.realtor_core.di.GsonModule.class,
          com.belvelix.realtor_core.di.RealtorCoreBindingModule.class,
          com.belvelix.repositories.firebasetoken.external.di.ExternalBindingModule.class,
          com.belvelix.searcheditor.di.SearchEditorModule.class,
          com.obdato.component.listing_detail_webview.di.ListingDetailWebviewSingletonBindingModule.class,
          com.obdato.component.listing_detail_webview.domain.di.listing.LdpWebViewHostModule.class,
          com.obdato.component.listing_detail_webview.domain.di.webview.WebViewGsonModule.class,
          com.obdato.component.realanswers.di.RealAnswersModule.class,
          com.obdato.component.realanswers.di.RealanswersBindingModule.class,
          com.obdato.feature.ftue.di.FtueBindingModule.class,
          com.obdato.feature.search.SearchFeatureModule.class,
          com.obdato.feature.search.di.SrpViewModeProviderModule.class,
          com.obdato.foryou.ForYouFeatureModule.class,
          com.obdato.foundation.cryptography.di.CryptographyBindingModule.class,
          com.obdato.functional.ads.core.di.ConfiguratorModule.class,
          com.obdato.functional.ads.core.di.DataSourceModule.class,
          com.obdato.functional.ads.core.di.GenericAdsModule.class,
          com.obdato.functional.ads.core.di.ManagerModule.class,
          com.obdato.functional.ads.core.di.RepositoryModule.class,
          com.obdato.functional.agent.di.AgentBindingModule.class,
          com.obdato.functional.agent.di.AgentStoreModule.class,
          com.obdato.functional.agent.di.ChatBadgeModule.class,
          com.obdato.functional.agent.di.ChatFeatureModule.class,
          com.obdato.functional.agent.di.CookieManagerModule.class,
          com.obdato.functional.agent.di.WebSocketClientModule.class,
          com.obdato.functional.authentication.di.AuthenticationBindingModule.class,
          com.obdato.functional.authentication.di.AuthenticationEventModule.class,
          com.obdato.functional.authentication.inject.Auth0Module.class,
          com.obdato.functional.authentication.inject.AuthConfigModule.class,
          com.obdato.functional.authentication.inject.AuthenticationNetworkModule.class,
          com.obdato.functional.cdp.di.CommunityDetailsModule.class,
          com.obdato.functional.cps.di.CpsBindingModule.class,
          com.obdato.functional.deeplink.di.DeepLinkHandlerModule.class,
          com.obdato.functional.deeplink.di.DeeplinkBindingModule.class,
          com.obdato.functional.deeplink.search.di.SearchDeepLinkHandlerModule.class,
          com.obdato.functional.deeplink.search.srp.processor.di.ForSaleRootProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.di.JustSoldRootProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.di.PathSegmentTypeProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.di.RentalsRootProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.ApplyNowPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.BathsFilterProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.BedsFilterProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.Community55PlusProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.CommutePathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.DaysOnRealtorProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.ExpandedRadiusPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.FeatureFilterPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.ForeclosurePathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.GarageSpacesPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.HOAFilterPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.HomeAgeProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.LotSizeFilterPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.MoveInDatePathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.NearMePathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.NewConstructionPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.OpenHousesOnlyPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.PendingContingentFilterProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.PetsPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.PriceFilterProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.PriceReducedPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.PropertyTypePathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.RentSpecialsPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.SortPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.SquareFeetPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.StoriesFilterPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.ThreeDToursFilterPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.filters.di.VirtualToursFilterPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.location.di.CityPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.location.di.CountyPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.location.di.NeighborhoodPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.location.di.ParkPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.location.di.SchoolDistrictPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.location.di.SchoolPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.location.di.StatePathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.location.di.UniversityPathProcessorModule.class,
          com.obdato.functional.deeplink.search.srp.processor.location.di.ZipPathProcessorModule.class,
          com.obdato.functional.property_business.contacted_properties.di.ContactedPropertiesBindingModule.class,
          com.obdato.functional.property_business.hidden_listings.di.HiddenListingsBindingModule.class,
          com.obdato.functional.property_business.saved_listings.di.SavedListingsDataBindingModule.class,
          com.obdato.functional.property_business.viewed_properties.di.ViewedPropertiesBindingModule.class,
          com.obdato.functional.rdc_notifications.di.RdcNotificationsBindingModule.class,
          com.obdato.functional.search_business.HiltWrapper_RdcSearchBusinessModule.class,
          com.obdato.functional.search_business.data.db.SearchDatabaseModule.class,
          com.obdato.functional.search_business.data.db.migration.worker.SearchDatabaseMigrationWorker_HiltModule.class,
          com.obdato.functional.search_business.domain.events.EventHandlerModule.class,
          com.obdato.functional.search_business.recent_searches.HiltWrapper_RecentSearchesModule.class,
          com.obdato.home.data.HomeDataProvidesModule.class,
          com.obdato.home.navigation.HomeNavigationModule.class,
          com.obdato.hub.HubFeatureModule.class,
          com.obdato.rdc_core.appVersion.di.AppVersionBindingModule.class,
          com.obdato.rmn_mylistings.RmnMyListingsFeatureModule.class,
          dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          dagger.hilt.android.internal.modules.ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SearchConversionAnalyticsEntryPoint,
      TfnLeadFormEntryPoint,
      BrazeBroadcastReceiver_GeneratedInjector,
      BrazeDeepLinkHandlerEntryPoint,
      OnAppLaunchListenersEntryPoint,
      LdpWebViewEntryPoint,
      MainApplication_GeneratedInjector,
      ExperimentationEntryPoint,
      ExperimentsAndFeatureFlagsEntryPoint,
      RealAnswersEntryPoint,
      RdcAuthInitializerEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
    // Provision method. Each call returns the dispatcher from the application graph, and whether
    // calls share one instance depends on the scope its binding is given in the real-answers
    // modules installed here.
    @NotNull
    public abstract RealAnswersEventDispatcher eventDispatcher();

    // A Set multibinding, so the value read by FragmentGetContextFix can be absent when no module
    // contributes the DisableFragmentGetContextFix flag.
    @Override
    @FragmentGetContextFix.DisableFragmentGetContextFix
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    // Declared through SearchConversionAnalyticsEntryPoint, so the tracker must be bound in a
    // module installed in SingletonC. The analytics binding module of the same package installed
    // in ViewModelC is not visible here.
    @Override
    @NotNull
    public abstract SearchConversionEventTracker getSearchConversionEventTracker();

    // Injects a LocalMarketTrendsCard from the application graph alone. The card can receive no
    // activity-scoped, fragment-scoped or view-scoped bindings, unlike the cards served by
    // ActivityC or ViewC.
    public abstract void inject(@NotNull LocalMarketTrendsCard card);

    // Returns the auth initializer through RdcAuthInitializerEntryPoint. It can be called with
    // only the application in hand, before any activity component exists.
    @Override
    @NotNull
    public abstract RdcAuthInitializer rdcAuthInitializer();

    // Used by Hilt's retained component manager to start each activity's retained component, the
    // first step before any ActivityC can be built.
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    // Used by Hilt's service component manager to build a ServiceC for each service instance.
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    // Provision method for the real-answers state holder. Whether callers share one instance
    // depends on the scope its binding is given in the application-level real-answers modules.
    @NotNull
    public abstract RealAnswersStateHolder stateHolder();

    // Returns the web view host through RealAnswersEntryPoint. Because it is served from
    // SingletonC, the host cannot depend on anything bound only per activity or per fragment.
    @Override
    @NotNull
    public abstract RealAnswersWebViewHost webViewHost();
  }
}
