/*
 * Package-private message holding one Class reference, fixed at construction.
 */
package com.belvelix.ldplib.view;

class ViewDefInflatedMessage {

    private final Class viewClass;

    public ViewDefInflatedMessage(Class viewClass) {
        this.viewClass = viewClass;
    }
}
