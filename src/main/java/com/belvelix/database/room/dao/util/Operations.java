package com.belvelix.database.room.dao.util;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for running an operation over a list in batches
 */
public abstract class Operations
{

    /**
     * List is processed in batches of 900
     */
    static final int MAX_BATCH_SIZE = 900;

    /**
     * Batches a list of ids in batches to the function specified in operation.
     * Typically use this when handling large input sizes
     */
    public static void processInBatches(
            List<String> ids,
            @NonNull BatchedProc operation) {

        // Batches are subList views backed by ids, not copies, so ids must not change size until
        // the last batch is processed. Example: 2000 ids give batches of 900, 900 and 200. Empty
        // ids never call operation.
        List<List<String>> batches = new ArrayList<>();

        for (int beginIndex = 0; beginIndex < ids.size(); ) {
            int endIndex = Math.min(ids.size(), beginIndex + MAX_BATCH_SIZE);
            List<String> batch = ids.subList(beginIndex, endIndex);
            batches.add(batch);

            beginIndex = endIndex;
        }

        for (List<String> batch : batches) {
            operation.processBatch(batch);
        }
    }

    /**
     * Batched operation interface
     */
    public interface BatchedProc {
        public void processBatch(List<String> ids);
    }
}
