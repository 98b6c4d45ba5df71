/*
 * Shows one NextGenBusinessCardData as a card with a picture, a name, a rating and a list of text
 * lines, plus a checkbox that selects the card. initView binds the widgets and attaches the
 * checkbox and click handlers. updateView stores the model in a field and fills the widgets.
 * Checking the box writes the selection into the model and sets the model as the view's tag.
 * Tapping the card tracks the click as a listing-agent or local-agent click and opens an agent
 * profile dialog.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.fonts.Font;
import com.belvelix.realtor.listingdetail.dialog.AgentProfileDialog;
import com.belvelix.realtor.model.NextGenBusinessCardData;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.Dialogs;
import com.obdato.android.lib.R;

public class NextGenBusinessCardView extends AbstractModelView<NextGenBusinessCardData> {
    ImageView pictureView;
    TextView nameView;
    View ratingContainer;
    RatingBar ratingBar;
    TextView ratingCount;
    CheckBox checkBox;
    LinearLayout businessCardDataContainer;

    /**
     * Copy of getModel() that the listeners read; it stays null until updateView runs, so a tap or
     * a check before then throws.
     */
    NextGenBusinessCardData model;

    public NextGenBusinessCardView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.next_gen_business_card_view;
    }

    @Override
    protected void clearView() {

    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        setId(R.id.business_card_view);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model itself becomes the view's tag on every change, so its selected flag
                // always matches the checkbox.
                model.setSelected(isChecked);
                setTag(model);
            }
        });
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action names differ by branch: a listing agent sends LISTING_AGENT_CLICK to
                // Omniture and LISTING_AGENT_LOAD to analytics, while other agents send
                // LOCAL_AGENT_CLICK and LISTING_AGENT_CLICK.
                if(model.isListingAgent()) {
                    Omniture.trackAction(Omniture.AppAction.LISTING_AGENT_CLICK, null);
                    new AnalyticEventBuilder()
                            .setAction(Action.LISTING_AGENT_LOAD)
                            .send();
                } else {
                    Omniture.trackAction(Omniture.AppAction.LOCAL_AGENT_CLICK, null);
                    new AnalyticEventBuilder()
                            .setAction(Action.LISTING_AGENT_CLICK)
                            .send();
                }
                AgentProfileDialog dialog = new AgentProfileDialog(getContext(), model);
                Dialogs.prepare(dialog);
                dialog.show();
            }
        });
    }

    @Override
    protected void updateView() {
        model = getModel();
        // setChecked fires the change listener only when the state differs, and that listener
        // writes the same value back into the model and sets the tag.
        checkBox.setChecked(model.isSelected());
        bindModel();
    }

    @Override
    protected NextGenBusinessCardData getMockObject() {
        return null;
    }

    private void bindModel() {
        // The subtitle is used as the picture URL; a blank subtitle shows the person icon instead.
        if(Strings.isBlank(model.getSubtitle())) {
            pictureView.setImageDrawable(getNoPhotoAgentDrawable());
        } else {
            Glide.b(getContext())
                    .a(model.getSubtitle())
                    .h()
                    .c()
                    .a(getNoPhotoAgentDrawable())
                    .a(pictureView);
        }

        if(Strings.isNotBlank(model.getName())) {
            nameView.setText(model.getName());
            nameView.setVisibility(VISIBLE);
        } else {
            nameView.setVisibility(GONE);
        }

        ratingBar.setRating((float) model.getRatings());
        // The ratings_reviews string is used as a format pattern and filled with the review count.
        ratingCount.setText(String.format(getContext().getString(R.string.ratings_reviews), model.getReviewCount()));
        // The bar and the count are filled even when they will be hidden; only getHasRatings
        // decides visibility.
        ratingContainer.setVisibility(model.getHasRatings() ? VISIBLE : GONE);

        // Clearing first stops lines from a previous model from piling up on rebind; a null list
        // leaves the container empty.
        businessCardDataContainer.removeAllViews();
        if(model.getTextLines() != null) {
            for(int i = 0; i < model.getTextLines().size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setText(model.getTextLines().get(i));
                businessCardDataContainer.addView(textView);
            }
        }
    }

    private Drawable getNoPhotoAgentDrawable() {
        return Font.getIconDrawable(getContext(), MaterialIcons.md_person, R.color.grey_300);
    }
}
