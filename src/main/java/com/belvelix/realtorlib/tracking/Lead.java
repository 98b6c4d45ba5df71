/*
 * Builds lead events and sends them as JSON POST requests to the lead processing service. The
 * static fireEvent methods each pick a Form and a Page for one user action. They fill an email or
 * phone RequestBuilder subclass and pass it to the COMMAND ApiGateway, either with toast-and-alert
 * callbacks or through makeRequest. RequestBuilder.getPostBody builds the body in a fixed order:
 * the envelope, the lead object from getLeadJson, then that lead's ctx from getLeadContextJson;
 * every override calls super first and then adds its own keys. Connection and CurrentUserStore
 * supply member, email and connected-agent data at build time.
 */
package com.belvelix.realtorlib.tracking;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ToastResponseCallbacks;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.connect.MyAgentEmailDialog;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtorlib.view.AlertOnFailureCallbacks;

import java.util.Map;

public class Lead {
    /**
     * Every request in this class goes through the COMMAND gateway instance. Both the fireEvent
     * methods and RequestBuilder.makeRequest call this.
     */
    static ApiGateway getApiGateway() {
        return ApiGateway.getInstance(ApiGateway.Type.COMMAND);
    }

    /**
     * Sends the email lead for EMAIL_CONNECTED_AGENT_FROM_PHOTO_GALLERY_NEXT_STEPS on LDP, using
     * the dialog's listing and message. A null dialog does nothing. The message is flagged as
     * modified, which EmailRequestBuilder writes as msgmod Y.
     */
    public static void fireEventFourThirtyOne(MyAgentEmailDialog myAgentDialog) {
        if (myAgentDialog != null) {

            Advertiser agent = new Advertiser(true);
            Lead.Form leadForm = Lead.Form.EMAIL_CONNECTED_AGENT_FROM_PHOTO_GALLERY_NEXT_STEPS;
            Context context = myAgentDialog.getContext();

            CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
            String memberId = currentUserStore.getMemberId();

            int successfulRequestToastId = R.string.email_was_sent;

            EmailRequestBuilder emailRequestBuilder = new EmailRequestBuilder(
                    myAgentDialog.getListing(),
                    agent,
                    leadForm,
                    Page.LDP);
            emailRequestBuilder.setEmailMessage(myAgentDialog.getEmailMessageSent());
            emailRequestBuilder.setMessagedModified(true);
            emailRequestBuilder.setToEmail(agent.getEmail());
            emailRequestBuilder.setMemberId(memberId);

            // Callbacks are built only when the dialog has a context. The first is a toast
            // callback for R.string.email_was_sent, and andThenCall chains an
            // AlertOnFailureCallbacks built from the same context.
            ToastResponseCallbacks messageSentCallback = null;
            if (context != null) {
                messageSentCallback = new ToastResponseCallbacks(context, successfulRequestToastId);
                AlertOnFailureCallbacks onFailureDialog = new AlertOnFailureCallbacks(context);
                messageSentCallback.andThenCall(onFailureDialog);
            }

            // Without a context the callback stays null, so no request is made at all.
            if (messageSentCallback != null) {
                getApiGateway().makeRequest(emailRequestBuilder, messageSentCallback);
            }
        }
    }

    /**
     * Sends the email lead for EMAIL_CONNECTED_AGENT_FROM_MY_AGENT_SRP on SRP_LIST without a
     * listing. The given guid is written as guid in the context. A null dialog does nothing.
     */
    public static void fireEventFourThirtyTwo(MyAgentEmailDialog myAgentDialog, String guid) {
        if (myAgentDialog != null) {
            String emailMessage = myAgentDialog.getEmailMessageSent();
            int successfulRequestToastId = R.string.email_was_sent;
            Lead.Form leadForm = Lead.Form.EMAIL_CONNECTED_AGENT_FROM_MY_AGENT_SRP;
            Context context = myAgentDialog.getContext();

            CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
            Connection connection = Connection.getInstance();
            Member member = connection.getClient();
            String fromEmail;

            // With no connected client the sender email is empty. EmailRequestBuilder treats an
            // empty fromEmail as absent.
            if(member == null) {
                fromEmail = "";
            } else {
                fromEmail = member.getEmail();
            }

            Advertiser agent = new Advertiser(true);
            String memberId = currentUserStore.getMemberId();

            // No listing is passed, so the base context writes no mlid, mprid or listing guid. lcp
            // still comes out as Agent Connect because the form value starts with AC.
            EmailRequestBuilder emailRequestBuilder = new EmailRequestBuilder(
                    null,
                    agent,
                    leadForm,
                    Page.SRP_LIST);
            emailRequestBuilder.setEmailMessage(emailMessage);
            emailRequestBuilder.setMessagedModified(true);
            emailRequestBuilder.setFromEmail(fromEmail);
            emailRequestBuilder.setMemberId(memberId);
            emailRequestBuilder.setListingLeadGUID(guid);

            ToastResponseCallbacks messageSentCallback = null;
            if (context != null) {
                messageSentCallback = new ToastResponseCallbacks(context, successfulRequestToastId);
                AlertOnFailureCallbacks onFailureDialog = new AlertOnFailureCallbacks(context);
                messageSentCallback.andThenCall(onFailureDialog);
            }

            if (messageSentCallback != null) {
                getApiGateway().makeRequest(emailRequestBuilder, messageSentCallback);
            }
        }
    }

    /**
     * Sends a phone lead. With a listing it uses CONNECTED_CLIENT_CALLED_FROM_LDP_POPUP on LDP and
     * ignores guid. With a null listing it switches to SRP_LIST and
     * CONNECTED_CLIENT_CALLED_FROM_MY_AGENT_POPUP_SRP and passes guid on. Both form values take
     * PhoneRequestBuilder's guid branch, so no trole is written.
     */
    public static void fireEvent434(ListingDetail listingDetail, Advertiser agentInfo, String toPhone, String guid) {
        Form leadForm = Form.CONNECTED_CLIENT_CALLED_FROM_LDP_POPUP;
        Page leadPage = Page.LDP;
        // An empty string here means no guid. Only the null-listing branch replaces it.
        String leadGuid = "";

        if(listingDetail == null) {
            leadGuid = guid;
            leadPage = Page.SRP_LIST;
            leadForm = Form.CONNECTED_CLIENT_CALLED_FROM_MY_AGENT_POPUP_SRP;
        }

        PhoneRequestBuilder builder = new PhoneRequestBuilder(
                listingDetail,
                agentInfo,
                leadForm,
                leadPage);
        builder.setToPhone(toPhone);

        // When the setter is skipped, the builder's guid stays null and PhoneRequestBuilder adds
        // no guid of its own. The listing's lead guid still comes from the base context.
        if (!leadGuid.equals("")) {
            builder.setLeadGuid(leadGuid);
        }

        builder.makeRequest();
    }

    /**
     * Sends a phone lead from PAGE_MY_AGENT_PROFILE with no listing and no advertiser. Because the
     * advertiser is null, the base context writes neither advid nor evttyp. setEnvType supplies
     * evttyp from EDW_MY_AGENT_PHONE_PTNID instead.
     */
    public static void fireEvent436(String leadGuid, String toPhone) {
        Form leadForm = Form.CONNECTED_CLIENT_CALLED_FROM_MY_AGENT_POPUP;

        PhoneRequestBuilder builder = new PhoneRequestBuilder(
                null,
                null,
                leadForm,
                Page.PAGE_MY_AGENT_PROFILE);

        builder.setLeadGuid(leadGuid);
        builder.setToPhone(toPhone);
        builder.setEnvType(EdwPatternId.EDW_MY_AGENT_PHONE_PTNID.toString());

        builder.makeRequest();
    }

    /**
     * Sends the email lead for CONNECTED_CLIENT_SENT_EMAIL_FROM_MY_AGENT_DIALOG on
     * PAGE_MY_AGENT_PROFILE, without a listing and with leadGuid written as guid. The advertiser
     * carries the connected client's agent advertiser id from Connection. A null dialog does
     * nothing.
     */
    public static void fireEvent435(MyAgentEmailDialog myAgentDialog, String leadGuid) {
        if (myAgentDialog != null) {
            String emailMessage = myAgentDialog.getEmailMessageSent();
            int successfulRequestToastId = R.string.email_was_sent;
            Lead.Form leadForm = Lead.Form.CONNECTED_CLIENT_SENT_EMAIL_FROM_MY_AGENT_DIALOG;
            Context context = myAgentDialog.getContext();

            CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
            Connection connection = Connection.getInstance();
            Member member = connection.getClient();
            String fromEmail;

            if(member == null) {
                fromEmail = "";
            } else {
                fromEmail = member.getEmail();
            }

            Advertiser agent = new Advertiser(true);
            agent.setAdvertiserId(connection.getClientAgentAdvertiserId());
            String memberId = currentUserStore.getMemberId();

            EmailRequestBuilder emailRequestBuilder = new EmailRequestBuilder(
                    null,
                    agent,
                    leadForm,
                    Page.PAGE_MY_AGENT_PROFILE);

            emailRequestBuilder.setEmailMessage(emailMessage);
            emailRequestBuilder.setMessagedModified(true);
            emailRequestBuilder.setFromEmail(fromEmail);
            emailRequestBuilder.setMemberId(memberId);
            emailRequestBuilder.setListingLeadGUID(leadGuid);

            ToastResponseCallbacks messageSentCallback = null;

            if (context != null) {
                messageSentCallback = new ToastResponseCallbacks(context, successfulRequestToastId);
                AlertOnFailureCallbacks onFailureDialog = new AlertOnFailureCallbacks(context);
                messageSentCallback.andThenCall(onFailureDialog);
            }

            if (messageSentCallback != null) {
                getApiGateway().makeRequest(emailRequestBuilder, messageSentCallback);
            }
        }
    }

    /**
     * Sends the LDP email lead for CONNECTED_CLIENT_SENT_EMAIL_FROM_LDP_BODY with the dialog's
     * listing. No sender email is set here, so femail comes only from CurrentUserStore in the base
     * lead object. A null dialog does nothing.
     */
    public static void fireEvent437(MyAgentEmailDialog myAgentDialog) {
        if (myAgentDialog != null) {
            Connection connection = Connection.getInstance();
            Advertiser agent = new Advertiser(true);
            agent.setAdvertiserId(connection.getClientAgentAdvertiserId());

            Form leadForm = Form.CONNECTED_CLIENT_SENT_EMAIL_FROM_LDP_BODY;

            CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
            String memberId = currentUserStore.getMemberId();
            int successfulRequestToastId = R.string.email_was_sent;
            Context context = myAgentDialog.getContext();

            EmailRequestBuilder emailRequestBuilder = new EmailRequestBuilder(
                    myAgentDialog.getListing(),
                    agent,
                    leadForm,
                    Page.LDP);

            emailRequestBuilder.setEmailMessage(myAgentDialog.getEmailMessageSent());
            emailRequestBuilder.setMessagedModified(true);
            emailRequestBuilder.setMemberId(memberId);

            ToastResponseCallbacks messageSentCallback = null;
            if (context != null) {
                messageSentCallback = new ToastResponseCallbacks(context, successfulRequestToastId);
                AlertOnFailureCallbacks onFailureDialog = new AlertOnFailureCallbacks(context);
                messageSentCallback.andThenCall(onFailureDialog);
            }
            if (messageSentCallback != null) {
                getApiGateway().makeRequest(emailRequestBuilder, messageSentCallback);
            }
        }
    }

    /**
     * Marker interface for the enums whose toString gives a wire string. It declares no methods.
     */
    private static interface LeadEnum {
    }

    /**
     * Maps each field of the lead request to its JSON key, or to a header name for CONTENT_TYPE.
     * toString returns that key, so call sites pass Parameter.X.toString() or go through
     * putJsonString.
     */
    public static enum Parameter implements LeadEnum {

        APPLICATION_VERSION("av"),
        APPLICATION_NAME("an"),
        CONTENT_TYPE("Content-Type"),
        CONTEXT("ctx"),
        LEADS("leads"),
        ADVERTISER_ID("advid"),
        FROM_NAME("fn"),
        MEMBER_ID("mbrid"),
        MASTER_LISTING_ID("mlid"),
        MASTER_PROPERTY_RECORD_ID("mprid"),
        FROM_EMAIL_ADDRESS("femail"),
        TO_EMAIL_ADDRESS("temail"),
        MESSAGE("msg"),
        SECOND_MESSAGE("msg2"),
        SOURCE_SECTION("srcsect"),
        MESSAGE_MODIFIED("msgmod"),
        EVENT_TYPE("evttyp"),
        TO_PHONE_NUMBER("tphone"),
        METHOD("mthd"),
        LEAD_CAPTURE_PRODUCT("lcp"),
        CONNECTED_AGENT("cagt"),
        AGENT_AD_ID("agadvid"),
        AGENT_GROUP_ID("aggrpid"),
        AGENT_EMAIL("agemail"),
        LEAD_GUID("guid"),
        SOURCE_WIDGET("srcwgt"),
        TO_URL("turl"),
        SEND_LEAD("sl"),
        FULL_NAME("flnm"),
        TROLE("trole"),
        FROM_PHONE_NUMBER("fphone"),
        PAGE_NAME("pn");
        private final String label;

        Parameter(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return this.label;
        }
    }

    /**
     * Lead Type
     */
    public static enum Type {
        /**
         * Lead channel. Besides its label, each constant picks a slot in Form.getPatternId: EMAIL
         * uses index 0, PHONE 1 and WEB 2.
         */
        EMAIL("email"), PHONE("call"), WEB("web");

        private Type(String value) {
            this.value = value;
        }

        private String value;

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * Catalogue of lead forms. Each constant's body defines init, which the shared constructor
     * runs to fill value, the seller and buyer pattern arrays, and forAgent. Every array has three
     * slots in EMAIL, PHONE, WEB order. A 0 slot makes numberAsString return an empty string, so
     * evttyp is left out.
     */
    public static enum Form {

        /**
         * value is also sent as fn and drives the builders' string comparisons. Changing it
         * changes which branches a request takes.
         */
        REQUEST_DETAILS_BROKER {
            void init(Form form) {
                form.value = "RequestDetailsBroker";
                form.sellerPatternIds = new int[]{
                        EdwPatternId.REQUEST_DETAILS_INLINE.getId(),
                        EdwPatternId.OFFICE_CALL_BUTTON.getId(),
                        0
                };
                form.buyerPatternIds = new int[]{
                        EdwPatternId.EDW_REQUEST_DETAILS_INLINE_BUYER_PTNID.getId(),
                        EdwPatternId.EDW_OFFICE_CALL_BUTTON_BUYER_PTNID.getId(),
                        0
                };
                form.forAgent = false;
            }
        },
        /**
         * Its value Basic is what the co-broke branch of the base context checks to report Basic
         * Listing instead of Co-Broke.
         */
        BASIC_BROKER {
            void init(Form form) {
                form.value = "Basic";
                form.sellerPatternIds = new int[]{
                        0,
                        EdwPatternId.OFFICE_CALL_BASIC_BUTTON.getId(),
                        0
                };
                form.buyerPatternIds = new int[]{
                        0,
                        0,
                        0
                };
                form.forAgent = false;
            }
        },
        /**
         * For the PremiumLeadForm value, the base context skips mprid.
         */
        PREMIUM_LEAD_FORM {
            void init(Form form) {
                form.value = "PremiumLeadForm";
                form.sellerPatternIds = new int[]{
                        EdwPatternId.EDW_COBROKE_PTNID.getId(),
                        0,    // None via phone
                        0,    // None via website
                };
                form.buyerPatternIds = new int[]{
                        EdwPatternId.EDW_COBROKE_PTNID.getId(),
                        0,    // None via phone
                        0,    // None via website
                };
                form.forAgent = true;
            }
        },
        /**
         * Shares the ACFormLDP value with CONNECTED_CLIENT_SENT_EMAIL_FROM_LDP_BODY, so both get
         * the same source widget and lcp. Only their email pattern ids differ.
         */
        EMAIL_CONNECTED_AGENT_FROM_PHOTO_GALLERY_NEXT_STEPS {
            void init(Lead.Form form) {
                form.value = "ACFormLDP";
                form.sellerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_LISTING_EMAIL_PHOTO_PTNID.getId(),
                        0,    // None via phone
                        0,    // None via website
                };
                form.buyerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_LISTING_EMAIL_PHOTO_PTNID.getId(),
                        0,    // None via phone
                        0,    // None via website
                };
                form.forAgent = true;
            }
        },
        /**
         * Its email pattern id is one of the two that keep EmailRequestBuilder from writing
         * fromEmail as femail.
         */
        EMAIL_CONNECTED_AGENT_FROM_MY_AGENT_SRP {
            void init(Lead.Form form) {
                form.value = "ACFormMyAgent";
                form.sellerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_LISTING_EMAIL_SHEET_PTNID.getId(),
                        0,    // None via phone
                        0,    // None via website
                };
                form.buyerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_LISTING_EMAIL_SHEET_PTNID.getId(),
                        0,    // None via phone
                        0,    // None via website
                };
                form.forAgent = true;
            }
        },
        /**
         * Its email pattern id is EDW_MY_AGENT_EMAIL_PTNID, the other id that keeps
         * EmailRequestBuilder from writing fromEmail.
         */
        CONNECTED_CLIENT_SENT_EMAIL_FROM_MY_AGENT_DIALOG {
            void init(Form form) {
                form.value = "ACFormMyAgent";
                form.sellerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_EMAIL_PTNID.getId(),
                        0,    // None via phone
                        0,    // None via website
                };
                form.buyerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_EMAIL_PTNID.getId(),
                        0,    // None via phone
                        0,    // None via website
                };
                form.forAgent = true;
            }
        },
        CONNECTED_CLIENT_SENT_EMAIL_FROM_LDP_BODY {
            void init(Form form) {
                form.value = "ACFormLDP";
                form.sellerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_LISTING_EMAIL_BODY_PTNID.getId(),
                        0,    // None via phone
                        0,    // None via website
                };
                form.buyerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_LISTING_EMAIL_BODY_PTNID.getId(),
                        0,    // None via phone
                        0,    // None via website
                };
                form.forAgent = true;
            }
        },
        /**
         * The phone popup forms repeat one pattern id in all three slots, so evttyp is the same
         * whatever Type is asked for.
         */
        CONNECTED_CLIENT_CALLED_FROM_LDP_POPUP {
            void init(Form form) {
                form.value = "ACPhonePopUpLDP";
                form.sellerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId()
                };
                form.buyerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId()
                };
                form.forAgent = true;
            }
        },
        CONNECTED_CLIENT_CALLED_FROM_MY_AGENT_POPUP_SRP {
            void init(Form form) {
                form.value = "ACPhonePopUpMyAgent";
                form.sellerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId()
                };
                form.buyerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID.getId()
                };
                form.forAgent = true;
            }
        },
        CONNECTED_CLIENT_CALLED_FROM_MY_AGENT_POPUP {
            void init(Form form) {
                form.value = "ACPhonePopUpMyAgent";
                form.sellerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_PHONE_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_PTNID.getId()
                };
                form.buyerPatternIds = new int[]{
                        EdwPatternId.EDW_MY_AGENT_PHONE_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_PTNID.getId(),
                        EdwPatternId.EDW_MY_AGENT_PHONE_PTNID.getId()
                };
                form.forAgent = true;
            }
        };

        /**
         * Runs the constant-specific init on itself, so value, both arrays and forAgent are filled
         * as each constant is created.
         */
        Form() {
            this.init(this);
        }

        /**
         * These fields are assigned by init during construction. value is read directly by
         * isAgentConnectEvent and the base context's Basic check.
         */
        String value;
        int[] sellerPatternIds;
        int[] buyerPatternIds;
        boolean forAgent;

        public boolean isForAgent() {
            return this.forAgent;
        }

        /**
         * Chooses the buyer or seller array by forBuyer, then indexes it by channel. Example:
         * PREMIUM_LEAD_FORM with PHONE reads slot 1, which is 0, so the base context leaves evttyp
         * out.
         */
        public int getPatternId(boolean forBuyer, Type leadType) {
            int[] patternIds = forBuyer ? this.buyerPatternIds : this.sellerPatternIds;

            int patternId = 0;

            switch (leadType) {
                case EMAIL:
                    patternId = patternIds[0];
                    break;
                case PHONE:
                    patternId = patternIds[1];
                    break;
                case WEB:
                    patternId = patternIds[2];
                    break;
            }

            return patternId;
        }

        /**
         * Returns value, which the builders compare against form names.
         */
        @Override
        public String toString() {
            return this.value;
        }

        abstract void init(Form form);
    }

    /**
     * Page names sent as pn. getValue and toString return the same string.
     */
    public static enum Page {
        LDP("LDP"),
        SRP_LIST("SRP-List"),
        PAGE_MY_AGENT_PROFILE("AC-MYAGTPP"),
        PAGE_CLIENT_PROFILE("AC-ACP"),
        PAGE_SELECT_AGENT("AC-SELAGT");

        private String value;

        public String getValue() {
            return this.value;
        }

        private Page(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * Lead Capture Product values
     */
    public static enum Lcp implements LeadEnum {
        /**
         * Labels written under lcp. RequestBuilder.getLeadContextJson picks one from the form
         * prefix and the listing's co-broke and showcase flags.
         */
        AGENT_CONNECT("Agent Connect"), CO_BROKE("Co-Broke"), BASIC("Basic Listing"), SHOWCASE(
                "Showcase");
        private final String label;

        Lcp(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return this.label;
        }
    }

    /**
     * Labels written under srcwgt. EmailRequestBuilder picks one by form value, while the phone
     * and co-broke builders take a string set by the caller.
     */
    public static enum SourceWidget implements LeadEnum {
        ASK_QUESTION("askqst"),
        PROIN("proinq5_sngl_nam_emb"),
        AC_EMAIL_AGT_FIRST("ac_eml_agnt_lst_1"),
        AC_EMAIL_AGT("ac_eml_agnt_1"),
        REQUDTL("reqdtl");

        private final String label;

        private SourceWidget(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return this.label;
        }
    }

    /**
     * Values for trole. The builders here write AGENT when the form isForAgent and OFFICE
     * otherwise.
     */
    public static enum Trole implements LeadEnum {
        OFFICE("Office"), AGENT("Agent"), BROKER("Broker"), BUYER_AGENT(
                "BuyerAgent"), BUYER_BROKER("BuyerBroker"), DEFAULT("Default");
        private final String label;

        private Trole(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return this.label;
        }
    }

    /**
     * Written under mthd: CALL by the phone builder, and EMAIL by the email and co-broke builders.
     */
    public static enum Method implements LeadEnum {
        CALL("call"), EMAIL("email");
        private final String label;

        private Method(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return this.label;
        }
    }

    /**
     * Y/N flag for msgmod. The email builders map messagedModified to it, and the phone builder
     * always sends NO.
     */
    public static enum MessageModified implements LeadEnum {
        YES("Y"), NO("N");
        private final String label;

        private MessageModified(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return this.label;
        }

    }

    /**
     * Y/N flag for sl. EmailRequestBuilder sends YES, and the phone and web builders send NO.
     */
    public static enum SendLead implements LeadEnum {
        YES("Y"), NO("N");
        private final String label;

        private SendLead(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return this.label;
        }

    }

    /**
     * Email lead builder fixed to PREMIUM_LEAD_FORM on LDP. It writes femail, msg, msgmod and msg2
     * without the extra conditions EmailRequestBuilder applies; putJsonString still drops blank
     * values. Its context takes the source section and widget from setters.
     */
    public static class CobrokerRequestBuidler extends RequestBuilder {

        private String emailSubject;
        private String srcsect;
        private String srcwgt;
        private String emailMessage;
        private boolean messagedModified;

        public CobrokerRequestBuidler(ListingDetail listingDetail, Advertiser agentInfo) {
            super(listingDetail, agentInfo, Form.PREMIUM_LEAD_FORM, Page.LDP);
        }

        @Override
        protected Type getType() {
            return Type.EMAIL;
        }

        @Override
        protected StrictJsonObject getLeadJson() throws JsonException {
            // If fromEmail is blank, putJsonString skips it and the store email written by the
            // base lead object remains under femail.
            StrictJsonObject emailJson = super.getLeadJson();

            putJsonString(emailJson, Parameter.FROM_EMAIL_ADDRESS, this.fromEmail);
            putJsonString(emailJson, Parameter.MESSAGE, this.emailMessage);
            putJsonString(emailJson, Parameter.MESSAGE_MODIFIED, this.messagedModified ? MessageModified.YES.toString() : MessageModified.NO.toString());
            // The subject goes under msg2.
            putJsonString(emailJson, Parameter.SECOND_MESSAGE, this.emailSubject);

            return emailJson;
        }

        @Override
        protected StrictJsonObject getLeadContextJson() throws JsonException {
            // Adds mthd email and the caller-set srcsect and srcwgt. This builder writes no sl,
            // trole or temail.
            StrictJsonObject ctxJson = super.getLeadContextJson();

            putJsonString(ctxJson, Parameter.METHOD, Method.EMAIL.toString());
            putJsonString(ctxJson, Parameter.SOURCE_SECTION, this.srcsect);
            putJsonString(ctxJson, Parameter.SOURCE_WIDGET, this.srcwgt);

            return ctxJson;
        }

        public void setEmailMessage(String emailMessage) {
            this.emailMessage = emailMessage;
        }

        public void setEmailSubject(String emailSubject) {
            this.emailSubject = emailSubject;
        }

        public void setMessagedModified(boolean messageModified) {
            this.messagedModified = messageModified;
        }

        public void setSrcsect(String srcsect) {
            this.srcsect = srcsect;
        }

        public void setSrcwgt(String srcwgt) {
            this.srcwgt = srcwgt;
        }
    }

    /**
     * Builds call leads. setToPhone must be called for tphone to appear. The guid, source widget
     * and event type setters are optional, and their keys are skipped when null or blank.
     */
    public static class PhoneRequestBuilder extends RequestBuilder {

        private String srcwgt;
        private String toPhone;
        private String guid;
        private String evttyp;

        public PhoneRequestBuilder(ListingDetail listingDetail, Advertiser agentInfo, Form leadForm, Page page) {
            super(listingDetail, agentInfo, leadForm, page);
        }

        @Override
        protected Type getType() {
            return Type.PHONE;
        }

        @Override
        protected StrictJsonObject getLeadJson() throws JsonException {
            StrictJsonObject phoneJson = super.getLeadJson();

            CurrentUserStore currentUserStore = CurrentUserStore.getInstance();

            // Writes femail again with a direct put rather than putJsonString, so this write is
            // not subject to the blank check.
            phoneJson.put(Parameter.FROM_EMAIL_ADDRESS.toString(), Join.join("", currentUserStore.getUserEmail(), ""));

            putJsonString(phoneJson, Parameter.MESSAGE_MODIFIED, MessageModified.NO.toString());

            return phoneJson;
        }

        @Override
        protected StrictJsonObject getLeadContextJson() throws JsonException {
            StrictJsonObject ctxJson = super.getLeadContextJson();

            // When set, evttyp is written after the base context, which may already have written
            // the form's pattern id under the same key.
            if (this.evttyp != null) {
                putJsonString(ctxJson, Parameter.EVENT_TYPE, this.evttyp);
            }

            putJsonString(ctxJson, Parameter.TO_PHONE_NUMBER, this.toPhone);
            putJsonString(ctxJson, Parameter.METHOD, Method.CALL.toString());
            putJsonString(ctxJson, Parameter.SEND_LEAD, SendLead.NO.toString());
            // Forms valued ACPhonePopUpLDP or ACPhonePopUpMyAgent, and any request without a
            // listing, take the guid branch and get no trole. Other forms get trole AGENT or
            // OFFICE from isForAgent. Example: fireEvent436 uses ACPhonePopUpMyAgent, so only guid
            // is added, and only if set.
            String formSt  = form.toString();

            if (formSt.equals("ACPhonePopUpLDP")
                    || ( listingDetail == null )
                    || formSt.equals("ACPhonePopUpMyAgent") ) {
                if(guid != null) {
                    putJsonString(ctxJson, Parameter.LEAD_GUID, this.guid);
                }
            } else {
                putJsonString(ctxJson, Parameter.TROLE, this.form.isForAgent() ? Trole.AGENT.toString() : Trole.OFFICE.toString());
            }
            putJsonString(ctxJson, Parameter.SOURCE_WIDGET, this.srcwgt);
            // The connected-agent object is filled from Connection at build time. A nonzero group
            // id adds aggrpid, plus agemail when the group summary's agent email is non-empty. A
            // nonzero agent advertiser id adds agadvid.
            StrictJsonObject agentInfo = new StrictJsonObject();

            Connection connection = Connection.getInstance();
            long groupId = connection.getClientGroupId();
            long agentId = connection.getClientAgentAdvertiserId();

            if(groupId != 0) {
                agentInfo.put(Parameter.AGENT_GROUP_ID.toString(), Long.toString(groupId));
                String email = connection.getClientGroupSummaryProvider().getAgentEmail();
                if(Strings.isNonEmpty(email)) {
                    agentInfo.put(Parameter.AGENT_EMAIL.toString(), email);
                }
            }
            if(agentId != 0) {
                agentInfo.put(Parameter.AGENT_AD_ID.toString(), Long.toString(agentId));
            }

            // cagt is attached when either id is nonzero, unlike EmailRequestBuilder, which needs
            // both. Example: group 7 with agent 0 gives cagt with aggrpid "7" here, but no cagt in
            // an email lead.
            if(groupId != 0 || agentId != 0) {
                ctxJson.put(Parameter.CONNECTED_AGENT.toString(), agentInfo);
            }

            return ctxJson;
        }

        public void setToPhone(String toPhone) {
            this.toPhone = "tel://" + toPhone;
        }

        public void setSrcwgt(String srcwgt) {
            this.srcwgt = srcwgt;
        }

        public void setLeadGuid(String guid) {
            this.guid = guid;
        }

        /**
         * The value ends up under evttyp in the context.
         */
        public void setEnvType(String env_type) {
            this.evttyp = env_type;
        }
    }

    /**
     * Builds web leads: the base lead object unchanged, and the base context plus turl, sl N and
     * trole from isForAgent.
     */
    public static class WebRequestBuilder extends RequestBuilder {

        private String toUrl;

        public WebRequestBuilder(ListingDetail listingDetail, Advertiser agentInfo, Form leadForm, Page page) {
            super(listingDetail, agentInfo, leadForm, page);
        }

        @Override
        protected Type getType() {
            return Type.WEB;
        }

        @Override
        protected StrictJsonObject getLeadContextJson() throws JsonException {
            StrictJsonObject ctxJson = super.getLeadContextJson();

            putJsonString(ctxJson, Parameter.TO_URL, this.toUrl);
            putJsonString(ctxJson, Parameter.SEND_LEAD, SendLead.NO.toString());
            putJsonString(ctxJson, Parameter.TROLE, this.form.isForAgent() ? Trole.AGENT.toString() : Trole.OFFICE.toString());

            return ctxJson;
        }

        public void setToUrl(String toUrl) {
            this.toUrl = toUrl;
        }
    }

    /**
     * Builds email leads for the fireEvent methods. Optional setters feed message, subject,
     * recipient, listing ids, guid and member id, and each is written only when set. The
     * exceptions are msgmod, which is always sent, and temail, which some form branches send as an
     * empty string.
     */
    public static class EmailRequestBuilder extends RequestBuilder {

        /**
         * Defaults to empty, and the context substitutes an empty string for null, so temail is
         * never null in the branches that send it.
         */
        private String toEmail = "";
        private String emailSubject;
        private String emailMessage;
        private boolean messagedModified;
        private String listingLeadGUID;
        /**
         * 0 means unset: the context adds mprid and mlid from these only when they are nonzero.
         */
        private long listingMasterPropertyRecordId ;
        private long listingMasterListingId ;
        private String memberId;

        public EmailRequestBuilder(ListingDetail listingDetail, Advertiser agent, Form leadForm, Page page) {
            super(listingDetail, agent, leadForm, page);
        }

        @Override
        protected Type getType() {
            return Type.EMAIL;
        }

        @Override
        protected StrictJsonObject getLeadJson() throws JsonException {
            StrictJsonObject emailJson = super.getLeadJson();

            // femail from fromEmail is written only when fromEmail is non-empty and the form's
            // email pattern is neither EDW_MY_AGENT_EMAIL_PTNID nor
            // EDW_MY_AGENT_LISTING_EMAIL_SHEET_PTNID. Example:
            // EMAIL_CONNECTED_AGENT_FROM_MY_AGENT_SRP has the second id, so the base femail from
            // CurrentUserStore stays. An advertiser is required, because isForBuyer is called on
            // it.
            boolean isClientSentEmailFromLdpbody = !(form.getPatternId(getAgentBroker().isForBuyer(), getType())
                    == EdwPatternId.EDW_MY_AGENT_EMAIL_PTNID.getId());
            boolean isListingEmailOfPhotoPtnId = !(form.getPatternId(getAgentBroker().isForBuyer(), getType())
                    == EdwPatternId.EDW_MY_AGENT_LISTING_EMAIL_SHEET_PTNID.getId());

            if (this.fromEmail != null && !this.fromEmail.equals("") && isClientSentEmailFromLdpbody && isListingEmailOfPhotoPtnId) {
                putJsonString(emailJson, Parameter.FROM_EMAIL_ADDRESS, this.fromEmail);
            }

            // Message and subject are written only when non-null, and putJsonString also drops
            // them when blank.
            if (this.emailMessage != null) {
                putJsonString(emailJson, Parameter.MESSAGE, this.emailMessage);
            }

            if (this.emailSubject != null) {
                putJsonString(emailJson, Parameter.SECOND_MESSAGE, this.emailSubject);
            }

            // msgmod is sent on every email lead, as Y or N.
            putJsonString(emailJson, Parameter.MESSAGE_MODIFIED, this.messagedModified ? MessageModified.YES.toString() : MessageModified.NO.toString());

            return emailJson;
        }

        @Override
        protected StrictJsonObject getLeadContextJson() throws JsonException {
            StrictJsonObject ctxJson = super.getLeadContextJson();

            // Every email lead reports mthd email and sl Y.
            putJsonString(ctxJson, Parameter.METHOD, Method.EMAIL.toString());
            putJsonString(ctxJson, Parameter.SEND_LEAD, SendLead.YES.toString());
            if (form.toString() == "AskQuestionAgent" || form.toString() == "AskQuestionPhotoInlineAgent" || form.toString() == "AskQuestionTopAgent") {
                putJsonString(ctxJson, Parameter.SOURCE_WIDGET, SourceWidget.ASK_QUESTION.toString());
                if (form.getPatternId(getAgentBroker().isForBuyer(), getType()) != EdwPatternId.ASK_QUESTION_TOP.getId()) {
                    putJsonString(ctxJson, Parameter.TROLE, this.form.isForAgent() ? Trole.AGENT.toString() : Trole.OFFICE.toString());
                }
                ctxJson.put(Parameter.TO_EMAIL_ADDRESS.toString(), this.toEmail == null ? "" : this.toEmail);
            } else if (form.toString() == "PremiumLeadForm") {
                putJsonString(ctxJson, Parameter.SOURCE_WIDGET, SourceWidget.PROIN.toString());
                ctxJson.put(Parameter.TO_EMAIL_ADDRESS.toString(), this.toEmail == null ? "" : this.toEmail);
                if (form.getPatternId(getAgentBroker().isForBuyer(), getType()) != EdwPatternId.ASK_QUESTION_TOP.getId()) {
                    putJsonString(ctxJson, Parameter.TROLE, this.form.isForAgent() ? Trole.AGENT.toString() : Trole.OFFICE.toString());
                }
            } else if( form.toString().equals("ACFormLDP")) {
                String srcwgt = SourceWidget.AC_EMAIL_AGT_FIRST.toString();
                putJsonString(ctxJson, Parameter.SOURCE_WIDGET, srcwgt);
                putJsonString(ctxJson, Parameter.MEMBER_ID, this.memberId);
            } else if( form.toString().equals("ACFormMyAgent")) {
                putJsonString(ctxJson, Parameter.SOURCE_WIDGET, SourceWidget.AC_EMAIL_AGT.toString());
                putJsonString(ctxJson, Parameter.MEMBER_ID, this.memberId);
            } else {
                putJsonString(ctxJson, Parameter.SOURCE_WIDGET, SourceWidget.REQUDTL.toString());
                ctxJson.put(Parameter.TO_EMAIL_ADDRESS.toString(), toEmail == null ? "" : toEmail);
                if (form.getPatternId(getAgentBroker().isForBuyer(), getType()) != EdwPatternId.ASK_QUESTION_TOP.getId()) {
                    putJsonString(ctxJson, Parameter.TROLE, form.isForAgent() ? "Agent" : "Office");
                }
            }

            Connection connection = Connection.getInstance();
            long groupId = connection.getClientGroupId();
            long agentId = connection.getClientAgentAdvertiserId();

            // cagt is added only when both the group id and the agent advertiser id are nonzero.
            // agemail is added only when the group summary's agent email is non-empty.
            if(agentId != 0 && groupId != 0) {
                StrictJsonObject connectedAgent = new StrictJsonObject();
                connectedAgent.put(Parameter.AGENT_GROUP_ID.toString(), Long.toString(groupId));
                String email = connection.getClientGroupSummaryProvider().getAgentEmail();

                if(Strings.isNonEmpty(email)) {
                    connectedAgent.put(Parameter.AGENT_EMAIL.toString(), email);
                }

                connectedAgent.put(Parameter.AGENT_AD_ID.toString(), Long.toString(agentId));
                ctxJson.put(Parameter.CONNECTED_AGENT.toString(), connectedAgent);
            }

            // Builder-set ids and guid are written last, under the same keys the base context
            // fills from the listing. A 0 id or a null guid adds nothing.
            if(listingMasterListingId != 0L) {
                putJsonString(ctxJson, Parameter.MASTER_LISTING_ID, Long.toString(listingMasterListingId));
            }
            if(listingLeadGUID != null) {
                putJsonString(ctxJson, Parameter.LEAD_GUID, listingLeadGUID);
            }
            if(listingMasterPropertyRecordId != 0L) {
                putJsonString(ctxJson, Parameter.MASTER_PROPERTY_RECORD_ID, Long.toString(listingMasterPropertyRecordId));
            }

            return ctxJson;
        }

        public void setListingMasterPropertyRecordId(long id) {
            listingMasterPropertyRecordId = id;
        }

        public void setListingMasterListingId(long id) {
            listingMasterListingId = id;
        }

        public void setListingLeadGUID(String guid) {
            listingLeadGUID = guid;
        }

        public void setEmailMessage(String emailMessage) {
            this.emailMessage = emailMessage;
        }

        public void setToEmail(String toEmail) {
            this.toEmail = toEmail;
        }

        public void setEmailSubject(String emailSubject) {
            this.emailSubject = emailSubject;
        }

        public void setMessagedModified(boolean messageModified) {
            this.messagedModified = messageModified;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

    }

    /**
     * Shared base for all lead builders. It holds the listing, advertiser, form and page given at
     * construction, plus optional sender fields. It produces the POST body and the JSON header for
     * ApiRequestBuilder. Subclasses supply getType and extend getLeadJson and getLeadContextJson.
     */
    public static abstract class RequestBuilder extends ApiRequestBuilder {
        /**
         * Looked up once, when the class is initialised. getBasePath reads its value for each
         * request.
         */
        private static final EnvSetting.Value<String> LEAD_PROCESSING_SERVICE_URL = EnvSetting.getInstance()
                .getValue("lead_processing_service_url");
        /**
         * listingDetail and agentBroker may be null; each use below checks first, except in the
         * email builder, which needs an advertiser. form and page are dereferenced without checks.
         */
        protected Form form;
        protected ListingDetail listingDetail;
        protected String fromEmail;
        protected String fromPhoneNumber;
        private Advertiser agentBroker;
        private String fullName;
        private Page page;

        public RequestBuilder(ListingDetail listingDetail, Advertiser agentBroker, Form form, Page page) {
            this.listingDetail = listingDetail;
            this.agentBroker = agentBroker;
            this.form = form;
            this.page = page;
        }

        @Override
        protected String getBasePath() {
            return LEAD_PROCESSING_SERVICE_URL.getValue();
        }

        protected abstract Type getType();

        /**
         * Sends with plain ResponseCallbacks, so there is no toast or alert. The phone events use
         * this path.
         */
        public void makeRequest() {
            Lead.getApiGateway().makeRequest(this, new ResponseCallbacks());
        }

        /**
         * True when the form value starts with AC. Math.min keeps substring in range for values
         * shorter than two characters. Example: ACFormLDP gives AC and true; Basic gives Ba and
         * false.
         */
        private static boolean isAgentConnectEvent(Form form) {
            String isAC = form.value;
            String acSubString = isAC.substring(0, Math.min(isAC.length(), 2));

            if (acSubString.equals("AC")) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public Map<String, String> getHeaders() {
            // Adds a JSON Content-Type header on top of the inherited headers.
            Map<String, String> headers = super.getHeaders();
            headers.put(Parameter.CONTENT_TYPE.toString(), "application/json");
            return headers;
        }

        @Override
        protected boolean includeClientInfoPathParams() {
            return false;
        }

        /**
         * Final, so every builder uses the same order. It builds the envelope and puts a leads
         * array in it, appends the lead object from getLeadJson to that array, then puts
         * getLeadContextJson under ctx of that lead object. Any JsonException is rethrown as
         * BuildException with the cause attached.
         */
        @Override
        public final String getPostBody() throws BuildException {
            try {
                StrictJsonObject json = getLeadEnvelopeJson();
                StrictJsonArray leadsJson = new StrictJsonArray();
                json.put(Parameter.LEADS.toString(), leadsJson);

                StrictJsonObject leadJson = getLeadJson();
                leadsJson.put(leadJson);

                leadJson.put(Parameter.CONTEXT.toString(), getLeadContextJson());
                return json.toString();

            } catch (JsonException exception) {
                throw new BuildException("fail to construct lead request", exception);
            }
        }

        /**
         * Shared write rule: a value that Strings.isEmptyOrWhiteSpace reports as empty or
         * whitespace is left out, so the key is absent rather than blank. This includes the empty
         * string numberAsString returns for 0.
         */
        protected static void putJsonString(StrictJsonObject json, Parameter key, String value) throws JsonException {
            if (!Strings.isEmptyOrWhiteSpace(value)) {
                json.put(key.toString(), value);
            }
        }

        /**
         * Maps 0 to an empty string so putJsonString drops it. Any other number becomes its
         * decimal text, e.g. 12345 becomes "12345".
         */
        protected static String numberAsString(long n) {
            return (n == 0) ? "" : "" + n;
        }

        protected StrictJsonObject getLeadEnvelopeJson() throws JsonException {
            StrictJsonObject envelopeJson = new StrictJsonObject();
            // The application name is a fixed string. The version comes from ApiRequestBuilder's
            // app info.
            envelopeJson.put(Parameter.APPLICATION_NAME.toString(), "RDC-Android");
            envelopeJson.put(Parameter.APPLICATION_VERSION.toString(), this.getAppInfo().getAppVersionLong());
            return envelopeJson;
        }

        /**
         * Base lead object: the full name, the current user's email from CurrentUserStore as
         * femail, and the sender phone already stripped by setFromPhoneNumber. Subclasses call
         * this first and then add to it.
         */
        protected StrictJsonObject getLeadJson() throws JsonException {
            StrictJsonObject leadJson = new StrictJsonObject();
            CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
            putJsonString(leadJson, Parameter.FULL_NAME, this.fullName);
            putJsonString(leadJson, Parameter.FROM_EMAIL_ADDRESS, currentUserStore.getUserEmail());
            putJsonString(leadJson, Parameter.FROM_PHONE_NUMBER, this.fromPhoneNumber);
            return leadJson;
        }

        protected StrictJsonObject getLeadContextJson() throws JsonException {
            StrictJsonObject ctxJson = new StrictJsonObject();

            // pn is written first. page must be non-null, since toString is called on it directly.
            putJsonString(ctxJson, Parameter.PAGE_NAME, this.page.toString());

            String leadFormStr = this.form.toString();

            // advid is written only for phone leads that have both an advertiser and a listing,
            // and not for the two AC phone popup forms.
            if (agentBroker != null) {
                if (listingDetail != null) {
                    // If Lead Form is not AgentConnect use advertiser id
                    if (getType() == Type.PHONE
                            && (!leadFormStr.equals("ACPhonePopUpLDP")
                            && !leadFormStr.equals("ACPhonePopUpMyAgent"))) {
                        putJsonString(ctxJson, Parameter.ADVERTISER_ID, agentBroker.getAdvertiserIdAsString());
                    }

                }
            }

            // pattern stays 0 without an advertiser, so evttyp is left out. The advertiser's buyer
            // flag picks the buyer or seller pattern array.
            int pattern = 0;
            if (agentBroker != null) {
                pattern = form.getPatternId(agentBroker.isForBuyer(), getType());
                putJsonString(ctxJson, Parameter.EVENT_TYPE, numberAsString(pattern));
            }

            CurrentUserStore currentUserStore = CurrentUserStore.getInstance();

            // mbrid comes from the store for every lead with a member id. The email builder's AC
            // branches write it again from the builder's own memberId.
            putJsonString(ctxJson, Parameter.MEMBER_ID, currentUserStore.getMemberId());
            // A form string of RequestDetailsTopBroker is reported as RequestDetailsBroker. Every
            // other form sends its own value as fn.
            if (leadFormStr.equals("RequestDetailsTopBroker")) {
                putJsonString(ctxJson, Parameter.FROM_NAME, "RequestDetailsBroker");
            } else {
                putJsonString(ctxJson, Parameter.FROM_NAME, this.form.toString());
            }
            // PremiumLeadForm leaves out mprid. Other forms add it when there is a listing and its
            // id is nonzero.
            if (!leadFormStr.equals("PremiumLeadForm")) {
                if (listingDetail != null) {
                    putJsonString(ctxJson, Parameter.MASTER_PROPERTY_RECORD_ID,
                            numberAsString(listingDetail.getMasterPropertyRecordId()));
                }
            }

            // mlid and the listing's lead guid are taken from the listing whenever there is one.
            if (listingDetail != null) {
                putJsonString(ctxJson, Parameter.MASTER_LISTING_ID, numberAsString(listingDetail.getMasterListingId()));
                putJsonString(ctxJson, Parameter.LEAD_GUID, listingDetail.getLeadGuid());
            }

            // Forms starting with AC always get Agent Connect as lcp. Otherwise a listing is
            // needed: co-broked listings get Basic Listing for the Basic form and Co-Broke for
            // other forms; showcase listings get Showcase unless the pattern is
            // OFFICE_CALL_BASIC_BUTTON; other listings get Basic Listing. Without a listing, no
            // lcp is sent.
            if (isAgentConnectEvent(this.form)) {
                putJsonString(ctxJson, Parameter.LEAD_CAPTURE_PRODUCT,
                        Lcp.AGENT_CONNECT.toString());
            } else {
                if (listingDetail != null) {
                    if (listingDetail.isCobrokered()) {
                        // basic listing that has co-broke
                        if (this.form != null && this.form.value != null
                                && this.form.value.equals("Basic")) {
                            putJsonString(ctxJson, Parameter.LEAD_CAPTURE_PRODUCT,
                                    Lcp.BASIC.toString());
                        } else {
                            putJsonString(ctxJson, Parameter.LEAD_CAPTURE_PRODUCT,
                                    Lcp.CO_BROKE.toString());
                        }
                    } else if (listingDetail.isShowcase()) {
                        // showcase uses basic as lcp value only for the office call basic button pattern
                        Lcp lcp = pattern == EdwPatternId.OFFICE_CALL_BASIC_BUTTON.getId() ? Lcp.BASIC : Lcp.SHOWCASE;
                        putJsonString(ctxJson, Parameter.LEAD_CAPTURE_PRODUCT, lcp.toString());
                    } else {
                        // basic
                        putJsonString(ctxJson, Parameter.LEAD_CAPTURE_PRODUCT,
                                Lcp.BASIC.toString());
                    }
                }
            }
            return ctxJson;
        }

        public ListingDetail getListingDetail() {
            return listingDetail;
        }

        public Advertiser getAgentBroker() {
            return agentBroker;
        }

        public void setFullName(String fullname) {
            this.fullName = fullname;
        }

        /**
         * Read by the email and co-broke builders. The phone and web builders never read it.
         */
        public void setFromEmail(String fromEmail) {
            this.fromEmail = fromEmail;
        }

        /**
         * The number is passed through Strings.digitsOnly before it is stored, and fphone is sent
         * in that form.
         */
        public void setFromPhoneNumber(String fromPhoneNumber) {
            this.fromPhoneNumber = Strings.digitsOnly(fromPhoneNumber);
        }
    }
}
