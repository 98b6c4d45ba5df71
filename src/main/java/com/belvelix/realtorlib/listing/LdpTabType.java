/*
 * Lists the listing-detail tabs in the order that fixes their ordinals, which LdpTabAdapter uses
 * as item ids and cache keys, so reordering constants changes those ids. Each constant holds a
 * label string and a Tab.Maker that returns a new tab whenever called.
 */
package com.belvelix.realtorlib.listing;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.view.Tab;

enum LdpTabType {
    OVERVIEW(R.string.ldp_tab_text_overview, new Tab.Maker() {
        @Override
        public Tab make() {
            return new LdpOverviewTab(R.id.ldp_overview_tab);
        }
    }),
    /**
     * Agent info tab
     */
    AGENT_INFO(R.string.ldp_tab_text_agent_info, new Tab.Maker() {
        @Override
        public Tab make() {
            return new LdpAgentTab( R.id.ldp_agent_tab);
        }
    }),
    FLOORPLAN(R.string.ldp_tab_text_floor_plan, new Tab.Maker() {
        @Override
        public Tab make() {
            return new LdpFloorPlanTab(R.id.ldp_floor_plan_tab);
        }
    }),DETAILS(R.string.ldp_tab_text_details, R.string.property_features, new Tab.Maker() {
        @Override
        public Tab make() {
            return new LdpDetailsTab(R.id.ldp_details_tab);
        }
    }),
    SCHOOLS(R.string.ldp_tab_text_schools, new Tab.Maker() {
        @Override
        public Tab make() {
            return new LdpSchoolsTab(R.id.ldp_schools_tab);
        }
    }),

    COMMUNITY(R.string.ldp_tab_text_community, new Tab.Maker() {
        @Override
        public Tab make() {
            return new LdpCommunityTab();
        }
    });

    int labelId;
    /**
     * -1 means no alternate; only DETAILS supplies one.
     */
    int alternateLabelId = -1;
    Tab.Maker tabMaker;
    /**
     * Enum constants are single instances, so this flag is shared by every user of the constant.
     */
    boolean alternateLabelEnabled = false;

    LdpTabType(final int labelId, Tab.Maker tabMaker) {
        this.labelId = labelId;
        this.tabMaker = tabMaker;
    }

    LdpTabType(final int labelId, final int alternateLabelId, Tab.Maker tabMaker) {
        this.labelId = labelId;
        this.alternateLabelId = alternateLabelId;
        this.tabMaker = tabMaker;
    }

    public int getLabelId() {
        // Example: DETAILS with the flag on returns the property-features string; with it off, or
        // for a constant without an alternate, labelId is returned.
        return (alternateLabelEnabled && alternateLabelId > 0) ? alternateLabelId : labelId;
    }

    public void setAlternateLabelEnabled(boolean isEnabled) {
        alternateLabelEnabled = isEnabled;
    }
}
