/*
 * Turns free-text location input into a LocationCriteria through GeoService and reports the
 * outcome to a Listener, showing a dialog where the user must be told or asked. go wraps the parse
 * request between RequestController.beginControl and endControl so it runs under the controller
 * given at construction. The callback branches on the number of matches: none gives onUnknown plus
 * a no-such-location dialog, one gives onSuccess, and several give onOption plus a did-you-mean
 * dialog. A failed request gives onFailure plus an error alert. Every listener call carries the
 * text exactly as it was passed in.
 */
package com.belvelix.realtorlib.util;

import android.content.Context;
import android.content.DialogInterface;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.search.DidYouMeanDialog;
import com.belvelix.realtorlib.search.LocationCriteria;
import com.belvelix.realtorlib.search.NoSuchLocationDialog;
import com.belvelix.realtorlib.service.GeoService;

import java.util.List;

public class LocationParser {
    /**
     * Installed through beginControl around each parse request.
     */
    private RequestController requestController;

    /**
     * With several matches, onOption fires first and a later onSuccess or onCancel reports the
     * user's choice from the dialog.
     */
    public interface Listener {
        /**
         * Invoked when parse finishes successfully.
         */
        public void onSuccess(String locationText, LocationCriteria criteria);

        /**
         * Invoked when location is explicitly cancelled from option dialog.
         */
        public void onCancel(String locationText);

        /**
         * Invoked when parse fails.
         */
        public void onFailure(String locationText);

        /**
         * Invoked when more than one matching location is found, and presenting option dialog.
         */
        public void onOption(String locationText);

        /**
         * Invoked when no matching location is found
         */
        public void onUnknown(String locationText);
    }

    Context context;

    public LocationParser(Context context, RequestController requestController) {
        super();
        this.context = context;
        this.requestController = requestController;
    }

    public void go(final String locationText, final Listener listener) {
        try {
            // The matching endControl sits in finally, so it runs even when parseLocation throws.
            RequestController.beginControl(requestController);
            GeoService.getInstance().parseLocation(locationText,
                    new Callbacks<List<LocationCriteria>, ApiResponse>() {
                        @Override
                        public void onSuccess(List<LocationCriteria> lcList) throws Exception {
                            if (lcList.size() == 0) {
                                // The listener is told before the dialog is shown.
                                listener.onUnknown(locationText);
                                NoSuchLocationDialog noSuchLocationDialog = new NoSuchLocationDialog(context);
                                noSuchLocationDialog.show(locationText);
                            } else if (lcList.size() == 1) {
                                LocationCriteria criteria = (LocationCriteria) lcList.get(0);
                                listener.onSuccess(locationText, criteria);
                            } else {
                                // The result is not yet known here; it arrives later through the
                                // dialog's select or cancel callback.
                                listener.onOption(locationText);
                                DidYouMeanDialog dialog = new DidYouMeanDialog(context);
                                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        listener.onCancel(locationText);
                                    }
                                });
                                dialog.setOnSelectListener(new OnSelectListener<LocationCriteria>() {
                                    @Override
                                    public void onSelect(LocationCriteria item) {
                                        // The picked item is paired with the text the user typed,
                                        // not with any text taken from the item.
                                        listener.onSuccess(locationText, item);
                                    }
                                });
                                dialog.show(locationText, lcList);
                            }
                        }

                        @Override
                        public void onFailure(ApiResponse response) {
                            // The listener is told before the error alert is shown.
                            listener.onFailure(locationText);
                            ViewUtil.showApiResponseErrorAlert(context, response, true);
                        }
                    }
            );
        } finally {
            RequestController.endControl();
        }
    }

}
