/*
 * Invisible bridge activity that lets a caller pick a contact and get back that contact's distinct
 * email addresses with type labels. The caller gets a launch intent from intentFor, which parks
 * the callback in static fields under a fresh key. On first resume the activity opens the system
 * contact picker. On return it queries the contact's emails, hands them to the parked listener if
 * its key still matches, and finishes. The activity finishes on cancel too, because the later
 * resume sees that a result was already requested.
 */
package com.belvelix.realtor.listingdetail.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.javalib.utils.Lists;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.util.RealtorActivity;
import com.obdato.android.lib.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactWrapperActivity extends RealtorActivity {

	/**
	 * Static counter used only to make each pending key different from the last one.
	 */
	private static int requestCode = 1;

	private static String pendingKey;

	private static ContactClickListener pendingListener;

	boolean resultRequested = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Returns the listener only when the key matches the most recent registration. An older or
	 * null key gets null, so a stale wrapper instance stays silent.
	 */
	private synchronized static ContactClickListener getListener(String key) {
		if (key != null && key.equals(pendingKey)) {
			return pendingListener;
		}
		return null;
	}

	/**
	 * The listener cannot travel in an Intent, so it is parked as pendingListener under a new
	 * pendingKey, and the Intent carries only the key. Only the most recent listener is retrievable.
	 */
	public synchronized static Intent intentFor(ContactClickListener listener) {
		pendingListener = listener;
		pendingKey = String.valueOf(++requestCode);
		Intent intent = new Intent();
		intent.setClassName(MainApplication.getInstance().getPackageName(), ContactWrapperActivity.class.getName());
		intent.putExtra("CONTACT_WRAPPER_EXTRA_KEY", pendingKey);
		return intent;
	}

	public interface ContactClickListener {

		void onContactsSelected(String name, List<Pair<String, String>> emails);
	}

	@Override
	public Omniture.AppStateName getAppStateName() {
		return null;
	}

	@Override
	public Map<String, Object> getTrackingData() {
		return null;
	}

	@Override
	public PageName getPageName() {
		return PageName.CONTACT_WRAPPER;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs again after the picker returns; Android delivers onActivityResult before
		// that resume. The flag makes the picker open once, and the second resume closes this
		// activity, which is also how a cancelled pick ends.
		if (!resultRequested) {
			Intent pickContactIntent = new Intent(Intent.ACTION_GET_CONTENT, Contacts.CONTENT_URI);
			pickContactIntent.setType(Contacts.CONTENT_ITEM_TYPE);
			// When no app can handle the pick intent, an alert is shown instead, and dismissing it
			// closes this screen.
			if (AppConfig.isIntentAvailable(this, pickContactIntent)) {
				startActivityForResult(pickContactIntent, 0);
				resultRequested = true;
			} else {
				Dialogs.showAlert(this, R.string.contact_picker_missing, R.string.contact_picker_missing_error,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								finish();
							}
						});
			}
		}else{
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a successful pick is processed. Otherwise nothing is sent to the listener, and the
		// following onResume finishes the activity.
		if (resultCode == Activity.RESULT_OK) {
			String displayName = "";
			List<Pair<String, String>> data = Lists.newEmptyList();
			// Get the URI and query the content provider for the contact's email addresses
			Uri contactUri = intent.getData();

			// The last path segment of the picked contact URI is used as the contact ID to filter
			// the email table.
			String contactId = contactUri.getLastPathSegment();

			String[] projection = { CommonDataKinds.Email._ID, CommonDataKinds.Email.DISPLAY_NAME,
					CommonDataKinds.Email.DATA, CommonDataKinds.Email.TYPE, CommonDataKinds.Email.LABEL };

			Cursor cursor =
					getContentResolver().query(CommonDataKinds.Email.CONTENT_URI, projection, CommonDataKinds.Email.CONTACT_ID
							+ "=?", new String[] { contactId }, null);

			// If the cursor returned is valid, collect the distinct email addresses
			if (cursor != null) {
				// Used as a set: an address already seen is skipped, so each distinct non-blank
				// email appears once, in cursor order.
				Map<String, String> distinctEmails = new HashMap<String, String>();
				String selectedType = "";
				while (cursor.moveToNext()) {
					//pull out the email
					String email = cursor.getString(2);

					// displayName is overwritten for each new email, so the name returned is the
					// one on the last distinct email row. It stays empty if no email was found.
					if (!Strings.isBlank(email) && !distinctEmails.containsKey(email)) {
						distinctEmails.put(email, email);

						//pull out the name
						displayName = cursor.getString(1);

						//Pull out the type - home, work, mobile, etc.
						int type = cursor.getInt(3);
						// Reset for each row, so a type not matched below gives an empty label,
						// not the previous row's label.
						selectedType = "";
						if (type == CommonDataKinds.Email.TYPE_HOME) {
							selectedType = getString(R.string.home);
						} else if (type == CommonDataKinds.Email.TYPE_WORK) {
							selectedType = getString(R.string.work);
						} else if (type == CommonDataKinds.Email.TYPE_OTHER) {
							// TYPE_OTHER takes the platform's own label, while home, work and
							// mobile use app strings. For TYPE_CUSTOM, the user-entered label
							// column is used.
							selectedType = getString(CommonDataKinds.Email.getTypeLabelResource(type));
						} else if (type == CommonDataKinds.Email.TYPE_MOBILE) {
							selectedType = getString(R.string.mobile);
						} else if (type == CommonDataKinds.Email.TYPE_CUSTOM) {
							selectedType = cursor.getString(4);
						}

						data.add(new Pair<String, String>(selectedType, email));
					}
				}
				cursor.close();
			}

			// The listener is called even when the list is empty, for example when the contact has
			// no email addresses.
			notifyListener(displayName, data);
			finish();
		}
	}

	private void notifyListener(final String contactName, final List<Pair<String, String>> phoneNumbers) {
		// Despite the parameter name, the list holds (label, email) pairs.
		final ContactClickListener listener = getListener(getIntent().getStringExtra("CONTACT_WRAPPER_EXTRA_KEY"));
		if (listener != null) {
			listener.onContactsSelected(contactName, phoneNumbers);
		}
	}

}
