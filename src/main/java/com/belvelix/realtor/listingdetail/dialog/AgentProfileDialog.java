/*
 * Full-screen dialog showing an agent's business card. The constructor sets the layout and records
 * a tracking state and an analytics event. It then configures the toolbar, looks up the views and
 * fills them from NextGenBusinessCardData. bindViews must run after setContentView and before
 * bindData, since bindData writes through the view fields it sets. Each text field and the rating
 * block are hidden when their data is empty, profile items are inflated into a list, and the photo
 * is loaded from a URL or replaced by a placeholder icon. onCreate and onStop forward to a
 * DialogLifecycleHandler.
 */
package com.belvelix.realtor.listingdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.domain.agent.LocalAgent;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.fonts.Font;
import com.belvelix.realtor.model.NextGenBusinessCardData;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.DialogLifecycleHandler;
import com.obdato.android.lib.R;

public class AgentProfileDialog extends Dialog
{

    private ImageView photoView;
    private TextView nameText;
    private TextView officeText;
    private TextView phoneText;
    private View ratingContainer;
    private RatingBar ratingBar;
    private TextView ratingCountText;
    private LinearLayout profileItemsContainer;
    /**
     * Kept after construction, but bindData reads the argument passed to it rather than this
     * field.
     */
    NextGenBusinessCardData businessCardData;
    /**
     * Created with this dialog at construction, so it exists before onCreate forwards to it.
     */
    private DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    public AgentProfileDialog(Context context, NextGenBusinessCardData businessCardData)
    {
        super(context, 2131361981);
        this.businessCardData = businessCardData;
        setContentView(2130968612);
        // Tracking and analytics fire once per constructed dialog, whether or not it is ever
        // shown.
        Omniture.trackState(Omniture.AppStateName.LDP_ADVANTAGE_AGENT_PROFILE,null);

        //build hammerlytics event
        new AnalyticEventBuilder().setAction(Action.AGENT_PROFILE_DISPLAYED).send();
        setupToolbar();
        bindViews();
        bindData(businessCardData);
    }

    /**
     * Each missing value hides its view rather than leaving empty text, so the row collapses.
     * officeText shows the recommendation text and phoneText shows getListingBy, as mapped here.
     */
    private void bindData(NextGenBusinessCardData businessCardData)
    {
        final LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final String agentName = businessCardData.getName();

        if (Strings.isNotEmpty(agentName))
        {
            nameText.setText(agentName);
        }
        else
        {
            nameText.setVisibility(View.GONE);
        }

        final String agentOffice = businessCardData.getRecommendationText();
        if (Strings.isNotEmpty(agentOffice))
        {
            officeText.setText(agentOffice);
        }
        else
        {
            officeText.setVisibility(View.GONE);
        }

        final String agentPhone = businessCardData.getListingBy();
        if (Strings.isNotEmpty(agentPhone))
        {
            phoneText.setText(agentPhone);
        }
        else
        {
            phoneText.setVisibility(View.GONE);
        }

        // Without ratings the whole rating container is hidden, not just the bar, so the count
        // text is not formatted at all.
        if (businessCardData.getHasRatings())
        {
            ratingBar.setRating((float) businessCardData.getRatings());
            // The resource string is a format pattern that receives the review count as its single
            // argument.
            ratingCountText.setText(String.format(getContext().getString(2131231406), businessCardData.getReviewCount()));
        }
        else
        {
            ratingContainer.setVisibility(View.GONE);
        }

        // A null or empty list adds nothing, and the container keeps whatever the layout already
        // holds.
        if (businessCardData.getProfileItemEntries() != null && businessCardData.getProfileItemEntries()
                .size() > 0)
        {
            for (LocalAgent.ProfileItemEntry entry : businessCardData.getProfileItemEntries())
            {
                // Each row is inflated against the container with attachToRoot false. The
                // container's layout params then apply to the row's root, and the explicit addView
                // below attaches it exactly once.
                final RelativeLayout itemEntry = (RelativeLayout) layoutInflater
                        .inflate(2130968613,
                                profileItemsContainer, false);

                final TextView label = (TextView) itemEntry.findViewById(R.id.item_entry_label);
                label.setText(entry.label);

                final TextView value = (TextView) itemEntry.findViewById(R.id.item_entry_content);
                value.setText(entry.value);

                profileItemsContainer.addView(itemEntry);
            }
        }

        // The subtitle is used as the photo URL here, so an empty one means there is no photo.
        if (Strings.isEmpty(businessCardData.getSubtitle()))
        {
            // no photo: either hide the view or show a placeholder icon
            if (businessCardData.isHighlighted())
            {
                photoView.setVisibility(View.GONE);
            }
            else
            {
                photoView.setImageDrawable(createPlaceholderIcon());
                photoView.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            photoView.setVisibility(View.VISIBLE);

            String agentPhotoUrl = businessCardData.getSubtitle();

            // The placeholder drawable is also passed into the Glide request chain before the
            // image is loaded into photoView.
            Glide.with(getContext()).load(agentPhotoUrl).h().c()
                    .a(createPlaceholderIcon()).into(this.photoView);
        }
    }

    /**
     * super runs first, so the dialog is created before the lifecycle handler is told.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        lifecycleHandler.onCreate();
    }

    @Override protected void onStop()
    {
        super.onStop();
        lifecycleHandler.onStop();
    }

    private void setupToolbar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(2131231021);
        toolbar.setTitleTextColor(getContext().getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(
                new IconDrawable(getContext(), MaterialIcons.md_close).e(R.color.white).a());
        // The close icon goes through onBackPressed, so it behaves like pressing back on the
        // dialog.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }

    private void bindViews()
    {
        photoView = (ImageView) findViewById(R.id.photo);
        nameText = (TextView) findViewById(R.id.name);
        phoneText = (TextView) findViewById(R.id.phone);
        ratingContainer = findViewById(R.id.rating_container);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        ratingCountText = (TextView) findViewById(R.id.rating_count);
        officeText = (TextView) findViewById(R.id.office);
        profileItemsContainer = (LinearLayout) findViewById(R.id.profile_items_container);
    }

    /**
     * Builds a new grey person icon on each call. bindData uses it directly on the image view or
     * hands it to the Glide request.
     */
    private Drawable createPlaceholderIcon()
    {
        return Font.createIcon(getContext(), MaterialIcons.md_person, R.color.grey_300);
    }

}
