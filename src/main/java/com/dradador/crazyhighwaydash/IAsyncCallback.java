/*
 * Callback contract of two methods that take no arguments and return nothing; an implementer must
 * supply both.
 */
package com.dradador.crazyhighwaydash;

public interface IAsyncCallback {
    void workToDo();
    void onComplete();
}
