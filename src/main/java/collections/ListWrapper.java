package collections;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a single value of a payload into a list that holds just that value.
 */
public final class ListWrapper {

    private ListWrapper() {
    }

    public static <T> List<T> wrap(T item) {
        List<T> list = new ArrayList<>(1);
        list.add(item);
        return list;
    }
}
