package com.belvelix.realtorlib.util;

/**
 * The timeliness of ticket processing is left up to the caller.
 * It would be wise to ensure processing occurs immediately.
 *
 * @param <T>
 */
public class TicketedStorage<T> {
    private String storedTicket;
    private T storedObject;
    private int ticketGenerator = 1;
    private boolean removeOnRetrieval;

    /**
     *
     * @param removeOnRetrieval will automatically clear the resource when it is retrieved if true.
     */
    public TicketedStorage(boolean removeOnRetrieval) {
        this.removeOnRetrieval = removeOnRetrieval;
    }

    public synchronized String store(T object) {
        storedObject = object;
        storedTicket = "" + ++ticketGenerator;
        return storedTicket;
    }

    public synchronized T retrieve(String ticket) {
        T ret = null;
        if (ticket != null && ticket.equals(storedTicket)) {
            ret = storedObject;
            if (removeOnRetrieval) {
                storedObject = null;
            }
        }
        return ret;
    }
}
