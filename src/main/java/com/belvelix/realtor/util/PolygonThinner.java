/*
 * Reduces a polyline of LatLngs to its most shape-defining vertices. addSignificantPoints
 * repeatedly takes a span between two kept indexes and finds the interior point farthest from the
 * line through the span's ends. It records that distance and splits the span at that point, so
 * every searched index receives a score. thin seeds the first, next-to-last and last points with
 * the maximum score and ranks all points tallest first in a TreeSet. It keeps the top ones and
 * re-sorts their indexes to restore the original order.
 */
package com.belvelix.realtor.util;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class PolygonThinner {

    private static class Point {
        /**
         * Position in the input list; it also breaks ties between equal heights.
         */
        int index;
        /**
         * Distance from the line of the span the point was found in; Double.MAX_VALUE marks points
         * that must be kept.
         */
        Double height;

        public Point(int index, Double height) {
            this.index = index;
            this.height = height;
        }
    }

    private static final Comparator<Point> yComparator = new Comparator<Point>() {
        @Override
        public int compare(Point o1, Point o2) {
            return compareByHeight(o1, o2);
        }

        public int compareByHeight(Point o1, Point o2) {
            final int result = o1.height.compareTo(o2.height);
            if (result != 0) {
                return result;
            }
            // equal heights are ordered by index so that distinct points are all kept in a set
            return o1.index < o2.index ? -1 : (o1.index == o2.index ? 0 : 1);
        }
    };

    /**
     * Distance of p1 from the line through p2 and p3. top is half the absolute determinant, which
     * is the triangle's area, and the height is twice that area over the base p2–p3. For p1 =
     * (1,1), p2 = (0,0), p3 = (2,0), the sum is 2, the area 1, the base 2 and the height 1.
     * Latitude and longitude are treated as flat x and y.
     */
    private static Double triangleHeight(LatLng p1, LatLng p2, LatLng p3) {
        final double top = Math.abs((
                p2.latitude * 1 * p3.longitude
                        + p3.latitude * 1 * p1.longitude
                        + p1.latitude * 1 * p2.longitude
                        - p3.latitude * 1 * p2.longitude
                        - p1.latitude * 1 * p3.longitude
                        - p2.latitude * 1 * p1.longitude
        ) / 2.0);

        return (top / Math.hypot(p2.latitude - p3.latitude, p2.longitude - p3.longitude)) * 2;
    }

    // when the list has more than minPointCount points, returns only its most
    // significant points (about minPointCount of them), in their original order
    public static List<LatLng> thin(int minPointCount, List<LatLng> latLngs) {
        // Despite its name, this holds a System.nanoTime reading, so the log below divides by
        // 1,000,000 to print milliseconds.
        final long currentTimeMillis = System.nanoTime();

        int count = latLngs.size();
        List<LatLng> retVal;
        if (count > minPointCount) {

            // Reverse order puts the largest heights first, so iteration visits the most
            // significant points first.
            final SortedSet<Point> sortedByHeight = new TreeSet<Point>(
                    Collections.reverseOrder(yComparator)
            );
            // MAX_VALUE heights make these three points rank ahead of every computed height.
            sortedByHeight.add(new Point(0, Double.MAX_VALUE));
            sortedByHeight.add(new Point(count - 1, Double.MAX_VALUE));
            sortedByHeight.add(new Point(count - 2, Double.MAX_VALUE));

            // the last two points are always kept and left out of the search
            addSignificantPoints(latLngs, sortedByHeight, 0, count - 2);

            // collect the indexes of the highest points in their original order
            final TreeSet<Integer> indexes = new TreeSet<Integer>();
            int i = 0;
            for (Point pointIndex : sortedByHeight) {
                indexes.add(pointIndex.index);
                // The check runs after each add and compares the pre-increment count, so it breaks
                // on the entry where i equals minPointCount + 1. At most minPointCount + 2 indexes
                // are kept, for example 5 for a minPointCount of 3.
                if (i++ > minPointCount) {
                    break;
                }
            }

            List<LatLng> vertices = new ArrayList<LatLng>();
            for (Integer index : indexes) {
                vertices.add(latLngs.get(index));
            }

            Log.d("PolygonThinner", "Took: " + (System.nanoTime() - currentTimeMillis) / 1000000f);

            retVal = vertices;
        } else {
            // At or below the limit, the input list itself is returned, not a copy.
            retVal = latLngs;
        }

        return retVal;
    }

    private static void addSignificantPoints(
            List<LatLng> latLngs,
            Collection<Point> heightsMap,
            int first,
            int last
    ) {
        // An explicit deque stands in for recursion, so long lists don't deepen the call stack;
        // push with pollFirst makes it last-in, first-out.
        final ArrayDeque<Pair<Integer, Integer>> indexQueue = new ArrayDeque<Pair<Integer, Integer>>();
        indexQueue.push(new Pair<Integer, Integer>(first, last));

        while (indexQueue.peekFirst() != null) {
            Pair<Integer, Integer> pair = indexQueue.pollFirst();
            Double greatest_height = null;
            int greatest_height_index = 0;

            final LatLng p1 = latLngs.get(pair.first);
            final LatLng p2 = latLngs.get(pair.second);
            // Only points strictly between the span's ends are scored; a span whose ends are
            // adjacent has none and is skipped below.
            for (int i = pair.first + 1; i < pair.second; ++i) {
                final LatLng p3 = latLngs.get(i);
                // The candidate is passed first, so the height is its distance from the line
                // joining the span's ends.
                final double height = triangleHeight(p3, p1, p2);

                // Strict greater-than keeps the earliest index when heights tie.
                if (greatest_height == null
                        || height > greatest_height
                        ) {
                    greatest_height = height;
                    greatest_height_index = i;
                }
            }

            if (greatest_height == null) {
                continue;
            }
            final Point points = new Point(greatest_height_index, greatest_height);
            // Each scored index becomes a span end right after this, so it is scored exactly once;
            // a child span may still score higher than its parent.
            heightsMap.add(points);
            // A sub-span is queued only while it still has an interior point, which is what lets
            // the loop finish.
            if (greatest_height_index - pair.first > 1) {
                indexQueue.push(new Pair<Integer, Integer>(
                        pair.first,
                        greatest_height_index
                ));
            }
            if (pair.second - greatest_height_index > 1) {
                indexQueue.push(new Pair<Integer, Integer>(
                        greatest_height_index,
                        pair.second
                ));
            }
        }


    }
}
