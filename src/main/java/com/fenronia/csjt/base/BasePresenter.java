/*
 * Declares a presenter contract with subscribe and unsubscribe methods.
 */
package com.fenronia.csjt.base;

public interface BasePresenter {

     void subscribe();
    
     void unsubscribe();
}
