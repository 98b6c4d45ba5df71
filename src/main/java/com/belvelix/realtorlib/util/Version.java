/*
 * Compares dotted version strings by their first three numeric parts.
 */
package com.belvelix.realtorlib.util;

public class Version {

	public static enum CompareVersionResult {
		LEFT_IS_GREATER, RIGHT_IS_GREATER, EQUAL
	}

	static int VERSION_PARTS = 3;

	public static CompareVersionResult compareVersions(String strLeftVersion,
			String strRightVersion) {
		if (strLeftVersion.equals(strRightVersion)) {
			return CompareVersionResult.EQUAL;
		}

		try {
			String[] strLeftVersionSplit = strLeftVersion.split("\\.");
			String[] strRightVersionSplit = strRightVersion.split("\\.");
			Integer[] intLeft = new Integer[VERSION_PARTS];
			Integer[] intRight = new Integer[VERSION_PARTS];

			for (int i = 0; i < VERSION_PARTS; i++) {
				intLeft[i] = Integer.valueOf(strLeftVersionSplit[i]);
				intRight[i] = Integer.valueOf(strRightVersionSplit[i]);
			}

			int comparison = 0;

			for (int i = 0; i < VERSION_PARTS; i++) {
				comparison = intLeft[i].compareTo(intRight[i]);

				if (comparison != 0) {
					break;
				}
			}

			if (comparison < 0) {
				return CompareVersionResult.RIGHT_IS_GREATER;
			} else if (comparison > 0) {
				return CompareVersionResult.LEFT_IS_GREATER;
			} else {
				return CompareVersionResult.EQUAL;
			}
		} catch (final NumberFormatException e) {
			throw new NumberFormatException(
					String.format(
							"Version compare - Non-numeric element found : [%s] - [%s]",
							strLeftVersion, strRightVersion));
		} catch (final ArrayIndexOutOfBoundsException e) {
			throw new NumberFormatException(
					String.format(
							"Version compare - found version with less than 3 elements : [%s] - [%s]",
							strLeftVersion, strRightVersion));
		}
	}
}
