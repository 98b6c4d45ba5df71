/*
 * Shows one BusinessCardData as a card with a name, extra text, a phone number and a picture.
 * initView binds the widget fields and must run before updateView, which copies the model into
 * them and hides each text row whose value is blank. URL spans in the phone text are replaced with
 * spans that draw no underline, and the phone is disabled on devices that cannot call. The
 * fallback picture is a person or a people icon, depending on whether the advertiser is an agent.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.javalib.model.domain.agent.AdvertiserType;
import com.belvelix.javalib.model.domain.agent.BusinessCardData;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.fonts.Font;
import com.belvelix.realtor.listingdetail.listener.DialPhoneClickListener;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.obdato.android.lib.R;

public class BusinessCardView extends AbstractModelView<BusinessCardData> {
    TextView nameView;
    TextView phoneView;
    ImageView pictureView;
    TextView extraTextView;
    /**
     * Set in bindModel from the advertiser type and read by getNoPhotoAgentBrokerDrawable, so it
     * must be set before the fallback icon is built.
     */
    boolean isAgent;

    public BusinessCardView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.business_card_view;
    }

    @Override
    protected void clearView() {

    }

    @Override
    protected void initView() {
        // Fills the four widget fields through the injector; the lines below and all of bindModel
        // depend on them.
        ButterKnife.inject(this);
        setId(R.id.business_card_view);
        pictureView.setAdjustViewBounds(true);
    }

    @Override
    protected void updateView() {
        bindModel();
    }

    @Override
    protected BusinessCardData getMockObject() {
        return null;
    }

    private void bindModel() {
        BusinessCardData model = getModel();
        // This assumes the model has an advertiser with a non-null type; a null here throws before
        // anything is shown.
        setTag(R.id.testing_tag, model.getAdvertiser().advertiserType.toString());
        nameView.setText(model.getName());
        nameView.setVisibility(Strings.isNotBlank(model.getName()) ? VISIBLE : GONE);
        if(Strings.isNotBlank(model.getExtraDisplayText())) {
            // Each carriage return becomes a newline, so "A\rB" shows on two lines and "\r\n"
            // becomes two newlines.
            String replacedLineBreakText = model.getExtraDisplayText().replace("\r", "\n");
            extraTextView.setText(replacedLineBreakText);
        }
        extraTextView.setVisibility(Strings.isNotBlank(model.getExtraDisplayText()) ? VISIBLE : GONE);
        if(Strings.isNotBlank(model.getPhoneNumber())) {
            phoneView.setText(model.getPhoneNumber());
            // Only a SpannableString can carry URL spans here; text of any other type skips the
            // loop.
            if(phoneView.getText() instanceof SpannableString) {
                SpannableString s = (SpannableString) phoneView.getText();
                URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
                for(URLSpan span: spans) {
                    UnderlineSpan underlineSpan = new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    };
                    // The new span covers the same range as the URLSpan and is not clickable, so
                    // the link look is removed and taps are left to the listener from
                    // setDialPhoneClickListener.
                    s.setSpan(underlineSpan, s.getSpanStart(span), s.getSpanEnd(span), 0);
                    s.removeSpan(span);
                }
            }
            // When the device cannot place calls, the number is still shown but disabled.
            if(!AndroidPhoneInfo.canMakePhoneCalls(getContext())) {
                phoneView.setEnabled(false);
            }
        }
        phoneView.setVisibility(Strings.isNotBlank(model.getPhoneNumber()) ? VISIBLE : GONE);
        isAgent = AdvertiserType.AGENT.equals(model.getAdvertiser().advertiserType);
        if(Strings.isBlank(model.getPictureUrl())) {
            pictureView.setImageDrawable(getNoPhotoAgentBrokerDrawable());
        } else {
            Glide.b(getContext())
                    .a(model.getPictureUrl())
                    .h()
                    .c()
                    .a(getNoPhotoAgentBrokerDrawable())
                    .a(pictureView);
        }
    }

    public void setDialPhoneClickListener(DialPhoneClickListener listener) {
        // Relies on initView having bound phoneView; called before that, it throws
        // NullPointerException.
        phoneView.setOnClickListener(listener);
    }

    private Drawable getNoPhotoAgentBrokerDrawable() {
        return isAgent ?
                Font.getIconDrawable(getContext(), MaterialIcons.md_person, R.color.grey_300) :
                Font.getIconDrawable(getContext(), MaterialIcons.md_people, R.color.grey_300);
    }
}
