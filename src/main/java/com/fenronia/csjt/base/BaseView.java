/*
 * Empty generic interface; T is not used in its body.
 */
package com.fenronia.csjt.base;

public interface  BaseView<T> {
    
}
