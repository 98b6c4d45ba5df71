/*
 * Keeps the personal note and star rating on a listing's overview tab in step with the
 * saved-listings store, and saves or unsaves the listing itself. The owning tab drives it:
 * onCreate binds the views, onResume and onPause add and remove a change listener, and
 * onSummaryUpdate writes the previous listing's note and rating before loading those of the next.
 * Signed-in users edit the fields directly, while signed-out users get fields whose touches open a
 * sign-in dialog. Note writes, saves and unsaves go through the shared SavedListings singleton,
 * and the save and unsave requests run inside the activity's request controller.
 */
package com.belvelix.realtorlib.listing;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.account.SignInDialog;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.model.PlanSummary;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.NoteStore;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.service.SavedListingsService;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;
import com.belvelix.realtorlib.util.ActivityLifecycle;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.SavedListingsActionListener;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.UnsaveListingsActionListener;
import com.belvelix.realtorlib.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LdpOverviewSaveListing {
	/**
	 * Listing whose note and rating the fields show; it is null until the first onSummaryUpdate,
	 * which is why that method checks it before saving.
	 */
	ListingSummary mCurrentListingSummary;
	LdpOverviewTab mTab;
	/**
	 * Shared singleton holding saved listings with their notes and ratings; the reads and writes
	 * of notes, ratings and saves below go through it.
	 */
	SavedListings mSavedListings = SavedListings.getInstance();
	
	NoteStore mNoteStore = NoteStore.getInstance();
	LdpOverviewSaveListing(LdpOverviewTab tab) {
		mTab = tab;
	}
	
	Activity _activity () {
		return mTab.getActivity();
	}
	
	Resources _resources () {
		return mTab.getResources();
	}
	
	View _view () {
		return mTab.getView();
	}
	
	ListingDetailActivity _lda() {
		return _this().mTab.getLda();
	}
	
    EditText mNoteEditText;
    RatingBar mMyRatingBar;
    View mNoteBody;
    View mNoteHeading;
    View mRatingHeading;
    View mRatingBody;

    private SimpleDateFormat savedDateFormat = new SimpleDateFormat("MMM d", Locale.US);

    /**
     * Registered with SavedListings only while the tab is resumed; onDetailUpdate hands it the
     * newest listing detail.
     */
    private class SavedListingsListener implements OnChange.Listener<SavedListings> {
        @Override
        public void onChange(SavedListings object) {
        }
        
        ListingDetail tempUpdatedListing;
        void update(ListingDetail updatedListing) {
        	this.tempUpdatedListing = updatedListing;
        }
    }
    
    
	/**
	 * Must run before the other methods that touch the fields, since they read the views bound
	 * here. With horizontal scrolling off, the note wraps onto new lines, up to 20 of them.
	 */
	void onCreate() {
		mNoteEditText = (EditText) _view().findViewById(R.id.note_edit_box);
        mNoteEditText.setHorizontallyScrolling(false);
        mNoteEditText.setMaxLines(20);
        mMyRatingBar = (RatingBar) _view().findViewById(R.id.my_rating_bar);
        mNoteBody = _view().findViewById(R.id.personal_note_body);
        mNoteHeading = _view().findViewById(R.id.personal_note_heading);
        mRatingHeading = _view().findViewById(R.id.my_rating_heading);
        mRatingBody = _view().findViewById(R.id.my_rating_body);
	}
    
    void onResume() {
		mSavedListings.addListener(mSavedListingsListener);
    }
    
    /**
     * The pending note and rating are written for the activity's current listing here, so edits
     * are kept when the screen is left.
     */
    void onPause() {
        mSavedListings.removeListener(mSavedListingsListener);
        saveNoteRating(_lda().getCurrentListingSummary());
    }
    
    /**
     * Order matters: the old listing's edits are saved while the fields still hold them, and only
     * then replaced. Switching from listing A to B writes A's edited note before B's note
     * overwrites the edit box.
     */
    void onSummaryUpdate(ListingSummary listingSummary) {
    	if (mCurrentListingSummary != null) {
    		saveNoteRating(mCurrentListingSummary);
        }
    	
        updateNoteRating(listingSummary);
        
        mCurrentListingSummary = listingSummary;
    }
    
    SavedListingsListener mSavedListingsListener = new SavedListingsListener();
    
	void onDetailUpdate(ListingDetail updatedListing) {
		mSavedListingsListener.update(updatedListing);
	}
	
	LdpOverviewSaveListing _this() {
		return this;
	}
	
    /**
     * Nothing is written for sold or expired listings, for plans (whose fields are not refilled)
     * or for signed-out users. A write happens only when the note or rating differs from the
     * stored values. A saved listing keeps its existing resource. Any other listing gets a new
     * one, so adding a note or rating also saves the listing.
     */
    void saveNoteRating(ListingSummary currentListingSummary) {
    	if (currentListingSummary.isSold() || currentListingSummary.isExpired() || currentListingSummary instanceof PlanSummary) {
    		return;
    	}
        CurrentUserStore userStore = CurrentUserStore.getInstance();
        if (userStore.isSignedIn()) {
            IdItem idItem = currentListingSummary.getIdItem();
            String newNote = mNoteEditText.getText().toString();
            // The bar's float rating is truncated, so 3.5 stars is stored as 3.
            int newRating = (int) mMyRatingBar.getRating();

            int oldRating = mSavedListings.getRating(idItem);
            String oldNote = mSavedListings.getNoteText(idItem);
            // Example: stored note "Quiet street" with rating 4, the box unchanged and the bar
            // moved to 2, gives 2 != 4, so one store call is made.
            if (!newNote.equals(oldNote) || (newRating != oldRating)) {
            	final ListingSummary listingSummary = currentListingSummary;
                try {
                    SavedListingsService.SrsResource srsResource;
                    if (mSavedListings.isSavedListing(idItem)) {
                        srsResource = mSavedListings.getSrsResource(idItem);
                    } else {
                        srsResource = new SavedListingsService.SrsResource();
                    }
                    srsResource.note = newNote;
                    srsResource.rating = newRating;
                    mSavedListings.store(idItem, srsResource, new SavedListings.ActionListener() {
                        @Override
                        public void onSuccess() {
                            // the note is now held by the saved listing, so drop the local copy
                            NoteStore.getInstance().store(listingSummary.getUdbListingId(), null, userStore.getMemberId());
                        }

                        @Override
                        public void onFailure(ApiResponse failureObject) {
                        }
                    });
                } catch (SavedListings.ZeroIdException e) {
                    // A listing whose id is zero cannot be stored; the user sees a modal error
                    // instead.
                    Dialogs.showModalAlert(_activity(), R.string.error, R.string.lisitng_cannot_be_saved, new EmptyOnClickListener());
                }

            }
        }
    }

    /**
     * Set on the note box while signed in. It returns false in every case, so the edit text still
     * receives the touch and handles focus and typing itself.
     */
    private class NoteEditTextSignedInOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                final int ADDITIONAL_MARGIN = 10;
                final int MANUAL_ADJUST_BY_FIXED = _this().mNoteEditText.getBottom() + ADDITIONAL_MARGIN;

                final Point displaySize = ViewUtil.getDisplaySize(_activity().getWindowManager().getDefaultDisplay());
                int contentCenter = displaySize.y / 2;
            }
            return false;
        }
    }

    /**
     * Used while signed out. Returning true consumes every touch, so neither the rating nor the
     * note changes; the sign-in dialog opens once, when the finger lifts.
     */
    private class SignInCheckingOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showSignInDialog();
            }
            return true;
        }
    }

    private void updateNoteRating(ListingSummary listingSummary) {
        // Expired listings keep both sections visible, but the check below returns before the
        // fields or listeners are set, so they keep what the previous listing left.
        boolean enableRatingNote = !listingSummary.isSold() && !(listingSummary instanceof PlanSummary);
        ViewUtil.setVisibility(enableRatingNote, mRatingHeading, mRatingBody, mNoteHeading, mNoteBody);
        if (listingSummary.isSold() || listingSummary.isExpired() || listingSummary instanceof PlanSummary) {
            return;
        }
        CurrentUserStore userStore = CurrentUserStore.getInstance();


        if (userStore.isSignedIn()) {
            // Restores touch focus, which the signed-out branch turns off with
            // setFocusable(false).
            mNoteEditText.setFocusableInTouchMode(true);
            mNoteEditText.setOnTouchListener(new NoteEditTextSignedInOnTouchListener());

            String noteTextFromNoteStore = NoteStore.getInstance().getNote(listingSummary.getUdbListingId(), userStore.getMemberId());
            String noteTextFromSavedListingsStore = mSavedListings.getNoteText(listingSummary.getIdItem());
            // A note kept only locally is shown and then pushed to the saved listing. Example:
            // local "Near park" and an empty saved note, so the box shows "Near park",
            // saveNoteRating sees it differ from the saved note and stores it, and its success
            // clears the local copy.
            boolean needToSaveNoteAfterInitNoteField = Strings.isNonEmpty(noteTextFromNoteStore) && Strings.isEmptyOrWhiteSpace(noteTextFromSavedListingsStore);

            mNoteEditText.setText(needToSaveNoteAfterInitNoteField ? noteTextFromNoteStore : noteTextFromSavedListingsStore);

            mNoteEditText.setHint(R.string.add_a_personal_note);

            // This removes the sign-in listener left from a signed-out state, so the bar takes
            // touches again. The bar is set before the save below, which reads it.
            mMyRatingBar.setOnTouchListener(null);
            mMyRatingBar.setRating(mSavedListings.getRating(listingSummary.getIdItem()));

            if (needToSaveNoteAfterInitNoteField) {
                saveNoteRating(listingSummary);
            }

        } else {
            SignInCheckingOnTouchListener signInCheckingOnTouchListener = new SignInCheckingOnTouchListener();

            // Not focusable, so the keyboard does not open; the touch listener turns taps into the
            // sign-in prompt.
            mNoteEditText.setFocusable(false);
            mNoteEditText.setOnTouchListener(signInCheckingOnTouchListener);
            mNoteEditText.setText("");
            mNoteEditText.setHint(R.string.sign_in_to_add_a_personal_note);

            mMyRatingBar.setOnTouchListener(signInCheckingOnTouchListener);
            // Clears any rating left from a signed-in state.
            mMyRatingBar.setRating(0.0f);

        }
    }
    
    void saveListing(final ListingSummary listingSummary) {
    	try {

            // The store call runs between beginControl and endControl; the finally block ends the
            // control on every path, also when store throws.
            RequestController.beginControl(_lda().mLifecycleHandler.getRequestController());

            // A new resource is sent rather than one built from the note and rating fields.
            mSavedListings.store(listingSummary.getIdItem(), new SavedListingsService.SrsResource(), new SavedListingsActionListener(_lda()) {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    // The earmark is refreshed only while the activity is not hidden.
                    if (!ActivityLifecycle.isHidden(_lda(), true)) {
                        updateEarmark(listingSummary);
                    }
                }

                @Override
                public void onFailure(ApiResponse failureObject) {
                    super.onFailure(failureObject);
                }
            });
        } catch (SavedListings.ZeroIdException e) {
            Dialogs.showModalAlert(_activity(), R.string.error, R.string.lisitng_cannot_be_saved, new EmptyOnClickListener());
        } finally {
        	RequestController.endControl();
        }

    }
    
    public void unSaveListing(final ListingSummary listingSummary) {
        
        try {

            RequestController.beginControl(_lda().mLifecycleHandler.getRequestController());
            mSavedListings.remove(listingSummary.getIdItem(), new UnsaveListingsActionListener(_lda()) {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    if (!ActivityLifecycle.isHidden(_lda(), true)) {
                        updateEarmark(listingSummary);
                    }
                    // The saved note and rating go with the listing, so the fields are reset to
                    // match.
                    mMyRatingBar.setRating(0);
                    mNoteEditText.setText("");
                    mNoteEditText.clearFocus();
                }

                @Override
                public void onFailure(ApiResponse apiResponse) {
                    super.onFailure(apiResponse);
                }

            });
        } catch (Exception e) {
            // Any exception from the remove call, not only a zero id, ends in the same error
            // alert.
            Dialogs.showModalAlert(_activity(), R.string.error, R.string.lisitng_cannot_be_saved, new EmptyOnClickListener());
        } finally {
        	RequestController.endControl();
        }
    }

    /**
     * Reached from the signed-out touch listener and from saveListingCheckPrompt when no user is
     * signed in.
     */
    void showSignInDialog() {
        SignInDialog signInDialog = new SignInDialog(_activity());

        signInDialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {
            public void onSignInFinished() {
            }
            public void onSignInCancelled() {
            }
        });

        Dialogs.registerDialog(signInDialog);
        signInDialog.show();
    }

	/**
	 * Called after a successful save or unsave, and only while the activity is not hidden.
	 */
	void updateEarmark(ListingSummary listingSummary) {
		
	}
	
	

    /**
     * The click is logged before the sign-in check, so a tap is recorded even when it only opens
     * the sign-in dialog. detail must be non-null, since its id and its showcase and cobrokered
     * flags feed the event.
     */
    public void saveListingCheckPrompt(final ListingSummary listingSummary, final ListingDetail detail) {
        String fields = Edw.genListingIdKV(detail) +
                Edw.genKV(Edw.Parameter.AD_TYPE, Edw.AdType.getAdType(detail.isShowcase(), detail.isCobrokered(), false, false));
        String obj = Edw.makeEdwEvent(Edw.PageName.getLDPPageNameByListing(detail),
                Edw.Action.SAVE_LISTING, Edw.LinkElement.SAVE_LISTING, EdwPatternId.SAVE_LISTING, fields);
        Edw.getInstance().clickEvent(obj, Edw.EventPriority.NORMAL);
        
        // A signed-out user is only shown the sign-in dialog; this method does not save the
        // listing after sign-in.
        if (CurrentUserStore.getInstance().isSignedIn()) {
        	saveListing(listingSummary);
        }
        
        else {
        	this.showSignInDialog();
        }

       
    }

}
