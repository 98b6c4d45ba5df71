/*
 * Supplies search-result listing cards with swipeable photo lists, launches the detail screen on
 * tap and sends swipe analytics. getListingPhotos answers from an injected LruCache of GraphQL
 * photo results keyed by PropertyIndex. On a miss, getPropertyIdsToFetch picks uncached properties
 * around the position and records them in fetchedPropertiesLookUp, and all of them are fetched in
 * one GetPhotos query. The response handler caches only results whose key is in that lookup, then
 * builds the requested listing's list with createPhotoList and posts it. clearCache empties the
 * cache and the lookup together.
 */
package com.belvelix.realtor.adapter

import android.content.Context
import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.Response
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.androidlib.util.PhotoCategoryUtil
import com.belvelix.graphql.GraphQLManager
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.javalib.model.domain.enums.PropertyStatus
import com.belvelix.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.network.mapitracking.enums.SwipeDirection
import com.belvelix.network.mapitracking.enums.SwipeSource
import com.belvelix.realtor.GetPhotosQuery
import com.belvelix.realtor.R
import com.belvelix.realtor.fragment.PropertyCellDetailPhotos
import com.belvelix.realtor.search.results.ui.CanLaunchLdp
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor_core.settings.RemoteConfig
import com.belvelix.utils.Strings
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DefaultSrpPhotoSwipeAdapter(
    private val mClickListener: CanLaunchLdp,
    private val mContext: Context,
    private val mGraphQLManager: GraphQLManager,
    private val LRU_CACHE: LruCache<PropertyIndex, GetPhotosQuery.Result>
) : RealEstateListingView.SrpPhotoSwipeAdapter {

    val TAG = DefaultSrpPhotoSwipeAdapter::class.java.simpleName
    /**
     * Keys requested by getPropertyIdsToFetch; onNext caches a result only if its key is here, and
     * drops the key of the entry about to be evicted.
     */
    var fetchedPropertiesLookUp: HashSet<PropertyIndex> = HashSet()
    /**
     * Largest window of entries scanned when the position is near the top of the list.
     */
    private val BASE_QUERY_LIMIT = 25
    /**
     * Distance from the window end at which getPropertyIdsToFetch switches from the top window to
     * one around the position.
     */
    private var QUERY_TRIGGER_THRESHOLD = 5

    override fun onHandleClick(listing: RealtyEntity) {
        mClickListener.launchLDPActivity(listing)
    }

    /**
     * Both arguments are unwrapped with !!, so a null in either throws NullPointerException before
     * any event is sent.
     */
    override fun sendAnalyticsEvent(aBoolean: Boolean?, status: PropertyStatus?) {
        sendAnalyticsEvent(aBoolean!!, status!!)
    }

    fun sendAnalyticsEvent(boolean: Boolean, propertyStatus: PropertyStatus) {
        // true means a right swipe, false a left swipe; the link name below follows the same
        // choice.
        val direction =
            if (boolean) SwipeDirection.RIGHT else SwipeDirection.LEFT
        // The same remote flag that selects category-based lists in createPhotoList picks
        // VARIANT2_SRP here, VARIANT1_SRP otherwise.
        val swipeSource = if (RemoteConfig.isSrpPhotoSwipeCategoryEnabled(mContext)) {
            SwipeSource.VARIANT2_SRP
        } else {
            SwipeSource.VARIANT1_SRP
        }
        AnalyticEventBuilder()
            .setAction(Action.PHOTO_SWIPE)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(propertyStatus))
            .setLinkName(
                if (direction == SwipeDirection.LEFT) ":srp:photo_gallery:swipe_left" else ":srp:photo_gallery:swipe_right"
            )
            .setSwipeDirection(direction)
            .setSwipeSource(swipeSource)
            .send()
    }

    /**
     * Returns an empty list for null photos. An IndexOutOfBounds or NullPointerException inside
     * stops the build and returns the URLs added so far; for example, a category whose photo list
     * is empty throws at second[0].
     */
    private fun createPhotoList(photos: PropertyCellDetailPhotos?): ArrayList<String?> {
        val photoUrls: ArrayList<String?> = arrayListOf()

        if (photos == null) {
            return photoUrls
        }

        try {
            val photoSize = photos.photos()
            val photosList = photoSize ?: emptyList()
            val photoCount = photos.photo_count() ?: 0
            val primaryPhotoUrl = photos.primary_photo()?.href() ?: ""
            val categorizedPhotos =
                PhotoCategoryUtil.getCategorizedPhotos(photosList)
            val size = categorizedPhotos.size

            // Make sure primaryP url is http and not https
            var primaryPhoto = primaryPhotoUrl
            // The replace ignores case and replaces every occurrence of the R.string.https text,
            // not only the prefix.
            if (primaryPhoto.isNotEmpty() && primaryPhoto.startsWith(
                    mContext.getString(
                        R.string.https
                    )
                )
            ) {
                primaryPhoto =
                    primaryPhoto.replace(
                        mContext.getString(R.string.https),
                        mContext.getString(R.string.http),
                        true
                    )
            }

            // Category lists are used only with the flag on, at least two categories and a
            // positive photo_count; otherwise the first photos of the plain list are taken.
            if (RemoteConfig.isSrpPhotoSwipeCategoryEnabled(mContext) && size > 1 && photoCount > 0) {
                // Add Primary to first position
                if (size > 1 && primaryPhoto.isNotEmpty()) {
                    photoUrls.add(primaryPhoto)
                }
                // Adds the first photo of each category, skipping one already present, such as a
                // category cover equal to the primary.
                for (i in 0 until size) {
                    if (!photoUrls.contains(categorizedPhotos[i].second[0].href())) {
                        photoUrls.add(categorizedPhotos[i].second[0].href())
                    }
                }
                if (size in 1..4) {
                    // Fill up to five photos from the full photo list
                    var moreRequired: Int = 5 - size
                    var index = 0
                    // If photosList runs out before five are reached, the
                    // loop stops and the list keeps the photos found so far.
                    while (moreRequired > 0 && index < photosList.size) {
                        if (photoUrls.contains(photosList[index].href()).not()) {
                            photoUrls.add(photosList[index].href())
                            moreRequired--
                        }
                        index++
                    }
                }
            } else {
                // Without categories the first five photos are taken in order, or all of them when
                // fewer exist; with three photos, all three.
                val numberOfPhotos = if (photosList.size < 5) photosList.size else 5
                var i = 0
                while (i < numberOfPhotos) {
                    photoUrls.add(photosList[i].href())
                    i++
                }
            }

            // The primary is appended at the end whenever the list has two or more entries, even
            // if the category branch already put it first, so it can appear at both ends.
            if (photoUrls.size > 1 && primaryPhoto.isNotEmpty()) {
                photoUrls.add(primaryPhoto)
            }
        } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace()
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        }

        return photoUrls
    }

    /**
     * Returns source.spec_id only when the source type is new_home (ignoring case), plan_id is set
     * and source.id is non-empty; any other case, including null photos, gives null. The result is
     * one field of the PropertyIndex key built for each fetched result.
     */
    private fun getNewPlanSpecId(photos: PropertyCellDetailPhotos?): String? {
        var planSpecId: String? = null
        val source = photos?.source()
        val type = source?.type()
        if (source != null && type != null && type.equals("new_home", true)
        ) {
            if (source.plan_id() != null) {
                if (Strings.isNonEmpty(source.id())) {
                    planSpecId = source.spec_id()
                }
            }
        }
        return planSpecId
    }

    /**
     * Returns LiveData for the listing's photo URLs, set at once on a cache hit or posted after
     * the network call on a miss. A fetch error posts an empty list. If getPhotos returns null,
     * nothing is subscribed and the LiveData never gets a value.
     */
    override fun getListingPhotos(
        propertyIdList: List<PropertyIndex>,
        position: Int,
        propertyIndex: PropertyIndex
    ): MutableLiveData<ArrayList<String?>?> {

        val photoUrlsLiveData = MutableLiveData<ArrayList<String?>?>()
        var photoUrls: ArrayList<String?> = arrayListOf()

        try {
            val cache: GetPhotosQuery.Result?
            photoUrls.clear()
            // LruCache.get also marks the entry as most recently used, so the property being
            // viewed is evicted last.
            cache = LRU_CACHE.get(propertyIndex)

            if (cache == null) {
                // One query covers a whole window of uncached properties, so nearby positions can
                // later hit the cache instead of each sending a request.
                val propertyIdsToFetch = getPropertyIdsToFetch(propertyIdList, position)
                val homeSearchCriteria = HomeSearchCriteria
                    .builder()
                    .property_id(propertyIdsToFetch)
                    .build()

                val createObservable = mGraphQLManager.getPhotos(homeSearchCriteria)
                // The query runs on the io scheduler and results are delivered on the main thread,
                // where the handlers touch the cache and the lookup set.
                createObservable?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Observer<Response<GetPhotosQuery.Data>> {
                        override fun onCompleted() {
                            // Do nothing
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            FirebaseNonFatalErrorHandler.onError
                                .call(Exception("DefaultSrpPhotoSwipeAdapter: Error retrieving photos: $e"))
                            // photoUrls is still the empty list here, so the observer receives no
                            // photos rather than waiting without a value.
                            photoUrlsLiveData.postValue(photoUrls)
                        }

                        override fun onNext(response: Response<GetPhotosQuery.Data>) {

                            if (response.data()?.propertyMap() != null) {
                                val results = response.data()?.propertyMap()?.results()

                                if (results != null) {
                                    // AFTER FETCH: Store query response in LRU cache
                                    for (result in results) {
                                        val photos = result.fragments().propertyCellDetailPhotos()

                                        val propertyIndexVal =
                                            PropertyIndex(
                                                PropertyStatus.getPropertyStatusFromValue(
                                                    result.status()
                                                ),
                                                result.property_id(),
                                                result.listing_id(),
                                                photos.plan_id(),
                                                getNewPlanSpecId(photos),
                                                null
                                            )

                                        // A result whose rebuilt key is not in the lookup set is
                                        // not cached, so only properties requested through
                                        // getPropertyIdsToFetch enter the cache from here.
                                        if (fetchedPropertiesLookUp.contains(propertyIndexVal)) {
                                            // When the cache is full, forget the eldest cached property, which the next put evicts
                                            if (LRU_CACHE.size() == LRU_CACHE.maxSize()) {
                                                // LruCache.snapshot is ordered from least to most
                                                // recently used, so its first key belongs to the
                                                // entry the next put evicts; that entry's key is
                                                // rebuilt from the stored result to remove it from
                                                // the lookup set.
                                                val snapshot = LRU_CACHE.snapshot()
                                                // This result shadows the loop variable only inside
                                                // the enclosing if block; the put below stores the
                                                // fetched loop result.
                                                val result = snapshot[snapshot.keys.elementAt(0)]

                                                val removePhotos =
                                                    result?.fragments()
                                                        ?.propertyCellDetailPhotos()
                                                val removePropertyIndex =
                                                    PropertyIndex(
                                                        PropertyStatus.getPropertyStatusFromValue(
                                                            removePhotos?.status()
                                                        ),
                                                        result?.property_id(),
                                                        result?.listing_id(),
                                                        result?.fragments()
                                                            ?.propertyCellDetailPhotos()
                                                            ?.plan_id(),
                                                        getNewPlanSpecId(removePhotos),
                                                        null
                                                    )

                                                fetchedPropertiesLookUp.remove(
                                                    removePropertyIndex
                                                )
                                            }

                                            fetchedPropertiesLookUp.let {
                                                LRU_CACHE.put(propertyIndexVal, result)
                                            }
                                        }
                                    }
                                }
                            }

                            // AFTER ADDING TO THE LRU CACHE, FETCH PROPERTY DATA
                            val listingResult = LRU_CACHE[propertyIndex]
                            try {
                                // If the requested property was absent from the response or not
                                // cached under this key, listingResult is null and createPhotoList
                                // returns an empty list.
                                photoUrls =
                                    createPhotoList(listingResult?.fragments()?.propertyCellDetailPhotos())
                            } catch (nullPointerException: NullPointerException) {
                                nullPointerException.printStackTrace()
                            }
                            photoUrlsLiveData.postValue(photoUrls)
                        }
                    })
            } else {
                photoUrls =
                    createPhotoList(cache?.fragments()?.propertyCellDetailPhotos())
                // A cache hit sets the value synchronously, and LiveData allows setValue only on
                // the main thread, so this path must run there.
                photoUrlsLiveData.value = photoUrls
            }
        } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
            // Exceptions thrown while building the request are only printed, and the LiveData is
            // then returned without a value.
            indexOutOfBoundsException.printStackTrace()
        } catch (nullPointerException: NullPointerException) {
            nullPointerException.printStackTrace()
        }

        return photoUrlsLiveData
    }

    /**
     * Picks the property ids to request around position, skipping indices already cached and
     * entries with neither propertyId nor planId, and adds each chosen PropertyIndex to
     * fetchedPropertiesLookUp. limit is the smaller of 25 and the list size.
     */
    private fun getPropertyIdsToFetch(list: List<PropertyIndex>, position: Int): List<String?> {
        val propertyIdsToFetch = ArrayList<String?>()
        val snapshot = LRU_CACHE.snapshot()
        val limit = if (BASE_QUERY_LIMIT < list.size) {
            BASE_QUERY_LIMIT
        } else {
            list.size
        }

        // Near the top, the first limit entries are scanned: with 100 entries and position 3,
        // limit is 25 and 3 < 20, so indices 0 to 24 are scanned.
        if (position < limit - QUERY_TRIGGER_THRESHOLD) {
            for (i in 0 until limit) {
                if (!snapshot.containsKey(list[i])) {
                    val propertyId =
                        if (list[i].propertyId != null) list[i].propertyId else list[i].planId
                    if (propertyId != null) {
                        propertyIdsToFetch.add(propertyId)
                        fetchedPropertiesLookUp.add(list[i])
                    }
                }
            }
        } else if (position >= limit - QUERY_TRIGGER_THRESHOLD && (limit + position + 2) < list.size - 1) {

            // In the middle window, with 100 entries and position 30: 30 >= 20 and 57 < 99, so
            // startPos is 25 and indices 25 to 56 are scanned. At position 5 or lower nothing is
            // subtracted.
            val startPos = position - if (position - 5 > 0) QUERY_TRIGGER_THRESHOLD else 0
            val endPos = limit + position + 2

            for (i in startPos until endPos) {
                if (!snapshot.containsKey(list[i])) {
                    val propertyId =
                        if (list[i].propertyId != null) list[i].propertyId else list[i].planId
                    if (propertyId != null) {
                        propertyIdsToFetch.add(propertyId)
                        fetchedPropertiesLookUp.add(list[i])
                    }
                }
            }
        } else {
            // The tail is scanned from position to the end: with 100 entries and position 80, 25 +
            // 80 + 2 = 107 is not below 99, so indices 80 to 99 are scanned. A 10-entry list at
            // position 6 scans 6 to 9, and an empty list yields no ids.
            for (i in position until list.size) {
                if (!snapshot.containsKey(list[i])) {
                    val propertyId =
                        if (list[i].propertyId != null) list[i].propertyId else list[i].planId
                    if (propertyId != null) {
                        propertyIdsToFetch.add(propertyId)
                        fetchedPropertiesLookUp.add(list[i])
                    }
                }
            }
        }

        return propertyIdsToFetch
    }

    override fun clearCache() {
        // Both are cleared together so the lookup keeps no keys from before the clear.
        LRU_CACHE.evictAll()
        fetchedPropertiesLookUp.clear()
    }
}
