/*
 * Screen that lists a property's categorized features as section headers with bullet points, with
 * a separator between sections, plus an "ask a question" button. It is started through start,
 * which passes the title, subtitle, layout and model as extras. initViews binds the views and sets
 * up the button. onModelSet rebuilds the feature list from the model each time it is called.
 */
package com.belvelix.realtor.listingdetail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.AbstractModelActivity;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.property.CategorizedFeatures;
import com.belvelix.javalib.utils.Preconditions;
import com.belvelix.realtor.listingdetail.LdpViewHelpers;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.activity.listingdetail.ListingDetailActivity;
import com.belvelix.realtor.tracking.Omniture;
import com.obdato.android.lib.R;

import org.greenrobot.eventbus.EventBus;

public class LdpFullDetailsActivity extends AbstractModelActivity<RealtyEntityDetail> {

    public static void start(final Activity activity, final String title, final String subtitle, final int requestCode,
	                         final RealtyEntityDetail realtyEntityDetail) {

        // The detail must be non-null; it is sent as the MODEL extra and read back in initViews.
        Preconditions.checkNotNull(realtyEntityDetail);

        Intent intent = new Intent(activity, LdpFullDetailsActivity.class);

        intent.putExtra("TITLE", title);
        intent.putExtra("SUBTITLE", subtitle);
        intent.putExtra("LAYOUT", R.layout.ldp_full_details);
        intent.putExtra("MODEL", realtyEntityDetail);
        activity.startActivityForResult(intent, requestCode);
    }

    LinearLayout detailsRoot;

    Button askQuestionButton;

    ScrollView scrollView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Must run first: it fills detailsRoot, askQuestionButton and scrollView, which are used
        // right after.
        ButterKnife.inject(this);

        // The model is read straight from the intent extra here, so this method depends on the
        // activity having been started through start.
        RealtyEntityDetail entity = (RealtyEntityDetail) getIntent().getSerializableExtra("MODEL");
        PropertyStatus propertyStatus = entity.getPropertyStatus();

        // We don't want to show the CTA if it's not available
        if (propertyStatus == PropertyStatus.recently_sold || propertyStatus == PropertyStatus.just_taken_off_market ||
                propertyStatus == PropertyStatus.not_for_sale) {
            // For these three statuses the button is hidden. The scroll view's margins are zeroed
            // so it fills the space that had been left for the button.
            askQuestionButton.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            scrollView.setLayoutParams(layoutParams);
        }

        askQuestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the button sends a tracking action, hands a ScrollToLeadFormCardMessage
                // to the default EventBus for ListingDetailActivity, then closes this screen.
                Omniture.trackAction(Omniture.AppAction.ASK_A_QUESTION_CTA_KEY_FACTS, null);
                EventBus.getDefault().d(new ListingDetailActivity.ScrollToLeadFormCardMessage());
                finish();
             }
        });
    }

    @Override
    protected void onModelSet() {
        // Clearing first means calling this again replaces the sections instead of adding
        // duplicates.
        detailsRoot.removeAllViews();
		
        int idx = 0;
        for (CategorizedFeatures categorizedFeatures : getModel().getFeatures()) {
	        detailsRoot.addView(LdpViewHelpers.createSectionHeader(this, categorizedFeatures.category));
	        for (String feature : categorizedFeatures.features) {
                detailsRoot.addView(LdpViewHelpers.createBulletPoint(this, feature));
            }
	        idx++;
	        // idx counts the categories drawn so far, so a separator goes only between sections.
	        // Three categories give two separators, and a single category gives none.
	        if (idx < getModel().getFeatures().size()) {
		        detailsRoot.addView(LdpViewHelpers.createSectionSeparator(this));
	        }
		        
        }
    }
}
