/*
 * Activity with no layout of its own that opens the system contact picker, gathers the picked
 * contact's email addresses, and passes the name and (type label, address) pairs to a listener. A
 * listener object can't travel in an Intent, so intentFor keeps it in a static slot and puts a
 * ticket string in the intent; selectedEmail later trades the ticket back for the listener. The
 * showContact flag makes the onResume that follows the picker's return finish the activity instead
 * of opening the picker again.
 */
package com.belvelix.realtor.listing;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.Contacts;

import com.google.inject.Inject;
import com.google.inject.internal.Maps;
import com.belvelix.realtor.R;
import com.belvelix.realtor.util.ActivityLifecycle;
import com.belvelix.realtor.util.ActivityLifecycle.State;
import com.belvelix.realtor.util.ActivityLifecycleHandler;
import com.belvelix.realtor.util.ActivityLifecycleHandler.LocationServiceNeed;
import com.belvelix.realtor.util.AndroidAppInfo;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.util.Strings;

import java.util.List;
import java.util.Map;

import roboguice.activity.GuiceActivity;

public class ContactWrapperActivity extends GuiceActivity implements ActivityLifecycle.Reporter {

  private static final String CONTACT_WRAPPER_EXTRA_KEY = "CONTACT_WRAPPER_EXTRA_KEY";

  @Inject
  ActivityLifecycleHandler lifecycleHandler;

  /**
   * Set once the picker is launched; the next onResume finishes instead of relaunching.
   */
  boolean showContact = false;

  /**
   * Only one listener is held at a time; each intentFor call replaces it.
   */
  private static ContactClickListener gStoredCOntactClickListener;

  /**
   * Pre-increments the generator, so the first ticket after class load is "2", the next "3", and
   * so on.
   */
  private static synchronized String storeContactClickListener(ContactClickListener listener) {
    gStoredCOntactClickListener = listener;
    return gStorageTicket = "" + ++gStorageTicketGenerator;
  }

  /**
   * Returns the listener only for the latest ticket; an older intent's ticket gets null, so a
   * superseded request receives no callback.
   */
  private static synchronized ContactClickListener retrieveListingSumaryList(String retrievalCode) {
    if (retrievalCode != null && retrievalCode.equals(gStorageTicket)) {
      return gStoredCOntactClickListener;
    } else {
      return null;
    }
  }

  private static String gStorageTicket;
  private static int gStorageTicketGenerator = 1;

  public interface ContactClickListener {
    public void onContactEmailClick(String name, List<Pair<String, String>> emails);
  }

  public static Intent intentFor(ContactClickListener listener) {
    Intent intent = new Intent();
    intent.setClassName("com.belvelix.realtor", ContactWrapperActivity.class.getName());
    String retrievalCode = storeContactClickListener(listener);
    intent.putExtra(CONTACT_WRAPPER_EXTRA_KEY, retrievalCode);
    return intent;
  }

  @Override
  protected void onStart() {
    super.onStart();
    lifecycleHandler.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    lifecycleHandler.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registers with the lifecycle handler, declaring that no location service is needed.
    lifecycleHandler.onCreate(this, LocationServiceNeed.NEVER);
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifecycleHandler.onResume();

    if (!showContact) {
      // Requests one contact item from the contacts provider; if no app can handle it, a modal
      // alert is shown and the activity finishes when it is dismissed.
      Intent contactPickerIntent = new Intent(Intent.ACTION_GET_CONTENT, Contacts.CONTENT_URI);
      contactPickerIntent.setType(Contacts.CONTENT_ITEM_TYPE);
      if (AndroidAppInfo.isIntentValid(contactPickerIntent)) {
        // Launch the Contact picker
        startActivityForResult(contactPickerIntent, 0);
        showContact = true;
      } else {
        Dialogs.showModalAlert(this, R.string.launch_error_title, R.string.launch_error_message,
            new OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                ContactWrapperActivity.this.finish();
              }

            });
      }
    } else {
      // Reached after returning from the picker; on an OK result onActivityResult has already run,
      // and on a cancel this is what closes the activity.
      finish();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    lifecycleHandler.onPause();
  }

  @Override
  public State getState() {
    return lifecycleHandler.getState();
  }

  // Handle the response from the contact-picker
  @Override
  protected void onActivityResult(int reqCode, int resultCode, Intent data) {
    // A non-OK result, such as a cancelled pick, skips the callback entirely.
    if (resultCode == android.app.Activity.RESULT_OK) {

      List<Pair<String, String>> emailList = Lists.newArrayList();
      String name = "";
      // The picked contact's URI ends in its contact id, which selects its email rows.
      Uri result = data.getData();

      // get the contact id from the Uri
      String id = result.getLastPathSegment();

      // query for everything email
      String[] projection = {Email._ID, Email.DISPLAY_NAME, Email.DATA, Email.TYPE, Email.LABEL};
      // Columns follow the projection order, so index 1 is the display name, 2 the address, 3 the
      // type and 4 the custom label.
      Cursor cursor =
          getContentResolver().query(Email.CONTENT_URI, projection, Email.CONTACT_ID + "=?",
              new String[] {id}, null);

      // Used as a set to drop duplicate addresses; the first row for each address wins.
      Map<String, String> emailCache = Maps.newHashMap();

      while (cursor.moveToNext()) {
        String email = cursor.getString(2);
        if (!Strings.isEmptyOrWhiteSpace(email)) {
          if (!emailCache.containsKey(email)) {
            emailCache.put(email, email);

            // Overwritten for each new address, so the last kept row's display name is passed on;
            // it stays empty if no address is found.
            name = cursor.getString(1);
            int emailType = cursor.getInt(3);
            // Types other than the five handled leave the label empty; TYPE_CUSTOM takes the
            // user's own label column.
            String emailTypeReadable = "";
            if (emailType == Email.TYPE_HOME) {
              emailTypeReadable = getString(R.string.email_type_home);
            } else if (emailType == Email.TYPE_MOBILE) {
              emailTypeReadable = getString(R.string.email_type_mobile);
            } else if (emailType == Email.TYPE_WORK) {
              emailTypeReadable = getString(R.string.email_type_work);
            } else if (emailType == Email.TYPE_OTHER) {
              emailTypeReadable = getString(R.string.email_type_other);
            } else if (emailType == Email.TYPE_CUSTOM) {
              emailTypeReadable = cursor.getString(4);
            }
            emailList.add(new Pair<String, String>(emailTypeReadable, email));
          }
        }
      }
      if (cursor != null) {
        cursor.close();
      }
      // The callback runs on this thread before finish.
      selectedEmail(name, emailList);
      finish();
    }
  }

  private void selectedEmail(String name, List<Pair<String, String>> emails) {
    // The ticket written by intentFor links this activity instance to its listener.
    String retrievalCode = getIntent().getStringExtra(CONTACT_WRAPPER_EXTRA_KEY);
    ContactClickListener contactClickListener = retrieveListingSumaryList(retrievalCode);
    if (contactClickListener != null) {
      contactClickListener.onContactEmailClick(name, emails);
    }
  }

}
