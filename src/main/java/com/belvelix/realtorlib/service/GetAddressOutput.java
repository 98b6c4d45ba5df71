/*
 * Gson target for the address response; its top-level listing object fills this field.
 */
package com.belvelix.realtorlib.service;

class GetAddressOutput {
    ForSaleAddressService.Listing listing;
}
