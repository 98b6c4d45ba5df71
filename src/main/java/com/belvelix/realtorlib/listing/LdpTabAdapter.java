/*
 * Pager adapter that builds the listing-detail tabs from one of four fixed tab-type orders, chosen
 * by whether a floor plan and agent info are shown. Tabs are created lazily through each type's
 * maker and cached by the type's ordinal, so a tab keeps its fragment when setFloorPlanVisible
 * swaps the order. Each getItem call also reports the tab's position to the Tab.Handler, and
 * getItemPosition lets the pager relocate or drop existing tabs after a swap.
 */
package com.belvelix.realtorlib.listing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvelix.realtorlib.view.Tab;

import java.util.HashMap;
import java.util.Map;

public class LdpTabAdapter extends FragmentPagerAdapter {

    /**
     * These arrays are static and shared.
     */
    private static LdpTabType[] FLOOR_PLAN_VISIBLE_LIST = { LdpTabType.OVERVIEW, LdpTabType.FLOORPLAN,
            LdpTabType.DETAILS, LdpTabType.SCHOOLS };

    private static LdpTabType[] FLOOR_PLAN_INVISIBLE_LIST = { LdpTabType.OVERVIEW, LdpTabType.DETAILS,
            LdpTabType.SCHOOLS };

    private static LdpTabType[] AGENT_FLOOR_PLAN_VISIBLE_LIST = { LdpTabType.OVERVIEW, LdpTabType.AGENT_INFO,
            LdpTabType.FLOORPLAN, LdpTabType.DETAILS, LdpTabType.SCHOOLS, LdpTabType.COMMUNITY };

    private static LdpTabType[] AGENT_FLOOR_PLAN_INVISIBLE_LIST = { LdpTabType.OVERVIEW, LdpTabType.AGENT_INFO,
            LdpTabType.DETAILS, LdpTabType.SCHOOLS, LdpTabType.COMMUNITY };

    /**
     * Always one of the four static arrays; setFloorPlanVisible detects agent mode by comparing
     * references to them.
     */
    private LdpTabType[] mTabTypeList;
    private Map<Long, LdpTab> mCreatedTabs = new HashMap<Long, LdpTab>();
    private Tab.Handler mTabHandler;
    ListingDetailActivity mLda;

    public LdpTabAdapter(ListingDetailActivity lda, FragmentManager fm, Tab.Handler tabHandler, boolean isFloorPlanVisible) {
        this(lda, fm, tabHandler, isFloorPlanVisible, false);
    }

    public LdpTabAdapter(ListingDetailActivity lda, FragmentManager fm, Tab.Handler tabHandler, boolean isFloorPlanVisible, boolean hasAgentInfo) {
        super(fm);
        mLda = lda;
        mTabHandler = tabHandler;
        if (hasAgentInfo) {
            mTabTypeList = isFloorPlanVisible ? AGENT_FLOOR_PLAN_VISIBLE_LIST : AGENT_FLOOR_PLAN_INVISIBLE_LIST;
        } else {
            mTabTypeList = isFloorPlanVisible ? FLOOR_PLAN_VISIBLE_LIST : FLOOR_PLAN_INVISIBLE_LIST;
        }
    }

    @Override
    public long getItemId(int position) {
        // The ordinal, not the position, is the item id, so DETAILS keeps id 3 whether it sits at
        // position 1 or 2 and the pager reuses its fragment.
        return mTabTypeList[position].ordinal();
    }

    @Override
    public Fragment getItem(int position) {

        long itemId = getItemId(position);

        LdpTab tab = mCreatedTabs.get(itemId);

        if (tab == null) {
            LdpTabType tabType = mTabTypeList[position];
            tab = (LdpTab) tabType.tabMaker.make();
            mCreatedTabs.put(itemId, tab);
            // Recording the type lets getItemPosition find this tab in whichever order is current.
            tab.tabType = tabType;
        }

        // Runs for cached tabs too, so the handler gets the tab's current position after a
        // reorder.
        mTabHandler.putTab(position, tab);

        return tab;
    }

    @Override
    public int getItemPosition(Object object) {
        LdpTab ldpTab = (LdpTab) object;
        // Example: after hiding the floor plan, DETAILS moves from 2 to 1, while the floor plan
        // tab gets POSITION_NONE and is dropped by the pager.
        for (int i = 0; i < getCount(); ++i) {
            if (mTabTypeList[i] == ldpTab.tabType) {
                return i;
            }
        }

        return FragmentPagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int labelId = mTabTypeList[position].getLabelId();
        return mLda.getString(labelId);
    }

    @Override
    public int getCount() {
        return mTabTypeList.length;
    }

    /**
     * Picks from the agent lists when the current list has agent info, else from the non-agent
     * lists.
     */
    void setFloorPlanVisible(boolean isVisible) {
        boolean hasAgentInfo = mTabTypeList == AGENT_FLOOR_PLAN_VISIBLE_LIST
                || mTabTypeList == AGENT_FLOOR_PLAN_INVISIBLE_LIST;
        if (hasAgentInfo) {
            mTabTypeList = isVisible ? AGENT_FLOOR_PLAN_VISIBLE_LIST : AGENT_FLOOR_PLAN_INVISIBLE_LIST;
        } else {
            mTabTypeList = isVisible ? FLOOR_PLAN_VISIBLE_LIST : FLOOR_PLAN_INVISIBLE_LIST;
        }
    }

    /**
     * Changes the DETAILS title that getPageTitle returns.
     */
    void enableDetailTabAlternativeTitle(boolean enable) {
        // The flag lives on the DETAILS enum constant, so every adapter sees it.
        LdpTabType.DETAILS.setAlternateLabelEnabled(enable);
    }

    int getFloorPlanPosition() {
        for (int i = 0; i < mTabTypeList.length; ++i) {
            if (mTabTypeList[i] == LdpTabType.FLOORPLAN) {
                return i;
            }
        }

        // -1 when the current order has no floor plan tab.
        return -1;
    }

    LdpTab getCreatedTabByType(LdpTabType tabType) {
        // Same key as getItemId; null until getItem has created that tab.
        long tag = tabType.ordinal();
        return mCreatedTabs.get(tag);
    }
}
