/*
 * Hosts a Compose location-search question inside a fragment and connects a LocationManager and a
 * GoogleApiClient to the QuestionnaireViewModel. onCreateView builds a ComposeView and sets its
 * content, reading the question type from the arguments. onViewCreated then registers the location
 * callback and asks the view model to load the screen. Clicking current location raises a
 * view-model flag, which a LaunchedEffect turns into startLocationUpdates, and permission results
 * from viewModel.events are forwarded to the location manager only while that flag is true.
 * Readings return to the view model through the inner LocationManagerCallback, and the displayed
 * search text is recomputed from view-model LiveData on every composition.
 */
package com.obdato.feature.ftue.presentation.ui.fragment

import android.app.Activity
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.ZalbetiaManagerImpl
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.location.BaseLocationManagerCallBack
import com.belvelix.location.LocationManager
import com.belvelix.realtor.common.ui.components.LocationSearchInput
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.designsystems.UpliftAlertDialogBuilder
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.data.model.FtueQuestionType
import com.obdato.feature.ftue.presentation.model.states.FtueScreenState
import com.obdato.feature.ftue.presentation.model.states.QuestionState
import com.obdato.feature.ftue.presentation.ui.screen.BaseFtueScreen
import com.obdato.feature.ftue.presentation.vm.QuestionnaireViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuestionnaireSearchFragmentV2 : Hilt_QuestionnaireSearchFragmentV2() {

  @Inject
  lateinit var zalbetiaManager: ZalbetiaManager

  companion object {
    private val TAG = QuestionnaireSearchFragmentV2::class.java.name

    /**
     * Stores the enum name so setContentView can restore it with FtueQuestionType.valueOf, and the
     * key string must match the one read there.
     */
    fun newInstance(questionType: FtueQuestionType) =
      QuestionnaireSearchFragmentV2().apply {
        arguments = Bundle().apply {
          putString("arg_question_type", questionType.name)
        }
      }
  }

  /**
   * Both are lazy because their factories call requireContext, which throws before attachment; the
   * manager is first built in onViewCreated through setupLocationCallback, and the API client only
   * when updates start.
   */
  private val locationManagerLazy = lazy { createLocationManager() }
  private val googleApiClientLazy = lazy { createGoogleApiClient() }
  /**
   * Holds the callback handed to the location manager; it is replaced each time onViewCreated
   * runs.
   */
  private var locationCallback: LocationManagerCallback? = null


  @Composable
  private fun SetupObservers() {
    val isLocationClicked by viewModel.currentLocationClickedFlow
      .collectAsStateWithLifecycle()

    // Keyed on the flag, so the effect restarts only when the value changes, and updates start
    // only on a change to true; a change back to false starts nothing here.
    LaunchedEffect(isLocationClicked) {
      if (isLocationClicked) {
        locationManager.startLocationUpdates(requireActivity() as AppCompatActivity, googleApiClient)
      }
    }

    // Keyed on Unit, so a single collector runs while this composable stays in the composition;
    // results that arrive after a reset has lowered the flag are dropped.
    LaunchedEffect(Unit) {
      viewModel.events.collect {
        if (viewModel.currentLocationClickedFlow.value) {
          locationManager.onRequestPermissionsResult(it.permissions, it.grantResults)
        }
      }
    }
    SetUpQuestionState()
  }

  @Composable
  private fun SetUpQuestionState() {
    val state by viewModel.questionState.observeAsState()
    // Compared by equality with ErrorLoadingQuestions, so any other state, or null before the
    // first value, shows nothing.
    if (state == QuestionState.ErrorLoadingQuestions) {
      Toast.makeText(requireContext(), stringResource(R.string.h), 0)
        .show()
    }
  }

  private fun showLocationSettingsDialog() {
    val context = requireContext()
    UpliftAlertDialogBuilder(context).apply {
      setTitle(R.string.f)
      setMessage(R.string.g)
      setPositiveButton(R.string.y) { _, _ ->
        // Nothing to do on click
      }
    }.show()
  }

  /**
   * Runs on a click in the search field. If the shown text is still string u or string i, nothing
   * changes; any other text, such as a chosen address, clears the selected location.
   */
  private fun resetSearchIfChanged(searchText: String){
    val defaultHints = listOf(
      resources.getString(R.string.u),
      resources.getString(R.string.i)
    )

    if (!defaultHints.contains(searchText)) {
      resetSearchLocation()
    }
  }

  /***** LOCATION */
  private fun createLocationManager(): LocationManager {
    return LocationManager(true, requireContext())
  }

  private fun createGoogleApiClient(): GoogleApiClient {
    // Registers the location services API, and connection events are ignored here.
    return GoogleApiClient.Builder(requireContext())
      .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
        override fun onConnected(bundle: Bundle?) {}

        override fun onConnectionSuspended(i: Int) {}
      })
      .addApi(LocationServices.API)
      .build()
  }

  private val locationManager: LocationManager
    get() = locationManagerLazy.value

  private val googleApiClient: GoogleApiClient
    get() = googleApiClientLazy.value

  @Composable
  private fun getSearchTextFromViewModel(): String {
    // Claim-home questions read autoCompleteLocation and fall back to string i, while all other
    // questions read searchLocationState and fall back to string u.
    if (viewModel.isClaimHomeQuestion()) {
      val autoCompleteLocationState by viewModel.autoCompleteLocation.observeAsState()
      return autoCompleteLocationState?.let {
        viewModel.getLocationTextForCps(it)
      } ?: resources.getString(R.string.i)
    }

    val searchLocationState by viewModel.searchLocationState.observeAsState()
    return searchLocationState?.let {
      if (!viewModel.hasCurrentLocation()) {
        // Shown once for each search location that exists while there is no current
        // location.
        LaunchedEffect(it) { showLocationSettingsDialog() }
      }
      // orEmpty turns a null text into an empty one, so ifEmpty applies the u fallback to both the
      // null and the empty case.
      viewModel.getSearchLocationText(it).orEmpty().ifEmpty {
        resources.getString(R.string.u)
      }
    } ?: resources.getString(R.string.u)

  }

  /**
   * Must run before startLocationUpdates so the manager has a callback to report to; onViewCreated
   * calls it before any click can raise the flag.
   */
  private fun setupLocationCallback() {
    locationCallback =
      LocationManagerCallback(viewModel, activity, locationManager)
    locationManager.setCallback(locationCallback)
  }

  /**
   * Clears the suggestion and location data, then lowers the current-location flag, which also
   * stops the forwarding of permission results in SetupObservers.
   */
  private fun resetSearchLocation() {
    viewModel.removeSearchLocationSuggestionAndData()
    viewModel.onCurrentLocationClicked(isCurrentLocationClicked = false, isFromMainLocationScreen = true)
  }


  /**
   * The argument is parsed with valueOf, which throws IllegalArgumentException for a name
   * FtueQuestionType lacks; a missing argument leaves the type unset.
   */
  private fun setContentView(view: ComposeView) {
    (arguments?.getString("arg_question_type"))?.let { type ->
      viewModel.setQuestionType(FtueQuestionType.valueOf(type))
    }

    view.setContent {
      // Both states live as long as the composition. searchDisplayText is overwritten from the
      // view model on each recomposition, so its initial value only stands until that first read.
      val enteredSearchText = remember { mutableStateOf("") }
      val searchDisplayText = remember {
        mutableStateOf(view.resources.getString(R.string.u))
      }

      val ftueState = viewModel.ftueFlowState.collectAsStateWithLifecycle().value
      searchDisplayText.value = getSearchTextFromViewModel()
      SetupObservers()
      // Dynamic element
      when (ftueState) {
        is FtueScreenState.FtueConfigLoaded -> {
          val baseConfig = ftueState.ftueQuestionScreenConfig
          val modifier = Modifier.padding(PaddingValues(horizontal = dimensionResource(R.dimen.a)))
          // A non-null claim-home text replaces the loaded title; otherwise the config title is
          // kept.
          val updatedConfig = baseConfig.copy(title = viewModel.getClaimHomeText()?: baseConfig.title)
          BaseFtueScreen(
            config = updatedConfig,
            content = {
              LocationSearchInput(
                searchText = searchDisplayText.value,
                onTextClear = {clearSearchState()},
                onCurrentLocationClickListener = { selectGoogleLocation() },
                onClickListener = {
                  // Resets the search unless the text is one of the default hints.
                  resetSearchIfChanged(searchDisplayText.value)
                }
              )
            },
            continueEnabled = true,
            onContinueClicked = {
              val defaultErrorHints = listOf(
                "",
                view.resources.getString(R.string.u),
                view.resources.getString(R.string.i)
              )
              val searchText = searchDisplayText.value
              if (searchText in defaultErrorHints) {
                // An empty search or a default hint blocks proceeding and fills the autofill text
                // with a prompt, which is also shown to the user.
                enteredSearchText.value = view.resources.getString(R.string.v)
                Toast.makeText(requireContext(), enteredSearchText.value, 0).show()
              } else {
                // Only text other than the empty string, u and i advances the flow, using the
                // questionnaire type held by the view model.
                viewModel.proceedFromQuestion(viewModel.getQuestionnaireType())
              }
            },
            onSkipClicked = { viewModel.onContinueClick() },
            modifier = modifier
          )
        }
        else -> {
          // Until the config loads, any other state renders an empty centered box.
          Box(contentAlignment = Alignment.Center) {
          }
        }
      }

    }
  }

  /**
   * Clearing the text submits the current selections first and then calls onSearchBarClick.
   */
  private fun clearSearchState() {
    viewModel.submitSelections()
    viewModel.onSearchBarClick()
  }

  private fun selectGoogleLocation() {
    // The selection is set before the flag is raised so that the callback's getLastSelection
    // checks accept the readings the flag triggers.
    viewModel.setLastSelection(QuestionnaireViewModel.LastSelection.GOOGLE_LOCATION)
    viewModel.onCurrentLocationClicked(isCurrentLocationClicked = true, isFromMainLocationScreen = true)
  }

  inner class LocationManagerCallback(
    private val viewModel: QuestionnaireViewModel, activity: Activity?, locationManager:
    LocationManager?
  ) : BaseLocationManagerCallBack(activity, locationManager) {
    private var lastLocation: Location? = null
    private fun isAccurate(location: Location?): Boolean {
      // Accuracy is the estimated radius in metres, so a reading of 35 passes, a reading of 150 is
      // dropped, and a null location never counts as accurate.
      return location != null && location.accuracy <= 100.0f
    }

    override fun onLocationUpdatesStarted() {
      RealtorLog.d(
        TAG, "LocationManagerCallback->onLocationUpdatesStarted()"
      )
    }

    override fun showLocationRationale() {
      // Both the rationale and the permanently-disabled prompt appear only when the user asked for
      // current location. The search is then reset, which lowers the flag again.
      if (viewModel.currentLocationClickedFlow.value) {
        super.showLocationRationale()
        resetSearchLocation()
      }
    }

    override fun showLocationPermanentlyDisabled() {
      if (!viewModel.currentLocationClickedFlow.value) {
        return
      }
      super.showLocationPermanentlyDisabled()
      resetSearchLocation()
    }

    override fun onLocationUpdateFailure() {
      showLocationSettingsDialog()
    }

    override fun onLocationUpdateShouldContinueSendingUpdates(location: Location?): Boolean {
      if (isAccurate(location)) {
        // Accurate readings reach the view model only when the last selection is GOOGLE_LOCATION;
        // otherwise they are discarded but still end updates.
        if (viewModel.getLastSelection() == QuestionnaireViewModel.LastSelection.GOOGLE_LOCATION &&
          location != null
        ) {
          lastLocation = location
          viewModel.onCurrentLocationUpdated(location)
        }
      }
      // Returns false after an accurate reading, so per the method name no further updates are
      // requested; an inaccurate reading is dropped and updates continue.
      return !isAccurate(location)
    }

    /**
     * A cached fix is recorded, and when GOOGLE_LOCATION is the last selection it is sent to the
     * view model just like a live accurate update.
     */
    override fun onCachedLocationAvailable(location: Location) {
      lastLocation = location
      if (viewModel.getLastSelection() == QuestionnaireViewModel.LastSelection.GOOGLE_LOCATION) {
        if (location != null) {
          lastLocation = location
          viewModel.onCurrentLocationUpdated(location)
        } else {
          showLocationSettingsDialog()
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Marks this screen as the current page on the injected manager, then registers the location
    // callback and requests the question screen for the questionnaire type.
    zalbetiaManager.setCurrentPage(ZalbetiaManagerImpl.Companion.CurrentPage.FOR_SALE_SEARCH_LOCATION)
    setupLocationCallback()
    viewModel.loadQuestionScreen(viewModel.getQuestionnaireType())

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).also {
      // The composition is disposed when the view tree's lifecycle is destroyed, so the content
      // follows the view rather than the fragment and is rebuilt with each onCreateView.
      it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContentView(it)
    }
  }
}
