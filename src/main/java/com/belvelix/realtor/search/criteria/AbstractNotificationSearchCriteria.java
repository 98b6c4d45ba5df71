package com.belvelix.realtor.search.criteria;

import com.belvelix.realtor_core.javalib.model.SortStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Criteria opened from a search alert: the listings are the ones the notifications hold, read from
 * the local store by their notification ids. The saved search that sent the alert is known by its
 * id, and the alert's title describes the results.
 */
public abstract class AbstractNotificationSearchCriteria extends AbstractSearchCriteria {
    private static final long serialVersionUID = 1L;

    private final String mSearchId;
    private final String mTitle;
    private final List<String> mNotificationIds;

    public AbstractNotificationSearchCriteria(SortStyle[] sortStyleOptions, SortStyle sortStyle,
                                              int headerPrefix, String searchId, String title,
                                              List<String> notificationIds) {
        super(sortStyleOptions, sortStyle, headerPrefix, -1);
        mSearchId = searchId;
        mTitle = title;
        mNotificationIds = new ArrayList<>(notificationIds);
    }

    /**
     * The id of the saved search that sent the alert, or null when the alert came from none.
     */
    public String getSearchId() {
        return mSearchId;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<String> getNotificationIds() {
        return mNotificationIds;
    }
}
