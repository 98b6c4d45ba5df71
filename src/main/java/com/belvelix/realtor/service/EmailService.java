/*
 * Sends a listing-share email. sendEmail wraps the listing detail and addresses in a request
 * builder and runs it through the command ApiGateway with the caller's callbacks. It then logs a
 * share event to two analytics trackers. The nested Payload is turned into JSON by the shared Gson
 * as the request body, so its public field names are the field names sent to the server.
 */
package com.belvelix.realtor.service;

import com.google.android.gms.analytics.HitBuilders;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;

import java.util.ArrayList;
import java.util.List;

public class EmailService {
    static final String logTag = EmailService.class.getSimpleName();
    private static EmailService instance;

    ApiGateway apiGateway;

    public EmailService() {
        apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);
    }

    /**
     * Synchronized, so concurrent first calls still create a single shared instance.
     */
    public static synchronized EmailService getInstance() {
        if (instance == null) {
            instance = new EmailService();
        }
        return instance;
    }

    public void sendEmail(RealtyEntityDetail detail, String senderEmail, String senderName,
                          List<String> receiverEmails, ResponseCallbacks cb) {

        SendEmailRequestBuilder request = new SendEmailRequestBuilder(detail, senderEmail,
                senderName, receiverEmails);
        apiGateway.execute(request, cb);

        // Tracking follows the execute call and does not depend on cb, so it is recorded for every
        // send attempt.
        MainApplication.tracker.send(new HitBuilders.EventBuilder().setCategory("Share").setAction("Email").build());
        new AnalyticEventBuilder()
                .setAction(Action.SHARE_EMAIL)
                .send();
    }

    private class SendEmailRequestBuilder extends MapiServiceRequestBuilder {

        private Payload payload;

        public SendEmailRequestBuilder(RealtyEntityDetail detail, String senderEmail,
                                       String senderName, List<String> receiverEmails) {
            this.payload = new Payload(detail, senderEmail, senderName, receiverEmails);
        }

        @Override
        protected String getUrl() {
            StringBuilder sb = new StringBuilder();
            // The path, including its trailing slash, is appended directly to the base URL from
            // the parent builder.
            sb.append(super.getBaseUrl()).append("/api/v1/sharing/email/");
            return sb.toString();
        }

        @Override
        public String getBody() throws ApiRequestBuilder.BuildException {
            // The payload is serialized at the moment the body is requested, using the
            // application-wide Gson.
            return MainApplication.getGson().toJson(payload);
        }

        class Payload {

            public String listingId;
            public String propertyId;
            public String listingCategory;
            public String senderEmail;
            public String senderName;
            public String senderFullName;
            public List<EmailReceiver> receivers;
            public String optIn;

            Payload(RealtyEntityDetail detail, String senderEmail, String senderName,
                    List<String> receiverEmails) {
                setListingIds(detail);
                this.senderEmail = senderEmail;
                // senderName on the wire is the local part of the sender email, and the senderName
                // argument goes to senderFullName instead. idx > 0 requires an '@' after the first
                // character, so an address with no '@', or one that starts with it, is sent whole.
                this.senderName = senderEmail;
                int idx = this.senderName.indexOf("@");
                if (idx > 0) {
                    this.senderName = this.senderName.substring(0, idx);
                }
                this.senderFullName = senderName;
                setListingType(detail);

                // Receiver emails
                receivers = new ArrayList<EmailService.SendEmailRequestBuilder.Payload.EmailReceiver>();
                // Each receiver name follows the same rule as the sender; with no '@' after the
                // first character the name stays null. A null receiverEmails list throws
                // NullPointerException here.
                for (String email : receiverEmails) {
                    EmailReceiver receiver = new EmailReceiver();
                    receiver.email = email;
                    idx = email.indexOf("@");
                    if (idx > 0) {
                        receiver.name = email.substring(0, idx);
                    }
                    receivers.add(receiver);
                }

                // optIn stays null when the user has not opted in to marketing.
                if (CurrentUserStore.getInstance().isMarketingOptIn()) {
                    optIn = "opt-in";
                }
            }

            private void setListingIds(RealtyEntityDetail detail) {
                propertyId = String.valueOf(detail.getPropertyId());
                listingId = String.valueOf(detail.getListingId());
            }

            private void setListingType(RealtyEntityDetail detail) {
                // Both checks run, so a detail that is both for sale and for rent ends up as
                // "rental"; a detail that is neither leaves listingCategory null.
                if (detail.isForSale()) {
                    listingCategory = "for_sale";
                }
                if (detail.isForRent()) {
                    listingCategory = "rental";
                }
            }

            public class EmailReceiver {
                public String name;
                public String email;
            }

        }

    }

}
