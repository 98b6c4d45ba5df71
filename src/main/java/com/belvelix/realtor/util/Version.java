/*
 * Compares two dotted version strings on their first three numeric parts and reports which side is
 * greater.
 */
package com.belvelix.realtor.util;

public class Version {
    public enum CompareVersionResult {
        LEFT_IS_GREATER,
        RIGHT_IS_GREATER,
        EQUAL
    }

    static final int VERSION_PARTS = 3;

    /**
     * left must be non-null; identical strings return EQUAL without any parsing.
     */
    public static CompareVersionResult compareVersions(String left, String right) {
        CompareVersionResult resultVal = CompareVersionResult.EQUAL;
        if (left.equals(right)) {
            return resultVal;
        }

        try {
            // Every "IA" is removed before splitting, so "IA2.1.0" compares as "2.1.0".
            String[] leftArr = left.replace("IA", "").split("\\.");
            String[] rightArr = right.replace("IA", "").split("\\.");

            Integer[] leftInts = new Integer[VERSION_PARTS];
            Integer[] rightInts = new Integer[VERSION_PARTS];

            int compResult = 0;
            for (int i = 0; i < VERSION_PARTS; ++i) {
                leftInts[i] = Integer.valueOf(leftArr[i]);
                rightInts[i] = Integer.valueOf(rightArr[i]);
            }

            for (int i = 0; i < VERSION_PARTS; ++i) {
                // Parts compare as integers, so "1.10.0" beats "1.9.5" at the second part (10 >
                // 9), and the loop stops there.
                compResult = leftInts[i].compareTo(rightInts[i]);

                if (compResult != 0) {
                    break;
                }
            }

            if (compResult < 0) {
                resultVal = CompareVersionResult.RIGHT_IS_GREATER;
            } else if (compResult > 0) {
                resultVal = CompareVersionResult.LEFT_IS_GREATER;
            }

            return resultVal;
        } catch (NumberFormatException nfe) {
            throw new NumberFormatException(String.format("Version compare - Non-numeric element found : [%s] - [%s]", left, right));
        } catch (ArrayIndexOutOfBoundsException aiobe) {
            // Too few parts are also reported as a NumberFormatException, so callers need to catch
            // only that one type.
            throw new NumberFormatException(String.format("Version compare - found version with less than %d elements : [%s] - [%s]", VERSION_PARTS, left, right));
        }
    }
}
