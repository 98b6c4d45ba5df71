/*
 * Shows a full-screen photo gallery driven by a gallery view model. The view model's photo, ad and
 * liked flows are collected as Compose State and passed down through a black surface and a
 * scaffold, so any new emission recomposes the readers. The scaffold unpacks a loaded photo state
 * into category, photos, info texts and lead button label, and falls back to empty defaults
 * otherwise. In portrait a top bar and a bottom bar frame a photo pager, while landscape shows the
 * pager alone. Share and save taps go to the view model as events, but the info tap only flips a
 * local flag.
 */
package com.belvelix.ldplib.gallery.presentation.ui.screens

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.belvelix.ldplib.R
import com.belvelix.ldplib.gallery.presentation.ui.components.EmptyPhotoView
import com.belvelix.ldplib.gallery.presentation.ui.components.PhotoPagerView
import com.belvelix.ldplib.gallery.presentation.ui.components.TopBar
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.gallery.presentation.ui.state.AdViewState
import com.belvelix.ldplib.gallery.presentation.ui.state.FullScreenGalleryEvent
import com.belvelix.ldplib.gallery.presentation.ui.state.LikedViewState
import com.belvelix.ldplib.gallery.presentation.ui.state.PhotosDataModel
import com.belvelix.ldplib.gallery.presentation.ui.state.PhotosViewState
import com.belvelix.ldplib.gallery.presentation.viewmodel.IFullScreenGalleryViewModel
import com.belvelix.realtor.common.ui.components.GalleryBottomBar
import com.obdato.home.presentation.ui.theme.AndroidTheme

/**
 * Entry point for the full-screen gallery. It collects the view model's flows and wraps the
 * content in the app theme. The lead form and call flags default to false, so those buttons stay
 * off unless the caller enables them; the ad page follows the view model's ad state, and
 * isAdEnabled is not read.
 */
@Composable
fun FullScreenGalleryView(
    fullScreenGalleryViewModel: IFullScreenGalleryViewModel,
    finishOnClick: () -> Unit,
    leadFormClick: () -> Unit,
    callButtonOnClick: () -> Unit,
    isAdEnabled: Boolean = false,
    isLeadFormEnabled: Boolean = false,
    isCallEnabled: Boolean = false,
    onPageSelected: (LdpPhotoModel) -> Unit
) {
    // Each collectAsState subscribes for as long as this composable is in the composition, and the
    // State objects are passed down unread so that only the composables that read value recompose.
    val uiState = fullScreenGalleryViewModel.uiState.collectAsState()
    val adState = fullScreenGalleryViewModel.adState.collectAsState()
    val likedState = fullScreenGalleryViewModel.likedState.collectAsState()
    // Orientation comes from LocalConfiguration, so a rotation recomposes with the new value; a
    // square or undefined orientation counts as not portrait and hides both bars.
    val isPortrait: Boolean =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

    AndroidTheme {
        FullScreenGallerySurface(
            uiState = uiState,
            isPortrait = isPortrait,
            finishOnClick = finishOnClick,
            model = fullScreenGalleryViewModel,
            likedState = likedState,
            adState = adState,
            leadFormClick = leadFormClick,
            callButtonOnClick = callButtonOnClick,
            isAdEnabled = isAdEnabled,
            isLeadFormEnabled = isLeadFormEnabled,
            isCallEnabled = isCallEnabled,
            onPageSelected = onPageSelected
        )
    }
}

/**
 * The opt-in is needed because testTagsAsResourceId, set below, is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun FullScreenGallerySurface(
    uiState: State<PhotosViewState>,
    isPortrait: Boolean,
    finishOnClick: () -> Unit,
    model: IFullScreenGalleryViewModel,
    likedState: State<LikedViewState>,
    adState: State<AdViewState>,
    leadFormClick: () -> Unit,
    callButtonOnClick: () -> Unit,
    isAdEnabled: Boolean,
    isLeadFormEnabled: Boolean,
    isCallEnabled: Boolean,
    onPageSelected: (LdpPhotoModel) -> Unit
) {
    // The black fill spans the whole screen, including the system bar areas that the scaffold's
    // safe drawing padding leaves out.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) {
                // Exposes test tags as resource ids for UI automation
                testTagsAsResourceId = true
            },
        color = Color.Black
    ) {
        // All arguments pass through unchanged; this layer adds only the background and the
        // semantics setting.
        FullScreenGalleryScaffold(
            uiState = uiState,
            isPortrait = isPortrait,
            finishOnClick = finishOnClick,
            model = model,
            likedState = likedState,
            adState = adState,
            leadFormClick = leadFormClick,
            callButtonOnClick = callButtonOnClick,
            isAdEnabled = isAdEnabled,
            isLeadFormEnabled = isLeadFormEnabled,
            isCallEnabled = isCallEnabled,
            onPageSelected = onPageSelected
        )
    }
}

@Composable
private fun FullScreenGalleryScaffold(
    uiState: State<PhotosViewState>,
    isPortrait: Boolean,
    finishOnClick: () -> Unit,
    model: IFullScreenGalleryViewModel,
    likedState: State<LikedViewState>,
    adState: State<AdViewState>,
    leadFormClick: () -> Unit,
    callButtonOnClick: () -> Unit,
    isAdEnabled: Boolean,
    isLeadFormEnabled: Boolean,
    isCallEnabled: Boolean,
    onPageSelected: (LdpPhotoModel) -> Unit
) {
    // These defaults stand for every state other than OnPhotosLoaded, such as loading: a blank
    // category, an empty photo model that leads to the empty view, no info texts (so no info
    // button) and the default lead button label.
    var category = ""
    var photosModel = PhotosDataModel.empty
    var info = emptyList<String>()
    var leadButtonId = R.string.gallery_lead_button
    // The info button flips only this local flag, which the pager receives to show the augmented
    // texts. The bottom bar's heart follows likedState from the view model instead. The flag survives recomposition but not
    // leaving the composition.
    val isLiked = remember {
        mutableStateOf(false)
    }

    // uiState.value is read once per cast, and all of these reads happen in the same composition
    // pass, so they see the same loaded state.
    if (uiState.value is PhotosViewState.OnPhotosLoaded) {
        photosModel = (uiState.value as PhotosViewState.OnPhotosLoaded).photosDataModel
        category = (uiState.value as PhotosViewState.OnPhotosLoaded).photosDataModel.category
        // Only String entries are kept, so nulls or values of other types are dropped; if nothing
        // is left, the bottom bar hides its info button.
        info = (uiState.value as PhotosViewState.OnPhotosLoaded).photoCategoryList.filterIsInstance<String>()
        leadButtonId = (uiState.value as PhotosViewState.OnPhotosLoaded).ctaLabelResId
    }
    // safeDrawingPadding keeps the scaffold clear of system bars and cutouts. In landscape both
    // bar slots compose nothing, so the padding passed to the pager has no bar height in it.
    Scaffold(
        modifier = Modifier
            .safeDrawingPadding(),
        topBar = {
            TopBarContent(
                isPortrait = isPortrait,
                category = category,
                onCloseClick = finishOnClick
            )
        },
        bottomBar = {
            BottomBarContent(
                isPortrait = isPortrait,
                model = model,
                likedState = likedState,
                info = info,
                photosModel = photosModel,
                isLiked = isLiked
            )
        }
    ) { paddingValues ->
        PhotoPagerContent(
            photosModel = photosModel,
            isPortrait = isPortrait,
            adState = adState,
            isLiked = isLiked,
            info = info,
            leadFormClick = leadFormClick,
            leadButtonId = leadButtonId,
            callButtonOnClick = callButtonOnClick,
            isAdEnabled = isAdEnabled,
            isLeadFormEnabled = isLeadFormEnabled,
            isCallEnabled = isCallEnabled,
            onPageSelected = onPageSelected,
            finishOnClick = finishOnClick,
            paddingValues = paddingValues
        )
    }
}

@Composable
private fun TopBarContent(
    isPortrait: Boolean,
    category: String,
    onCloseClick: () -> Unit
) {
    // Landscape shows no top bar, so the close action there is reachable only through the
    // finishOnClick that the pager receives.
    if (isPortrait) {
        TopBar(
            category = category,
            finishOnClick = onCloseClick
        )
    }
}

@Composable
private fun BottomBarContent(
    isPortrait: Boolean,
    model: IFullScreenGalleryViewModel,
    likedState: State<LikedViewState>,
    info: List<String>,
    photosModel: PhotosDataModel,
    isLiked: MutableState<Boolean>
) {
    // The heart follows likedState, so a tap changes it only after the view model emits OnLiked.
    // The like button is shown only for a savable photo model, and the info button only when info
    // texts exist.
    if (isPortrait) {
        GalleryBottomBar(
            shareOnClick = { dispatchShareClicked(model = model) },
            likeOnClick = { dispatchSaveListing(model = model) },
            infoOnClick = { toggleLiked(isLiked = isLiked) },
            isLiked = likedState.value is LikedViewState.OnLiked,
            showInfoButton = info.isNotEmpty(),
            showLikeButton = photosModel.isSavable
        )
    }
}

/**
 * The share event goes to the view model; this screen takes no further action on it.
 */
private fun dispatchShareClicked(model: IFullScreenGalleryViewModel) {
    model.triggerEvent(FullScreenGalleryEvent.OnShareClicked)
}

/**
 * Saving is left to the view model, and the heart here reflects only the likedState that it
 * publishes.
 */
private fun dispatchSaveListing(model: IFullScreenGalleryViewModel) {
    model.triggerEvent(FullScreenGalleryEvent.SaveListing)
}

/**
 * This reads the current value before writing, so each tap swaps true and false. The pager then
 * recomposes with the augmented gallery turned on or off.
 */
private fun toggleLiked(isLiked: MutableState<Boolean>) {
    isLiked.value = !isLiked.value
}

@Composable
private fun PhotoPagerContent(
    photosModel: PhotosDataModel,
    isPortrait: Boolean,
    adState: State<AdViewState>,
    isLiked: MutableState<Boolean>,
    info: List<String>,
    leadFormClick: () -> Unit,
    leadButtonId: Int,
    callButtonOnClick: () -> Unit,
    isAdEnabled: Boolean,
    isLeadFormEnabled: Boolean,
    isCallEnabled: Boolean,
    onPageSelected: (LdpPhotoModel) -> Unit,
    finishOnClick: () -> Unit,
    paddingValues: PaddingValues
) {
    // An empty photo list, whether the state is still loading or loaded with no photos, shows the
    // empty view in place of the pager.
    if (photosModel.photos.isNotEmpty()) {
        // The local isLiked flag becomes the augmented gallery switch, and the lead form and call
        // flags map to the email and phone lead buttons. With the default flags both lead buttons
        // stay hidden.
        PhotoPagerView(
            padding = paddingValues,
            photosModel = photosModel,
            isPortrait = isPortrait,
            adState = adState,
            isAugmentedGalleryEnabled = isLiked.value,
            info = info,
            leadFormClick = leadFormClick,
            leadButtonId = leadButtonId,
            callButtonOnClick = callButtonOnClick,
            isEmailLeadButtonVisible = isLeadFormEnabled,
            isPhoneLeadButtonVisible = isCallEnabled,
            onPageSelected = onPageSelected,
            finishOnClick = finishOnClick
        )
    } else {
        // The empty view gets none of the scaffold padding, and no close callback is passed to it.
        EmptyPhotoView()
    }
}
