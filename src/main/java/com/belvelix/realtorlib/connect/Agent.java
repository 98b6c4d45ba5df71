/*
 * Extends Member with agent data: an advertiser id, an official name and email, and a count of
 * active groups. applyJson fills the member fields first and then the agent block. getSummary
 * returns a live view whose getters read the agent's current values and whose name is the official
 * name.
 */
package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class Agent extends Member {

	/**
	 * Read-only view of an agent, returned by getSummary.
	 */
	public interface Summary extends Member.Summary {
		public long getAdvertiserId();
		public String getOfficialName();
		public String getOfficialEmail();
	}
	
	private long advertiserId;
	/**
	 * Recomputed on every applyJson call; it stays 0 when the JSON has no agent block.
	 */
	private int numberOfActiveClients;
	private String officialName;
	private String officialEmail;
	
	/**
	 * 'Advertiser Id' associated with the agent.
	 */
	public long getAdvertiserId() {
		return advertiserId;
	}
	
	/**
	 * Number of the agent's groups in the ACTIVE state.
	 */
	public int getNumberOfActiveClients() {
		return numberOfActiveClients;
	}

	public String getOfficialName() {
		return officialName;
	}

	public String getOfficialEmail() {
		return officialEmail;
	}
	
	public void setAdvertiserId(long advertiserId) {
		this.advertiserId = advertiserId;
	}

	@Override
	public Summary getSummary() {
		return new SummaryWrapper();
	}
	
	/**
	 * An inner class, so each getter reads the enclosing Agent at call time rather than a copy.
	 */
	class SummaryWrapper extends Member.SummaryWrapper implements Summary {
		
		SummaryWrapper() {}

		@Override
		public long getAdvertiserId() {
			return Agent.this.getAdvertiserId();
		}

		@Override
		public String getOfficialName() {
			return Agent.this.getOfficialName();
		}

		@Override
		public String getOfficialEmail() {
			return Agent.this.getOfficialEmail();
		}
		
		@Override
		public String getName() {
			// Replaces the name inherited from Member.SummaryWrapper with the official name.
			return getOfficialName();
		}

		@Override
		public String toString() {
			return "Agent.Summary  [advertiserId=" + getAdvertiserId() + ",\n officialName=" + getOfficialName() + ",\n officialEmail=" + getOfficialEmail() + "] -> " + super.toString();
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = super.hashCode();
			// Folds the 64-bit id into an int by XORing its high and low halves; 4294967297 has
			// both halves equal to 1 and folds to 0.
			result = prime * result + (int) (getAdvertiserId() ^ (getAdvertiserId() >>> 32));
			result = prime * result + ((getOfficialName() == null) ? 0 : getOfficialName().hashCode());
			return prime * result + ((getOfficialEmail() == null) ? 0 : getOfficialEmail().hashCode());
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (!super.equals(obj))
				return false;
			// Wrappers of different classes are never equal, even when the inherited comparison
			// passes.
			if (getClass() != obj.getClass())
				return false;
			SummaryWrapper other = (SummaryWrapper) obj;
			if (getAdvertiserId() != other.getAdvertiserId())
				return false;
			if (!Strings.equal(getOfficialName(), other.getOfficialName()))
				return false;
			if (!Strings.equal(getOfficialEmail(), other.getOfficialEmail()))
				return false;
			return true;
		}
	}
	
	@Override
	void applyJson(StrictJsonObject memberJson) throws JsonException {
		// Member fields are applied first; the active count below reads getGroupInfoList after
		// that step.
		super.applyJson(memberJson);
		// Reset before counting, so applying JSON again does not add to the old count.
		this.numberOfActiveClients = 0;
		final StrictJsonObject agentJson = memberJson.optJsonObject("agent");
		// Without an agent block, the advertiser id, name and email keep their previous values.
		if (agentJson != null) {
			advertiserId = agentJson.optLong("advertiser_id");
			officialName = agentJson.optString("agent_name", null); // JSON null becomes null object not string "null".
			officialEmail = agentJson.optString("agent_email", null); // JSON null becomes null object not string "null".
			// Counts only groups in the ACTIVE state, so two active groups and one in another
			// state give 2.
			for (Group.Info g: getGroupInfoList()) {
				if (g.getState() == Group.State.ACTIVE) {
					numberOfActiveClients++;
				}
			} 
		}
	}

	@Override
	public String toString() {
		return "Agent [advertiserId="
				+ advertiserId
				+ ",\n numberOfActiveClients="
				+ numberOfActiveClients
				+ ",\n officialName="
				+ officialName
				+ ",\n officialEmail="
				+ officialEmail
				+ "] -> "
				+ super.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Same folding of the long advertiser id as in the summary's hash.
		result = prime * result + (int) (advertiserId ^ (advertiserId >>> 32));
		result = prime * result + numberOfActiveClients;
		result = prime * result
				+ ((officialEmail == null) ? 0 : officialEmail.hashCode());
		return prime * result
				+ ((officialName == null) ? 0 : officialName.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// The class check means an Agent never equals an object of another class, such as a plain
		// Member with equal member fields.
		if (getClass() != obj.getClass())
			return false;
		Agent other = (Agent) obj;
		if (advertiserId != other.advertiserId)
			return false;
		if (numberOfActiveClients != other.numberOfActiveClients)
			return false;
		if (officialEmail == null) {
			if (other.officialEmail != null)
				return false;
		} else if (!officialEmail.equals(other.officialEmail))
			return false;
		if (officialName == null) {
			if (other.officialName != null)
				return false;
		} else if (!officialName.equals(other.officialName))
			return false;
		return true;
	}
}
