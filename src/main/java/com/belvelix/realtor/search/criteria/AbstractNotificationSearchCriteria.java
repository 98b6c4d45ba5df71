package com.belvelix.realtor.search.criteria;

import com.belvelix.realtor_core.javalib.model.SortStyle;

import java.util.List;

/**
 * Criteria of a search that a notification opens: the listings it names, under the title it shows
 * and the saved search it came from (null when none).
 */
public abstract class AbstractNotificationSearchCriteria extends AbstractSearchCriteria {
    private static final long serialVersionUID = 1L;

    public AbstractNotificationSearchCriteria(SortStyle[] sortStyleOptions, SortStyle sortStyle,
                                              int headerPrefix, int loadDescription) {
        super(sortStyleOptions, sortStyle, headerPrefix, loadDescription);
    }

    public abstract String getSearchId();

    public abstract String getTitle();

    public abstract List<String> getNotificationIds();
}
