package com.belvelix.realtor_core.javalib.utils;

import java.io.ByteArrayOutputStream;

/**
 * A ByteArrayOutputStream whose bytes can be read without a second copy when its buffer is full.
 */
public class OptimizedByteArrayOutputStream extends ByteArrayOutputStream {

    /** The bytes written so far: the buffer itself when it holds exactly them, else a copy. */
    public synchronized byte[] getByteArray() {
        return count == buf.length ? buf : toByteArray();
    }
}
