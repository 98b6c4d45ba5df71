/*
 * Keeps two parallel lists that add and clear always change together, so index i pairs firsts[i]
 * with seconds[i], and size comes from the first list alone.
 */
package com.belvelix.realtorlib.util;

import java.util.ArrayList;
import java.util.List;

public class PairedList<F, S> {
    private List<F> firsts;
    private List<S> seconds;

    public PairedList() {
        firsts = new ArrayList<F>();
        seconds = new ArrayList<S>();
    }

    public F[] getFirsts(F[] type) {
        return firsts.toArray(type);
    }

    public S[] getSeconds(S[] type) {
        return seconds.toArray(type);
    }

    public F getFirst(int index) {
        return firsts.get(index);
    }

    public S getSecond(int index) {
        return seconds.get(index);
    }

    public PairedList<F, S> add(F first, S second) {
        firsts.add(first);
        seconds.add(second);
        return this;
    }

    public int size() {
        return firsts.size();
    }

    public void clear() {
        firsts.clear();
        seconds.clear();
    }

    /**
     * Linear scan: returns the first value paired with the earliest equal second, or null when
     * nothing matches.
     */
    public F getFirstBySecond(S second) {
        for (int i = 0; i < seconds.size(); ++i) {
            if (seconds.get(i).equals(second)) return firsts.get(i);
        }
        return null;
    }

}
