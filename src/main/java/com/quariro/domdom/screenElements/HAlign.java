/*
 * Names the three horizontal alignment choices: left, right and centre.
 */
package com.quariro.domdom.screenElements;

public enum HAlign {
	left,
	right,
	centre
}
