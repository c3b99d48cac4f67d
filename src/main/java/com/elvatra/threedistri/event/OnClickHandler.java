/*
 * Holds a click handler for friend views; its body does nothing.
 */
package com.elvatra.threedistri.event;

import android.view.View;

public class OnClickHandler {
	public void onClickFriend(View view){
	}
}
