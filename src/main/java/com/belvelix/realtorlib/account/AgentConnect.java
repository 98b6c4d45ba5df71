/*
 * Drives the MLS-connect page of AgentFeaturesActivity's agent flow. The user picks a primary MLS
 * from a dialog filled by MlsService and enters an MLS member id. Next verifies the pair with
 * getRdcAgent and shows VerifyAgentDialog; confirming upgrades the current member through
 * ACMemberService, then stores the agent on Connection and opens HomeActivity. Fields set along
 * the way (primaryMls, mlsMemberId, agentAdvertiserId) are read by the later steps, so the steps
 * must run in that order. Every request is bracketed by RequestController.beginControl and
 * endControl using the activity's lifecycle request controller.
 */
package com.belvelix.realtorlib.account;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.connect.ACMemberService;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.home.HomeActivity;
import com.belvelix.realtorlib.mls.Mls;
import com.belvelix.realtorlib.mls.MlsService;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.util.ActivityLifecycle;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.Strings;

import java.util.List;

/**
 * Activity to connect mls account.
 */
public class AgentConnect {

	/**
	 * Owning activity; it supplies the frame layout, progress dialog, connection and user stores,
	 * and lifecycle handler used by every step here.
	 */
	AgentFeaturesActivity rdcActivity;

	// Agent Connect
	// =========================================================================
	View agentConnectView;
	Button agentConnectCancelButton;
	Button agentConnectNextButton;
	/**
	 * Set in handleAgentConnectNext and read by verifyMls and onSignInAgentSuccess.
	 */
	String mlsMemberId;
	/**
	 * Set either by a pick in the primary MLS dialog or prefilled from the connection store; its
	 * id is read in verifyMls and onSignInAgentSuccess.
	 */
	Mls primaryMls;

	String oldMlsMemberId; // old mls member id.
	/**
	 * Same length as the old id, for example "12345" becomes "#####".
	 */
	String encryptedOldMlsMemberId; // old mls member id masked with '#'.


	// Set once the activity has been destroyed.
	boolean activityFinished = false;

	public AgentConnect(AgentFeaturesActivity afa) {
		rdcActivity = afa;
		
		// Marks activityFinished when the activity reports its destruction.
		rdcActivity.setOnActivityDestroyedListener(new PreferenceManager.OnActivityDestroyListener() {
			@Override
			public void onActivityDestroy() {
				_this().activityFinished = true;
			}
		});
	}
	
	/**
	 * Reference to this for use in anonymous classes.
	 * 
	 * @return reference to this.
	 */
	/*package,final*/AgentConnect _this() {
		// Same object as AgentConnect.this, reached from inside the nested anonymous callbacks.
		return this;
	}
	/**
	 * initialize connect activity
	 */
	/* package */
	void showAgentConnectPage() {
		// On a repeat visit the page is only raised and refilled; all listener wiring and masking
		// below runs on the first visit alone.
		if (agentConnectView != null) {
			rdcActivity.frameLayout.bringChildToFront(agentConnectView);
			populateConnectEditTextsData();
			rdcActivity.frameLayout.invalidate();
		} else {
			// Inflated with attachToRoot set to true, so the page layout is added into the
			// activity's frame layout.
			agentConnectView = LayoutInflater.from(rdcActivity).inflate(
					R.layout.agent_connect, rdcActivity.frameLayout, true);

			this.agentConnectCancelButton = (Button) rdcActivity
					.findViewById(R.id.agent_connect_cancel);
			this.agentConnectNextButton = (Button) rdcActivity
					.findViewById(R.id.agent_connect_next);

			// Cancel and next report clicks to the activity's own listener rather than to this
			// class.
			agentConnectCancelButton.setOnClickListener(rdcActivity);
			agentConnectNextButton.setOnClickListener(rdcActivity);

			rdcActivity.findViewById(R.id.primary_mlsid_section)
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// A cancelable progress dialog covers the MLS list request; onComplete
							// closes it whether the request succeeds or fails.
							_this().rdcActivity.progressDialog = ProgressDialog
									.show(_this().rdcActivity, "", _this().rdcActivity
											.getResources().getString(
													R.string.loading));
							_this().rdcActivity.progressDialog
									.setCancelable(true);

							try {
								// endControl sits in finally, so control is released even if
								// getMls throws.
								RequestController.beginControl(_this().rdcActivity.lifecycleHandler
										.getRequestController());
								MlsService.getInstance().getMls(
										new Callbacks<List<List<Mls>>, ApiResponse>() {
											@Override
											public void onSuccess(
													List<List<Mls>> mlsList)
													throws Exception {
												super.onSuccess(mlsList);
												// The nested MLS list is handed to a fresh picker
												// dialog on each tap.
												PrimaryMlsDialog primaryMlsDialog = new PrimaryMlsDialog(
														_this().rdcActivity);
												primaryMlsDialog
														.setMlsList(mlsList);
												primaryMlsDialog
														.setOnPrimaryMlsPickCompleteListener(new PrimaryMlsDialog.OnPrimaryMlsPickCompleteListener() {
															@Override
															public void returnPrimaryMls(
																	Mls mls) {
																// The picked MLS is applied only while the activity
																// is visible, since the pick can arrive after the
																// user has left the page.
																if (!ActivityLifecycle
																		.isHidden(
																				_this().rdcActivity,
																				true)) {
																	TextView tv = (TextView) _this().rdcActivity
																			.findViewById(R.id.primary_mls);
																	_this().primaryMls = mls;
																	tv.setText(_this().primaryMls
																			.getName());
																}
															}
														});

												// The dialog is registered with Dialogs before it is
												// shown.
												Dialogs.registerDialog(primaryMlsDialog);
												primaryMlsDialog.show();
											}

											@Override
											public void onFailure(
													ApiResponse failureObject) {
												super.onFailure(failureObject);
												// do nothing
											}

											@Override
											public void onComplete() {
												super.onComplete();
												_this().rdcActivity.closeProgressDialog();
											}
										});
							} finally {
								RequestController.endControl();
							}
						}
					});

			// The stored id is read once, on the first visit, and the mask is built from it.
			oldMlsMemberId = rdcActivity.connectionStore.getAgentMlsMemberId();
			
			// A blank or whitespace id is kept as is, so populateConnectEditTextsData sees it as
			// empty and prefills nothing.
			if (Strings.isEmptyOrWhiteSpace(oldMlsMemberId)) {
				this.encryptedOldMlsMemberId = oldMlsMemberId;
			} else {
				StringBuilder builder = new StringBuilder();
				// One '#' per character of the stored id.
				for (int i = 0; i < oldMlsMemberId.length(); i++) {
					builder.append('#');
				}
				encryptedOldMlsMemberId = builder.toString();
			}

			rdcActivity.setBackground(null);
			populateConnectEditTextsData();
		}
	}

	/**
	 * Populate edit text data for agent connect.
	 */
	/* package */void populateConnectEditTextsData() {

		TextView primaryMlsText = (TextView) rdcActivity
				.findViewById(R.id.primary_mls);
		EditText mlsMemberIdText = (EditText) rdcActivity
				.findViewById(R.id.mlsid_edit_text);

		// prepopulate old data.
		if (!Strings.isEmptyOrWhiteSpace(encryptedOldMlsMemberId)) {
			// Runs on every visit, so returning to the page resets the MLS and id fields to the
			// stored values, replacing an earlier pick.
			primaryMls = rdcActivity.connectionStore.getAgentMls();
			primaryMlsText.setText(primaryMls.getName());
			mlsMemberIdText.setText(encryptedOldMlsMemberId);
		}
	}

	/**
	 * Handles the cancel button on step 1 of the agent create flow.
	 */
	/* package */void handleAgentConnectCancel() {

		// Asks before leaving: "no" just closes the alert, "yes" finishes the activity.
		Dialogs.showModalAlert(rdcActivity,
				R.string.cancel_agent_setup_title,
				R.string.cancel_agent_setup_desc,
				android.R.drawable.ic_dialog_alert, R.string.no,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// nothing to do, the dialog just closes.
					}
				}, R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						_this().rdcActivity.finish();
					}
				});

	}

	/**
	 * Handles the next button on step 1 of the agent create flow.
	 */
	/* package */void handleAgentConnectNext() {

		EditText mlsIdView = (EditText) rdcActivity
				.findViewById(R.id.mlsid_edit_text);

		mlsMemberId = mlsIdView.getText().toString();
		// An unchanged masked field stands for the stored id. For example, stored "12345" shows as
		// "#####"; if the user taps next without editing, mlsMemberId becomes "12345".
		if (mlsMemberId.equals(encryptedOldMlsMemberId)) {
			mlsMemberId = oldMlsMemberId;
		}

		// A blank id stops here with an alert, before any request.
		if (Strings.isEmptyOrWhiteSpace(mlsMemberId)) {
			Dialogs.showModalAlert(rdcActivity,
					R.string.agent_error_data_required,
					R.string.agent_error_data_required_step2,
					new EmptyOnClickListener());

		} else {
			// With no MLS picked the name stays "", so the same required-data alert is shown.
			String priMls = "";
			if (primaryMls != null) {
				priMls = primaryMls.getName();
			}

			if (Strings.isEmptyOrWhiteSpace(priMls)) {
				Dialogs.showModalAlert(rdcActivity,
						R.string.agent_error_data_required,
						R.string.agent_error_data_required_step2,
						new EmptyOnClickListener());
			} else {
				verifyMls();
			}

		}
	}

	void verifyMls() {
		try {
			// verifyMls uses the same begin/end bracket as the MLS list request, with endControl
			// in finally.
			RequestController.beginControl(_this().rdcActivity.lifecycleHandler
					.getRequestController());
			// Looks up the agent by the chosen MLS id and the entered (or substituted) member id.
			MlsService.getInstance().getRdcAgent(primaryMls.getId(),
					mlsMemberId, new Callbacks<RdcAgent, ApiResponse>() {
						@Override
						public void onSuccess(RdcAgent rdcAgent)
								throws Exception {
							super.onSuccess(rdcAgent);

							// Kept for upgradeToAgent, which sends it with the member id.
							_this().agentAdvertiserId = rdcAgent
									.getAdvertiserId();

							final VerifyAgentDialog verifyAgent = new VerifyAgentDialog(
									_this().rdcActivity);
							verifyAgent.setRdcAgent(rdcAgent);
							// Confirming shows a progress dialog and upgrades the signed-in
							// member, whose id comes from the current user store.
							verifyAgent.setYesListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									verifyAgent.dismiss();

									_this().rdcActivity.progressDialog = ProgressDialog
									.show(_this().rdcActivity, "", _this().rdcActivity
											.getResources().getString(
													R.string.loading));
									_this().rdcActivity.progressDialog
											.setCancelable(true);

									upgradeToAgent(_this().rdcActivity.currentUserStore
											.getMemberId());

								}
							});
							// Declining closes the dialog and any progress dialog, leaving the
							// page open for corrections.
							verifyAgent.setNoListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									verifyAgent.dismiss();
									_this().rdcActivity
											.closeProgressDialog();
								}
							});
							Dialogs.registerDialog(verifyAgent);
							verifyAgent.show();
						}

						@Override
						public void onFailure(ApiResponse failureObject) {
							super.onFailure(failureObject);

							// A failed lookup offers two choices: "try again" only closes the
							// alert, while the other button opens the solution center page.
							Dialogs.showModalAlert(_this().rdcActivity,
									R.string.mls_id_not_correct,
									R.string.unable_to_locate_mls_id,
									0,
									R.string.mls_incorrect_try_again,
									new EmptyOnClickListener(),
									R.string.mls_incorrect_go_to_site,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											goToSolutionCenter();
										}
									});
							_this().rdcActivity.closeProgressDialog();
						}
					});

		} finally {
			RequestController.endControl();
		}
	}

	/**
	 * Filled by a successful verifyMls and sent by upgradeToAgent; it stays 0 if no verification
	 * has succeeded.
	 */
	long agentAdvertiserId;

	void upgradeToAgent(String memberId) {
		try {
			RequestController.beginControl(_this().rdcActivity.lifecycleHandler
					.getRequestController());
			// Requests the upgrade; success continues in onSignInAgentSuccess, and failure closes
			// the progress dialog and shows a registration error.
			ACMemberService.getInstance().upgradeToAgent(
					memberId,
					agentAdvertiserId,
					new Callbacks<Agent, ApiResponse>() {

						@Override
						public void onSuccess(Agent agent) throws Exception {
							super.onSuccess(agent);
							onSignInAgentSuccess(agent);
						}

						@Override
						public void onFailure(ApiResponse failureObject) {
							super.onFailure(failureObject);

							_this().rdcActivity.closeProgressDialog();

							Dialogs.showModalAlert(_this().rdcActivity,
									R.string.registration_error,
									R.string.error_occurred_please_try_again,
									new EmptyOnClickListener());
						}
					});
		} finally {
			RequestController.endControl();
		}
	}

	/**
	 * Handles a successful agent registration.
	 * 
	 * @param agent
	 */
	void onSignInAgentSuccess(Agent agent) {
		// Records the new agent together with the real member id (never the mask) and the chosen
		// MLS id and name.
		Connection.getInstance().setAgent(agent, mlsMemberId,
				primaryMls.getId(), primaryMls.getName());

		// Home is started before this activity finishes, so the agent flow closes once the home
		// screen is launched.
		rdcActivity.startActivity(HomeActivity.intentForAgentSignIn());
		
				
		rdcActivity.closeProgressDialog();
		rdcActivity.finish();
	}

	void goToSolutionCenter() {
		// The solution center address comes from string resources and is opened with an
		// ACTION_VIEW intent.
		String url = rdcActivity.getResources().getString(
				R.string.solution_center_url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		rdcActivity.startActivity(intent);
	}

}
