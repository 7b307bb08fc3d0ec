/*
 * Names three vertical alignment choices: up, middle and buttom.
 */
package com.quariro.domdom.screenElements;

public enum VAlign {
	up,
	middle,
	buttom
}
