/*
 * Asks the user to pick a check-in type for a property and reports the choice to a registered
 * listener. onCreateDialog reads the image URL and address from the fragment arguments, then
 * builds an AlertDialog around an inflated view with the photo, the HTML-formatted address and a
 * spinner. The spinner records the selected position, and the positive button turns that position
 * into an AgentCheckInType by ordinal. onStart and onStop report the dialog's visibility to New
 * Relic's application state monitor.
 */
package com.belvelix.realtorlib.agentCheckIn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.service.SocialBiosService;
import com.belvelix.realtorlib.util.Strings;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class AgentCheckInDialog extends DialogFragment implements TraceFieldInterface {
	/**
	 * Filled from the "propertyImageUrl" argument; stays null when no arguments are given.
	 */
	private String mPropertyImageUrl;
	private String mPropertyAddress;
	OnButtonClickListener mOnCheckInListener;
	Spinner mCheckInTypeSpinner;
	/**
	 * Starts at 0, matching the spinner's initial position, so an untouched spinner yields the
	 * first enum constant.
	 */
	int mSelectedCheckInTypeIndex = 0;
	
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
    	// Without arguments both fields stay null, and a null image URL takes the no-photo branch
    	// below.
    	if (getArguments() != null) {
    		mPropertyImageUrl = getArguments().getString("propertyImageUrl");
    		mPropertyAddress = getArguments().getString("propertyAddress");
    	}
    	
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        View contentView = buildUpDialogContentView();
        
        builder.setTitle(R.string.check_in_dialog_title)
        	.setView(contentView)
        	.setPositiveButton(R.string.check_in, new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int id) {
        			
        			// With no listener registered, the button simply closes the dialog, which
        			// AlertDialog does after any button click.
        			if (mOnCheckInListener != null) {
        				// The string array must list the check-in types in the same order as the
        				// enum constants and have no more entries than the enum. For example,
        				// position 2 selects values()[2], and a position past the last constant
        				// would throw.
        				SocialBiosService.AgentCheckInType checkInType = SocialBiosService.AgentCheckInType.values()[mSelectedCheckInTypeIndex];
        				mOnCheckInListener.onCheckInButtonClicked(checkInType);
        			}
        		}
        	} )
        	.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int id) {
        			// Cancel only dismisses the dialog; the listener is not notified from here.
        			dismiss();
        		}
        	});
        
        return builder.create();
    }
	
	private View buildUpDialogContentView () {
		LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because setView attaches the view to the dialog later.
        View contentView = inflater.inflate(R.layout.agent_check_in_dialog_view_content, null);
        // Load property image
        ImageView propertyImage = (ImageView) contentView.findViewById(R.id.agent_check_in_dialog_property_image);
        if (Strings.isNonEmpty(mPropertyImageUrl)) {
        	// error() shows the same no-photo drawable when the load fails, so a bad URL looks
        	// like a missing one.
        	Glide.with(this)
        		.load(mPropertyImageUrl)
        		.error(R.drawable.no_house_photo_medium)
        		.into(propertyImage);
        } else {
        	propertyImage.setImageResource(R.drawable.no_house_photo_medium);
        }
        
        // Address
        TextView propertyAddress = (TextView) contentView.findViewById(R.id.agent_check_in_dialog_address_text);
        // The address is treated as HTML, so any markup in it is rendered rather than shown as
        // text.
        propertyAddress.setText(Html.fromHtml(mPropertyAddress));
        
        // CheckInType Spinner
        mCheckInTypeSpinner = (Spinner) contentView.findViewById(R.id.agent_check_in_type);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
        	contentView.getContext(),
            R.array.agent_checkin_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCheckInTypeSpinner.setAdapter(adapter);
        mCheckInTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// Stored for the positive button, which reads it only when clicked.
				mSelectedCheckInTypeIndex = pos;
			}

			public void onNothingSelected(AdapterView<?> parent) { }
        	
        });
		return contentView;
	}
	
	public static interface OnButtonClickListener {
		void onCheckInButtonClicked(SocialBiosService.AgentCheckInType checkInType);
		void onCancelButtonClicked();
	}
	
	/**
	 * The listener is held only in a field, so it is not carried over if the system recreates the
	 * fragment.
	 */
	public void setBottonClickListener (OnButtonClickListener onCheckInListener) {
		mOnCheckInListener = onCheckInListener;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStopped in onStop so the monitor sees the dialog's lifetime as an
		// activity's.
		ApplicationStateMonitor.getInstance().activityStarted();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		ApplicationStateMonitor.getInstance().activityStopped();
	}
}
