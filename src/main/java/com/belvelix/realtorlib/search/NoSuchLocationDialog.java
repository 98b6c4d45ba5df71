/*
 * Full-screen dialog telling the user a location was not found; its only button dismisses it.
 * Callers must use show(String), which shows and registers the dialog and fills in the location
 * text, since plain show() throws.
 */
package com.belvelix.realtorlib.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.view.BasicActionBar;

public class NoSuchLocationDialog extends Dialog {

  DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

  public NoSuchLocationDialog(Context context) {
    super(context, Dialogs.FULL_SCREEN);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.no_such_location_dialog);
    findViewById(R.id.enter_a_different_location_button).setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
    actionBar.setTitle(R.string.no_results);
    actionBar.setDialogLifecycleHandler(this.lifecycleHandler);
  }

  public void show(String string) {
    // Showing first runs onCreate on first use, which sets the content view that the text view is
    // looked up in below.
    super.show();
    Dialogs.registerDialog(this);
    ((TextView) findViewById(R.id.location_text)).setText(string);
  }

  @Override
  @Deprecated
  public void show() {
    throw new IllegalStateException("Call show(String) instead");
  }
}
