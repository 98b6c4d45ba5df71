/*
 * Shows a full-screen dialog of alternative locations for a location the user entered. It displays
 * the entered text and only the candidates that have a non-empty formatted address. Picking a
 * candidate passes it to the select listener and dismisses the dialog; the different-location
 * button cancels it. The dialog has to be opened with show(String, List), because the plain show
 * throws. The listener must be set before any item is tapped.
 */
package com.belvelix.realtorlib.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.OnSelectListener;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.BasicActionBar;
import com.belvelix.realtorlib.view.BetterArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a dialog when searching with location criteria to ask the User if they meant potential candidate locations.
 */
public class DidYouMeanDialog extends Dialog {
    /**
     * onCreate hands this handler to the action bar.
     */
    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);
    OnSelectListener<LocationCriteria> onSelectListener;
    public BetterArrayAdapter<LocationCriteria> possibilitiesAdapter;

    public DidYouMeanDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
        // Set in the constructor so that show can find the views before super.show runs.
        setContentView(R.layout.did_you_mean_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.no_results);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);
    }

    public void show(String enteredLocationText, List<LocationCriteria> possibilities) {
        TextView textView = (TextView) findViewById(R.id.location_text);
        textView.setText(enteredLocationText);
        // Filters into a new list, leaving the caller's list unchanged. Adapter positions index
        // this filtered list.
        possibilities = refinePossibilities(possibilities);
        possibilitiesAdapter = new PossibilitiesAdapter(possibilities);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(possibilitiesAdapter);
        listView.setOnItemClickListener(new SelectItemListener());
        findViewById(R.id.different_location_button).setOnClickListener(new DoCancelListener());
        // Calls the superclass show, because this class's no-arg show throws.
        super.show();
        Dialogs.registerDialog(this);
    }

    private static List<LocationCriteria> refinePossibilities(List<LocationCriteria> possibilities) {
        List<LocationCriteria> refinedPossibilities = new ArrayList<LocationCriteria>();
        for (LocationCriteria possibility : possibilities) {
            if (Strings.isNonEmpty(possibility.getFormattedAddress()))
                refinedPossibilities.add(possibility);
        }
        return refinedPossibilities;
    }

    public void setOnSelectListener(OnSelectListener<LocationCriteria> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private class SelectItemListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Passes the item to the listener set through setOnSelectListener, then closes the
            // dialog.
            onSelectListener.onSelect(possibilitiesAdapter.getItem(position));
            dismiss();
        }

    }

    private class DoCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Cancel rather than dismiss, so any cancel listener also runs before the dialog
            // closes.
            cancel();
        }
    }

    private class PossibilitiesAdapter extends BetterArrayAdapter<LocationCriteria> {
        public PossibilitiesAdapter(List<LocationCriteria> possibilities) {
            super(possibilities);
        }

        @Override
        public View getView(LocationCriteria possibility, View convertView, ViewGroup parent) {
            Context context = DidYouMeanDialog.this.getContext();
            TextView possibilityText = new TextView(context);
            possibilityText.setTextSize(16.0f);
            int padding10 = ViewUtil.convertDipToPx(context.getResources(), 10);
            possibilityText.setPadding(padding10, padding10, padding10, padding10);
            possibilityText.setText(possibility.getFormattedAddress());
            return possibilityText;
        }
    }

    @Override
    @Deprecated
    public void show() {
        // Blocks the inherited show, so the dialog cannot open without its location text and
        // candidate list.
        throw new IllegalStateException("Call show(String, List<LocationCriteria>) instead");
    }

}
