/*
 * Extends a raw ArrayList without adding members, so its elements are untyped Objects.
 */
package com.elvatra.threedistri.model.home;

import java.util.ArrayList;

public class TuanGouEntitiy extends ArrayList {
}
