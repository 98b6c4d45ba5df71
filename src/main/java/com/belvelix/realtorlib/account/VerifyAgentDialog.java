/*
 * Shows an agent's photo, name and first phone number in a title-less dialog with yes and no
 * buttons whose click handlers the caller supplies. The agent and both listeners are read only
 * inside onCreate, so they must be set before the dialog is first shown.
 */
package com.belvelix.realtorlib.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtor_core.javalib.model.domain.Phone;

import java.util.List;

public class VerifyAgentDialog extends Dialog {
	
	Context mContext;
	RdcAgent rdcAgent;
	
	
	View.OnClickListener yesListener;	
	View.OnClickListener noListener;

	/**
	 * Must be called before the dialog is first shown, because onCreate reads the agent without a
	 * null check.
	 */
	public void setRdcAgent(RdcAgent agent) {
		this.rdcAgent = agent;
	}
	
	/**
	 * The listener is attached only in onCreate, so one set after the dialog has been created
	 * never reaches the button. A null listener leaves the button without a handler.
	 */
	public void setYesListener(View.OnClickListener l) {
		yesListener = l;
	}
	
	public void setNoListener(View.OnClickListener l) {
		noListener = l;
	}

    public VerifyAgentDialog(Context context) {
        super(context);
        mContext = context;
	}
    
    

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, since Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.agent_verify);
		TextView agentName = (TextView) findViewById(R.id.agent_name);
		TextView agentPhone = (TextView) findViewById(R.id.agent_phone_number);
		RelativeLayout phoneLayout = (RelativeLayout) findViewById(R.id.phone_block);
		ImageView agentPhoto = (ImageView) findViewById(R.id.agent_photo);

		String photoUrl = rdcAgent.getPhotoUrl();
		// A null or empty URL falls back to the bundled no-photo drawable instead of starting a
		// Glide load.
		if (photoUrl != null && !photoUrl.equals("")) {
			Glide.with(mContext).load(rdcAgent.getPhotoUrl()).into(agentPhoto);
		} else {
			agentPhoto.setImageResource(R.drawable.no_agent_photo);
		}

		agentName.setText(rdcAgent.getName());

		List<Phone> agentPhoneList = rdcAgent.getPhoneList();
		// The list must be non-null. When it is empty, the phone block keeps whatever visibility
		// the layout gives it.
		if (agentPhoneList.size() >= 1) {
			phoneLayout.setVisibility(View.VISIBLE);
			agentPhone.setText(agentPhoneList.get(0).number);
		}

		Button agentYes = (Button) findViewById(R.id.agent_yes);
		Button agentNo = (Button) findViewById(R.id.agent_no);
		agentYes.setOnClickListener(yesListener);
		agentNo.setOnClickListener(noListener);
	}
}
