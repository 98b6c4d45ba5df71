/*
 * A collapsible description: a text view shows a set number of lines ending in an ellipsis until
 * tapped, then its full text, while a second text view shows the expand or collapse label. Taps on
 * the layout, the text and the label all reach one handler, which flips the expanded flag and
 * calls update to reapply the limits. Links from setHtml and enablePhoneLinks are rebuilt as spans
 * that flag their own click, so opening a link does not also toggle. The children are found in
 * onFinishInflate, so setMaxLines and the text setters work only after inflation.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;

public class LdpDescriptionEntry extends RelativeLayout {
    /**
     * Line limit while collapsed; setMaxLines changes it and reapplies the display at once.
     */
    private int mMaxLines = 3;
    private TextView textView;
    boolean expanded;
    TextView toggleView;
	/**
	 * Set by a link span when it opens, and cleared by the toggle handler on the next click it
	 * receives, which is then skipped.
	 */
	private Boolean mIsLinkClick = false;
	
    public LdpDescriptionEntry(Context context) {
        super(context);
    }
    public LdpDescriptionEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LdpDescriptionEntry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public void setMaxLines(int maxLines) {
        this.mMaxLines = maxLines;
        update();
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Grab references to everything and set up the click handler.
        textView = (TextView) findViewById(R.id.ldp_description_text);
        toggleView = (TextView) findViewById(R.id.ldp_description_toggle);
        ToggleHandler toggleHandler = new ToggleHandler();
        this.setOnClickListener(toggleHandler);
        textView.setOnClickListener(toggleHandler);
        toggleView.setOnClickListener(toggleHandler);

        // Initialize the display state.
        expanded = false;
        update();
    }
    public void setText(CharSequence val) {
        textView.setText(val);
    }
	/**
	 * Swaps the span for a URLSpan subclass at the same range and flags, which marks the click as
	 * a link click before opening the URL as usual.
	 */
	protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
		int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new URLSpan(span.getURL()){
        	public void onClick(@NonNull View view) {
        		mIsLinkClick = true;
        		super.onClick(view);
        	}
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
	public void setHtml(String html) {
		CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
        	makeLinkClickable(strBuilder, span);
        }
		textView.setText(strBuilder);
	}
	public void enablePhoneLinks() {
		// The existing spans, such as links from setHtml, are kept in this copy; a second,
		// span-free copy is linkified so it finds only phone numbers at offsets that match the
		// first.
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(textView.getText());
		SpannableStringBuilder phones = new SpannableStringBuilder(strBuilder.toString());
		Linkify.addLinks(phones, Linkify.PHONE_NUMBERS);
		for(URLSpan span : phones.getSpans(0, phones.length(), URLSpan.class)) {
			int start = phones.getSpanStart(span);
			int end = phones.getSpanEnd(span);
			// A number that already lies inside a link is skipped, so it never gets a second span.
			if(strBuilder.getSpans(start, end, URLSpan.class).length == 0) {
				strBuilder.setSpan(span, start, end, phones.getSpanFlags(span));
				makeLinkClickable(strBuilder, span);
			}
		}
		textView.setText(strBuilder);
	}
    class ToggleHandler implements OnClickListener {
        public void onClick(View v) {
        	// If a link span set the flag, this click is consumed and the flag reset instead of
        	// toggling the view.
        	if(!mIsLinkClick){
        		expanded = !expanded;
            	update();	
        	} else{
        		mIsLinkClick = false;
        	}
        }
    }
    void update() {
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : mMaxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        toggleView.setText(expanded ? R.string.collapse_text_view : R.string.expand_text_view);
        // Links respond only while expanded; when collapsed the movement method is removed and a
        // tap anywhere toggles.
        textView.setMovementMethod(expanded ? LinkMovementMethod.getInstance() : null);
        textView.setText(textView.getText()); // Re-set the text so the new settings take effect.
    }
}
