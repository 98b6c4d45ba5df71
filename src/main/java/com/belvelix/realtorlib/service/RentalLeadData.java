/*
 * Groups the plain field holders that the RentalLead classes point to. Receiver has no members of
 * its own, and its nested Call, CommunityEmail and MlsEmail classes do not extend it, so each
 * lead's receiver field fixes its receiver type.
 */
package com.belvelix.realtorlib.service;

class RentalLeadData {

    abstract static class Receiver {
        static class Call {

            String advertiser_id;
            String phone;
        }

        static class CommunityEmail {

            long community_id;

        }

        static class MlsEmail {

            String target;
        }
    }

    static class RentalInquiry {

        String floor_plan_name;
    }

    static class Listing {

        long master_listing_id;
    }

    static class Edw {

        String srcwgt;
        String evttyp;
    }

    static class MapiPrivate {
        String client_id;
    }

    static class Inquiry {

        String method;
        String msg;
        String msg_mod;
    }

    static class InquiryForm {

        String form_name;
        String page_name;
    }
}
