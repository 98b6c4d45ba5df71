/*
 * Holds one agent profile, which applyJson fills from a JSON object and the getters expose.
 * applyJson reads the ids and text fields, the office name, the photo URL and a phone array. It
 * sets a social bio URL only when one product code bit is set, and it keeps the source object for
 * getJsonObject. equals, hashCode and toString cover every field except that stored JSON object,
 * and applyJson changes the hash, so calling it on an instance held in a hash-based collection
 * breaks lookups.
 */
package com.belvelix.realtorlib.mls;

import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtor_core.javalib.model.domain.Phone;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;

public class RdcAgent {

	/**
	 * The object passed to the last applyJson call, or null before any call.
	 */
	private StrictJsonObject appliedJsonObject;
	private long advertiserId;
    /**
     * Filled from the JSON key id, which is separate from advertiserId.
     */
    private long masterAgentId;
	private long nrdsId;
	
	private String email;
	private String name;
	private String slogan;
	private String officeName;
	
	private String photoUrl;
	private String websiteUrl;
    private String socialBioUrl;

	/**
	 * Null until applyJson runs; after that it is a fresh list, which may be empty.
	 */
	private List<Phone> phoneList;

    public long getMasterAgentId() {
        return masterAgentId;
    }

		
	public long getAdvertiserId() {
		return advertiserId;
	}
	
	public long getNrdsId() {
		return nrdsId;
	}
	
	public String getName() {
		return name;
	}
	
	public String getEmail() {
		return email;
	}
	
	public String getSlogan() {

		return slogan;
	}

	
	public String getOfficeName() {
		return officeName;
	}
	
	public String getPhotoUrl() {
		return photoUrl;
	}
	
	public String getWebsiteUrl() {
		return websiteUrl;
	}

    public String getSocialBioUrl() {
        return socialBioUrl;
    }

    public List<Phone> getPhoneList() {
		return phoneList;
	}

	public StrictJsonObject getJsonObject() {
		return appliedJsonObject;
	}

	/**
	 * object must be non-null. The ids, name, email, slogan, websiteUrl and phones are reassigned
	 * on every call. officeName, photoUrl and socialBioUrl are assigned only when their source is
	 * present, so on a reused instance they keep values from an earlier call.
	 */
	public void applyJson(StrictJsonObject object){
		masterAgentId = object.optLong("id");
		advertiserId = object.optLong("advertiser_id");
		nrdsId = object.optLong("nrds_id");

		name = object.optString("name");
		email = object.optString("email");
		slogan = object.optString("slogan");
		websiteUrl = object.optString("href");

        // product code bit for the social bio feature
        int productCode = object.optInt("product_code");
        // Example: a product_code of 0x20000001 has this bit set, so the URL is built, while
        // 0x10000000 does not.
        if ((productCode & 0x20000000) != 0) {
            // Depends on the advertiserId read above, so it must stay after that assignment.
            socialBioUrl = Advertiser.formatSocialBioUrl(advertiserId);
        }

		StrictJsonObject officeObject = object.optJsonObject("office");

		if(officeObject != null){
			officeName = officeObject.optString("name");
		}

		StrictJsonObject photoObject = object.optJsonObject("photo");
		if(photoObject != null){
			photoUrl = photoObject.optString("href");
		}

		phoneList = new ArrayList<Phone>();
        StrictJsonArray phonesArray = object.optJsonArray("phones");

        // The null test sits in the loop condition, so a missing phones array leaves the list
        // empty.
        for (int i = 0 ; phonesArray != null && i < phonesArray.length() ; i++ ) {
            StrictJsonObject phoneObject = phonesArray.optJsonObject(i);
            // Entries that are not objects are skipped instead of adding blank phones.
            if (phoneObject != null) {
                String number = phoneObject.optString("number");
                String type = phoneObject.optString("type");
                // The Phone constructor takes the type first and the number second.
                phoneList.add(new Phone(type, number));
            }
        }

		this.appliedJsonObject = object;

	}

	/**
	 * Accumulates each field with a multiplier of 31 and folds each long by XORing its high and
	 * low halves. For example, an advertiserId of 0x100000001 becomes 0x100000001 ^ 1 =
	 * 0x100000000, which casts to int 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (advertiserId ^ (advertiserId >>> 32));
		result = prime * result + ((email == null) ? 0 : email.hashCode());
        result = prime * result
                + (int) (masterAgentId ^ (masterAgentId >>> 32));
        result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + (int) (nrdsId ^ (nrdsId >>> 32));
		result = prime * result
				+ ((officeName == null) ? 0 : officeName.hashCode());
		result = prime * result
				+ ((phoneList == null) ? 0 : phoneList.hashCode());
		result = prime * result
				+ ((photoUrl == null) ? 0 : photoUrl.hashCode());
		result = prime * result + ((slogan == null) ? 0 : slogan.hashCode());
        result = prime * result
                + ((socialBioUrl == null) ? 0 : socialBioUrl.hashCode());
		result = prime * result
				+ ((websiteUrl == null) ? 0 : websiteUrl.hashCode());
		return result;
	}

	/**
	 * Compares the same fields as hashCode, each with null-safe equality, and the two methods must
	 * stay in step when fields are added.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// An exact class match is required, so an instance of a subclass never equals an RdcAgent.
		if (getClass() != obj.getClass()) {
			return false;
		}
		RdcAgent other = (RdcAgent) obj;
		if (advertiserId != other.advertiserId) {
			return false;
		}
		if (email == null) {
			if (other.email != null) {
				return false;
			}
		} else if (!email.equals(other.email)) {
			return false;
		}
        if (masterAgentId != other.masterAgentId) {
            return false;
        }
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		}
		if (nrdsId != other.nrdsId) {
			return false;
		}
		if (officeName == null) {
			if (other.officeName != null) {
				return false;
			}
		} else if (!officeName.equals(other.officeName)) {
			return false;
		}
		if (phoneList == null) {
			if (other.phoneList != null) {
				return false;
			}
		} else if (!phoneList.equals(other.phoneList)) {
			return false;
		}
		if (photoUrl == null) {
			if (other.photoUrl != null) {
				return false;
			}
		} else if (!photoUrl.equals(other.photoUrl)) {
			return false;
		}
		if (slogan == null) {
			if (other.slogan != null) {
				return false;
			}
		} else if (!slogan.equals(other.slogan)) {
			return false;
		}

        if (socialBioUrl == null) {
            if (other.socialBioUrl != null) {
                return false;
            }
        } else if (!socialBioUrl.equals(other.socialBioUrl)) {
            return false;
        }

		if (websiteUrl == null) {
			if (other.websiteUrl != null) {
				return false;
			}
		} else if (!websiteUrl.equals(other.websiteUrl)) {
			return false;
		}
		return true;
	}


	
	@Override
	public String toString() {
		// phoneList is rendered through Strings.toString, and the stored JSON object is left out.
		return "RdcAgent [masterAgentId=" + masterAgentId + ", advertiserId=" + advertiserId
				+ ", nrdsId=" + nrdsId + ", name=" + name + ", email="
				+ email + ", slogan=" + slogan + ", officeName=" + officeName
				+ ", photoUrl=" + photoUrl + ", websiteUrl=" + websiteUrl
                + ", socialBioUrl=" + socialBioUrl
				+ ", phoneList=" + Strings.toString(phoneList) + "]";
	}



}
