package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 *
 * fields: [{name=address, type=String, required=false},
 *          {name=advertiser_id, type=String, required=false},
 *          {name=advertiser_type, type=String, required=false},
 *          {name=city, type=String, required=false},
 *          {name=email, type=String, required=false},
 *          {name=is_text_emails, type=Boolean, required=false},
 *          {name=name, type=String, required=false},
 *          {name=profile_url, type=String, required=false},
 *          {name=state, type=String, required=false},
 *          {name=website_url, type=String, required=false},
 *          {name=zip, type=String, required=false},
 *          {name=phone, type=PhoneInput, required=false},
 *          {name=primary_mls, type=PrimaryMlsInput, required=false}]
 * type: InputObject
 */
data class AdvertiserInput(
        val address: Optional<String?> = Optional.Absent,
        val advertiser_id: Optional<String?> = Optional.Absent,
        val advertiser_type: Optional<String?> = Optional.Absent,
        val city: Optional<String?> = Optional.Absent,
        val email: Optional<String?> = Optional.Absent,
        val is_text_emails: Optional<Boolean?> = Optional.Absent,
        val name: Optional<String?> = Optional.Absent,
        val profile_url: Optional<String?> = Optional.Absent,
        val state: Optional<String?> = Optional.Absent,
        val website_url: Optional<String?> = Optional.Absent,
        val zip: Optional<String?> = Optional.Absent,
        val phone: Optional<PhoneInput?> = Optional.Absent,
        val primary_mls: Optional<PrimaryMlsInput?> = Optional.Absent
) {
}
