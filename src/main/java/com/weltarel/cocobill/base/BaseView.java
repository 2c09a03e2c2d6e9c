/*
 * Callbacks a view receives when loading data of type T succeeds or fails.
 */
package com.weltarel.cocobill.base;

public interface BaseView<T> {

    void loadDataSuccess(T data);

    void loadDataError(Throwable e);

}
