/*
 * Full-screen dialog that hosts the environment settings list, three buttons that set every
 * setting to PROD, QA or DEV, and an editable latitude/longitude field. Pressing the field for
 * more than the long-click time opens a map activity seeded with the entered or fallback
 * coordinates. Pressing back commits the temp picks through EnvSetting.updateFromTemp, dismisses
 * the dialog, clears the device log and saves the entered coordinates.
 */
package com.belvelix.realtorlib.environment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.view.ClearableEditText;

import java.io.IOException;

public class EnvironmentSettingsDialog extends Dialog implements View.OnClickListener {
  EnvironmentSettingsAdapter mAdapter;

  ListView environmentSettingsListView;

  public EnvironmentSettingsDialog(Context context) {
    super(context, Dialogs.FULL_SCREEN);
    
    //when the software keyboard pops up (I.E. for latitude/longitude), do not resize
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.environment_settings);

    environmentSettingsListView = (ListView) findViewById(R.id.environment_settings_list);

    mAdapter = new EnvironmentSettingsAdapter(getContext());

    environmentSettingsListView.setAdapter(mAdapter);
    // The list itself takes no focus or clicks so the check boxes and edit boxes inside rows can
    // take them.
    environmentSettingsListView.setItemsCanFocus(true);
    environmentSettingsListView.setFocusable(false);
    environmentSettingsListView.setFocusableInTouchMode(false);
    environmentSettingsListView.setClickable(false);
    
    View btn = findViewById(R.id.environment_settings_button_prod);
    btn.setOnClickListener(this);
    btn = findViewById(R.id.environment_settings_button_qa);
    btn.setOnClickListener(this);
    btn = findViewById(R.id.environment_settings_button_dev);
    btn.setOnClickListener(this);
    
    btn = findViewById(R.id.textView_lat_lon);
    // Measures a press on the field by hand instead of using a long-click listener; DOWN stores
    // the time and every other path returns true.
    btn.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = true;
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
          mLongClickTimeThen = System.currentTimeMillis();
          
          consumed = true; //so it won't process UP
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          // Only a release more than mLongClickDuration milliseconds after the press opens the
          // map; shorter presses are consumed and do nothing.
          if(System.currentTimeMillis() - mLongClickTimeThen > mLongClickDuration) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            final double[] latlon = new double[2];
            getLatLonEntered(latlon);
            // An entry of 0,0 means nothing valid was entered, so fixed fallback coordinates are
            // sent instead.
            if(latlon[0] == 0 && latlon[1] == 0){
              latlon[0] = 49.185871;
              latlon[1] = -123.1062406;
            }
            // The map is started from the current activity so its result goes to that activity
            // under request code 1000; with no current activity nothing opens.
            Activity activity = RealtorBaseApplication.getCurrentActivity();
            if (activity != null) {
              intent.putExtra("original_latitude", latlon[0]);
              intent.putExtra("original_longitude", latlon[1]);
              intent.setClassName(getContext(), LocationMapView.class.getName());
              activity.startActivityForResult(intent, 1000);
            }
            
            consumed = false; //so it won't "drag" or something
          }
        }
        
        return consumed;
      }
    });
    
    setDefaultLatLon();
  }

  @Override
  public void onBackPressed() {
    // Commits the temp picks before the dialog closes; the list rows only ever change temp state.
    EnvSetting.updateFromTemp();
    dismiss();
    
    //Don't let the logcat just keep building up forever, because then the text views require
    //too much memory
    try {
      // The -c flag clears the device log, so the next dialog's log row starts short.
      Runtime.getRuntime().exec("logcat -c");
    } catch (IOException e) {
      e.printStackTrace();
    }
    
    saveLatLon();
  }
  
  /**
   * A stored 0,0 is treated as unset and shows an empty field; other values are written as "lat,
   * lon", the same form getLatLonEntered parses.
   */
  private void setDefaultLatLon() {
    double[] latlon = new double[2];
    CurrentUserStore.getInstance().getCurrentLatLon(latlon);
    final ClearableEditText llval = (ClearableEditText) findViewById(R.id.environment_settings_current_latlon_values);
    
    String textValues = "";
    if(latlon[0] != 0 || latlon[1] != 0) {
      textValues = Double.toString(latlon[0]) + ", " + Double.toString(latlon[1]);
    } 
    llval.setText(textValues);
  }
  
  private void getLatLonEntered(double[] latlon) {

    // Fills the caller's array and does nothing unless it has exactly two slots; any failure
    // leaves 0,0.
    if (latlon != null && latlon.length == 2) {
      latlon[0] = 0;
      latlon[1] = 0;
      final ClearableEditText llval = (ClearableEditText) findViewById(R.id.environment_settings_current_latlon_values);
      if (llval != null) {

        String textValues = llval.getText().toString();
        // Needs exactly one comma. Double.parseDouble trims the spaces, so "1.5, 2" gives 1.5 and
        // 2.0, while "1,2,3" or text that is not a number leaves 0,0.
        final String[] values = textValues.split(",");
        if (values.length == 2) {
          try {
            latlon[0] = Double.parseDouble(values[0]);
            latlon[1] = Double.parseDouble(values[1]);
          } catch (NumberFormatException e) {
            latlon[0] = 0;
            latlon[1] = 0;
          }
        }
      }
    }
  }
  
  /**
   * An empty or unreadable field is saved as 0,0, which setDefaultLatLon later shows as empty.
   */
  private void saveLatLon() {
    final double[] latLon = new double[2];
    getLatLonEntered(latLon);
    CurrentUserStore.getInstance().saveCurrentLatLon(latLon[0], latLon[1]);
  }
  
  /**
   * Long-press threshold in milliseconds, compared with the difference of currentTimeMillis
   * readings.
   */
  private int mLongClickDuration = 1000;

  private long mLongClickTimeThen;
  
  /**
   * Maps each of the three top buttons to setAllTo; mAdapter is null until onCreate has run.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if(mAdapter != null) {
      if(id == R.id.environment_settings_button_prod) {
        mAdapter.setAllTo(EnvSetting.Env.PROD);
      } 
      if(id == R.id.environment_settings_button_qa) {
        mAdapter.setAllTo(EnvSetting.Env.QA);
      } 
      if(id == R.id.environment_settings_button_dev) {
        mAdapter.setAllTo(EnvSetting.Env.DEV);
      }
    }    
  }
}
