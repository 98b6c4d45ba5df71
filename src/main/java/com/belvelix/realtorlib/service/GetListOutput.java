/*
 * The shape that a JSON body with an mls_list array of boards maps onto.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.FindMlsBoard;

import java.util.List;

class GetListOutput {
    public List<FindMlsBoard> mls_list;
}
