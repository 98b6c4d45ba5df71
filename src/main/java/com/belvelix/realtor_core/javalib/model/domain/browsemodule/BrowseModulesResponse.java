package com.belvelix.realtor_core.javalib.model.domain.browsemodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The units of a browse module (a building's units of one status): total is the count the
 * service reports, count the number of properties loaded.
 */
public class BrowseModulesResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public static class BrowseModuleRealtyEntities implements Serializable {

        private static final long serialVersionUID = 1L;

        public Integer total;
        public int count;
        public List<BrowseModuleRealtyEntity> properties = new ArrayList<>();
    }
}
