/*
 * Shows a listing's agent and broker branding: a bold name line, a phone number, an accent-colour
 * bar, a photo with a coloured frame, and a slogan. onModelSet passes the model's branding to
 * bindBranding, which shows or hides each part depending on whether its value is present. When
 * there is no branding at all, bindBranding hides the whole root. The accent colour sets the bar
 * and the tint of the photo frame, and together with the slogan it decides whether the accent
 * frame or the name spacer is shown.
 */
package com.belvelix.realtor.listingdetail.card;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.javalib.model.domain.agent.AgentBrokerBranding;
import com.belvelix.realtor.listingdetail.MockRealtyEntityDetail;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.obdato.android.lib.R;

public class AgentBrokerPhotoBrandingCard extends AbstractModelView<RealtyEntityDetail> {

    View brandingRoot;
    TextView agentName;
    TextView phone;
    ImageView agentImage;
    TextView slogan;
    View accentBar;
    View accentFrame;
    View nameSpacer;
    View photoFrame;
    View photoFrameColour;

    public AgentBrokerPhotoBrandingCard(final Context context) {
        super(context);
    }

    public AgentBrokerPhotoBrandingCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void resetViews() {}

    @Override
    protected void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    protected void onModelSet() {
        bindBranding(getModel().getAgentBrokerBranding());
    }

    private void bindBranding(AgentBrokerBranding agentBrokerBranding) {
        if (agentBrokerBranding == null) {
            brandingRoot.setVisibility(View.GONE);
            return;
        }

        String agent = agentBrokerBranding.getAgentName();
        String broker = agentBrokerBranding.getBrokerName();
        String mobile = agentBrokerBranding.getPhone();
        String image = agentBrokerBranding.getPhotoUrl();
        String tagline = agentBrokerBranding.getSlogan();
        // Zero stands for no accent colour. Color.parseColor throws IllegalArgumentException on a
        // string it cannot read; that exception is swallowed, so the colour stays 0. A string that
        // parses to 0 (fully transparent black) is treated the same way.
        Integer nColor = 0;
        if (agentBrokerBranding.getAccentColor() != null) {
            try {
                nColor = Color.parseColor(agentBrokerBranding.getAccentColor());
            } catch (IllegalArgumentException ignored) {}
        }

        // For agent A and broker B the line becomes "By <b>A</b> with <b>B</b>". With only the
        // agent it is "By <b>A</b>", with only the broker it is just the bold broker name, and
        // with neither the name view is hidden.
        String html = null;
        if (agent != null && broker != null) html = ("By <b>" + agent + "</b> with <b>" + broker + "</b>");
        if (agent != null && broker == null) html = ("By <b>" + agent + "</b>");
        if (agent == null && broker != null) html = ("<b>" + broker + "</b>");

        if (html != null) {
            agentName.setText(Html.fromHtml(html));
            agentName.setVisibility(View.VISIBLE);
        } else {
            agentName.setVisibility(View.GONE);
        }

        if (mobile == null) {
            phone.setVisibility(View.GONE);
        } else {
            phone.setText(mobile);
            phone.setVisibility(View.VISIBLE);
        }

        if (nColor == 0) {
            accentBar.setVisibility(View.GONE);
        } else {
            try {
                accentBar.setBackgroundColor(nColor);
                accentBar.setVisibility(View.VISIBLE);
            } catch (IllegalArgumentException e) {
                accentBar.setVisibility(View.GONE);
            }
        }

        if (image == null) {
            photoFrame.setVisibility(View.GONE);
        } else {
            photoFrame.setVisibility(View.VISIBLE);
            // Without an accent colour the frame falls back to the grey accent colour resource.
            photoFrameColour.setBackgroundColor(nColor == 0 ? getResources().getColor(R.color.grey_advantage_accent) : nColor);
            Glide.b(getContext()).a(image).a().a(2130837943).a(agentImage);
        }

        if (tagline == null) {
            slogan.setVisibility(View.GONE);
        } else {
            slogan.setVisibility(View.VISIBLE);
            slogan.setText(tagline);
        }

        // The accent frame shows when there is a slogan or an accent colour, and the name spacer
        // takes the opposite state, so exactly one of the two is visible.
        accentFrame.setVisibility(tagline != null || nColor != 0 ? View.VISIBLE : View.GONE);
        nameSpacer.setVisibility(accentFrame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected int getLayoutId() {
        return 2130968610;
    }

    @Override
    protected RealtyEntityDetail getMockObject() {
        return MockRealtyEntityDetail.create();
    }
}
