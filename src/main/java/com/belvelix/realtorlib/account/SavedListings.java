/*
 * Keeps an in-memory map from each saved listing's IdItem to the server resource for the signed-in
 * user, and sends saves and removals through SavedListingsService. The first requestServerUpdate
 * call runs init, which subscribes to CurrentUserStore and builds retrying callbacks; each
 * successful list fetch replaces the whole map. store and remove change the map only after the
 * service reports success, then call informChange so listeners see the new state. After a fetch,
 * notes kept locally for the member are pushed to the server until a setting flag records the
 * migration as done.
 */
package com.belvelix.realtorlib.account;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.NoteStore;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.search.SavedSearches;
import com.belvelix.realtorlib.service.SavedListingsService;
import com.belvelix.realtorlib.service.SavedListingsService.SrsResource;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.RetryCallbacks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SavedListings extends RemoteSavedData<SavedListings> {      
    public static interface ActionListener {
        public void onSuccess();
        public void onFailure(ApiResponse failureObject);
    }
    
    @SuppressWarnings("serial")
    public static class ZeroIdException extends Exception {
        public ZeroIdException() {
            super ("Failed to save listing with id of 0");
        }
    };
    
    /**
     * Created on the first getInstance call; the constructor is private, so callers get instances
     * only through getInstance.
     */
    private static SavedListings gInstance = null; 
    private OnChange.Listener<CurrentUserStore> userStoreListener;
    /**
     * HashMap keys, so IdItem equality decides whether two ids count as the same saved listing; on
     * sign-out the map is cleared.
     */
    Map<IdItem, SrsResource> mSavedListingIdToResourceMap = new HashMap<IdItem, SrsResource>();
    CurrentUserStore mUserStore;

    /**
     * Built in init and reused for every list fetch; it is null until init has run.
     */
    private RetryCallbacks<List<SrsResource>, ApiResponse> mCallbacks;
    
    public static SavedListings getInstance() {                   
        if (gInstance == null) {
            gInstance = new SavedListings();
        }                        
        return gInstance;
    }

    private SavedListings() {        
        mUserStore = CurrentUserStore.getInstance();
    }
    
    @Override
    public void requestServerUpdate() {
        // userStoreListener is assigned only inside init, so a null value means the user-store
        // subscription and the fetch callbacks do not exist yet.
        if (userStoreListener == null) {
            init();
        }
        
        // The fetch is sent only when onUpdateStart returns true; the matching onUpdateCompleted
        // runs from the callbacks' onComplete.
        if (onUpdateStart()) {
            SavedListingsService.getInstance().getList(mCallbacks);
        }
    }    
    
    public boolean isSavedListing(IdItem idItem) {
        return mSavedListingIdToResourceMap.containsKey(idItem);
    }
    
    /**
     * Returns null when signed out or when the listing is not in the map; while signed out the map
     * is not consulted even if it still holds entries.
     */
    public Date getSaveDate(IdItem idItem) {
        Date date = null;
        if (mUserStore.isSignedIn()) {
            SrsResource resource = mSavedListingIdToResourceMap.get(idItem);
            if (resource != null) {
                date = resource.mCreateDate;
            }
        } 
        return date;        
    }
    
    /**
     * While signed out the result stays null; only a signed-in caller gets the empty-string
     * fallback.
     */
    public String getNoteText(IdItem idItem) {
        String s = null;
        if (mUserStore.isSignedIn()) {
            SrsResource resource = mSavedListingIdToResourceMap.get(idItem);
            
            //Avoid returning null to caller
            s = (resource != null) ? resource.note : "";
        }        
        return s;        
    }
    
    /**
     * A result of 0 means either signed out or not saved; a saved listing with rating 0 looks the
     * same.
     */
    public int getRating(IdItem idItem) {
        int rating = 0;
        if (mUserStore.isSignedIn()) {
            SrsResource resource = mSavedListingIdToResourceMap.get(idItem);
            if (resource != null) {
                rating = resource.rating;
            }
        }        
        return rating;        
    }    
    
    public int size() {
        return mSavedListingIdToResourceMap.size();
    }
    
    public boolean isEmpty() {
        return size() == 0;
    }
    
    public SrsResource getSrsResource(IdItem idItem) {
        return mSavedListingIdToResourceMap.get(idItem);
    }
    
    /**
     * This is the map's live key view, so it reflects later fetches, stores and removals.
     */
    public Set<IdItem> getIdItems() {
        return mSavedListingIdToResourceMap.keySet();
    }
    
    /**
     * Wraps the single pair in a one-entry map so both overloads share the same validation and
     * callback logic.
     */
    public void store(final IdItem idItem, SrsResource resource, final ActionListener actionListener) throws ZeroIdException {
        final Map<IdItem, SrsResource> resources  = new HashMap<IdItem, SrsResource>();
        resources.put(idItem, resource);
        store(resources, actionListener);
    }
    
    public void store(final Map<IdItem, SrsResource> resources,  final ActionListener actionListener) throws ZeroIdException {
        
        List<SrsResource> resList = new ArrayList<SrsResource>();
        
        for (IdItem idItem : resources.keySet()) {
            // Checked inside the loop, so resources before the bad id have already had applyIdItem
            // called when ZeroIdException is thrown, but no request is sent.
            if (idItem == null || idItem.getId() == 0) {
                throw new ZeroIdException();
            }

            SrsResource resource = resources.get(idItem);
            resource.applyIdItem(idItem);
            resList.add(resource);                
        }
        
        // The map is updated only from this callback, so a failed save leaves cached state
        // untouched.
        SavedListingsService.getInstance().save(resList, new Callbacks<List<SrsResource>, ApiResponse>() {
            @Override
            public void onSuccess(List<SrsResource> successObject) throws Exception {
                // Pairs the i-th returned resource with the i-th key in the map's iteration order:
                // for keys A then B, successObject.get(0) is stored under A and get(1) under B. A
                // null list stores the locally built resources instead.
                int i = 0;
                for (IdItem idItem : resources.keySet()) {
                    mSavedListingIdToResourceMap.put(idItem, successObject != null ? successObject.get(i++) : resources.get(idItem));
                }
                informChange(SavedListings.this);
                if (actionListener != null) {
                    actionListener.onSuccess();
                }
            }

            @Override
            public void onFailure(ApiResponse failureObject) {
                // A failure that SavedSearches classifies as duplicate saved content is handled as
                // success by calling onSuccess(null), which caches the local resources; if that
                // throws, control falls through to report the original failure.
                if (SavedSearches.isDuplicateSavedItemContentResponse(failureObject)) {
                    try {
                        onSuccess(null);
                        return;
                    } catch (Exception e) {
                        // fall through and report the failure
                    }
                }
                if (actionListener != null) {
                	actionListener.onFailure(failureObject);
                }               
            }         
        });            
    }
    
    /**
     * Each id is identified by the cached resource's server id when it has a non-empty one,
     * otherwise by the IdItem itself.
     */
    public void remove(final Set<IdItem> idItems, final ActionListener actionListener) {
        List<SrsResource> resList = new ArrayList<SrsResource>();

        for (IdItem idItem : idItems) {
            SrsResource resource = new SrsResource();
            SrsResource savedResource = mSavedListingIdToResourceMap.get(idItem);
            if (savedResource != null && savedResource.id != null && savedResource.id.length() > 0) {
                resource.id = savedResource.id;
            } else {
                resource.applyIdItem(idItem);
            }
            resList.add(resource);
        }

        // An empty id set sends no request, and the listener is then never called.
        if (resList.size() != 0) {
            SavedListingsService.getInstance().unsave(resList, new Callbacks<Void, ApiResponse>() {
                @Override
                public void onSuccess(Void successObject) throws Exception {
                    // Entries are removed only after the server confirms, and ids that were never
                    // cached are removed harmlessly.
                    for (IdItem idItem : idItems) {
                        mSavedListingIdToResourceMap.remove(idItem);
                    }
                    informChange(SavedListings.this);
                    if (actionListener != null) {
                        actionListener.onSuccess();
                    }
                }

                @Override
                public void onFailure(ApiResponse failureObject) {
                    if (actionListener != null) {
                        actionListener.onFailure(failureObject);
                    }                    
                }
            });
        }
    }
    
    public void remove(final IdItem idItem, final ActionListener actionListener) {
        remove(CollectionUtil.newHashSet(idItem), actionListener);
    }
    
    /**
     * Signing in triggers a fresh fetch; signing out resets the inited state, clears the map and
     * notifies listeners.
     */
    private void init() {
        userStoreListener = new OnChange.Listener<CurrentUserStore> () {
            public void onChange(CurrentUserStore userStore) {
                if (userStore.isSignedIn()) {
                    requestServerUpdate();
                } else {
                    setInited(false);
                    mSavedListingIdToResourceMap.clear();
                    informChange(SavedListings.this);
                }
            }
        };
        mUserStore.addListener(userStoreListener);
        
        // A retry re-enters requestServerUpdate, so it passes through onUpdateStart again like any
        // other fetch.
        Runnable retryRunnable = new Runnable() {
            @Override
            public void run() {
              requestServerUpdate();
            }
        };
        
        mCallbacks = new RetryCallbacks<List<SrsResource>, ApiResponse>(retryRunnable, 10) {
            @Override
            public void onSuccess(List<SrsResource> successObject) throws Exception {
                super.onSuccess(successObject);                
                // Cleared before refilling so the map matches the server list exactly; resources
                // whose toIdItem returns null are dropped.
                mSavedListingIdToResourceMap.clear();             
                for (SrsResource resource : successObject) {
                    IdItem idItem  = resource.toIdItem();
                    if (idItem != null) {
                        mSavedListingIdToResourceMap.put(idItem, resource);
                    }
                }
                // Marked succeeded before migration so the filled map is what migration scans;
                // informChange comes last, so listeners see notes that migration copied into
                // cached resources.
                onUpdateSucceeded();
                if (!SettingStore.getInstance().isNotesMigratedToSrs()) {
                    migrateLocalNotesToSrs();
                }
                informChange(SavedListings.this);
            }
            
            @Override
            public void onComplete() {
                super.onComplete();
                onUpdateCompleted();
            }                
        };
    }
    
    /**
     * For each local note keyed by a listing id string, finds cached saved listings with the same
     * udb id; where the server note is empty and the local note is not, copies the local note into
     * the cached resource and queues it for sync.
     */
    void migrateLocalNotesToSrs() {
        List<SrsResource> savedListingNeedSentToServer = new ArrayList<>();

        // Notes are looked up under the current member id converted to a string.
        Map<String, String> localListingNotes = NoteStore.getInstance().getListingIdsToNotes(""+CurrentUserStore.getInstance().getMemberId());
        List<String> localListingToSync = new ArrayList<>();
        for(String udbListingId : localListingNotes.keySet()) {
            // A key that is not a decimal number makes parseLong throw NumberFormatException out
            // of this method.
            Long notedListingUdbId = Long.parseLong(udbListingId);
            String localNoteText = localListingNotes.get(udbListingId);

            //Fetch corresponding server note target and update note
            for(IdItem idItem : mSavedListingIdToResourceMap.keySet()) {
                if (idItem.getUdbId() == notedListingUdbId) {
                    SrsResource resFromServer = mSavedListingIdToResourceMap.get(idItem);
                    if(Strings.isEmpty(resFromServer.note) && Strings.isNonEmpty(localNoteText)) {
                        //server note is empty, apply local note
                        resFromServer.note = localNoteText;
                        localListingToSync.add(udbListingId);
                        savedListingNeedSentToServer.add(resFromServer);
                    }
                }
            }
        }
        
        // The migrated flag is set only on success or when nothing needs sending, so after a
        // failed sync the next successful fetch tries the migration again.
        if(savedListingNeedSentToServer.size() > 0) {
            SavedListingsService.getInstance().syncNoteAndRating(savedListingNeedSentToServer, new Callbacks<List<SrsResource>, ApiResponse>() {
                @Override
                public void onSuccess(final List<SrsResource> successObject) throws Exception {
                    SettingStore.getInstance().setNotesMigratedToSrs(true);
                    // Only notes that were actually sent are deleted locally by storing null;
                    // local notes that met a non-empty server note are kept.
                    for(String udbListingId : localListingToSync) {
                        //delete local note
                        NoteStore.getInstance().store(Long.parseLong(udbListingId), null, mUserStore.getMemberId());
                    }
                }
            });
        } else {
            /* No notes to sync; mark migration done.

             */
            SettingStore.getInstance().setNotesMigratedToSrs(true);
        }
    }
}
