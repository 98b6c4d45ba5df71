package com.belvelix.javalib.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deep-copies an object by writing it through Java serialization into an in-memory byte array and
 * reading it back. A failure from any nested object that is not serializable, or from a class that
 * cannot be found on reading, is rethrown as an unchecked RuntimeException.
 */
public class Serializables {
    public static <O extends Serializable> O clone(O original) {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(original);
            oos.flush();
            // Everything must reach the byte array before toByteArray reads it below.
            oos.close();

            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(baos.toByteArray()));
            // Unchecked cast, since readObject returns Object.
            return (O) ois.readObject();
        }
        catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
