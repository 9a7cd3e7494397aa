package org.xclcharts.me;

public interface a {
	/**
	 * With a single abstract method, this can be implemented with a lambda.
	 */
	void a(int index);
}
