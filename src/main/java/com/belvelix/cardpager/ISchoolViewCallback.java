/*
 * Callbacks from a school card: a close click, and a search request carrying the chosen
 * ISchoolInfo.
 */
package com.belvelix.cardpager;

import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;

public interface ISchoolViewCallback {
    void onSchoolCardCloseClicked();

    void onSchoolSearch(ISchoolInfo school);
}
