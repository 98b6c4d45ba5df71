/*
 * Orders RealtyEntity objects by distance from a fixed target, nearest first, as a raw Comparator
 * over Objects. An entity that LatLongUtils.fromEntity gives no coordinates for counts as
 * Double.MAX_VALUE away. It therefore sorts after every located entity and ties with other
 * unlocated ones.
 */
package com.belvelix.realtor.map;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor.util.LatLongUtils;

import java.util.Comparator;

public class DistanceComparator implements Comparator {

	private LatLong target;

	@Override
	public int compare(Object o1, Object o2) {
		return compareDistance((RealtyEntity) o1, (RealtyEntity) o2);
	}

	public DistanceComparator(LatLong target) {
		this.target = target;
	}

	public int compareDistance(RealtyEntity o1, RealtyEntity o2) {
		double d1, d2;
		LatLong l1 = LatLongUtils.fromEntity(o1);
		LatLong l2 = LatLongUtils.fromEntity(o2);

		d1 = d2 = Double.MAX_VALUE;

		if (l1 != null) {
			d1 = l1.distanceTo(target);
		}

		if (l2 != null) {
			d2 = l2.distanceTo(target);
		}

		if (d1 > d2) {
			return 1;
		} else {
			if (d1 < d2) {
				return -1;
			}
		}

		return 0;
	}
}
