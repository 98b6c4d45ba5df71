package com.belvelix.leadform.rentspecials.di;

/**
 * Has no members beyond the implicit public constructor.
 */
public final class HiltWrapper_RentSpecialsUseCaseModule {

}
