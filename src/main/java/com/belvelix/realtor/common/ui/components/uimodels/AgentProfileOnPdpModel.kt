/*
 * Holds the data for an agent-profile section and copies it to and from an Android Parcel by hand.
 * The data is a text model, a list of agents, agent and featured-agent counts, several optional
 * team and branding strings, flags and an optional estimate. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, so the two must
 * always change together. The nested text model and the nullable Int each get a 0/1 presence flag
 * first, and the agent list gets its size first. The companion object also provides an empty
 * instance and a sample instance.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class AgentProfileOnPdpModel(
    val realNamingTextModel: RealNamingTextModel?,
    val agents: List<AgentProfileUiModel>,
    val numOfAgents: Int,
    val numOfFeaturedAgent: Int,
    val ltkTeamId: String? = null,
    val ltkTeamName: String? = null,
    val teamName: String? = null,
    val shouldIncludeLtkBranding: Boolean = false,
    val upnestElegible: Boolean = false,
    val ltkTeamLogo: String? = null,
    val addressLine: String? = null,
    val isBuiltByPdp: Boolean = false,
    val eligibleEstimate: Int? = null,
) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentProfileOnPdpModel> = Creator()

        /**
         * Both counts are zero and the agent list is empty; every optional field keeps its
         * constructor default.
         */
        val emptyData = AgentProfileOnPdpModel(
            RealNamingTextModel.emptyData,
            emptyList(),
            0,
            0
        )

        val mockData = AgentProfileOnPdpModel(
            RealNamingTextModel.generateMockData(
                "Compare agents, find a trusted expert with", false
            ),
            listOf(
                AgentProfileUiModel.generateMockData(
                    "1", "Sam Carter", true, true
                ),
                AgentProfileUiModel.generateMockData(
                    "2", "Jordan Reed", true, false
                ),
                AgentProfileUiModel.generateMockData("3", "Taylor Brooks", false, false)
            ),
            numOfAgents = 3,
            numOfFeaturedAgent = 1,
            teamName = "Century 21",
            shouldIncludeLtkBranding = true,
            upnestElegible = false,
            addressLine = "100 Example St",
            isBuiltByPdp = false,
            eligibleEstimate = null
        )

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only 0, while a present model writes 1 followed by its own fields, so the
        // reader can tell the two cases apart.
        if (realNamingTextModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            realNamingTextModel.writeToParcel(parcel, flags)
        }
        // The reader needs this count to know how many agent payloads follow: three agents write
        // 3, then three payloads.
        parcel.writeInt(agents.size)
        agents.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(numOfAgents)
        parcel.writeInt(numOfFeaturedAgent)
        parcel.writeString(ltkTeamId)
        parcel.writeString(ltkTeamName)
        parcel.writeString(teamName)
        // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (shouldIncludeLtkBranding) 1 else 0)
        parcel.writeInt(if(upnestElegible) 1 else 0)
        parcel.writeString(ltkTeamLogo)
        parcel.writeString(addressLine)
        parcel.writeInt(if(isBuiltByPdp) 1 else 0)
        // An estimate of 5 writes 1 then 5, while null writes only 0.
        if (eligibleEstimate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eligibleEstimate)
        }
    }

    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AgentProfileOnPdpModel> {
        override fun createFromParcel(parcel: Parcel): AgentProfileOnPdpModel {
            // Reads must follow the write order exactly, because one skipped or extra read shifts
            // every later field.
            val realNamingTextModel = if (parcel.readInt() == 0) null else RealNamingTextModel.CREATOR.createFromParcel(parcel)
            val agents = mutableListOf<AgentProfileUiModel>()
            repeat(parcel.readInt()) {
                agents.add(AgentProfileUiModel.CREATOR.createFromParcel(parcel))
            }
            val numOfAgents = parcel.readInt()
            val numOfFeaturedAgent = parcel.readInt()
            val ltkTeamId = parcel.readString()
            val ltkTeamName = parcel.readString()
            val teamName = parcel.readString()
            val shouldIncludeLtkBranding = parcel.readInt() != 0
            val upnestElegible = parcel.readInt() != 0
            val ltkTeamLogo = parcel.readString()
            val addressLine = parcel.readString()
            val isBuiltByPdp = parcel.readInt() != 0
            // The second int is read only when the presence flag is nonzero, which mirrors the
            // writer.
            val eligibleEstimate= if(parcel.readInt() == 0) null else parcel.readInt()
            return AgentProfileOnPdpModel(
                realNamingTextModel, agents, numOfAgents, numOfFeaturedAgent,
                ltkTeamId, ltkTeamName, teamName, shouldIncludeLtkBranding, upnestElegible, ltkTeamLogo, addressLine,
                isBuiltByPdp, eligibleEstimate
            )
        }

        /**
         * The framework fills the array, so it starts with every slot null.
         */
        override fun newArray(size: Int): Array<AgentProfileOnPdpModel?> {
            return arrayOfNulls(size)
        }
    }
}
