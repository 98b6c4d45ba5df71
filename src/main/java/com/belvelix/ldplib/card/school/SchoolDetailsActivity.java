/*
 * Screen that lists a listing's schools, read from a serialized model in the launch intent, with
 * an optional button that opens an email lead form. startActivity packs the title, tracking
 * params, model and any prefilled lead-form values into the intent. onCreate unpacks them and sets
 * up the action bar, then initializeViews finds the views and creates the lead-form callback
 * before bindModelToView and the fragment-manager attachment use them. The lead button sends
 * analytics and opens a modular lead-form dialog. Submitting the form dismisses that dialog, and
 * the callback may post a sticky contacted-listing message. Five taps on the data-provider view
 * show a dialog of device and tracking ids.
 */
package com.belvelix.ldplib.card.school;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.belvelix.androidlib.presentation.ui.util.ViewUtil;
import com.belvelix.androidlib.presentation.ui.view.AbstractModelView;
import com.belvelix.androidlib.view.FullHeightListView;
import com.belvelix.androidlib.util.NoNetworkSnackBar;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.card.school.adapter.PrivateSchoolAdapter;
import com.belvelix.ldplib.card.school.adapter.PublicSchoolAdapter;
import com.belvelix.ldplib.domain.model.SchoolDetailsActivityModel;
import com.belvelix.ldplib.model.School;
import com.belvelix.ldplib.presentation.ui.utils.LeadFormUtil;
import com.belvelix.ldplib.utils.WebLink;
import com.belvelix.leadform.ILeadFormCallback;
import com.belvelix.leadform.presentation.ui.view.LeadFormCard;
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.javalib.messages.SaveContactedMessage;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint
public class SchoolDetailsActivity extends Hilt_SchoolDetailsActivity {

    /**
     * Intent extra keys that startActivity writes and onCreate reads. Both sides must use these
     * same constants.
     */
    protected static final String KEY_TITLE = "TITLE";

    protected static final String KEY_LEX_PARAMS = "KEY_LEX_PARAMS";

    protected static final String KEY_AE_PARAMS = "KEY_AE_PARAMS";

    protected static final String KEY_SCHOOLS_DATA = "KEY_SCHOOLS_DATA";

    /**
     * Built during field initialization with this activity, and kept in step with it by onResume
     * and onPause.
     */
    private final NoNetworkSnackBar mNoNetworkSnackBar = new NoNetworkSnackBar(this);
    private ScrollView mScrollView;

    /**
     * Prefilled lead-form values. This stays null when the caller passed a Map that isn't a
     * HashMap, and the dialog then opens without prefilled fields.
     */
    private HashMap<String, String> mLeadFormValues;

    private SchoolDetailsActivityModel mSchoolDetailsActivityModel;
    private ILeadFormCallback mLeadFormCallback;
    private LexParams mLexParams;
    private AeParams mAeParams;
    /**
     * Counts taps on the data-provider view toward the fifth tap that shows the id dialog.
     */
    private int mSchoolDataProviderViewClickedCount = 0;

    protected FullHeightListView mPrivateSchoolView;
    protected FullHeightListView mPublicSchoolView;

    private ViewGroup mAskQuestionWrapper;

    /**
     * Passed unresolved to the public-school adapter. Dagger's Lazy creates the factory on its
     * first get call.
     */
    @Inject
    protected Lazy<IconFactory> mIconFactory;

    @Inject
    ISettings mSettings;

    @Inject
    IUserStore mUserStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Under Hilt the @Inject fields are filled within this super call, so mSettings and
        // mUserStore can only be used after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i1);

        // Pad the content view for the system bars in edge-to-edge display.
        View mainContent = getWindow().getDecorView().findViewById(android.R.id.content);

        EdgeToEdgeHelper.INSTANCE.applyOnAppCompatActivity(this, mainContent, R.color.m);

        Intent intent = getIntent();
        // Unchecked cast. This gives null when startActivity didn't add the extra because the map
        // wasn't a HashMap.
        mLeadFormValues = (HashMap<String, String>) intent.getSerializableExtra(LeadFormCard.TAG);

        String title = intent.getStringExtra(KEY_TITLE);
        mLexParams = (LexParams) intent.getSerializableExtra(KEY_LEX_PARAMS);
        mAeParams = (AeParams) intent.getSerializableExtra(KEY_AE_PARAMS);
        // The model has to be present, because the subtitle line below dereferences it. That line
        // also expects the theme to provide a support action bar.
        mSchoolDetailsActivityModel = (SchoolDetailsActivityModel) intent.getSerializableExtra(KEY_SCHOOLS_DATA);

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(title);
        supportActionBar.setSubtitle(mSchoolDetailsActivityModel.getAddressLine());
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        // initializeViews has to run first. It finds the views that bindModelToView uses and
        // creates mLeadFormCallback, which would still be null when it is attached below.
        initializeViews();

        bindModelToView();

        LeadFormUtil.attachLeadFormCallback(getSupportFragmentManager(), mLeadFormCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the toolbar's up arrow through the back dispatcher, so it acts like a system
            // back press.
            getOnBackPressedDispatcher().onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNoNetworkSnackBar.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNoNetworkSnackBar.onResume();
    }

    private void onLeadEmailClick(View v) {
        // Two events go out before the dialog opens: the general modular lead-form CTA, tagged
        // with the listing's tracking status and the trigger, and then the school-details email
        // event.
        new AnalyticEventBuilder()
                .setAction(Action.MODULAR_LEAD_FORM_CTA)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(mSchoolDetailsActivityModel.getPropertyStatus()))
                .setModalTrigger("school-details-view:lead-cta-email")
                .send();
        new AnalyticEventBuilder().setAction(Action.SCHOOL_DETAILS_VIEW_LEAD_CTA_EMAIL).send();
        showLeadFormDialogFragment();
    }

    private void showLeadFormDialogFragment() {
        // Does nothing if a fragment with this tag is already present. onLeadSubmit finds the
        // dialog by the same tag, so the two strings must match.
        if (getSupportFragmentManager().findFragmentByTag("SrpLeadDialogFragment") == null) {
            final ModularLeadFormDialogFragment fragment = new ModularLeadFormDialogFragment();
            // This is the same trigger string that onLeadEmailClick sends with its analytics
            // event.
            final String modalTrigger = "school-details-view:lead-cta-email";
            fragment.setListingExtraInfo(mSchoolDetailsActivityModel.getModularLeadFormDialogFragmentModel(),
                    mLeadFormCallback, modalTrigger,
                    PageName.LDP,
                    "secondary",
                    mLexParams, mAeParams);
            // Prefills the form only when values came in the intent.
            if (mLeadFormValues != null) {
                fragment.setTextFieldValues(mLeadFormValues);
            }
            fragment.show(getSupportFragmentManager());
        }
    }

    // Every fifth tap shows the device and tracking ids.
    private void onSchoolDataProviderClick(View view) {
        mSchoolDataProviderViewClickedCount++;

        if (mSchoolDataProviderViewClickedCount == 5) {
            // Resetting on the fifth tap, rather than taking a modulus, keeps the counter small.
            // Taps 5 and 10 open the dialog, and taps 6 to 9 only count.
            mSchoolDataProviderViewClickedCount = 0;

            // Each format ends in %n, the platform line separator, so the concatenated message
            // shows one id per line.
            String idDevice = String.format("device_id:   %s%n", mSettings.getDeviceId());
            String idTracking = String.format("tracking_visitor_id:   %s%n", mSettings.getTrueTrackingVisitorId());
            String idGoogle = String.format("google_advertising_id:   %s%n", mSettings.getGoogleAdvertisingId());

            String idClientSession =
                    String.format("client_session_id:   %s%n", Edw.getSearchId());

            // A new AppConfig is built on each fifth tap, just to read the versioned header shown
            // as the client id.
            AppConfig appConfig = new AppConfig(this);
            String idClient = String.format("client_id:   %s%n", appConfig.getVersionedHeader());

            new AlertDialog.Builder(this)
                    .setMessage(idDevice + idTracking + idGoogle + idClientSession + idClient)
                    .show();
        }
    }

    private void initializeViews() {
        mAskQuestionWrapper = findViewById(R.id.B1);
        mScrollView = findViewById(R.id.u8);
        mPublicSchoolView = findViewById(R.id.y7);
        mPrivateSchoolView = findViewById(R.id.m7);

        // As an inner class, the callback reaches this activity's fragment manager and user store
        // directly.
        mLeadFormCallback = new LeadFormCallbackListener(getApplicationContext());

        MaterialButton leadEmailBtn = findViewById(R.id.A1);
        ViewUtil.makeButtonPill(leadEmailBtn);
        leadEmailBtn.setOnClickListener(this::onLeadEmailClick);

        // Only this view counts taps. The lead button is the other view with a click handler.
        findViewById(R.id.e8).setOnClickListener(this::onSchoolDataProviderClick);
    }

    private void resizeAskQuestionWrapper() {
        // Returns without doing anything when the layout has no wrapper.
        if (mAskQuestionWrapper == null) {
            return;
        }

        // The cast requires the wrapper's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAskQuestionWrapper.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mAskQuestionWrapper.setLayoutParams(params);
    }

    /**
     * Null lex or AE params are stored as null extras and read back as null. Only a HashMap of
     * lead-form values is forwarded, to match the HashMap cast in onCreate, so any other Map is
     * dropped and the form opens empty.
     */
    public static void startActivity(@NonNull Activity activity, @NonNull String title,
                                     @NonNull Map<String, String> leadFormValues,
                                     @Nullable LexParams lexParams,
                                     @Nullable AeParams aeParams,
                                     @NonNull SchoolDetailsActivityModel schoolDetailsActivityModel) {
        Intent intent = new Intent(activity, SchoolDetailsActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_LEX_PARAMS, lexParams);
        intent.putExtra(KEY_AE_PARAMS, aeParams);
        intent.putExtra(KEY_SCHOOLS_DATA, schoolDetailsActivityModel);
        if (leadFormValues instanceof HashMap) {
            intent.putExtra(LeadFormCard.TAG, (HashMap<String, String>) leadFormValues);
        }

        activity.startActivity(intent);
    }

    public void bindModelToView() {
        // Unflagged schools go to the public-school list and flagged schools to the private one.
        // Both adapters get the listing's coordinates.
        mPublicSchoolView.setAdapter(new PublicSchoolDetailsAdapter(
                mSchoolDetailsActivityModel.getUnflaggedSchools(), mSchoolDetailsActivityModel.getLatLong()));
        mPrivateSchoolView.setAdapter(new PrivateSchoolAdapter(
                mSchoolDetailsActivityModel.getFlaggedSchools(), mSchoolDetailsActivityModel.getLatLong()));

        final boolean isModalLeadCardVisible = mSchoolDetailsActivityModel.isLeadFormVisible();
        // Post-connection needs both the per-user settings check and the listing's eligibility.
        // The wrapper stays only when the lead form is wanted and post-connection is false. For
        // example, visible with post-connection false keeps it, while visible with post-connection
        // true hides it.
        final boolean isPostConnectionExperience = mSettings.isPostConnectionExperience(mUserStore) &&
                mSchoolDetailsActivityModel.isPostConnectionExperienceEligible();
        if (isModalLeadCardVisible && (!isPostConnectionExperience)) {
            resizeAskQuestionWrapper();
        } else {
            mAskQuestionWrapper.setVisibility(View.GONE);

            // Remove the margins around the scroll view.
            ViewGroup.LayoutParams params = mScrollView.getLayoutParams();
            // Clears the margins for the two parent layout types handled here. For any other type,
            // the params are set back unchanged.
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).setMargins(0, 0, 0, 0);
            } else if (params instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) params).setMargins(0, 0, 0, 0);
            }
            mScrollView.setLayoutParams(params);
        }
    }

    public PropertyStatus getPropertyStatus() {
        // Returns unknown while the model is null, for example before onCreate has read it.
        if (mSchoolDetailsActivityModel != null) {
            return mSchoolDetailsActivityModel.getPropertyStatus();
        } else {
            return PropertyStatus.unknown;
        }
    }

    /**
     * Empty hooks that the public-school adapter forwards to. A subclass can override them to act
     * on a school row or to adjust its search control.
     */
    protected void requestSchoolSearch(School school) {
    }

    protected void setupSchoolSearchVisibility(AbstractModelView view) {
    }

    /**
     * Lead-form events for this screen. Submitting closes the dialog, privacy links open as web
     * links, and contacted listings go out on the event bus.
     */
    private class LeadFormCallbackListener implements ILeadFormCallback {
        Context context;

        public LeadFormCallbackListener(Context context) {
            this.context = context;
        }

        @Override
        public void onMovingQuoteDismiss() {

        }

        @Override
        public void onLeadSubmit() {
            // Uses the tag that showLeadFormDialogFragment checks, and dismisses the dialog only
            // if it is still present.
            DialogFragment leadFormDialogFragment =
                    (DialogFragment) getSupportFragmentManager().findFragmentByTag("SrpLeadDialogFragment");
            if (leadFormDialogFragment != null) {
                leadFormDialogFragment.dismiss();
            }
        }

        @Override
        public void onPrivacyPolicyLinkClick(Context context, String privacyPolicyLink) {
            WebLink.openWebLink(context, privacyPolicyLink, null);
        }

        @Override
        public void saveContactedListing(PropertyIndex propertyIndex) {
            // The listing is saved as contacted only for guest or active users. Because the
            // message is sticky, a subscriber that registers later still gets the latest one.
            if (mUserStore.isGuestOrActiveUser()) {
                EventBus.getDefault().postSticky(new SaveContactedMessage(propertyIndex));
            }
        }
    }

    /**
     * Gives the public-school rows the activity's icon factory and sends the search hooks back to
     * the activity, so an activity subclass changes that behaviour by overriding the hooks.
     */
    private class PublicSchoolDetailsAdapter extends PublicSchoolAdapter {

        public PublicSchoolDetailsAdapter(List<School> schools, LatLong latLong) {
            super(schools, latLong);
        }

        @Override
        protected Lazy<IconFactory> getIconFactory() {
            return mIconFactory;
        }

        @Override
        protected void requestSchoolSearch(School school) {
            SchoolDetailsActivity.this.requestSchoolSearch(school);
        }

        @Override
        protected void setupSchoolSearchVisibility(AbstractModelView casualSvh) {
            SchoolDetailsActivity.this.setupSchoolSearchVisibility(casualSvh);
        }
    }
}
