/*
 * Callback interface with one method, onIndex, which receives an int index.
 */
package org.xclcharts.me;

public interface IndexListener {
	void onIndex(int index);
}
