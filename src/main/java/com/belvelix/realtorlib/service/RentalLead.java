/*
 * Data holders for rental leads: a base with the fields every lead carries, email variants for
 * community and MLS receivers, and a call variant. Each variant has an Input class wrapping a list
 * of leads of its own kind. The receiver field's type is what sets the variants apart, and no
 * class has behavior.
 */
package com.belvelix.realtorlib.service;

import java.util.List;

abstract class RentalLead {

    String lead_capture_product;
    RentalLeadData.Listing listing;
    RentalLeadData.Edw edw;
    RentalLeadData.MapiPrivate mapi_private;
    LeadService.Submitter submitter;

    abstract static class Email extends RentalLead {

        RentalLeadData.InquiryForm inquiry_form;
        RentalLeadData.Inquiry inquiry;

        static class Community extends RentalLead.Email {

            RentalLeadData.Receiver.CommunityEmail receiver;
            RentalLeadData.RentalInquiry rental_inquiry;

            static class Input {
                List<RentalLead.Email.Community> leads;
            }
        }

        static class Mls extends RentalLead.Email {

            RentalLeadData.Receiver.MlsEmail receiver;

            static class Input {
                List<RentalLead.Email.Mls> leads;
            }
        }
    }

    static class MlsCall extends RentalLead {

        RentalLeadData.Receiver.Call receiver;

        static class Input {
            List<RentalLead.MlsCall> leads;
        }
    }
}
