/*
 * Declares no members, so everything comes from AbstractRealtorIcon.
 */
package com.belvelix.realtor.icons;

public class RealtorIcon extends AbstractRealtorIcon {
}
