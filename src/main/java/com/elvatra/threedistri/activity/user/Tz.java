/*
 * Declares one method, getData, taking no arguments and returning nothing, for classes to
 * implement.
 */
package com.elvatra.threedistri.activity.user;

public interface Tz {
    void getData();

}
