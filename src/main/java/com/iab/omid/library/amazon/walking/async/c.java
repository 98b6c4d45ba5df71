/*
 * Tasks wait in a FIFO deque, and field d holds the task currently running, or null when idle.
 * c(task) registers this object as the task's callback target and starts the task at once if
 * nothing is running. When a task calls back through a(task), the next queued task is polled and
 * given the executor.
 */
package com.iab.omid.library.amazon.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one after another on a single-thread executor.
public class c implements b.a {
    private final ArrayDeque c = new ArrayDeque();
    private final BlockingQueue a = new LinkedBlockingQueue();
    private final ThreadPoolExecutor b;
    private b d = null;

    public c() {
        // One core thread and one maximum thread, a one-second keep-alive, and queue a as the work
        // queue.
        this.b = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, this.a);
    }

    @Override
    public void a(b task) {
        // d is cleared before polling. If the deque is empty, d stays null, so the next c() call
        // starts its task immediately.
        this.d = null;
        this.b();
    }

    public void c(b task) {
        task.a(this);
        this.c.add(task);
        // A task added while another is running only waits in the deque.
        if (this.d == null) {
            this.b();
        }

    }

    private void b() {
        this.d = (b) this.c.poll();
        if (this.d != null) {
            this.d.c(this.b);
        }

    }
}
